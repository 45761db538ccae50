/*
 * Receives the outcome of WojiaBilling payments through its static forwarding methods.
 */
package com.example.appbill;

public abstract class WojiaBillingCallBack {

	abstract public void onBillingSuccees();
	abstract public void onBillingFail(String reason);
}
