package com.obvanix.sdk.mbi.util;

import android.content.Context;

/**
 * The BI module's values, kept in SharedPreferences.
 */
public class SPUtils {

	public static void setOAIDSP(Context context, String oaid) {
		context.getSharedPreferences("mbi", 0).edit().putString("oaid", oaid).apply();
	}
}
