/*
 * Starts a background thread when the app is created, which reads the OAID, logs and reports it,
 * and saves it in SharedPreferences. When no install_first_open key is stored yet, it also reports
 * an activate event and stores the current time under that key, so later launches skip the
 * activation report.
 */
package com.obvanix.sdk.channel.platform.ui.application;

import android.app.Application;
import android.util.Log;

import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.SharePreferenceUtils.PlatformPropertySP;
import com.obvanix.sdk.mbi.manager.MBILogManager;
import com.obvanix.sdk.mbi.util.SPUtils;

/**
 * The channel's Application: reports the OAID and the install activation off the main thread.
 */
public class PDBaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// onCreate starts the report on a new thread and returns without waiting for the OAID
		// lookup or the reporting.
		new Thread(new StartupReport(this)).start();
	}

	static class StartupReport implements Runnable {
		final PDBaseApplication application;

		StartupReport(PDBaseApplication application) {
			this.application = application;
		}

		public void run() {
			String oaid = TalkingDataAppCpa.getOAID(application.getBaseContext());
			Log.d("oaid", "obvanix get oaid is :" + oaid);
			MBILogManager.uploadOAID(application.getBaseContext() ,oaid);
			SPUtils.setOAIDSP(application.getBaseContext() ,oaid);
			// Record the first-open time and report activation only once per install
			if (!PlatformPropertySP.HasKeyFormSP(application.getBaseContext(),
					"install_first_open")) {
				Long firstOpenTime = System.currentTimeMillis();
				PlatformLog.d("pd set first open time :" + firstOpenTime);
				MBILogManager.printAdEventLog(application.getBaseContext() ,"activate" ,  null);
				// This runs only after the activate event is reported, so the stored key marks
				// activation as already sent.
				PlatformPropertySP.SetValueFormSP(application.getBaseContext(),
						"install_first_open", firstOpenTime);
			}
		}
	}
}
