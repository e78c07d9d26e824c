package com.obvanix.sdk.channel.platform.tools.ShareUtils.interfaces;

/**
 * The game's listener for share results: a code and a message each.
 */
public interface PDShareCallBack {
	void onComplete(int code, String msg);

	void onCancel(int code, String msg);

	void onError(int code, String msg);
}
