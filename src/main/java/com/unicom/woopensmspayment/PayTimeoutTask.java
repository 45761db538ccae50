/*
 * Runs off the UI thread and sleeps 20 seconds. If the activity has not marked the payment
 * completed by then, it sets the timed-out flag and posts message 2 to the activity's handler.
 */
package com.unicom.woopensmspayment;

/**
 * 
 * 20秒超时
 *
 */
final class PayTimeoutTask implements Runnable {

	private UnicomWoOpenPaymentMainActivity activity;

	PayTimeoutTask(UnicomWoOpenPaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
	    try {
	    	Thread.sleep(20000);
	    } catch (InterruptedException e) {
	    	// An interrupt ends the sleep early, but the completion check below still runs.
	    	e.printStackTrace();
	    }
	    if(!activity.payCompleted){
	    	activity.timedOut = true;
	    	activity.handler.sendEmptyMessage(2);
	    }
    }
}
