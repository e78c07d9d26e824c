package com.obvanix.sdk.channel.platform.ui.application;

import android.app.Application;

/**
 * The channel's Application: reports the OAID and the install activation off the main thread.
 */
public class PDBaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new PDBaseApplication$1(this)).start();
	}
}
