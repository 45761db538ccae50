/*
 * Stand-in for China Mobile's MM SMS purchase SDK (a billing service). No SMS leaves this machine:
 * every order answers unpaid, unless a test's own call to payNextOrder() makes the next one paid.
 */
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

public class SMSPurchase {

	public static final int ORDER_OK = 1001;
	public static final int ORDER_UNPAID = 1201;

	private static final SMSPurchase s_instance = new SMSPurchase();
	private static boolean s_payNext;

	public static SMSPurchase getInstance() {
		return s_instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		if (s_payNext) {
			s_payNext = false;
			HashMap result = new HashMap();
			result.put("Paycode", payCode);
			result.put("TradeID", UUID.randomUUID().toString());
			listener.onBillingFinish(ORDER_OK, result);
		} else {
			listener.onBillingFinish(ORDER_UNPAID, null);
		}
	}

	public static String getReason(int code) {
		return code == ORDER_OK ? "order paid" : "order not paid (" + code + ")";
	}

	/** Tests only: the next order answers paid. */
	public static void payNextOrder() {
		s_payNext = true;
	}
}
