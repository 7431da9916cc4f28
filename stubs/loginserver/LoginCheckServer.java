// Stand-in for the login check server behind LoginAuthenticationUrl (a sign-in service), on
// loopback: a non-empty account_token gets code 0 with ids derived from it and a new token.
package loginserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCheckServer {

	/** Starts the server on a free loopback port. */
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] reply = check(body).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static String url(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/login/check";
	}

	static String check(String body) {
		try {
			String token = new JSONObject(body).optString("account_token");
			if (token.isEmpty()) {
				return new JSONObject().put("code", 1).put("message", "account_token is empty").toString();
			}
			int id = token.hashCode() & Integer.MAX_VALUE;
			JSONObject content = new JSONObject().put("open_id", "qh" + Integer.toHexString(id))
					.put("user_id", String.valueOf(id)).put("token", UUID.randomUUID().toString());
			return new JSONObject().put("code", 0).put("message", "ok").put("content", content).toString();
		} catch (JSONException e) {
			return "{\"code\":2,\"message\":\"not JSON\"}";
		}
	}
}
