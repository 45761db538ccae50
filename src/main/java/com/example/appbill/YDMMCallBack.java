/*
 * Handles purchase results on the handler's thread. YDMMListener posts a message whose what is
 * BILLING_SUCCESS or BILLING_FAIL and whose obj is the pay code. On success this class saves the
 * code as bought, then calls the subclass hook and dismisses the progress dialog; on failure it
 * calls the hook and dismisses the dialog.
 */
package com.example.appbill;

import android.os.Handler;
import android.os.Message;

public abstract class YDMMCallBack extends Handler {
    public static final int BILLING_SUCCESS = 101;
    public static final int BILLING_FAIL = 102;
    public static final int DO_BILLING_ONCE = 103;
    public static final int DO_BILLING_REPEAT = 104;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        // The cast expects obj to be a String or null; any other what, including DO_BILLING_ONCE
        // and DO_BILLING_REPEAT, falls through the switch untouched.
        String payCode = (String)msg.obj;
        switch (what) {

        case BILLING_SUCCESS:
            billingSuc(payCode);
            break;
        case BILLING_FAIL:
            billingFal(payCode);
            break;
        }
    }
    private void billingSuc(String payCode) {
        // The code is marked bought before the hook runs, so a doBilling issued from inside the
        // hook does not order it again.
        YDMMBilling.save(payCode);
        onBillingSuccess(payCode);
        YDMMBilling.dismissProgressDialog();
        
    }

    private void billingFal(String payCode) {
        onBillingFail(payCode);
        YDMMBilling.dismissProgressDialog();
    }


    abstract public void onBillingSuccess(String payCode);

    abstract public void onBillingFail(String payCode);
}
