/*
 * Reuses the share entry's onCreate and onNewIntent for the pay entry but replaces onResp: a pay
 * response is only logged with its fields, other response types are ignored, and the activity
 * closes in each case without calling the share callback.
 */
package com.obvanix.pd.api;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;

/**
 * The share entry's steps for WXPayEntryActivity, printing a pay response's outcome instead.
 */
public class PDWXPayEntryActivityImpl extends PDWXEntryActivityImpl {

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// The type check above is what lets this cast to PayResp hold.
			PayResp payResp = (PayResp) resp;
			PlatformLog.d("微信支付结果 errCode=" + resp.errCode + " prepayId=" + payResp.prepayId
					+ " returnKey=" + payResp.returnKey + " extData=" + payResp.extData);
		}
		activity.finish();
	}
}
