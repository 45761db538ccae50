/*
 * Stand-in for China Unicom's payment SDK screen (billing UI and server are not rebuilt here).
 * It shows the product, price and service phone with a pay button, takes the app's status from a
 * stand-in billing server, and sends the payment SMS through Android's SmsManager. No SMS leaves
 * this machine, so an order ends unpaid by the 20-second timeout unless a sent result is delivered.
 */
package com.unicom.woopensmspayment;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.smspurchase.PurSecurityIF;
import com.unicom.woopensmspayment.utiltools.ResourceTool;

import org.json.JSONException;
import org.json.JSONObject;

public class UnicomWoOpenPaymentMainActivity extends Activity {

	// the stand-in billing server's own limits (yuan), service phone and payment number
	static final String DAY_LIMIT = "30";
	static final String MONTH_LIMIT = "150";
	static final String SERVICE_TEL = "10010";
	static final String PAYMENT_NUMBER = "10655000";
	static final String SMS_SENT = "lab.sodino.sms.send";

	boolean clickable = true;
	volatile boolean payCompleted;
	volatile boolean timedOut;
	boolean resultHandled;
	String costMoney;
	ProgressDialog waitDialog;
	PaymentResultHandler handler;
	TextView serviceTelView;
	SmsSentReceiver smsSendReceiver = new SmsSentReceiver(this, (byte) 0);
	private Bundle order;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		order = getIntent().getExtras();
		costMoney = order.getString("money");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView product = new TextView(this);
		product.setText(order.getString("appName") + " - " + order.getString("product"));
		layout.addView(product);
		TextView price = new TextView(this);
		price.setText(costMoney + " " + getString(ResourceTool.GetResourceId(this, "unicom_yuan", "string")));
		layout.addView(price);
		serviceTelView = new TextView(this);
		serviceTelView.setText(order.getString("developerServicePhone"));
		layout.addView(serviceTelView);
		Button pay = new Button(this);
		pay.setText(ResourceTool.GetResourceId(this, "unicom_confirm_purchase", "string"));
		pay.setOnClickListener(new PayClickListener(this));
		layout.addView(pay);
		setContentView(layout);

		handler = new PaymentResultHandler(this);
		waitDialog = new ProgressDialog(this);
		handler.obtainMessage(4, statusReply()).sendToTarget();
	}

	// the stand-in billing server's answer to the app's status request, signed as case 4 checks
	private String statusReply() {
		TelephonyManager phone = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String[][] fields = { { "resultCode", "0000" }, { "resultDesc", "ok" },
				{ "imsi", String.valueOf(phone.getSubscriberId()) }, { "imei", String.valueOf(phone.getDeviceId()) },
				{ "appId", order.getString("appId") }, { "appVersion", "1" }, { "dayLimit", DAY_LIMIT },
				{ "monthLimit", MONTH_LIMIT }, { "validate", "0" }, { "validateDes", "" },
				{ "serviceTelChinaunicom", SERVICE_TEL } };
		JSONObject reply = new JSONObject();
		StringBuilder signed = new StringBuilder();
		try {
			for (int i = 0; i < fields.length; i++) {
				reply.put(fields[i][0], fields[i][1]);
				signed.append(fields[i][1]);
			}
			reply.put("sign", PurSecurityIF.getRequestDataFormat(signed.toString()));
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return reply.toString();
	}

	void setFlagClickable(boolean clickable) {
		this.clickable = clickable;
	}

	void showTip(String tip) {
		Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
	}

	void sendMsgByMethod() {
		registerReceiver(smsSendReceiver, new IntentFilter(SMS_SENT), Context.RECEIVER_NOT_EXPORTED);
		PendingIntent sent = PendingIntent.getBroadcast(this, 0,
				new Intent(SMS_SENT).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
		SmsManager.getDefault().sendTextMessage(PAYMENT_NUMBER, null, order.getString("appId") + "#"
				+ order.getString("productId") + "#" + order.getString("cpTradeId"), sent, null);
		new Thread(new PayTimeoutTask(this), "PayTimeoutTask").start();
	}

	// a result screen returned: set this screen's result and show it
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		payCompleted = true;
		String text = getString(ResourceTool.GetResourceId(this, requestCode == 1000 ? "unicom_pay_success"
				: requestCode == 2000 ? "unicom_pay_faild" : "unicom_sms_timeout_prompt", "string"));
		setResult(requestCode == 1000 ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("reason", text));
		handler.obtainMessage(5, text).sendToTarget();
	}
}
