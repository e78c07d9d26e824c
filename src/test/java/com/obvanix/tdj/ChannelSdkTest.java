/*
 * Runs the channel code under Robolectric. It feeds WeChat-style response intents into the tdj and
 * aligames entry activities and records what reaches a shared share callback. It also checks that
 * restarting the application reports the new OAID but does not repeat activation. The example test
 * prints results for an errCode taken from a system property.
 */
package com.obvanix.tdj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.obvanix.pd.share.PDShareCallback;
import com.obvanix.sdk.channel.platform.tools.SharePreferenceUtils.PlatformPropertySP;
import com.obvanix.tdj.wxapi.*;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs' tests, and the WeChat example (left out of plain runs).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
	/**
	 * JUnit makes a new instance per test, so this list starts empty in each test.
	 */
	private final List<String> received = new ArrayList<>();

	/** The game's share callback, on both channels, notes each call as "method code message". */
	@Before
	public void setCallbacks() {
		// Every call on the proxy, whatever the method, appends "name code message" from its first
		// two arguments.
		PDShareCallback callback = (PDShareCallback) Proxy.newProxyInstance(PDShareCallback.class.getClassLoader(),
				new Class<?>[] {PDShareCallback.class}, (p, m, a) -> received.add(m.getName() + " " + a[0] + " " + a[1]));
		WXEntryActivity.setMypdShareCallback(callback);
		// Both channels get one callback, so received shows their results in send order.
		com.obvanix.tdj.aligames.wxapi.WXEntryActivity.setMypdShareCallback(callback);
	}

	/** Sends resp with errCode to the entry activity as WeChat does, and opens it with that intent. */
	static <T extends Activity> T send(Class<T> entry, BaseResp resp, int errCode) {
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = entry.getName();
		resp.errCode = errCode;
		resp.toBundle(args.bundle = new Bundle());
		MMessageActV2.send(app, args);
		// Takes the intent that MMessageActV2.send started and adds the token extra before the
		// entry activity is opened with it.
		Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
		return Robolectric.buildActivity(entry, intent).setup().get();
	}

	private static long logs(String text) {
		return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
	}

	@Test
	public void example() {
		// Reads -DerrCode=n, defaulting to 0 (success).
		int errCode = Integer.getInteger("errCode", 0);
		send(WXEntryActivity.class, new SendMessageToWX.Resp(), errCode);
		send(com.obvanix.tdj.aligames.wxapi.WXEntryActivity.class, new SendMessageToWX.Resp(), errCode);
		System.out.println("share callback (tdj, aligames): " + received);
		System.out.println("pay entry closed: " + send(WXPayEntryActivity.class, new PayResp(), errCode).isFinishing());
	}

	@Test
	public void firstStartActivatesAndLaterStartOnlyReportsOaid() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Polls up to 5 seconds (500 × 10 ms) for the report thread started at application
		// creation to store install_first_open.
		for (int i = 0; i < 500 && !PlatformPropertySP.HasKeyFormSP(app, "install_first_open"); i++) Thread.sleep(10);
		assertEquals(1, logs("event=activate"));
		// A different ANDROID_ID makes the OAID from the second run, which getOAID reads from
		// ANDROID_ID, distinguishable in the logs.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "id-2");
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		app.onCreate();
		// Joins each thread that appeared after onCreate, so the second report has finished before
		// the checks.
		for (Thread thread : Thread.getAllStackTraces().keySet()) if (!before.contains(thread)) thread.join();
		assertEquals("id-2", app.getSharedPreferences("mbi", 0).getString("oaid", null));
		assertEquals(1, logs("oaid=id-2"));
		// The key stored on the first run keeps activation at a single log.
		assertEquals(1, logs("event=activate"));
	}

	@Test
	public void shareResultsFromWeChatAloneReachCallbackInBothChannels() {
		SendMessageToWX.Resp share = new SendMessageToWX.Resp();
		Bundle notFromWeChat = new Bundle();
		share.toBundle(notFromWeChat);
		// This intent carries a response but was not sent through MMessageActV2, and the final
		// assertion expects no callback from it.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(notFromWeChat)).setup();
		assertTrue(send(WXEntryActivity.class, share, 0).isFinishing());
		// -1 matches no branch in onResp, so it adds nothing to received.
		send(WXEntryActivity.class, share, -1);
		send(com.obvanix.tdj.aligames.wxapi.WXEntryActivity.class, share, -2);
		send(com.obvanix.tdj.aligames.wxapi.WXEntryActivity.class, share, -4);
		assertEquals(Arrays.asList("onComplete 0 分享成功", "onCancel 2 分享取消", "onError 1 分享拒绝"), received);
	}

	@Test
	public void payResultIsPrintedAndEntryCloses() {
		// -2 means cancel; the pay entry only logs it and closes.
		assertTrue(send(WXPayEntryActivity.class, new PayResp(), -2).isFinishing());
		assertEquals(1, logs("errCode=-2"));
	}
}
