/*
 * Wraps a carrier payment activity behind static methods, and init must run first to store the
 * activity, the callback and a private preferences file. doBilling launches the payment activity
 * with an order bundle, either directly or from startBillingThread once a countdown ends. The
 * success and fail methods forward to the callback and stop the countdown through the shared
 * isThreadRun flag. On success they also record curBillingGoodsubid as paid, so getBilling can
 * check it later.
 */
package com.example.appbill;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.unicom.woopensmspayment.UnicomWoOpenPaymentMainActivity;
import com.unicom.woopensmspayment.utiltools.DataTool;
import com.unicom.woopensmspayment.utiltools.ResourceTool;

public class WojiaBilling {

	
	/**
	 * Countdown length in seconds, copied from billingTime when a countdown starts.
	 */
	private static int mBillingTime = 0;
	public static String curBillingGoodsubid ;
	/**
	 * Shared between the countdown thread and releaseThread; clearing it ends the loop at the next
	 * one-second check.
	 */
	private static boolean isThreadRun = false;
	private static SharedPreferences shared;
	public static Activity mActivity;
	public static WojiaBillingCallBack callBack;
	 /**
     * 进行初始化注册
     */
	
	public static void init(Activity activity, WojiaBillingCallBack handler){
		mActivity = activity;
		callBack = handler;
		shared = mActivity.getSharedPreferences("UnicomBillingRMS", activity.MODE_PRIVATE);
	}
	/**
     * 直接开始支付
     */
	public static void doBilling(String appId,String productId,String money,String appName,String company,String product,String developerServicePhone){
		
		// Before init the callback is null, so nothing is launched.
		if(callBack != null){
			Intent intent = new Intent(mActivity, UnicomWoOpenPaymentMainActivity.class);
			Bundle bundle =new Bundle();
			bundle.putString("appId", appId);
			bundle.putString("productId",productId);
			bundle.putString("money",money);
			// DataTool.getUUID is called on every launch, so each attempt carries its own trade
			// id.
			bundle.putString("cpTradeId", DataTool.getUUID());//传递订单号
			bundle.putString("appName", appName);
			bundle.putString("company", company);
			bundle.putString("product", product);
			bundle.putString("developerServicePhone", developerServicePhone);
			intent.putExtras(bundle);
			// The result comes back to mActivity's onActivityResult under the request code
			// ResourceTool.SDK_DATA_REQ.
			mActivity.startActivityForResult(intent, ResourceTool.SDK_DATA_REQ);
		}
	}

	/**
     * 开始自动计时支付
     */
	public static void startBillingThread(final String appId,final String productId,final String money,final String appName,final String company,final String product,final String developerServicePhone, int billingTime){
		// Only one countdown runs at a time; a second call while it runs is ignored, including its
		// arguments.
		if(!isThreadRun){
			isThreadRun = true;
			mBillingTime = billingTime;
			new Thread(new Runnable() {
				int count = 0;
				public void run() {
					while(isThreadRun){
						count++;
						// count is raised before the check, so billingTime 5 pays on the fifth
						// pass, after about four seconds of sleeping; billingTime 0 or 1 pays on
						// the first pass.
						if(count >= mBillingTime){
							doBilling(appId, productId, money, appName, company, product, developerServicePhone); 
							isThreadRun = false;
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
		}
	}
	
	/**
     * 获取内存中是否有这个标识 已经支付成功
     */
	public static boolean getBilling(String goodsubid){
		return shared.getBoolean(goodsubid, false);
	}
	
	/**
     * 存一个标识
     */
	public static void setBilling(String goodsubid){
		shared.edit().putBoolean(goodsubid, true).commit();
	}
	
	
	public static void onBillingSuccees(){
		callBack.onBillingSuccees();
		// Stores true under curBillingGoodsubid, which the caller must set before the payment
		// finishes.
		setBilling(curBillingGoodsubid);
		releaseThread();
	}
	
	public static void onBillingFail(String reason){
		callBack.onBillingFail(reason);
		releaseThread();
	}
	
	public static void releaseThread(){
		isThreadRun = false;
	}
}
