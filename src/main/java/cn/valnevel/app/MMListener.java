/*
 * Turns SMS purchase results into message 101 for code 1001 or 102 for any other code on the
 * YDMMCallBack given at construction, and logs a result text built from the pay code, trade ID or
 * failure reason.
 */
package cn.valnevel.app;

import android.os.Message;
import android.util.Log;

import com.example.appbill.YDMMCallBack;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MMListener implements OnSMSPurchaseListener {

	private YDMMCallBack mHandler;

	public MMListener(YDMMCallBack handler){
		mHandler = handler;
	} 
	

	public void onBillingFinish(int code, HashMap arg1) {
		Log.d("Vin", "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		String paycode = null;
		if (code == 1001) {

			// With code 1001 but a null result map, no message is sent at all.
			if (arg1 != null) {
				paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeid:" + tradeID;
				}

				Message msg = mHandler.obtainMessage(101, paycode);
				msg.sendToTarget();
			}
		} else {
			// paycode is still null on this path, so message 102 carries no pay code.
			Message msg = mHandler.obtainMessage(102, paycode);
			msg.sendToTarget();
			result = "订购结果："+ SMSPurchase.getReason(code);
		}
		Log.i("Vin", "onBillingFinish:"+result+ " code:"+code);

	}

	public void onInitFinish(int arg0) {
		Log.i("Vin", "onInitFinish");
	}

	public void onQueryFinish(int arg0, HashMap arg1) {
	
	}
}
