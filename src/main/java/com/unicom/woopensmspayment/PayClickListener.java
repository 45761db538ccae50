/*
 * Handles a tap on the pay button. It clears the activity's clickable flag so that later taps do
 * nothing, shows the waiting dialog, and asks the activity to send the payment message.
 */
package com.unicom.woopensmspayment;

import android.view.View;

import com.unicom.woopensmspayment.utiltools.ResourceTool;
import com.unicom.woopensmspayment.utiltools.UiFunctions;

/**
 * 
 * 按钮点击监听，启动请求发送对话框，发送短信请求
 *
 */
final class PayClickListener implements View.OnClickListener {
	private UnicomWoOpenPaymentMainActivity activity;

	PayClickListener(UnicomWoOpenPaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View view) {
	    if(activity.clickable){//如果可以点击，则处理发送事件
	    	activity.setFlagClickable(false);
	    	// If the activity is finishing or the dialog is already showing, nothing is sent, and
	    	// the clickable flag stays false.
	    	if (!activity.isFinishing() && !activity.waitDialog.isShowing()) {
				UiFunctions.startWaitDialog(activity.getResources().getString(
						ResourceTool.GetResourceId(activity, "unicom_waiting_pay", "string")), 
						activity.waitDialog, activity);
	    	//发送支付短信
	    	activity.sendMsgByMethod();
			}
	    }
    }
}
