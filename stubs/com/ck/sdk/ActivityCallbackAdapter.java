// Stand-in for the union SDK (the host program that loads this plug-in): the adapter that the
// host's game Activity forwards its lifecycle calls to. Every method does nothing until overridden.
package com.ck.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
	public void onStart() {}
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onRestart() {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onNewIntent(Intent newIntent) {}
	public void onDestroy() {}
}
