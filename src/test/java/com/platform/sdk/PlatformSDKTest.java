package com.platform.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.ck.sdk.Interface.CKUnionSDK;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformSDKTest {
	private static final String NO_TOKEN = "{\"errno\":0,\"data\":{}}";
	private final PlatformSDK sdk = PlatformSDK.getInstance();
	private Activity activity;

	@Before
	public void setUp() throws IOException {
		activity = Host.start();
	}

	@After
	public void clearAnswers() {
		// Putting null makes Matrix fall back to its default answers, so a code a new test scripts
		// must be added here or its answer leaks into later tests.
		for (int code : new int[] {257, 258, 260, 1025, 2050, 2052}) {
			Matrix.setAnswer(code, null);
		}
	}

	@Test
	public void initReportsInitCallback() {
		assertTrue(Host.logged("init callback 1"));
	}

	@Test
	public void lifecycleCallsReachChannel() {
		Host.forwardLifecycle();
		CKUnionSDK.getInstance().getActivityCallback().onDestroy();
		// Only Matrix-tagged lines are compared, in order. RESULT_OK shows as -1, and fire(2091)
		// adds no line because it bypasses invokeActivity.
		assertEquals(Arrays.asList("initInApplication", "onStart", "onResume", "onPause", "onStop",
				"onRestart", "onActivityResult 3 -1", "onNewIntent", "destroy"),
				ShadowLog.getLogsForTag(Matrix.TAG).stream().map(log -> log.msg).collect(Collectors.toList()));
	}

	@Test
	public void loginFillsEntityFromServer() throws Exception {
		sdk.login(activity);
		assertTrue(Host.waitFor("login callback 4"));
		String userId = CKUnionSDK.entity.getUser_id();
		assertFalse(userId.isEmpty());
		assertTrue(Host.logged("user_id=" + userId + " token=" + CKUnionSDK.entity.getAccount_token()));
	}

	@Test
	public void loginFailuresSendFive() throws Exception {
		// errno 0 without an access_token fails login with callback 5 and a dialog whose message
		// starts with the error code.
		Matrix.setAnswer(257, NO_TOKEN);
		sdk.login(activity);
		assertTrue(Host.waitFor("login callback 5"));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("error--code:1\n"));
		Matrix.setAnswer(257, null);

		String emptyUserId = "{\"code\":0,\"message\":\"ok\","
				+ "\"content\":{\"open_id\":\"o\",\"user_id\":\"\",\"token\":\"t\"}}";
		String noUserId = "{\"code\":0,\"message\":\"ok\",\"content\":{\"open_id\":\"o\",\"token\":\"t\"}}";
		// Five check-server failures: empty user_id, missing user_id, HTTP 404
		// (FileNotFoundException), refused port 1 (IOException) and a malformed URL. Each must end
		// in callback 5 and never in 4.
		for (String url : new String[] {serve(200, emptyUserId), serve(200, noUserId), serve(404, "gone"),
				"http://127.0.0.1:1/", "not a url"}) {
			// Cleared each round so the previous callback 5 cannot satisfy waitFor.
			ShadowLog.clear();
			sdk.login(Host.start(url));
			assertTrue(url, Host.waitFor("login callback 5"));
			assertFalse(url, Host.logged("login callback 4"));
		}
	}

	@Test
	public void cancelSendsNoCallback() throws Exception {
		// errno -1 from login and an empty object from logout count as cancelled, so there is no
		// login callback and no data breakpoint.
		Matrix.setAnswer(257, "{\"errno\":-1}");
		Matrix.setAnswer(258, "{}");
		sdk.login(activity);
		sdk.logout(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Host.logged("login callback"));
		assertFalse(Host.logged("data breakpoint"));
	}

	@Test
	public void logoutAndChannelSwitchLogInAgain() throws Exception {
		sdk.logout(activity);
		assertTrue(Host.waitFor("login callback 4"));

		ShadowLog.clear();
		// A switch sent by the channel itself through the callback set in setActivity: logout
		// callback 9 at once, then a new login ending in 4.
		Matrix.fire(258);
		assertTrue(Host.logged("logout callback 9"));
		assertTrue(Host.waitFor("login callback 4"));
	}

	@Test
	public void logoutFailureShowsNoDialog() throws Exception {
		// Unlike a failed login, a failed relogin after logout reports 5 with no dialog, as does a
		// code 0 reply with no content.
		Matrix.setAnswer(258, NO_TOKEN);
		sdk.logout(activity);
		assertTrue(Host.waitFor("login callback 5"));
		assertNull(ShadowDialog.getLatestDialog());

		ShadowLog.clear();
		sdk.logout(Host.start(serve(200, "{\"code\":0}")));
		assertTrue(Host.waitFor("login callback 5"));
	}

	@Test
	public void roleReportSendsStatsByType() {
		// Role sendtype picks the stats type: 1 enterServer, 2 createRole, 5 levelUp. Serverid 7
		// is sent as zoneid.
		String[][] cases = {{"1", "enterServer"}, {"2", "createRole"}, {"5", "levelUp"}};
		for (String[] c : cases) {
			ShadowLog.clear();
			sdk.sendRoleInfo(Host.role(c[0]), null);
			String stats = ShadowLog.getLogsForTag(Matrix.TAG).get(0).msg;
			assertTrue(stats, stats.startsWith("statEventInfo"));
			for (String field : new String[] {"type=" + c[1], "zoneid=7", "roleid=r42", "rolelevel=12", "vip=3"}) {
				assertTrue(stats, stats.contains(field));
			}
		}
	}

	@Test
	public void payOpensChannelPayScreen() throws Exception {
		sdk.login(activity);
		Host.waitFor("login callback 4");
		sdk.sendRoleInfo(Host.role("1"), CKUnionSDK.entity);
		sdk.pay(activity, Host.goods("6"));
		// Price "6" is sent as amount 600, and notify_uri is built from Domain, channel and game
		// ID, not from NotifyUrl. Callback 13 comes from the stub's default error_code 1.
		assertTrue(Host.logged("amount=600,"));
		assertTrue(Host.logged("function_code=1025"));
		assertTrue(Host.logged("notify_uri=" + Host.DOMAIN + "/api/notify/recharge_order/ch360/g1,"));
		assertTrue(Host.logged("pay callback 13"));
	}

	@Test
	public void payAnswersMapToCallbacks() {
		sdk.sendRoleInfo(Host.role("1"), null);
		// error_code 0 gives 11, -1 gives 12 and 1 gives 13. 4010201 and 4009911 give no callback
		// but clear isAccessTokenValid and isQTValid respectively, and after -2 both flags read
		// true.
		assertPay("{\"error_code\":0}", "pay callback 11");
		assertPay("{\"error_code\":-1}", "pay callback 12");

		assertPay("{\"error_code\":4010201}", null);
		assertFalse(PlatformSDK.isAccessTokenValid);
		assertTrue(PlatformSDK.isQTValid);
		assertPay("{\"error_code\":4009911}", null);
		assertFalse(PlatformSDK.isQTValid);
		assertPay("{\"error_code\":-2}", null);
		assertTrue(PlatformSDK.isAccessTokenValid && PlatformSDK.isQTValid);
	}

	@Test
	public void exitStayReportsFifteen() {
		// which 0 means stay, so callback 15 is logged and the Activity is not finishing. Leaving
		// is covered by ExitTest because it ends the process.
		Matrix.setAnswer(2050, "{\"which\":0}");
		assertTrue(sdk.isltexitgame());
		sdk.exitgame(activity);
		assertTrue(Host.logged("exit callback 15"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void ageStatusMapsToCodes() {
		assertAge(ret(1), null, "age callback 1002");
		assertAge(ret(2), null, "age callback 1001");
	}

	@Test
	public void ageRegistrationScreenMapsItsStatus() {
		// Query status 0 opens screen 260, whose status maps like the query's: 1 to 1002 and 2 to
		// 1001. An error or no answer gives 1003.
		assertAge(ret(0), ret(0), "age callback 1003");
		assertAge(ret(0), ret(1), "age callback 1002");
		assertAge(ret(0), ret(2), "age callback 1001");
		assertAge(ret(0), "{\"error_code\":1}", "age callback 1003");
		assertAge(ret(0), null, "age callback 1003");
	}

	@Test
	public void ageFailuresReportUnknown() {
		assertAge(null, null, "age callback 1003");
		assertAge("{\"error_code\":1}", null, "age callback 1003");
		assertAge("{\"error_code\":0,\"content\":{\"ret\":[]}}", null, "age callback 1003");
	}

	/** A null callback means none at all. */
	private void assertPay(String answer, String callback) {
		ShadowLog.clear();
		Matrix.setAnswer(1025, answer);
		sdk.pay(activity, Host.goods("6"));
		assertTrue(answer, callback == null ? !Host.logged("pay callback") : Host.logged(callback));
	}

	private void assertAge(String query, String screen, String callback) {
		ShadowLog.clear();
		Matrix.setAnswer(2052, query);
		Matrix.setAnswer(260, screen);
		sdk.UserAgel();
		assertTrue(query + " " + screen, Host.logged(callback));
	}

	private static String ret(int status) {
		return "{\"error_code\":0,\"content\":{\"ret\":[{\"status\":" + status + "}]}}";
	}

	/** A server of the test's own that always gives this answer. */
	private static String serve(int status, String body) throws IOException {
		// Port 0 binds a free loopback port, so each call gets its own server, and the handler
		// ignores the request.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] reply = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
