/*
 * Stand-in for China Unicom's payment SDK's UiFunctions: the wait dialog and the closing dialog
 * of the payment screen.
 */
package com.unicom.woopensmspayment.utiltools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class UiFunctions {

	public static void startWaitDialog(String text, ProgressDialog dialog, Activity activity) {
		dialog.setMessage(text);
		dialog.setCancelable(false);
		dialog.show();
	}

	// shows the result; its confirm finishes the screen with the result it has set
	public static void exitDialog(final Activity activity, String text, int buttons) {
		new AlertDialog.Builder(activity).setMessage(text).setCancelable(false)
				.setPositiveButton(ResourceTool.GetResourceId(activity, "unicom_confirm", "string"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}
}
