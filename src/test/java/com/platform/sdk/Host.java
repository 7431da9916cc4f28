package com.platform.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ck.sdk.ActivityCallbackAdapter;
import com.ck.sdk.CKPayGoods;
import com.ck.sdk.CKUnionSDKInterface;
import com.ck.sdk.Interface.CKUnionSDK;
import com.ck.sdk.RoleInfo;
import com.ck.sdk.SDKConfigData;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import loginserver.LoginCheckServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Does the host's part for the example and the tests: config, Activity, initSDK. */
final class Host {
	static final String DOMAIN = "http://pay.example.test";
	static HttpServer server;

	/** Starts the login check server stand-in once, and hands a config pointing at it. */
	static Activity start() throws IOException {
		if (server == null) {
			server = LoginCheckServer.start();
		}
		return start(LoginCheckServer.url(server));
	}

	static Activity start(String loginUrl) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("LoginAuthenticationUrl", loginUrl);
		values.put("Channel", "ch360");
		values.put("GameID", "g1");
		values.put("GameName", "Demo Game");
		values.put("Domain", DOMAIN);
		values.put("NotifyUrl", DOMAIN + "/notify");
		values.put("ScreenOrientation", "0");
		SDKConfigData config = new SDKConfigData(values);
		CKUnionSDKInterface.getInstance().setSDKParams(config);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PlatformSDK.getInstance().initSDK(activity, config);
		return activity;
	}

	static RoleInfo role(String sendtype) {
		RoleInfo role = new RoleInfo();
		role.setSendtype(sendtype);
		role.setServerid("7");
		role.setServername("S7");
		role.setRoleid("r42");
		role.setRolename("Hero");
		role.setRolelevel("12");
		role.setViplevel("3");
		return role;
	}

	static CKPayGoods goods(String price) {
		CKPayGoods goods = new CKPayGoods();
		goods.setPrice(price);
		goods.setGoodsName("60 gems");
		goods.setGoodsid("gems60");
		goods.setOrderId("order-1");
		return goods;
	}

	/** The game Activity's lifecycle calls, but onDestroy, through the adapter initSDK registered. */
	static void forwardLifecycle() {
		ActivityCallbackAdapter game = CKUnionSDK.getInstance().getActivityCallback();
		game.onStart();
		game.onResume();
		game.onPause();
		game.onStop();
		game.onRestart();
		game.onActivityResult(3, Activity.RESULT_OK, new Intent());
		game.onNewIntent(new Intent());
	}

	static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
	}

	/** Idles the main looper until a log line holds the text, for five seconds at most. */
	static boolean waitFor(String text) throws InterruptedException {
		for (int i = 0; i < 500 && !logged(text); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return logged(text);
	}
}
