/*
 * Keeps platform flags in the "platform_property" preferences file, where presence alone matters
 * to HasKeyFormSP and the stored long is not read here.
 */
package com.obvanix.sdk.channel.platform.tools.SharePreferenceUtils;

import android.content.Context;

/**
 * The platform's own properties, kept in SharedPreferences.
 */
public class PlatformPropertySP {

	public static boolean HasKeyFormSP(Context context, String key) {
		return context.getSharedPreferences("platform_property", 0).contains(key);
	}

	/**
	 * apply updates the in-memory preferences at once, so HasKeyFormSP sees the key right after
	 * this returns.
	 */
	public static void SetValueFormSP(Context context, String key, Long value) {
		context.getSharedPreferences("platform_property", 0).edit().putLong(key, value).apply();
	}
}
