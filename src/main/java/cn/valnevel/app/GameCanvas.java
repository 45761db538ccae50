/*
 * Runs the game's screen and input. Start launches a loop thread that repaints and services
 * repaints about every 50 ms until Stop. paint draws according to the static state: the menu over
 * the play background, nothing in the finish state, or zPlay's play. Keys go to the menu or to
 * zPlay. Touches go to zPlay while cTouch.EnableTouch is on; otherwise they are matched against
 * the virtual-key rectangles and replayed as key codes. SetState changes shared static state.
 * Entering the menu switches touch off and builds the menu's keys, and entering any play state
 * starts the billing check.
 */
package cn.valnevel.app;

import android.content.SharedPreferences;

import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's screen, stepped by one loop thread about every 50 ms. State 4 is the menu, 10 has no
 * screen, any other state is play, which zPlay runs in its sub-states.
 */
public class GameCanvas extends Canvas implements Runnable {

	public static final int STATE_PLAY = 0;
	public static final int STATE_MENU = 4;
	public static final int STATE_FINISH = 10;

	public static boolean s_SoundOn = true;
	public static zMenu IGM;

	/**
	 * s_stateSub is reset to 0 by every SetState, so a menu opened through SetState always has
	 * sub-state 0.
	 */
	private static int s_state, s_stateSub;
	private static boolean s_skLeft, s_skRight;
	// touch regions standing for keys while touch is off: {x, y, w, h, key}
	private static int[][] s_virtualKeys = {};

	final zPlay m_play = new zPlay();
	private final zAnimPlayer m_skl, m_skr;
	/**
	 * volatile so the loop thread sees the false that Stop writes from another thread.
	 */
	private volatile boolean m_running;
	private Thread m_thread;

	public GameCanvas() {
		s_SoundOn = true;
		IGM = new zMenu();
		m_play.Load(0, 0);
		m_skl = zServiceAnim.AnimCreate("/skl.bmp", "/softkey.png");
		m_skl.SetAnim(SKL.ANIM_NORMAL, -1);
		m_skl.SetPos(0, 480);
		m_skr = zServiceAnim.AnimCreate("/skr.bmp", "/softkey.png");
		m_skr.SetAnim(SKR.ANIM_NORMAL, -1);
		m_skr.SetPos(800, 480);
	}

	public static void SetState(int state) {
		s_state = state;
		s_stateSub = 0;
		if (state == STATE_MENU) {
			IGM.m_visible = true;
			InitVirtualKey(4);
			cTouch.EnableTouch = false;
			SetSK(true, true);
		} else if (state != STATE_FINISH) {
			// Every state except menu and finish starts billing. That includes the first play
			// entered from startApp and each new game begun when paint sees the menu closed.
			BillingInterface.startBilling();
		}
	}

	public static int getStateSub() {
		return s_stateSub;
	}

	public static void setStateSub(int stateSub) {
		s_stateSub = stateSub;
	}

	public static void SetSK(boolean left, boolean right) {
		s_skLeft = left;
		s_skRight = right;
	}

	// keeps the best score of each mode
	public static void HighScoreCheck(int mode, int score) {
		// GameMIDlet.s_this must already be set by startApp. Only a strictly higher score is
		// written: mode 0 with 42 stored keeps 42 when 41 or 42 arrives.
		SharedPreferences scores = GameMIDlet.s_this.getSharedPreferences("HighScore", 0);
		if (score > scores.getInt("mode" + mode, 0)) {
			scores.edit().putInt("mode" + mode, score).commit();
		}
	}

	// mode 4: the menu's rows and the bottom corners; 0: none
	public static void InitVirtualKey(int mode) {
		if (mode == 4) {
			int[][] keys = new int[zMenu.ROWS + 2][];
			for (int i = 0; i < zMenu.ROWS; i++) {
				// Row i sends key '1' + i, which zMenu turns into a choice of that row. With ROW_Y
				// 140 and a gap of 70, row 1 covers y 210 to 259.
				keys[i] = new int[] { zMenu.ROW_X, zMenu.ROW_Y + i * zMenu.ROW_GAP, zMenu.ROW_W, zMenu.ROW_H, '1' + i };
			}
			// The bottom corners send -6 and -7, covering x 0 to 99 and x 700 to 799 over y 400 to
			// 479. zMenu treats -6 as choosing the focused row and -7 as closing the menu.
			keys[zMenu.ROWS] = new int[] { 0, 400, 100, 80, -6 };
			keys[zMenu.ROWS + 1] = new int[] { 700, 400, 100, 80, -7 };
			s_virtualKeys = keys;
		} else {
			s_virtualKeys = new int[0][];
		}
	}

	protected void paint(Graphics g) {
		switch (s_state) {
		case STATE_MENU:
			m_play.DrawBG(g);
			IGM.Draw(g);
			// When the menu has hidden itself, the next frame starts a fresh game, and
			// SetState(STATE_PLAY) runs billing again.
			if (!IGM.m_visible) {
				m_play.Init();
				SetState(STATE_PLAY);
			}
			break;
		case STATE_FINISH:
			break;
		default:
			m_play.Draw(g);
			break;
		}
		// The soft keys are drawn last, over whatever the state drew.
		if (s_skLeft) {
			m_skl.Render(g);
		}
		if (s_skRight) {
			m_skr.Render(g);
		}
	}

	protected void keyPressed(int keyCode) {
		if (s_state == STATE_MENU) {
			IGM.keyPressed(keyCode);
		} else if (s_state != STATE_FINISH) {
			m_play.keyPressed(keyCode);
		}
	}

	protected void pointerPressed(int x, int y) {
		if (cTouch.EnableTouch) {
			m_play.pointerPressed(x, y);
			return;
		}
		// The field is read once. InitVirtualKey replaces the array rather than editing it, so the
		// loop works on a single set.
		int[][] keys = s_virtualKeys;
		for (int i = 0; i < keys.length; i++) {
			int[] k = keys[i];
			// Right and bottom edges are exclusive, and the first matching rectangle wins.
			if (x >= k[0] && x < k[0] + k[2] && y >= k[1] && y < k[1] + k[3]) {
				keyPressed(k[4]);
				return;
			}
		}
	}

	protected void pointerDragged(int x, int y) {
		if (cTouch.EnableTouch) {
			m_play.pointerDragged(x, y);
		}
	}

	protected void pointerReleased(int x, int y) {
		if (cTouch.EnableTouch) {
			m_play.pointerReleased(x, y);
		}
	}

	public void run() {
		while (m_running) {
			long start = System.currentTimeMillis();
			repaint();
			serviceRepaints();
			// The frame's own cost is subtracted from the wait: a 20 ms frame sleeps 30 ms, and a
			// frame over 50 ms goes straight on to the next.
			long wait = 50 - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	void Start() {
		// A second Start while a thread is held does nothing, so pause and resume never run two
		// loops.
		if (m_thread == null) {
			m_running = true;
			m_thread = new Thread(this);
			m_thread.start();
		}
	}

	void Stop() {
		m_running = false;
		if (m_thread != null) {
			try {
				// Waiting for the loop to end means no paint runs after Stop returns.
				m_thread.join();
			} catch (InterruptedException e) {
			}
			m_thread = null;
		}
	}
}
