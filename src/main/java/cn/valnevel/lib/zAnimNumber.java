/*
 * Renders a string one character at a time with a single shared sprite player. Each character's
 * index in the charset is added to firstAnim to pick its animation. Characters are placed
 * charWidth apart from an origin that the anchor shifts left or up.
 */
package cn.valnevel.lib;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a text with a number sprite: each character with animation firstAnim plus its index in
 * the charset, placed by a J2ME anchor.
 */
public class zAnimNumber {

	private final zAnimPlayer m_player;
	private final String m_charset;
	private final int m_firstAnim, m_charWidth, m_charHeight;
	private String m_text = "";

	public zAnimNumber(String dataPath, String imagePath, String charset, int firstAnim,
			int charWidth, int charHeight) {
		m_player = zServiceAnim.AnimCreate(dataPath, imagePath);
		m_charset = charset;
		m_firstAnim = firstAnim;
		m_charWidth = charWidth;
		m_charHeight = charHeight;
	}

	public void SetText(String text) {
		m_text = text;
	}

	public void Draw(Graphics g, int x, int y, int anchor) {
		// The width is a fixed advance per character: "10" with a charWidth of 12, centred on x
		// 120, starts at 108.
		int width = m_text.length() * m_charWidth;
		if ((anchor & Graphics.RIGHT) != 0) {
			x -= width;
		} else if ((anchor & Graphics.HCENTER) != 0) {
			x -= width / 2;
		}
		if ((anchor & Graphics.BOTTOM) != 0) {
			y -= m_charHeight;
		} else if ((anchor & Graphics.VCENTER) != 0) {
			y -= m_charHeight / 2;
		}
		for (int i = 0; i < m_text.length(); i++) {
			int c = m_charset.indexOf(m_text.charAt(i));
			// A character missing from the charset draws nothing but still takes up its slot.
			if (c >= 0) {
				m_player.SetAnim(m_firstAnim + c, -1);
				m_player.SetPos(x + i * m_charWidth, y);
				m_player.Render(g);
			}
		}
	}

	/**
	 * Clearing the player's sprite makes any later Draw render nothing, because Render returns
	 * early when there is no frame.
	 */
	public void Clean() {
		zServiceAnim.AnimDestroy(m_player);
	}
}
