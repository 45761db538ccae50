/*
 * Reacts to payment events posted to the activity's handler, chosen by message code. Codes 0, 1
 * and 2 (sent, failed, timed out) close the waiting dialog and open a result screen. Code 4 parses
 * the authorization reply, checks its signature, stores the status and limits, then posts 3. Code
 * 3 compares the stored status and the quotas with the cost before paying. Code 5 shows an exit
 * dialog with the message text. Money amounts are kept in shared data as the cost multiplied by
 * 100.
 */
package com.unicom.woopensmspayment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.unicom.smspurchase.PurSecurityIF;
import com.unicom.woopensmspayment.utiltools.DataTool;
import com.unicom.woopensmspayment.utiltools.ResourceTool;
import com.unicom.woopensmspayment.utiltools.UiFunctions;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 
 * 处理接收到的数据，更新UI和逻辑。
 *
 */
final class PaymentResultHandler extends Handler {
	private UnicomWoOpenPaymentMainActivity activity;

	PaymentResultHandler(UnicomWoOpenPaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what){
		//发送短信成功，进入成功界面
		case 0:
			if (activity.waitDialog.isShowing()) {
				activity.waitDialog.dismiss();
			}
    		// 成功
			Intent intentWp = new Intent(activity, UnicomSMSSuccessActivity.class);
			intentWp.putExtra("costMoney",activity.costMoney);
    		// Each result screen gets its own request code: 1000, 2000 or 3000.
    		activity.startActivityForResult(intentWp,1000);
            break;
            
        //发送失败
        case 1:
        	if (activity.waitDialog.isShowing()) {
				activity.waitDialog.dismiss();
			}
            
        	Intent intent = new Intent(activity, UnicomSMSFaildActivity.class);
        	activity.startActivityForResult(intent,2000);
            
            break;
        //支付超时
        case 2:
        	
        	if(activity.waitDialog.isShowing())
            {
            	activity.waitDialog.dismiss();
            }
        	
        	Intent intent5 = new Intent(activity,UnicomSMSTimeOutActivity.class); 
        	activity.startActivityForResult(intent5,3000);
        	
        	
        	break;
        //查鉴权
        case 3:
        	if (activity.waitDialog.isShowing()) {
				activity.waitDialog.dismiss();
			}
        	
        	String status = DataTool.getShareData(activity, "check_app_status");
        	// An empty or "0" status counts as approved. Any other stored status shows its stored
        	// description instead.
        	if("".equals(status) || "0".equals(status)){
	        	Calendar cal = Calendar.getInstance();//使用日历类
	    		int year = cal.get(Calendar.YEAR);//得到年
	    		int month = cal.get(Calendar.MONTH);//得到月，从0开始，与保存支付记录时的格式一致
	    		int day = cal.get(Calendar.DAY_OF_MONTH);//得到天
	    		// The year, the zero-based month and the day are joined with no separators. For
	    		// example, month index 2 and day 5 append "2" and then "25" to the year. The keys
	    		// must match the ones SmsSentReceiver writes.
	    		String currMonth = ""+year+month;
	    		String currDay = ""+year+month+day;
				String lastPayMonth = ResourceTool.getShareData(activity, "pay_month");
				// The quota checks run only when the last payment was recorded in the current
				// month; otherwise no tip is shown.
				if(lastPayMonth.equals(currMonth)){
					int paidM = ResourceTool.getIntShareData(activity, "payed_money");
					int sendM = DataTool.getIntShareData(activity, "month_quota");
					// Adds this payment's cost times 100 to the month's paid total, truncated to
					// int. For example, 500 paid and a cost of "2.5" give 750.
					int totalM = (int)(paidM + Float.valueOf(activity.costMoney)*100.0F);
					if(totalM>sendM){
						activity.showTip(activity.getString(ResourceTool.GetResourceId(activity,
						"unicom_over_month_quota", "string")));
					}else{
						String lastPayDay = ResourceTool.getShareData(activity, "pay_day");
						// On a payment already made today, the same totalM (month total plus this
						// cost) is compared with the day quota.
						if(lastPayDay.equals(currDay)){
							int daySendM = DataTool.getIntShareData(activity, "day_quota");
							if(totalM>daySendM){
								activity.showTip(activity.getString(ResourceTool.GetResourceId(activity,
										"unicom_over_day_quota", "string")));
							}
						}
					}
				}
        	}else{
        		String tip = DataTool.getShareData(activity, "check_app_status_str");
            	activity.showTip(tip);
        	}
        	break;
        //查鉴权返回
        case 4:
        	JSONObject jb = null;
    		// msg.obj is turned into text with String.valueOf before parsing, so a null becomes
    		// "null".
    		JSONTokener jsonParser = new JSONTokener(String.valueOf(msg.obj));
    		try {
    			jb = (JSONObject) jsonParser.nextValue();
    			// getString throws JSONException for a missing key. That skips the remaining
    			// fields, and the handler still posts 3 below.
    			String result1 = jb.getString("resultCode");// resultCode
    			if("0000".equals(result1)){
    				String result2 = jb.getString("resultDesc");//resultDesc;
    				String imsi = jb.getString("imsi");
    				String imei = jb.getString("imei");
    				String appid = jb.getString("appId");
    				String appversion = jb.getString("appVersion");
    				String dailylimit = jb.getString("dayLimit");
    				String monthlimit = jb.getString("monthLimit");
    				String status2 = jb.getString("validate");
    				String statusdes = jb.getString("validateDes");
    				String tel = jb.getString("serviceTelChinaunicom");
    				String sign = jb.getString("sign");
    				// The signed text joins these fields in this fixed order, without sign itself.
    				// The result is compared with the output of PurSecurityIF, so the order and
    				// the set of fields must match it.
    				String string = result1+result2+imsi+imei+appid+appversion+dailylimit+monthlimit+status2+statusdes+tel;
    				String sign1 = PurSecurityIF.getRequestDataFormat(string);
    				
    				if(sign.equals(sign1)){
    					//成功，保存下限额
    					DataTool.setShareData(activity, "check_app_status", status2);
    					// Any validate value other than "0" is stored and its description shown.
    					// Only a "0" value stores the day and month limits times 100 and the
    					// service number.
    					if(!"0".equals(status2)){
    						DataTool.setShareData(activity, "check_app_status_str", statusdes);
    						activity.showTip(statusdes);
    					}else{
    						DataTool.setIntShareData(activity, "day_quota", (int)(Integer.valueOf(dailylimit)*100));
    						DataTool.setIntShareData(activity, "month_quota", (int)(Integer.valueOf(monthlimit)*100));
    						DataTool.setShareData(activity, "service_tel_chinaunicom", tel);
    						activity.serviceTelView.setText(tel);
    					}
    				}
    			}
    		} catch (JSONException ex) {
    			ex.printStackTrace();
    		}
    		// Posted whatever the outcome of parsing or the signature check, so the case 3 check
    		// always follows an authorization reply.
    		activity.handler.sendEmptyMessage(3);
    		break;
    	case 5:// 显示结果对话框
    			// Only this case checks the dialog for null before dismissing it.
    			if (null != activity.waitDialog && activity.waitDialog.isShowing()) {
    				activity.waitDialog.dismiss();
    			}
    			String result = String.valueOf(msg.obj);
    			UiFunctions.exitDialog(activity, result, 1);
    			break;
		}
	}
}
