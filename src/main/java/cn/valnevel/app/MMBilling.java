/*
 * Places SMS purchase orders through SMSPurchase and keeps bought pay codes and a running seconds
 * counter in the SharedPreferences file "MMRMS". init must run first, because the other methods
 * use the context, preferences and purchase object it sets. startBilling launches billingRunnable,
 * which counts seconds on from the stored value and calls doBilling when the count reaches
 * MAX_TIME. doBilling orders only pay codes not yet marked by save, and the results arrive through
 * the MMListener built in init.
 */
package cn.valnevel.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.appbill.YDMMCallBack;

import mm.sms.purchasesdk.SMSPurchase;

public class MMBilling {

	private static SMSPurchase purchase;
	private static MMListener listener;
	private static Context mContext;
	private static ProgressDialog mProgressDialog;
	private static SharedPreferences mShared;
	private final static String RMS = "LBGT_PYHY_THISTIME";
	
	private static boolean isRun = false;
	private static boolean isPause = false;
	private static int thisTime = 0;
	private static int MAX_TIME = 30;
	
	/**
	 * Errors thrown by setAppInfo are printed and swallowed, so init returns normally either way.
	 */
	public static void init(Context context, YDMMCallBack handler,
			String appid, String appkey) {
		Log.i("Vin","MMBilling init");
		mContext = context;
		mShared = mContext.getSharedPreferences("MMRMS", 0);
		
		listener = new MMListener(handler);
		purchase = SMSPurchase.getInstance();
		try {
			purchase.setAppInfo(appid, appkey);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static final void doBilling(String payCode) {
		Log.i("Vin","doBiling:" + payCode);
		try{
			// A pay code stored as TRUE by save skips both the order and the dialog; e.g. after
			// save("X"), doBilling("X") does nothing.
			if (!isBilling(payCode)) {
				System.out.println("KKKKKKKKKKKKKKKKKKKK=========");
				System.out.println(payCode);
				Log.i("Vin", "purchase order!");
				purchase.smsOrder(mContext, payCode, listener);
				showProgressDialog();
			}
			
		} 
		catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	private static String ThreadBillingCode = "";
	public static final void startBilling(String payCode)
	{
		// The isRun guard lets only one counter thread start until the runnable clears the flag at
		// MAX_TIME.
		if (isRun==false)
		{
			isRun = true;
			isPause = false;
			// Resuming from the saved count means seconds counted in earlier runs still count
			// toward MAX_TIME.
			thisTime = getTime();
			System.out.println("===============");
			System.out.println(thisTime);
			ThreadBillingCode = payCode;
			new Thread(billingRunnable).start();
		}
	}
	
	public static void save(String payCode) {
		mShared.edit().putString(payCode, "TRUE").commit();	// paycode购买计费点
	}
	
	public static void saveTime(int time) {
		mShared.edit().putInt("Time", time).commit();	// 保存耗时
	}
	
	private static int getTime() {
		return mShared.getInt("Time", 0);
	}

	private static boolean isBilling(String payCode) {
		// A missing key reads as FALSE, so a pay code that was never saved counts as not bought.
		String str = mShared.getString(payCode, "FALSE");
		if (str.equals("TRUE"))
			return true;
		else
			return false;
	}

	private static void showProgressDialog() {
		Log.i("Vin","showProgressDialog");
		// The dialog is built once and reused; later calls show it only if it is hidden.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public static void dismissProgressDialog() {
		Log.i("Vin","dismissProgressDialog");
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	public static final Runnable billingRunnable = new Runnable() {
		public void run() {
			while (isRun) {
				if (isPause)	continue;	// 如果为暂停状态就跳过
				Log.i("Vin","线程开启 thisTime="+thisTime);
				try {
					// Pre-increment tests the new count: from a stored 28, the first pass saves 29
					// and the second reaches 30 and orders without saving 30.
					if ((++thisTime)>=MAX_TIME) {
						isPause = true;
						isRun = false;
						doBilling(ThreadBillingCode);
					}else {
						saveTime(thisTime);
					}
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};
}
