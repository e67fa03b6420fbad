// Stand-in for the analytics client: it only logs each call, and reports to no server.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onKillProcess(Context context) {
		Log.i("umeng", "onKillProcess");
	}
}
