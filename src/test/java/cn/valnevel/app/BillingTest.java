/*
 * Drives the game through the Game harness to check both billing paths and a cart total. The MM
 * tests seed the MMRMS preferences with a nearly spent trial and watch the menu and the saved pay
 * code. The Wojia tests set the shadow SIM operator code and follow the payment activity started
 * for a result, through pay, timeout and failure, back to the game. One test checks that
 * destroying the activity clears Wojia's thread flag. Cleanup closes the game only when a test
 * made one.
 */
package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.valnevel.lib.cTouch;

import com.unicom.woopensmspayment.UnicomSMSTimeOutActivity;
import com.unicom.woopensmspayment.UnicomWoOpenPaymentMainActivity;

import game.CartItem;
import game.CartTotal;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(J2meRunner.class)
public class BillingTest {

	private Game game;

	/**
	 * game stays null in the cart test, so this closes only a game that was started.
	 */
	@After
	public void stop() throws Exception {
		if (game != null) {
			game.close();
		}
	}

	/**
	 * As read below, this store holds the played seconds under "Time" and a paid flag under the
	 * pay code.
	 */
	private static SharedPreferences mm() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MMRMS", 0);
	}

	private static boolean menu() {
		// SetState resets the sub-state to 0 on entering the menu, which tells the billing menu
		// apart from the one Back opens during play (sub-state 5 in GameTest).
		return GameCanvas.IGM.m_visible && GameCanvas.getStateSub() == 0;
	}

	@Test
	public void anMmTrialRunOutOrdersUnpaidOpensTheMenuAndTheNextGameOrdersAtOnce() throws Exception {
		// With 29 of 30 seconds recorded, one more second of play ends the trial.
		mm().edit().putInt("Time", BillingInterface.TRIAL_TIME - 1).commit(); // 29 s played before
		game = new Game();
		Game.waitFor("the menu", BillingTest::menu);
		assertFalse(cTouch.EnableTouch);
		// Closing the menu makes paint start a new game, whose SetState runs startBilling again.
		game.key(KeyEvent.KEYCODE_BACK); // closes it: a new game
		assertFalse(GameCanvas.IGM.m_visible);
		Game.waitFor("the menu again", BillingTest::menu);
		// The recorded time stays at 29, so the second game's order comes as soon as billing
		// starts.
		assertEquals(BillingInterface.TRIAL_TIME - 1, mm().getInt("Time", 0));
	}

	@Test
	public void aPaidOrderSavesThePayCodeAndNoFurtherOrderIsPlaced() throws Exception {
		mm().edit().putInt("Time", BillingInterface.TRIAL_TIME - 1).commit();
		SMSPurchase.payNextOrder();
		game = new Game();
		// A paid order is recognised by "TRUE" stored under the pay code key.
		Game.waitFor("the pay code", () -> mm().getString(BillingInterface.MM_PAY_CODE, "").equals("TRUE"));
		game.gameOver();
		game.key(KeyEvent.KEYCODE_BACK); // the menu
		game.key(KeyEvent.KEYCODE_BACK); // closed: a new game, which would order now
		game.playing();
		// The pause gives any new order time to open the menu; finding play and no menu afterwards
		// shows none came.
		Thread.sleep(1500);
		Game.waitFor("play", () -> GameCanvas.getStateSub() == 2);
		assertFalse(GameCanvas.IGM.m_visible);
	}

	@Test
	public void onAUnicomSimTheTimerOpensThePaymentScreenAndItsFailureReachesTheGame() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
		game = new Game();
		// Sleeps the full trial so the Wojia timer has run out before the payment screen is
		// expected.
		Thread.sleep(BillingInterface.TRIAL_TIME * 1000L);
		Game.waitFor("the payment screen", () -> shadowOf(game.activity).peekNextStartedActivityForResult() != null);
		IntentForResult order = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(UnicomWoOpenPaymentMainActivity.class.getName(), order.intent.getComponent().getClassName());
		// UNICOM_MONEY reaches the payment screen as its "money" extra.
		assertEquals(BillingInterface.UNICOM_MONEY, order.intent.getStringExtra("money"));

		ActivityController<UnicomWoOpenPaymentMainActivity> payment =
				Robolectric.buildActivity(UnicomWoOpenPaymentMainActivity.class, order.intent).setup();
		ViewGroup screen = (ViewGroup) ((ViewGroup) payment.get().findViewById(android.R.id.content)).getChildAt(0);
		// The last child of the screen's root view is the button pressed here to pay.
		screen.getChildAt(screen.getChildCount() - 1).performClick(); // pay
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("PayTimeoutTask")) {
				// Interrupting the thread named PayTimeoutTask cuts its wait short.
				t.interrupt(); // as if its 20 s were up
			}
		}
		Game.waitFor("the timeout screen", () -> shadowOf(payment.get()).peekNextStartedActivityForResult() != null);
		IntentForResult timeout = shadowOf(payment.get()).getNextStartedActivityForResult();
		assertEquals(UnicomSMSTimeOutActivity.class.getName(), timeout.intent.getComponent().getClassName());
		// A cancelled result from the timeout screen leads the payment screen to show its result
		// dialog.
		shadowOf(payment.get()).receiveResult(timeout.intent, Activity.RESULT_CANCELED, null);
		Game.waitFor("the result dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.waitFor("the screen closed", () -> payment.get().isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(payment.get()).getResultCode());

		Intent result = shadowOf(payment.get()).getResultIntent();
		// Handing the result to the game under the order's request code reaches
		// GameMIDlet.onActivityResult, which reports a failure with the reason extra.
		shadowOf(game.activity).receiveResult(order.intent, Activity.RESULT_CANCELED, result);
		assertEquals("购买失败:" + result.getStringExtra("reason"), ShadowToast.getTextOfLatestToast());
		// After the failure the game is in the menu opened by SetState.
		assertTrue(menu());
	}

	@Test
	public void exitStopsTheUnicomTimer() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46009");
		game = new Game();
		// Takes the activity through its whole lifecycle, then reads the private static flag by
		// reflection.
		game.controller.pause().stop().destroy();
		java.lang.reflect.Field running = com.example.appbill.WojiaBilling.class.getDeclaredField("isThreadRun");
		running.setAccessible(true);
		assertFalse(running.getBoolean(null));
	}

	@Test
	public void theCartSumsItsItemsInYuan() {
		// Prices are in tenths: an empty cart formats as "", 20 as "2", and 20 + 5 = 25 as "2.5".
		CartTotal cart = new CartTotal();
		assertEquals("", cart.formatAmount());
		CartItem two = new CartItem();
		two.price = 20;
		cart.items.addElement(two);
		assertEquals("2", cart.formatAmount());
		CartItem half = new CartItem();
		half.price = 5;
		cart.items.addElement(half);
		assertEquals("2.5", cart.formatAmount());
	}
}
