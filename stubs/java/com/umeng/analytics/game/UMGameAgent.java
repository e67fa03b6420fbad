// Stand-in for the game analytics client: it only logs each call, and reports to no server.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	public static void init(Context context) {
		Log.i("umeng", "init");
	}

	public static void onResume(Context context) {
		Log.i("umeng", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("umeng", "onPause");
	}
}
