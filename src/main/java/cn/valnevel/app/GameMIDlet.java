/*
 * Ties the canvas to the MIDlet lifecycle. The first startApp creates the canvas, sets the static
 * instance that high scores and the menu's exit rely on, initialises billing with this activity,
 * shows the canvas and enters play. Each startApp then starts the loop, which pauseApp and
 * destroyApp stop. onActivityResult passes the payment screen's outcome to WojiaBilling.
 */
package cn.valnevel.app;

import android.content.Intent;

import com.example.appbill.WojiaBilling;
import com.unicom.woopensmspayment.utiltools.ResourceTool;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet {

	public static GameMIDlet s_this;

	private GameCanvas m_canvas;

	public void startApp() {
		if (m_canvas == null) {
			s_this = this;
			m_canvas = new GameCanvas();
			BillingInterface.init(this);
			Display.getDisplay(this).setCurrent(m_canvas);
			// Must come after BillingInterface.init, because entering play calls startBilling,
			// which reads the stored activity.
			GameCanvas.SetState(GameCanvas.STATE_PLAY);
		}
		m_canvas.Start();
	}

	public void pauseApp() {
		m_canvas.Stop();
	}

	public void destroyApp(boolean unconditional) {
		m_canvas.Stop();
		m_canvas.m_play.Unload();
	}

	// the Unicom payment screen's result
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ResourceTool.SDK_DATA_REQ) {
			if (resultCode == RESULT_OK) {
				WojiaBilling.onBillingSuccees();
			} else {
				// A result without data reports an empty reason.
				WojiaBilling.onBillingFail(data == null ? "" : data.getStringExtra("reason"));
			}
		}
	}
}
