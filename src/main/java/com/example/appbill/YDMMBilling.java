/*
 * Drives SMS purchases through the SMSPurchase SDK using static state, and init must run before
 * anything else. doBilling orders a pay code unless preferences already mark it as bought, then
 * shows a progress dialog. YDMMCallBack saves the mark and dismisses the dialog when the result
 * arrives. startBilling instead runs billingRunnable, a one-second ticker that stores its count
 * under "Time" so a countdown resumes after a restart, and orders the code when the count reaches
 * the limit.
 */
package com.example.appbill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import mm.sms.purchasesdk.SMSPurchase;

public class YDMMBilling {
    private static final String RMS = "LBGT_PYHY_THISTIME";

    private static SMSPurchase purchase;
    private static boolean isRun = false;
    private static boolean isPause = false;
    private static int thisTime = 0;
    /**
     * Seconds before the countdown orders; replaced by billingTime on each start.
     */
    private static int MAX_TIME = 60;
    private static String ThreadBillingCode = "";
    private static YDMMListener listener;
    private static SharedPreferences mShared;
    private static ProgressDialog mProgressDialog;
    private static Context mContext;

    public static void init(Context context, YDMMCallBack handler,String appID, String appKey) {
        mContext = context;
        mShared = context.getSharedPreferences("MMRMS", Context.MODE_PRIVATE);
        // All purchase results go to this listener, which posts them to handler.
        listener = new YDMMListener(handler);
        purchase = SMSPurchase.getInstance();
        try {
            purchase.setAppInfo(appID, appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void doBilling(String payCode) {
        Log.e("线程开始调用", payCode);
        try {
            // A pay code saved as "TRUE" by save is not ordered again.
            if (!isBilling(payCode)) {

                purchase.smsOrder(mContext, payCode, listener);
                // The dialog is shown after smsOrder returns; YDMMCallBack dismisses it on either
                // result.
                showProgressDialog();
                Log.e("移动", "弹框");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("移动err", e.getMessage());
        }
    }

    public static final void startBilling(String payCode, int billingTime) {
        if (!isRun) {
            isRun = true;
            isPause = false;
            // Resumes from the stored count, so with 40 stored and billingTime 60 the order comes
            // about 20 seconds later.
            thisTime = getTime();
            MAX_TIME = billingTime;
            ThreadBillingCode = payCode;
            Log.e("线程开始", "移动mm支付线程开始" + billingTime + "秒");
            new Thread(billingRunnable).start();
        }
    }

    /**
     * 计时器
     */
    public static final Runnable billingRunnable = new Runnable() {

        @Override
        public void run() {
            while (isRun) {
                // While paused the loop spins without sleeping; isPause is set only here, just
                // before isRun ends the loop.
                if (!isPause) {
                    Log.e("线程isPause", "isPause");
                    try {
                        Log.e("thisTime", thisTime + "");
                        Log.e("MAX_TIME", MAX_TIME + "");
                        // Pre-increment: with 59 stored and a limit of 60 the order fires on the
                        // first tick. The final count is not stored, so a later start with the
                        // same limit also orders on its first tick.
                        if (++thisTime >= MAX_TIME) {
                            isPause = true;
                            isRun = false;
                            doBilling(ThreadBillingCode);
                        } else {
                            Log.e("线程thisTime ", thisTime + "");
                            saveTime(thisTime);
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    };

    public static void saveTime(int i) {
        mShared.edit().putInt("Time", i).commit();
    }

    private static int getTime() {
        return mShared.getInt("Time", 0);
    }

    /**********
     * 存储储藏标识
     ***********/
    public static void save(String payCode) {
        mShared.edit().putString(payCode, "TRUE").commit();
    }

    /*************
     * 获取设备储藏标识
     ****************/
    private static boolean isBilling(String payCode) {
        String s = mShared.getString(payCode, "FALSE");
        // A missing value or any value other than "TRUE" counts as not bought.
        return s.equals("TRUE") ? true : false;
    }
    
    private static void showProgressDialog() {
        // The dialog is created once on mContext and reused afterwards.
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
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
