/*
 * Stand-in for China Unicom's payment SDK's BASE64: hands on to the platform's Base64.
 */
package com.unicom.smspurchase;

import android.util.Base64;

public class BASE64 {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
