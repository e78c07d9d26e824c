package com.obvanix.pd.share;

import com.obvanix.sdk.channel.platform.tools.ShareUtils.interfaces.PDShareCallBack;

/**
 * PDShareCallBack under the tdj channel's name, so one object serves both channels.
 */
public interface PDShareCallback extends PDShareCallBack {
}
