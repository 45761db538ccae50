/*
 * Turns the SDK's purchase results into messages for a YDMMCallBack, which then runs them on its
 * own handler's thread.
 */
package com.example.appbill;

import android.os.Message;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class YDMMListener implements OnSMSPurchaseListener {

private YDMMCallBack mHandler;
	
	public YDMMListener(YDMMCallBack handler){
		mHandler = handler;
	}
	
	@Override
	public void onInitFinish(int code) {
	}
	 
	@SuppressWarnings("rawtypes")
	//code : 返回码，参见SMSPurchase.getReason
	@Override
	public void onBillingFinish(int code, HashMap msg) {
        String displayMessage = "订购结果：订购成功";
        String Paycode =null;
        // Only code 1001 is treated as success; every other code goes to the failure branch.
        if (code == 1001) {
            // With a null result map no message is posted on this path.
            if (msg != null) {
                Paycode = (String) msg.get("Paycode");
                if (Paycode!=null&&Paycode.trim().length()!=0) {
                	displayMessage += ",Paycode:" + Paycode;
                }
                String tradeid = (String) msg.get("TradeID");
                if (tradeid!=null&&tradeid.trim().length()!=0) {
                	displayMessage += ",tradeid:" + tradeid;
                }
                
                // The pay code read from the map becomes msg.obj, the key YDMMCallBack saves.
                Message m = mHandler.obtainMessage(YDMMCallBack.BILLING_SUCCESS, Paycode);
                m.sendToTarget();
            }
			
        } else {
        	// Paycode is still null on this path, so the failure message carries no pay code.
        	Message m = mHandler.obtainMessage(YDMMCallBack.BILLING_FAIL, Paycode);
			m.sendToTarget();
        	
        	
            // SMSPurchase.getReason turns the result code into text for displayMessage.
            String reason = SMSPurchase.getReason(code);
            displayMessage = "订购结果：" + reason;
        }
    }
}
