/*
 * Mutable holder for a single game ID string, null until set.
 */
package com.almevio.wmly.domain;

public class GameInfo {
	private String gameid;

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}
}
