// Stand-in for the channel's game-center SDK (a sign-in and billing service, so no real login or
// payment): logs what it gets and answers each screen's intent at once, by its function code.
// Login and switch (257, 258) give a new token; pay (1025) answers unpaid; other codes answer
// empty (the screen closed), unless a caller set another answer with setAnswer.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Matrix {
	public static final String TAG = "Matrix";
	private static final Map<Integer, String> answers = new HashMap<Integer, String>();
	private static Activity activity;
	private static CPCallBackMgr.MatrixCallBack callBack;

	public static void initInApplication(Application application) {
		Log.i(TAG, "initInApplication");
	}

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack,
			boolean isOnlineGame) {
		Matrix.activity = activity;
		Matrix.callBack = callBack;
		fire(2091);
	}

	public static void setKillAppTag(boolean kill) {
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	public static void destroy(Context context) {
		Log.i(TAG, "destroy");
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		int code = intent.getIntExtra("function_code", 0);
		Log.i(TAG, "request " + code + " " + intent.getExtras());
		String answer = answers.get(code);
		if (answer == null && (code == 257 || code == 258)) {
			answer = "{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID() + "\"}}";
		} else if (answer == null && code == 1025) {
			answer = "{\"error_code\":1}";
		}
		callback.onFinished(answer == null ? "" : answer);
	}

	public static boolean statEventInfo(Context context, HashMap<String, Object> eventParams) {
		Log.i(TAG, "statEventInfo " + eventParams);
		return true;
	}

	/** The player's answer on the screen of that function code; null takes it back. */
	public static void setAnswer(int functionCode, String answer) {
		answers.put(functionCode, answer);
	}

	/** The channel sends a function code on its own, e.g. 258 from its floating window. */
	public static void fire(int functionCode) {
		callBack.execute(activity, functionCode, "");
	}
}
