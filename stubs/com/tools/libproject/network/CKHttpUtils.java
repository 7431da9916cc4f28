// Stand-in for the union SDK's network helper (the host program that loads this plug-in): posts
// the JSON to the URL on a background thread and answers the listener on the main thread.
package com.tools.libproject.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class CKHttpUtils {

	public interface IRequestWithoutTicketListener {
		void onComplete(String resp);

		void onMalformedURLException(MalformedURLException ex);

		void onFileNotFoundException(FileNotFoundException ex);

		void onIOException(IOException ex);
	}

	public static void asyncRequestWithoutTicket(Context context, final String url,
			final JSONObject json, final IRequestWithoutTicketListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(json.toString().getBytes(StandardCharsets.UTF_8));
				}
				try (InputStream in = connection.getInputStream()) {
					String resp = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					main.post(() -> listener.onComplete(resp));
				}
			} catch (MalformedURLException ex) {
				main.post(() -> listener.onMalformedURLException(ex));
			} catch (FileNotFoundException ex) {
				main.post(() -> listener.onFileNotFoundException(ex));
			} catch (IOException ex) {
				main.post(() -> listener.onIOException(ex));
			}
		}).start();
	}
}
