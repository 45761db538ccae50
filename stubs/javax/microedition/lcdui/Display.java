/*
 * Stand-in for J2ME's javax.microedition.lcdui.Display on Android: setCurrent shows the
 * Displayable's view as the Activity's content. Only the members the game calls.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public class Display {

	private final MIDlet midlet;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet midlet) {
		return new Display(midlet);
	}

	public void setCurrent(Displayable next) {
		midlet.setContentView(next.getView(midlet));
		next.getView(midlet).requestFocus();
	}
}
