package com.dornebex.yyzj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric, the Android host here, as a device would: the manifest's
 * application first, then its launcher activity. Run it with mvn test -Dtest=PlaneLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaneLauncher {
	/** The manifest's launcher activity, created, started and resumed. */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		// Null when the manifest declares no launcher activity; the next line then throws
		// NullPointerException.
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The launch intent goes to the activity too, so getIntent() sees the launcher's action
		// and category. Steps run in a device's order.
		return Robolectric.buildActivity(activity, intent).create().start().resume();
	}

	@Test
	public void start() throws Exception {
		// Echoes every log line to the console, so a run shows what the game received.
		ShadowLog.stream = System.out;
		// The player leaves the game.
		launch().pause();
	}
}
