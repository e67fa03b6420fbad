// Stand-in for the push service's client: it only logs the registration.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {
	public static void registerPush(Context context) {
		Log.i("XGPush", "registerPush " + context.getPackageName());
	}
}
