/*
 * Stand-in for China Unicom's payment SDK's DataTool: its share data on one SharedPreferences,
 * and order numbers.
 */
package com.unicom.woopensmspayment.utiltools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DataTool {

	private static SharedPreferences shared(Context context) {
		return context.getSharedPreferences("unicom_share_data", Context.MODE_PRIVATE);
	}

	public static String getShareData(Context context, String key) {
		return shared(context).getString(key, "");
	}

	public static void setShareData(Context context, String key, String value) {
		shared(context).edit().putString(key, value).commit();
	}

	public static int getIntShareData(Context context, String key) {
		return shared(context).getInt(key, 0);
	}

	public static void setIntShareData(Context context, String key, int value) {
		shared(context).edit().putInt(key, value).commit();
	}

	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
