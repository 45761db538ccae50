/*
 * Stand-in for J2ME's javax.microedition.lcdui.Canvas on Android. An Android View inside turns
 * touches into pointerPressed/Dragged/Released and Android keys into J2ME key codes; repaint and
 * serviceRepaints paint into an offscreen bitmap of the screen's size, which the view shows.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class Canvas extends Displayable {

	private View view;
	private Bitmap screen;
	private Graphics graphics;
	private volatile boolean repaintPending;

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	/**
	 * Only marks a repaint as pending. In MIDP the platform later calls paint by itself, but here
	 * nothing is painted until serviceRepaints runs.
	 */
	public final void repaint() {
		repaintPending = true;
	}

	public final void serviceRepaints() {
		if (repaintPending && screen != null) {
			repaintPending = false;
			synchronized (screen) {
				paint(graphics);
			}
			view.postInvalidate();
		}
	}

	/** J2ME's code for an Android key, or 0 for none. */
	static int keyCode(int androidKey) {
		switch (androidKey) {
		case KeyEvent.KEYCODE_DPAD_UP: return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN: return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT: return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER: return -5;
		case KeyEvent.KEYCODE_MENU: return -6;
		case KeyEvent.KEYCODE_BACK: return -7;
		}
		if (androidKey >= KeyEvent.KEYCODE_0 && androidKey <= KeyEvent.KEYCODE_9) {
			return '0' + androidKey - KeyEvent.KEYCODE_0;
		}
		return 0;
	}

	View getView(Context context) {
		if (view == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
			graphics = new Graphics(new android.graphics.Canvas(screen));
			view = new View(context) {
				@Override
				protected void onDraw(android.graphics.Canvas canvas) {
					synchronized (screen) {
						canvas.drawBitmap(screen, 0, 0, null);
					}
				}

				@Override
				public boolean onTouchEvent(MotionEvent e) {
					int x = (int) e.getX(), y = (int) e.getY();
					switch (e.getActionMasked()) {
					case MotionEvent.ACTION_DOWN: pointerPressed(x, y); break;
					case MotionEvent.ACTION_MOVE: pointerDragged(x, y); break;
					case MotionEvent.ACTION_UP: pointerReleased(x, y); break;
					}
					return true;
				}

				@Override
				public boolean onKeyDown(int androidKey, KeyEvent event) {
					int code = keyCode(androidKey);
					if (code == 0) {
						return super.onKeyDown(androidKey, event);
					}
					keyPressed(code);
					return true;
				}
			};
			view.setFocusable(true);
			view.setFocusableInTouchMode(true);
		}
		return view;
	}
}
