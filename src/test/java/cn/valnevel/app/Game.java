package cn.valnevel.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.valnevel.app.HeartCount_G12.JoinGame;
import cn.valnevel.lib.cMath;

import com.example.appbill.YDMMBilling;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * JoinGame started as Android's launcher starts it, driven as a player would: touches, strokes
 * and keys on its screen. The loop runs on its own thread, so the checks wait for what they expect.
 */
public class Game {

	final ActivityController<JoinGame> controller;
	public final JoinGame activity;
	final View screen;

	public Game() throws Exception {
		// what a new process would have: no spawn pending, no MM timer from an earlier test
		set(zPlay.class, "m_NextSpawnTick", 0L);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		controller = Robolectric.buildActivity(JoinGame.class, launch).setup();
		activity = controller.get();
		screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public void close() throws Exception {
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		set(YDMMBilling.class, "isRun", false);
		Thread.sleep(1100); // the MM timer thread sees it within its second
	}

	static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("waited in vain for " + what);
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void key(int androidKey) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, androidKey));
	}

	void playing() throws InterruptedException {
		waitFor("play", () -> GameCanvas.getStateSub() == 2);
	}

	/** Ends the game: no HP left, and the summary shows. */
	void gameOver() throws InterruptedException {
		zPlay.mHP = 0;
		waitFor("the summary", () -> GameCanvas.getStateSub() == 3);
	}

	/**
	 * Waits for the first wave, then, with the loop paused, keeps one of its units, of the given
	 * faction, at the centre of the screen.
	 */
	zUnit lone(int faction) throws InterruptedException {
		playing();
		waitFor("a wave", () -> zPlay.Units.size() > 0);
		controller.pause();
		zUnit unit = (zUnit) zPlay.Units.elementAt(0);
		zPlay.Units.removeAllElements();
		zPlay.Units.addElement(unit);
		unit.Ints[zUnit.IDX_FACTION] = faction;
		unit.Ints[zUnit.IDX_FX] = cMath.I2F(385);
		unit.Ints[zUnit.IDX_FY] = cMath.I2F(225);
		return unit;
	}

	/** A stroke from the left onto the unit's centre, held there. */
	void strokeOnto(zUnit unit) {
		int x = cMath.F2I(unit.Ints[zUnit.IDX_FX]) + 15, y = cMath.F2I(unit.Ints[zUnit.IDX_FY]) + 15;
		touch(MotionEvent.ACTION_DOWN, x - 60, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	void grasp(zUnit unit) throws InterruptedException {
		strokeOnto(unit);
		waitFor("grasped", () -> unit.Ints[zUnit.IDX_STATE] == zUnit.STATE_GRASPED);
	}

	void release() {
		touch(MotionEvent.ACTION_UP, 400, 240);
	}
}
