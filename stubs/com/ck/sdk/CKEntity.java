// Stand-in for the union SDK (the host program that loads this plug-in): the logged-in player.
package com.ck.sdk;

public class CKEntity {
	private String user_id;
	private String account_token;
	private String channelid;
	private String gameid;
	private String login_time;

	public String getUser_id() { return user_id; }
	public void setUser_id(String user_id) { this.user_id = user_id; }
	public String getAccount_token() { return account_token; }
	public void setAccount_token(String account_token) { this.account_token = account_token; }
	public void setChannelid(String channelid) { this.channelid = channelid; }
	public void setGameid(String gameid) { this.gameid = gameid; }
	public void setLogin_time(String login_time) { this.login_time = login_time; }
}
