/*
 * Stand-in for China Unicom's payment SDK's ResourceTool: the payment screen's request code,
 * resource ids by name, and (from DataTool) the same share data.
 */
package com.unicom.woopensmspayment.utiltools;

import android.content.Context;

public class ResourceTool extends DataTool {

	public static final int SDK_DATA_REQ = 4097;

	public static int GetResourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
