// Stand-in for the union SDK (the host program that loads this plug-in): reads the game's settings
// from the config the host hands it and reports the login callback to the game as a log line.
package com.ck.sdk;

import com.ck.sdk.Interface.CKUnionSDK;

public class CKUnionSDKInterface {
	private static final CKUnionSDKInterface instance = new CKUnionSDKInterface();
	private SDKConfigData params;

	public static CKUnionSDKInterface getInstance() {
		return instance;
	}

	public void setSDKParams(SDKConfigData params) {
		this.params = params;
	}

	public SDKConfigData getSDKParams() {
		return params;
	}

	public String getCurrChannel() {
		return params.getString("Channel");
	}

	public String getGameID() {
		return params.getString("GameID");
	}

	public String getGameName() {
		return params.getString("GameName");
	}

	public String getDomaingurl() {
		return params.getString("Domain");
	}

	public String getNotifyUrl() {
		return params.getString("NotifyUrl");
	}

	/** 0 is landscape. */
	public int getScreenOrientation() {
		return Integer.parseInt(params.getString("ScreenOrientation"));
	}

	public void UnionSDKLoginCallBack(int code, String msg, CKEntity entity) {
		CKUnionSDK.report("login", code, entity == null ? msg
				: msg + " user_id=" + entity.getUser_id() + " token=" + entity.getAccount_token());
	}
}
