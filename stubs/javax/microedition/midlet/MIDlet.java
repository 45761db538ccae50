/*
 * Stand-in for J2ME's javax.microedition.midlet.MIDlet on Android (no served package puts J2ME on
 * Android): an Activity whose lifecycle drives the MIDlet's. Only the members the game calls.
 */
package javax.microedition.midlet;

import android.app.Activity;

public abstract class MIDlet extends Activity {

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	@Override
	protected void onResume() {
		super.onResume();
		startApp();
	}

	@Override
	protected void onPause() {
		pauseApp();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		destroyApp(true);
		super.onDestroy();
	}

	public final void notifyDestroyed() {
		finish();
	}
}
