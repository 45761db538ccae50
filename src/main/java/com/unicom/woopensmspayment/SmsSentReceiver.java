/*
 * Listens for the send-status broadcast of the payment SMS. When the action matches, only the
 * first result is handled, guarded by the activity's resultHandled flag. A success records today's
 * day and month keys and adds the cost times 100 to the paid total in shared data, then posts 0; a
 * failure posts 1. Either way the activity's receiver is then unregistered.
 */
package com.unicom.woopensmspayment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unicom.woopensmspayment.utiltools.ResourceTool;

import java.util.Calendar;

/**
 * 
 * 此类用来监听短信发送状态
 *
 */
final class SmsSentReceiver extends BroadcastReceiver{

	private UnicomWoOpenPaymentMainActivity activity;
	
	private SmsSentReceiver(UnicomWoOpenPaymentMainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is ignored; this constructor only delegates.
	 */
	SmsSentReceiver(UnicomWoOpenPaymentMainActivity activity, byte flag) {
		this(activity);
	}

	@Override
    public final void onReceive(Context context, Intent intent) {
		
		String event = intent.getAction();
		 
		int rst = getResultCode();// 判断短信是否发送成功
		
		// Any other action skips both the result handling and the unregistering.
		if (event.equals("lab.sodino.sms.send")) {//短信发送事件
		if (rst == Activity.RESULT_OK) {// 发送成功

			if (!activity.resultHandled) {
				activity.resultHandled = true;

				Calendar cal = Calendar.getInstance();//使用日历类
				int year = cal.get(Calendar.YEAR);//得到年
				int month = cal.get(Calendar.MONTH);//得到月，从0开始
				int day = cal.get(Calendar.DAY_OF_MONTH);//得到天
				String currMonth = ""+year+month;
				String currDay = ""+year+month+day;
	    		int m = ResourceTool.getIntShareData(activity, "payed_money");
	    		
				ResourceTool.setShareData(activity, "pay_day", currDay);
				ResourceTool.setShareData(activity, "pay_month", currMonth);
	    		// A cost of "1.5" adds 150. The compound += turns the float sum back into an int.
	    		m += Float.valueOf(activity.costMoney)*100;
	    		ResourceTool.setIntShareData(activity, "payed_money", m);
	    		
				activity.handler.sendEmptyMessage(0);
			}
		} else {//发送失败
			if (!activity.resultHandled) {
				activity.resultHandled = true;
				activity.handler.sendEmptyMessage(1);
			}
		}
		try{
			// A failed unregister is caught and printed, so onReceive does not throw.
			activity.unregisterReceiver(activity.smsSendReceiver);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

}
