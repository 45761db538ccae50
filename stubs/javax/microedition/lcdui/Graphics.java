/*
 * Stand-in for J2ME's javax.microedition.lcdui.Graphics over an android.graphics.Canvas: the
 * members the game and its engine call, and getCanvas() for what MIDP can't say (a rotation).
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Rect;

public class Graphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	private final android.graphics.Canvas canvas;
	private final int unclipped;
	private final Paint paint = new Paint();

	Graphics(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		unclipped = canvas.save();
		paint.setStyle(Paint.Style.STROKE);
	}

	public android.graphics.Canvas getCanvas() {
		return canvas;
	}

	public void setColor(int rgb) {
		paint.setColor(0xff000000 | rgb);
	}

	public void drawRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void setClip(int x, int y, int width, int height) {
		canvas.restoreToCount(unclipped);
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}

	/** Draws a region of the image untransformed, placed by the anchor. */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform,
			int x_dest, int y_dest, int anchor) {
		if ((anchor & HCENTER) != 0) x_dest -= width / 2;
		if ((anchor & RIGHT) != 0) x_dest -= width;
		if ((anchor & VCENTER) != 0) y_dest -= height / 2;
		if ((anchor & BOTTOM) != 0) y_dest -= height;
		canvas.drawBitmap(src.getBitmap(), new Rect(x_src, y_src, x_src + width, y_src + height),
				new Rect(x_dest, y_dest, x_dest + width, y_dest + height), null);
	}
}
