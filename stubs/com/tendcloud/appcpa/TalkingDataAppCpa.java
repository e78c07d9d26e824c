package com.tendcloud.appcpa;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for TalkingData's SDK, which no registry serves: gives the device's ANDROID_ID as OAID.
 */
public class TalkingDataAppCpa {

	public static String getOAID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
