/*
 * Mutable holder that pairs a channel ID with a channel name; both stay null until set, and the
 * setters do no checking.
 */
package com.almevio.wmly.domain;

public class ChannelInfo {
	private String channelID;
	private String channelName;

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
