// Stand-in for the union SDK (the host program that loads this plug-in): keeps the logged-in
// player and the lifecycle adapter, and reports each callback to the game as one log line.
package com.ck.sdk.Interface;

import android.util.Log;

import com.ck.sdk.ActivityCallbackAdapter;
import com.ck.sdk.CKEntity;

public class CKUnionSDK {
	public static final String TAG = "CKUnionSDK";
	public static final int SDK_LOGIN_CHANNEL_OK = 1;
	public static final int SDK_LOGIN_CK_OK = 2;
	public static final int SDK_LOGIN_CK_FAIL = 3;

	public static CKEntity entity;
	public static CKEntity infoEntity = new CKEntity();

	private static final CKUnionSDK instance = new CKUnionSDK();
	private ActivityCallbackAdapter activityCallback;

	public static CKUnionSDK getInstance() {
		return instance;
	}

	public static void report(String kind, int code, String msg) {
		Log.i(TAG, kind + " callback " + code + " " + msg);
	}

	/** The host's game Activity forwards its lifecycle calls to the adapter set here. */
	public void CKsetActivityCallback(ActivityCallbackAdapter callback) {
		activityCallback = callback;
	}

	public ActivityCallbackAdapter getActivityCallback() {
		return activityCallback;
	}

	public void CKUnionSDKDataBreakpoint(int point, String msg) {
		Log.i(TAG, "data breakpoint " + point);
	}

	public void CKUnionSDKInitCallBack(int code, String msg) {
		report("init", code, msg);
	}

	public void CKUnionSDKLogoutCallBack(int code, String msg) {
		report("logout", code, msg);
	}

	public void CKUnionSDKPayCallBack(int code, String msg) {
		report("pay", code, msg);
	}

	public void CKUnionSDKExitgameCallBack(int code, String msg) {
		report("exit", code, msg);
	}

	public void CKUnionSDKUserAgelCallBack(int code, String msg) {
		report("age", code, msg);
	}
}
