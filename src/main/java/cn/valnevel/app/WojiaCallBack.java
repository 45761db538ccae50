/*
 * Billing callback that shows a toast on GameMIDlet.s_this; failure also sets GameCanvas state 4,
 * and success sets zUnit.index to 1.
 */
package cn.valnevel.app;

import android.widget.Toast;

import com.example.appbill.WojiaBillingCallBack;

public class WojiaCallBack extends WojiaBillingCallBack{

	public void onBillingFail(String err) {
		Toast.makeText(GameMIDlet.s_this,"购买失败:"+err, Toast.LENGTH_LONG).show();
		GameCanvas.SetState(4);
		System.out.println("ttttttttttttttttttttttttttttttttttttttttttt");
	}

	
	public void onBillingSuccees() {
		Toast.makeText(GameMIDlet.s_this,"购买成功!", Toast.LENGTH_LONG).show();
		zUnit.index=1;
		System.out.println("yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy");
	}
}
