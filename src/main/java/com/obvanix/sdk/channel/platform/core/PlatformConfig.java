package com.obvanix.sdk.channel.platform.core;

import java.util.ResourceBundle;

/**
 * The channel's parameters, read from channel.properties on the class path.
 */
public class PlatformConfig {

	public static String getChannelParam(String key) {
		return ResourceBundle.getBundle("channel").getString(key);
	}
}
