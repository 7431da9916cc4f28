// Stand-in for the channel's game-center SDK (a sign-in and billing service): the screen its
// intents name. The Matrix stand-in answers those intents itself, so this shows nothing.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
