package com.platform.sdk;

import android.app.Activity;

import com.ck.sdk.Interface.CKUnionSDK;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host's part, once through every job: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		PlatformSDK sdk = PlatformSDK.getInstance();
		Activity activity = Host.start();

		Host.forwardLifecycle();

		sdk.login(activity);
		Host.waitFor("login callback 4");

		sdk.sendRoleInfo(Host.role("1"), CKUnionSDK.entity);

		sdk.pay(activity, Host.goods("6"));

		// The player is an adult on the channel's age check.
		Matrix.setAnswer(2052, "{\"error_code\":0,\"content\":{\"ret\":[{\"status\":2}]}}");
		sdk.UserAgel();

		ShadowLog.clear();
		sdk.logout(activity);
		Host.waitFor("login callback 4");

		// The player chooses to stay in the game.
		Matrix.setAnswer(2050, "{\"which\":0,\"label\":\"stay\"}");
		if (sdk.isltexitgame()) {
			sdk.exitgame(activity);
		}
		CKUnionSDK.getInstance().getActivityCallback().onDestroy();
	}
}
