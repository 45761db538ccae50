/*
 * Steps and draws one animation of a zSprite. An animation is a flat array of frame and duration
 * pairs. Update counts ticks on the current frame and advances, either looping or holding the last
 * frame once the set number of loops has played. Render draws the current frame's modules from the
 * image after translating the canvas to the position and applying the transform matrix.
 * GetCurFrameRect measures the same frame. A null sprite, as AnimDestroy leaves it, makes Update,
 * Render and GetCurFrameRect do nothing.
 */
package cn.valnevel.lib;

import android.graphics.Matrix;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Plays one animation of a sprite at a position, through a transform.
 */
public class zAnimPlayer {

	zSprite m_sprite;
	private final Image m_image;
	private final Matrix m_transform = new Matrix();
	private int m_x, m_y;
	private int m_anim, m_loops, m_played;
	private int m_frame, m_tick;
	private boolean m_over;

	zAnimPlayer(zSprite sprite, Image image) {
		m_sprite = sprite;
		m_image = image;
	}

	public void SetPos(int x, int y) {
		m_x = x;
		m_y = y;
	}

	// loops -1 plays for ever; n plays n times and then holds the last frame
	public void SetAnim(int anim, int loops) {
		m_anim = anim;
		m_loops = loops;
		m_played = 0;
		m_frame = 0;
		m_tick = 0;
		m_over = false;
	}

	public void Update() {
		if (m_sprite == null || m_over) {
			return;
		}
		int[] anim = m_sprite.anims[m_anim];
		// The tick is counted before the comparison, so a duration of 3 changes frame on the third
		// Update, and a duration of 0 or 1 changes frame on every Update.
		if (++m_tick < anim[m_frame * 2 + 1]) {
			return;
		}
		m_tick = 0;
		if (++m_frame < anim.length / 2) {
			return;
		}
		// With loops 2 on a three-frame animation, the second pass ends with m_frame going from 3
		// back to 2 and holding there. Loops 0 also stops after the first pass.
		if (m_loops >= 0 && ++m_played >= m_loops) {
			m_frame--;
			m_over = true;
		} else {
			m_frame = 0;
		}
	}

	public boolean IsAnimOver() {
		return m_over;
	}

	public void TransformReset() {
		m_transform.reset();
	}

	public void TransformsetRotate(float degrees, int px, int py) {
		m_transform.setRotate(degrees, px, py);
	}

	private int[] CurFrame() {
		if (m_sprite == null) {
			return null;
		}
		// Even entries of the animation are indices into frames.
		return m_sprite.frames[m_sprite.anims[m_anim][m_frame * 2]];
	}

	// the current frame's bounds relative to the position: {x1, y1, x2, y2}
	public int[] GetCurFrameRect() {
		int[] frame = CurFrame();
		if (frame == null) {
			return null;
		}
		// A frame with no modules returns these extremes unchanged.
		int[] r = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
		for (int i = 0; i < frame.length; i += 3) {
			int[] module = m_sprite.modules[frame[i]];
			r[0] = Math.min(r[0], frame[i + 1]);
			r[1] = Math.min(r[1], frame[i + 2]);
			// Module entries 2 and 3 are width and height, so the right and bottom edges are
			// offset plus size.
			r[2] = Math.max(r[2], frame[i + 1] + module[2]);
			r[3] = Math.max(r[3], frame[i + 2] + module[3]);
		}
		return r;
	}

	public void Render(Graphics g) {
		int[] frame = CurFrame();
		if (frame == null) {
			return;
		}
		android.graphics.Canvas canvas = g.getCanvas();
		// save and restore keep the translation and transform from reaching later draws. Because
		// the transform is applied after the translation, its pivot is relative to the player's
		// position.
		canvas.save();
		canvas.translate(m_x, m_y);
		canvas.concat(m_transform);
		for (int i = 0; i < frame.length; i += 3) {
			int[] module = m_sprite.modules[frame[i]];
			g.drawRegion(m_image, module[0], module[1], module[2], module[3], 0,
					frame[i + 1], frame[i + 2], Graphics.TOP | Graphics.LEFT);
		}
		canvas.restore();
	}
}
