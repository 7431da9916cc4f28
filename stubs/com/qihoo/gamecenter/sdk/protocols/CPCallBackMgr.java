// Stand-in for the channel's game-center SDK (a sign-in and billing service): the callback that
// takes the function codes the channel sends on its own.
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String functionParams);
	}
}
