/*
 * Receives billing results: failure sets GameCanvas state 4 and success only logs.
 */
package cn.valnevel.app;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.appbill.YDMMBilling;
import com.example.appbill.YDMMCallBack;

public class MMCallbacks extends YDMMCallBack {
	
	public static Handler handler;
	public MMCallbacks() {
		
		// Each construction replaces the shared static handler, and every message it handles calls
		// YDMMBilling.doBilling with the fixed code.
		handler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				System.out.println("ssSSSSSSSSSSSSSSSSSSS");
				YDMMBilling.doBilling("00000000000");
			}
			
	};
	}

	@Override
	public void onBillingFail(String arg0) {
		Log.i("Vin","MM fail"+arg0);
		GameCanvas.SetState(4);
		
	}

	@Override
	public void onBillingSuccess(String arg0) {
		Log.i("Vin","MM suc"+arg0);
		
	}

}
