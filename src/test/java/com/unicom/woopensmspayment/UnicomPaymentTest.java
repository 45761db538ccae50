/*
 * Drives the payment screen the way the game opens it. open() makes a Game, calls
 * WojiaBilling.doBilling, takes the intent that call started for a result and launches
 * UnicomWoOpenPaymentMainActivity with it. It then idles the main looper so the screen's own
 * status reply is handled before a test goes on. Tests press the pay button, deliver the SMS send
 * result as a broadcast or end the timeout thread, then check share data, toasts and the next
 * screen started. After each test, stop() ends the pending order and its thread and closes the
 * game, so nothing runs on into the next test.
 */
package com.unicom.woopensmspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.ViewGroup;

import cn.valnevel.app.BillingInterface;
import cn.valnevel.app.Game;
import cn.valnevel.app.J2meRunner;

import com.example.appbill.WojiaBilling;
import com.unicom.smspurchase.PurSecurityIF;
import com.unicom.woopensmspayment.utiltools.DataTool;
import com.unicom.woopensmspayment.utiltools.ResourceTool;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(J2meRunner.class)
public class UnicomPaymentTest {

	/**
	 * The application context, for reading share data and sending the SMS result broadcast.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private Game game;
	private UnicomWoOpenPaymentMainActivity payment;

	/** The payment screen as WojiaBilling opens it from the game. */
	private void open() throws Exception {
		game = new Game();
		WojiaBilling.doBilling(BillingInterface.UNICOM_APP_ID, BillingInterface.UNICOM_PRODUCT_ID,
				BillingInterface.UNICOM_MONEY, BillingInterface.APP_NAME, BillingInterface.COMPANY,
				BillingInterface.PRODUCT, BillingInterface.SERVICE_PHONE);
		// The intent carries the order extras that the payment screen's onCreate reads: money, app
		// name, product, service phone and ids.
		Intent order = shadowOf(game.activity).getNextStartedActivityForResult().intent;
		ActivityController<UnicomWoOpenPaymentMainActivity> screen =
				Robolectric.buildActivity(UnicomWoOpenPaymentMainActivity.class, order).setup();
		payment = screen.get();
		shadowOf(Looper.getMainLooper()).idle(); // the status reply
	}

	@After
	public void stop() throws Exception {
		// Marks the order as finished before any waiting timeout thread is ended.
		payment.payCompleted = true;
		timeOut();
		game.close();
	}

	private void timeOut() throws InterruptedException {
		// The thread is found by the name sendMsgByMethod gives it. Interrupting it stands in for
		// its wait running out, as the timeout test shows. join() waits until it has finished, so
		// whatever it posted is queued before the idle below.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("PayTimeoutTask")) {
				t.interrupt();
				t.join();
			}
		}
		// Runs whatever the timeout thread posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pay() {
		// The content's first child is the vertical layout built in onCreate, and its last child
		// is the pay button.
		ViewGroup screen = (ViewGroup) ((ViewGroup) payment.findViewById(android.R.id.content)).getChildAt(0);
		screen.getChildAt(screen.getChildCount() - 1).performClick();
	}

	private ShadowSmsManager sms() {
		// The shadow records each message instead of sending it.
		return shadowOf(SmsManager.getDefault());
	}

	private void sent(int resultCode) {
		// Sends the broadcast that the sent PendingIntent would fire, with resultCode as the send
		// outcome. setPackage is what lets it reach the receiver that sendMsgByMethod registers as
		// not exported.
		app.sendOrderedBroadcast(new Intent("lab.sodino.sms.send").setPackage(app.getPackageName()), null, null,
				null, resultCode, null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Class<?> nextScreen() throws Exception {
		// The class of the screen the payment screen started for a result, resolved from the
		// intent's component.
		return Class.forName(shadowOf(payment).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	private String string(String name) {
		// Looks a string up by its resource name, as the payment screens do.
		return app.getString(ResourceTool.GetResourceId(app, name, "string"));
	}

	@Test
	public void thePayButtonSendsTheSmsOnceAndShowsTheWaitDialog() throws Exception {
		open();
		pay();
		// The SMS text is appId#productId#cpTradeId, so it must contain the product id.
		assertTrue(sms().getLastSentTextMessageParams().getText().contains(BillingInterface.UNICOM_PRODUCT_ID));
		assertTrue(payment.waitDialog.isShowing());
		sms().clearLastSentTextMessageParams();
		// A second press while the first order is still waiting must send no further SMS.
		pay();
		assertNull(sms().getLastSentTextMessageParams());
	}

	@Test
	public void aSentSmsRecordsThePaymentAndOpensTheSuccessScreen() throws Exception {
		open();
		pay();
		sent(Activity.RESULT_OK);
		Calendar now = Calendar.getInstance();
		// The month key joins the year to Calendar's zero-based month without padding. The day key
		// then appends the day of the month to that.
		String month = "" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH);
		assertEquals(month, ResourceTool.getShareData(app, "pay_month"));
		assertEquals(month + now.get(Calendar.DAY_OF_MONTH), ResourceTool.getShareData(app, "pay_day"));
		assertEquals(200, ResourceTool.getIntShareData(app, "payed_money"));
		assertEquals(UnicomSMSSuccessActivity.class, nextScreen());
	}

	@Test
	public void aFailedSmsOpensTheFailureScreen() throws Exception {
		open();
		pay();
		sent(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		// A failed send must record no money paid.
		assertEquals(0, ResourceTool.getIntShareData(app, "payed_money"));
		assertEquals(UnicomSMSFaildActivity.class, nextScreen());
	}

	@Test
	public void theTimeoutOpensTheTimeoutScreen() throws Exception {
		open();
		pay();
		timeOut();
		assertTrue(payment.timedOut);
		assertEquals(UnicomSMSTimeOutActivity.class, nextScreen());
	}

	/** A status reply as the billing server sends it, signed or forged. */
	private void reply(String dayLimit, String validate, String validateDes, boolean signed) throws Exception {
		// The values are concatenated in this order to build the signed string, matching
		// statusReply's field order. A different order would make even a signed reply fail the
		// check.
		String[][] fields = { { "resultCode", "0000" }, { "resultDesc", "ok" }, { "imsi", "460010000000000" },
				{ "imei", "860000000000000" }, { "appId", BillingInterface.UNICOM_APP_ID }, { "appVersion", "1" },
				{ "dayLimit", dayLimit }, { "monthLimit", "150" }, { "validate", validate },
				{ "validateDes", validateDes }, { "serviceTelChinaunicom", "10010" } };
		JSONObject json = new JSONObject();
		String all = "";
		for (String[] field : fields) {
			json.put(field[0], field[1]);
			all += field[1];
		}
		// "forged" is just a sign that cannot match the fields.
		json.put("sign", signed ? PurSecurityIF.getRequestDataFormat(all) : "forged");
		// Message 4 is the same status-reply case that onCreate sends to the handler.
		payment.handler.obtainMessage(4, json.toString()).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theStatusReplyStoresTheLimitsAndAWronglySignedOneNothing() throws Exception {
		open();
		assertEquals(3000, DataTool.getIntShareData(app, "day_quota"));
		assertEquals(15000, DataTool.getIntShareData(app, "month_quota"));
		assertEquals("10010", DataTool.getShareData(app, "service_tel_chinaunicom"));
		assertEquals("10010", payment.serviceTelView.getText().toString());
		// A forged reply with dayLimit 99 must leave the stored 3000 in place.
		reply("99", "0", "", false);
		assertEquals(3000, DataTool.getIntShareData(app, "day_quota"));
		// The same reply correctly signed stores 99 × 100 = 9900.
		reply("99", "0", "", true);
		assertEquals(9900, DataTool.getIntShareData(app, "day_quota"));
	}

	@Test
	public void aStatusOtherThanZeroShowsItsText() throws Exception {
		open();
		reply("30", "2", "suspended", true);
		// A validate value other than "0" is stored as check_app_status, and its validateDes is
		// shown as a toast.
		assertEquals("2", DataTool.getShareData(app, "check_app_status"));
		assertEquals("suspended", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payingOverTheMonthQuotaShowsItsTip() throws Exception {
		Calendar now = Calendar.getInstance();
		// Marks the current month as already paid, so the 14900 below counts against this month's
		// quota.
		ResourceTool.setShareData(app, "pay_month", "" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH));
		// 14900 already paid, against the 15000 month quota the status reply sets, is expected to
		// bring up the tip as soon as the screen opens.
		ResourceTool.setIntShareData(app, "payed_money", 14900);
		open();
		assertEquals(string("unicom_over_month_quota"), ShadowToast.getTextOfLatestToast());
	}
}
