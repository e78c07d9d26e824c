/*
 * Receives WeChat's callback intents for a share entry activity. onCreate builds the API from the
 * channel's wx_key and passes the activity's intent to it, and onNewIntent passes later intents to
 * the same API. The SDK then calls back onResp or onReq on this object. Share responses become
 * calls on the callback given to setMypdShareCallback, which has to be set before a response
 * arrives, and every response or request ends by finishing the activity.
 */
package com.obvanix.pd.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvanix.pd.share.PDShareCallback;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;

/**
 * Hands an entry activity's intent to the SDK, reports share results and closes the activity.
 */
public class PDWXEntryActivityImpl implements IWXAPIEventHandler {
	private IWXAPI api;
	protected Activity activity;
	private PDShareCallback mypdShareCallback;

	public void onCreate(Activity activity, Bundle savedInstanceState) {
		this.activity = activity;
		try {
			// getChannelParam throws MissingResourceException when channel.properties or wx_key is
			// absent; the catch below logs that and closes the activity.
			api = WXAPIFactory.createWXAPI(activity, PlatformConfig.getChannelParam("wx_key"));
			api.handleIntent(activity.getIntent(), this);
		} catch (Exception e) {
			PlatformLog.e("微信" + activity.getLocalClassName() + " oncreate 参数错误");
			activity.finish();
		}
	}

	public void onNewIntent(Activity activity, Intent intent) {
		this.activity = activity;
		// Updates the stored intent so that a later getIntent returns this newest one.
		activity.setIntent(intent);
		if (api != null) api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendMessageToWX.Resp) {
			// Maps errCode to callbacks: 0 gives onComplete(0), -2 gives onCancel(2) and -4 gives
			// onError(1). Any other code, such as -1, reports nothing.
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) mypdShareCallback.onComplete(0, "分享成功");
			else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) mypdShareCallback.onCancel(2, "分享取消");
			else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) mypdShareCallback.onError(1, "分享拒绝");
		}
		activity.finish();
	}

	@Override
	public void onReq(BaseReq req) {
		activity.finish();
	}

	/**
	 * Replaces any earlier callback; until this is called the field is null.
	 */
	public void setMypdShareCallback(PDShareCallback pdShareCallback) {
		mypdShareCallback = pdShareCallback;
	}
}
