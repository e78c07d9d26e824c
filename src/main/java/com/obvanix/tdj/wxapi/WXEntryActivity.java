/*
 * Thin activity shell that forwards its lifecycle events to one PDWXEntryActivityImpl, created
 * when the class loads and shared by every instance. onCreate and onNewIntent pass this activity
 * along with the saved bundle or new intent. setMypdShareCallback hands the share callback to that
 * same shared object rather than to any particular activity.
 */
package com.obvanix.tdj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvanix.pd.api.PDWXEntryActivityImpl;
import com.obvanix.pd.share.PDShareCallback;

public class WXEntryActivity extends Activity {
	
	private static String tag = "WXEntryActivity";
	private static PDWXEntryActivityImpl mPDWXEntryActivityImpl = new PDWXEntryActivityImpl();
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		if (mPDWXEntryActivityImpl == null) {
			Log.e(tag, " onCreate mPDWXEntryActivityImpl is null ,return");
			WXEntryActivity.this.finish();
		}
		mPDWXEntryActivityImpl.onCreate(this, savedInstanceState);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mPDWXEntryActivityImpl == null) {
			Log.e(tag, " onNewIntent mPDWXEntryActivityImpl is null ,return");
			WXEntryActivity.this.finish();
		}
		mPDWXEntryActivityImpl.onNewIntent(this, intent);
	}
	
	public static void setMypdShareCallback(PDShareCallback pdShareCallback)
	{
		if (mPDWXEntryActivityImpl == null) {
			Log.e(tag, " onNewIntent mPDWXEntryActivityImpl is null ,return");
		} else {
			mPDWXEntryActivityImpl.setMypdShareCallback(pdShareCallback);
		}
	}
}
