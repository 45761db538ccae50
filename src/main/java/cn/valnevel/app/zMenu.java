/*
 * Tracks the in-game menu's focus over three rows (continue, sound, exit) and turns key codes into
 * choices. The up and down codes wrap the focus. The select codes and the left corner's -6 choose
 * the focused row, '1' to '3' choose a row directly, and -7 closes the menu. Closing hides the
 * menu, turns touch back on, clears the virtual keys and shows only the right soft key;
 * GameCanvas.paint then sees m_visible false and starts a new game.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import javax.microedition.lcdui.Graphics;

/**
 * The in-game menu: continue, sound on/off, exit.
 */
public class zMenu {

	static final int ROWS = 3;
	static final int ROW_X = 280, ROW_Y = 140, ROW_W = 240, ROW_H = 50, ROW_GAP = 70;

	public boolean m_visible;
	private int m_focus;
	private final zAnimPlayer m_start = zServiceAnim.AnimCreate("/MI_START.bmp", "/menu.png");
	private final zAnimPlayer m_soundOn = zServiceAnim.AnimCreate("/MI_SOUNDON.bmp", "/menu.png");
	private final zAnimPlayer m_soundOff = zServiceAnim.AnimCreate("/MI_SOUNDOFF.bmp", "/menu.png");
	private final zAnimPlayer m_exit = zServiceAnim.AnimCreate("/MI_EXIT.bmp", "/menu.png");

	public void keyPressed(int keyCode) {
		switch (keyCode) {
		case -1:
			// Adding ROWS - 1 before the modulo keeps the result non-negative, so up from row 0
			// wraps to row 2.
			m_focus = (m_focus + ROWS - 1) % ROWS;
			break;
		case -2:
		case '8':
			m_focus = (m_focus + 1) % ROWS;
			break;
		case -5:
		case '5':
		case -6:
			Choose(m_focus);
			break;
		case '1':
		case '2':
		case '3':
			// The key's offset from '1' is the row index: '2' gives 1, the sound toggle.
			Choose(keyCode - '1');
			break;
		case -7:
			Close();
			break;
		}
	}

	private void Choose(int row) {
		m_focus = row;
		switch (row) {
		case 0:
			Close();
			break;
		case 1:
			GameCanvas.s_SoundOn = !GameCanvas.s_SoundOn;
			break;
		case 2:
			GameMIDlet.s_this.notifyDestroyed();
			break;
		}
	}

	private void Close() {
		m_visible = false;
		cTouch.EnableTouch = true;
		GameCanvas.InitVirtualKey(0);
		GameCanvas.SetSK(false, true);
	}

	public void Draw(Graphics g) {
		// The sound row shows the on or off sprite according to the current flag. Every row uses
		// MI_START's animation numbers for its focused and normal looks.
		zAnimPlayer[] rows = { m_start, GameCanvas.s_SoundOn ? m_soundOn : m_soundOff, m_exit };
		for (int i = 0; i < ROWS; i++) {
			rows[i].SetAnim(i == m_focus ? MI_START.ANIM_FOCUS : MI_START.ANIM_NORMAL, -1);
			rows[i].SetPos(ROW_X, ROW_Y + i * ROW_GAP);
			rows[i].Render(g);
		}
	}
}
