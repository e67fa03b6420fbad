/*
 * Drives the launched Plane activity through each static entry point the tests call and checks the
 * result by reading the stub SDKs' log output. PlaneLauncher.launch runs the real startup first.
 * log filters the shared Robolectric log by tag, so each assertion fixes both which calls happened
 * and their order. GameInterface holds static pay and music flags that tests set before or after
 * launch, and resetBilling restores them afterwards.
 */
package com.dornebex.yyzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Each job that the game's native code calls, on Plane as the manifest launches it. */
@RunWith(RobolectricTestRunner.class)
public class PlaneTest {
	@After
	public void resetBilling() {
		// Restores the stub's starting values, unpaid with music on, so a flag set by one test
		// does not reach the next.
		GameInterface.setPaidForTest(false);
		GameInterface.setMusicEnabled(true);
	}

	/** The messages logged under these tags, in order; "game" is what the game received. */
	private static List<String> log(String... tags) {
		List<String> messages = new ArrayList<>();
		// getLogs holds every tag in emission order, and filtering keeps that relative order, so
		// calls interleaved across several tags can be compared as one sequence.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (Arrays.asList(tags).contains(item.tag)) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	@Test
	public void launchRegistersTheSdksAndShowsTheGlView() throws Exception {
		Activity plane = PlaneLauncher.launch().get();
		// Startup order across four tags: push registration, analytics init, billing init, sound
		// state, then analytics resume.
		assertEquals(Arrays.asList("registerPush com.dornebex.yyzj", "init", "initializeApp", "sound enable=1",
				"onResume"),
				log("XGPush", "umeng", "GameInterface", "game"));
		ViewGroup content = plane.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void musicOffTurnsTheGameSoundOff() throws Exception {
		// Set before launch because the sound message is produced during startup.
		GameInterface.setMusicEnabled(false);
		PlaneLauncher.launch();
		assertEquals(Arrays.asList("sound enable=0"), log("game"));
	}

	@Test
	public void platformIsTheManifestsPlatformId() throws Exception {
		PlaneLauncher.launch();
		assertEquals("cmgame", Plane.getPlatformStr());
	}

	@Test
	public void resumeAndPauseReachAnalytics() throws Exception {
		PlaneLauncher.launch().pause();
		assertEquals(Arrays.asList("init", "onResume", "onPause"), log("umeng"));
	}

	@Test
	public void unpaidBuyGivesTheAskedMoneyAndTipWithFailure() throws Exception {
		PlaneLauncher.launch();
		Plane.showPayView(15, 1);
		// The pair (15, 1) bills index 006; the stub answers 2 (unpaid), and the game then
		// receives result=0.
		assertEquals(Arrays.asList("initializeApp", "doBilling 006 unpaid"), log("GameInterface"));
		assertEquals(Arrays.asList("sound enable=1", "buy result=0 money=15 tip=1"), log("game"));
	}

	@Test
	public void everyPairOfTheTableComesBackPaid() throws Exception {
		PlaneLauncher.launch();
		// Set after launch, since only the later buys depend on it.
		GameInterface.setPaidForTest(true);
		int[][] pairs = { { 5, 1 }, { 15, 1 }, { 30, 1 }, { 3, 2 }, { 3, 3 }, { 2, 4 }, { 25, 5 }, { 10, 6 },
				{ 30, 7 }, { 5, 8 } };
		// Starts from the startup messages, so the check covers just the ten buy results appended
		// after them.
		List<String> expected = new ArrayList<>(log("game"));
		for (int[] pair : pairs) {
			Plane.showPayView(pair[0], pair[1]);
			expected.add("buy result=1 money=" + pair[0] + " tip=" + pair[1]);
		}
		assertEquals(expected, log("game"));
	}

	@Test
	public void pairNotInTheTableBillsNothing() throws Exception {
		PlaneLauncher.launch();
		// 7 is not a listed money amount, and tip 9 is not listed for 5, so neither call reaches
		// doBilling.
		Plane.showPayView(7, 1);
		Plane.showPayView(5, 9);
		assertEquals(Arrays.asList("initializeApp"), log("GameInterface"));
		assertEquals(Arrays.asList("sound enable=1"), log("game"));
	}

	@Test
	public void exitDialogCancelKeepsTheGame() throws Exception {
		Activity plane = PlaneLauncher.launch().get();
		Plane.showExitView();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs pending main-thread work so the dismissal triggered by the click has taken effect
		// before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(plane.isFinishing());
		assertFalse(log("umeng").contains("onKillProcess"));
	}

	@Test
	public void moreGamesOpensTheBillingSdksPage() throws Exception {
		PlaneLauncher.launch();
		Plane.showMoreGame();
		assertTrue(log("GameInterface").contains("viewMoreGames"));
	}
}
