/*
 * Receives share results returned through the IWXAPI SDK and passes them to a callback held in a
 * static field. onCreate builds the API from the channel's wx_key parameter and hands it the
 * launching intent, which makes the SDK call back onResp or onReq. onNewIntent repeats this for a
 * reused instance. setMypdShareCallback has to run before a send-message response arrives, since
 * onResp calls the stored callback directly.
 */
package com.obvanix.tdj.aligames.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.ShareUtils.interfaces.PDShareCallBack;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private static final int TIMELINE_SUPPORTED_VERSION = 553779201;
	private IWXAPI api;
	private static PDShareCallBack mypdShareCallback;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		
		try {
			api = WXAPIFactory.createWXAPI(this, PlatformConfig.getChannelParam("wx_key"));
			
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			PlatformLog.e("微信" + "WXEntryActivity oncreate 参数错误");
			// If setup throws, api stays null, so onNewIntent skips handling too, and the activity
			// closes.
			this.finish();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent consistent with the one just handled.
		setIntent(intent);
		if(api != null)api.handleIntent(intent, this);
	}
	

	@Override
	public void onResp(BaseResp resp) 
	{
		switch (resp.getType()) {
		case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
			if(resp instanceof SendMessageToWX.Resp)
			{
				// Maps the SDK code to callback codes: success gives 0, cancel 2, auth denied 1;
				// other codes report nothing.
				switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                    	mypdShareCallback.onComplete(0, "分享成功");

                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                    	mypdShareCallback.onCancel(2, "分享取消");

                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    	mypdShareCallback.onError(1, "分享拒绝");
                        break;
                    default:
                        break;
                }
			}
            break;
        default:
            break;
		}
		finish();
	}
	@Override
	public void onReq(BaseReq req)
	{
		switch (req.getType()) {
	      default:
	        break;
	    }
		// Requests from the SDK are ignored; the activity simply closes.
		finish();
	}

	public static void setMypdShareCallback(PDShareCallBack mypdShareCallbackF)
	{
		mypdShareCallback = mypdShareCallbackF;
	}
}
