/*
 * Sends the game's one timed purchase to one of two billing SDKs, chosen by the SIM's operator
 * code. init must run first: it stores the activity that startBilling later asks for the telephony
 * service, and it hands each SDK its callbacks. startBilling uses the WojiaBilling thread for the
 * three listed codes, skipping it when getBilling returns true for the product, and YDMMBilling
 * for any other code. Both are given TRIAL_TIME. onGameExit stops the Wojia thread and dismisses
 * the MM progress dialog.
 */
package cn.valnevel.app;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.example.appbill.WojiaBilling;
import com.example.appbill.YDMMBilling;

/**
 * Starts the timed purchase of the SIM's carrier: China Unicom's through WojiaBilling, any other
 * China Mobile's MM SMS purchase through YDMMBilling.
 */
public class BillingInterface {

	// settings the billing SDKs take
	public static final String MM_APP_ID = "300000000000";
	public static final String MM_APP_KEY = "0000000000000000";
	public static final String MM_PAY_CODE = "00000000000";
	public static final String UNICOM_APP_ID = "90000000000000000000";
	public static final String UNICOM_PRODUCT_ID = "000000000000000000000";
	public static final String UNICOM_MONEY = "2";
	public static final String APP_NAME = "HeartCount";
	public static final String COMPANY = "valnevel";
	public static final String PRODUCT = "Full game";
	public static final String SERVICE_PHONE = "4000000000";
	// seconds of play before the purchase
	public static final int TRIAL_TIME = 30;

	/**
	 * Null until init, so a startBilling call before init throws a NullPointerException at the
	 * telephony lookup.
	 */
	private static Activity s_activity;

	public static void init(Activity activity) {
		s_activity = activity;
		YDMMBilling.init(activity, new MMCallbacks(), MM_APP_ID, MM_APP_KEY);
		WojiaBilling.init(activity, new WojiaCallBack());
	}

	public static void startBilling() {
		// An empty or unlisted operator code fails all three comparisons and falls to the MM
		// branch.
		String operator = ((TelephonyManager) s_activity.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
			if (!WojiaBilling.getBilling(UNICOM_PRODUCT_ID)) {
				// The goods id is set before the thread starts, so it is already in place when the
				// thread runs.
				WojiaBilling.curBillingGoodsubid = UNICOM_PRODUCT_ID;
				WojiaBilling.startBillingThread(UNICOM_APP_ID, UNICOM_PRODUCT_ID, UNICOM_MONEY, APP_NAME,
						COMPANY, PRODUCT, SERVICE_PHONE, TRIAL_TIME);
			}
		} else {
			YDMMBilling.startBilling(MM_PAY_CODE, TRIAL_TIME);
		}
	}

	/**
	 * Called on exit so that neither SDK leaves its thread or dialog behind the closed game.
	 */
	public static void onGameExit() {
		WojiaBilling.releaseThread();
		YDMMBilling.dismissProgressDialog();
	}
}
