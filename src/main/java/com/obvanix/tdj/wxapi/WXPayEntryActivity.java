/*
 * Activity that delegates onCreate and onNewIntent to one static PDWXPayEntryActivityImpl, created
 * when the class loads and shared by all instances, passing itself with the saved bundle or new
 * intent.
 */
package com.obvanix.tdj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvanix.pd.api.PDWXPayEntryActivityImpl;

public class WXPayEntryActivity extends Activity{
	
	/**
	 * Static, so a single impl serves every launch of this activity, including ones reusing an
	 * instance through onNewIntent.
	 */
	private static PDWXPayEntryActivityImpl mPDWXPayEntryActivityImpl = new PDWXPayEntryActivityImpl();
	private static String  tag= "WXPayEntryActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		if(mPDWXPayEntryActivityImpl == null)
		{
			Log.e(tag, " onCreate mPDWXEntryActivityImpl is null ,return");
			WXPayEntryActivity.this.finish();
		}
		mPDWXPayEntryActivityImpl.onCreate(this, savedInstanceState);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(mPDWXPayEntryActivityImpl == null)
		{
			Log.e(tag, " onNewIntent mPDWXEntryActivityImpl is null ,return");
			WXPayEntryActivity.this.finish();
		}
		mPDWXPayEntryActivityImpl.onNewIntent(this, intent);
	}
}
