// Stand-in for the channel's game-center SDK (a sign-in and billing service): the answer of a
// screen it opened.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
