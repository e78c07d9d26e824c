package com.obvanix.sdk.mbi.manager;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Prints the BI records to the device log, one line each.
 */
public class MBILogManager {

	public static void uploadOAID(Context context, String oaid) {
		Log.i("MBILog", "oaid=" + oaid);
	}

	public static void printAdEventLog(Context context, String event, Map<String, String> params) {
		Log.i("MBILog", "event=" + event + " params=" + params);
	}
}
