// Stand-in for the union SDK (the host program that loads this plug-in): its message dialog.
package com.ck.sdk.betaview;

import android.app.AlertDialog;
import android.content.Context;

public class CKMyDialog {
	public static void showMessage(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
