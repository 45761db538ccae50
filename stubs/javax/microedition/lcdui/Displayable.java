/*
 * Stand-in for J2ME's javax.microedition.lcdui.Displayable on Android: something with an Android
 * View that Display can show.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;

public abstract class Displayable {

	abstract View getView(Context context);
}
