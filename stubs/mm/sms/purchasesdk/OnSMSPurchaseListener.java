/*
 * Stand-in for China Mobile's MM SMS purchase SDK (a billing service): the listener its orders
 * answer, as the game's listeners use it.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
