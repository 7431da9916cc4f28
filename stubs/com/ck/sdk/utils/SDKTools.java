// Stand-in for the union SDK (the host program that loads this plug-in): its helpers.
package com.ck.sdk.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDKTools {
	/** The current local time, as the union SDK records a login. */
	public static String GetTime(Context context) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
