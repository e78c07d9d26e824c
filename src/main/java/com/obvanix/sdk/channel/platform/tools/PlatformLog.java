package com.obvanix.sdk.channel.platform.tools;

import android.util.Log;

/**
 * The platform's messages to the device log.
 */
public class PlatformLog {

	public static void d(String msg) {
		Log.d("PlatformLog", msg);
	}

	public static void e(String msg) {
		Log.e("PlatformLog", msg);
	}
}
