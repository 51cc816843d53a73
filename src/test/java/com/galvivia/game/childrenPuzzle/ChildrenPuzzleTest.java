/*
 * Robolectric tests that launch the app's launcher activity through Launch.start before each test
 * and check what it builds: the game view, a hidden banner overlay, ad requests, interstitial and
 * banner behaviour, release on destroy, and exit. Ad events are counted from entries that the ad
 * classes log under the "Ads" tag. Interstitials finish loading only when a test idles the main
 * looper, so the order of idle and show calls decides what gets shown.
 */
package com.galvivia.game.childrenPuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.sg.melvono.util.ContextConfigure;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.security.Permission;

// The app's jobs, each from the launcher's start.
@RunWith(RobolectricTestRunner.class)
public class ChildrenPuzzleTest {

	/**
	 * Kept so that tests can drive lifecycle steps such as destroy; the destroy test clears it so
	 * that nothing here still holds the activity.
	 */
	private ActivityController<? extends Activity> controller;
	private ChildrenPuzzle game;
	private ViewGroup content;

	@Before
	public void launch() throws ClassNotFoundException {
		controller = Launch.start();
		// Throws ClassCastException if the launcher activity is not ChildrenPuzzle.
		game = (ChildrenPuzzle) controller.get();
		content = game.findViewById(android.R.id.content);
	}

	/**
	 * The content's second child; index 0 is the game view, as the first test checks.
	 */
	private View overlay() {
		return content.getChildAt(1);
	}

	/**
	 * Counts entries under the "Ads" tag whose message matches exactly, so the counts include the
	 * requests made during launch; for example, one launch-time request gives 1.
	 */
	private static int logged(String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void startShowsTheGameViewAndRequestsAdsWithTheHiddenBannerOverlay() {
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		ViewGroup overlay = (ViewGroup) overlay();
		// Starts as GONE, while hideBanner later leaves it INVISIBLE.
		assertEquals(View.GONE, overlay.getVisibility());
		// The overlay holds a layout whose first child is the banner view.
		assertTrue(((ViewGroup) overlay.getChildAt(0)).getChildAt(0) instanceof AdView);
		assertEquals(7, ContextConfigure.GAMEID);
		assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", ContextConfigure.MY_AD_UNIT_ID);
		assertEquals("YOUR_BANNER_AD_UNIT_ID", ContextConfigure.MY_BANNER_UNIT_ID);
		// Exactly one of each, both made by the launch.
		assertEquals(1, logged("interstitial request for YOUR_INTERSTITIAL_AD_UNIT_ID"));
		assertEquals(1, logged("banner request for YOUR_BANNER_AD_UNIT_ID"));
	}

	@Test
	public void interstitialIsShownOnlyWhenLoadedAndTheNextIsRequestedOnClose() {
		// Runs the posted load so the ad counts as loaded; without this, show would log nothing.
		shadowOf(Looper.getMainLooper()).idle();
		game.showInterstitialAds();
		assertEquals(1, logged("interstitial shown for YOUR_INTERSTITIAL_AD_UNIT_ID"));
		// The show closes at once, and the close leads to a second request, so the count is 2.
		assertEquals(2, logged("interstitial request for YOUR_INTERSTITIAL_AD_UNIT_ID"));

		// The new request is still pending, so this show does nothing and the count stays 1.
		game.showInterstitialAds();
		assertEquals(1, logged("interstitial shown for YOUR_INTERSTITIAL_AD_UNIT_ID"));

		shadowOf(Looper.getMainLooper()).idle();
		game.showInterstitialAds();
		assertEquals(2, logged("interstitial shown for YOUR_INTERSTITIAL_AD_UNIT_ID"));
	}

	@Test
	public void bannerIsShownAndHidden() {
		game.showBanner();
		// The looper is idled before the check, so any change posted to it has been applied.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, overlay().getVisibility());

		game.hideBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, overlay().getVisibility());
	}

	@Test
	public void destroyReleasesTheBannerAndTheActivity() {
		// Runs the queued interstitial load first, so that the looper no longer holds its
		// runnable.
		shadowOf(Looper.getMainLooper()).idle();
		WeakReference<Activity> destroyed = new WeakReference<Activity>(controller.destroy().get());
		assertEquals(1, logged("banner destroyed for YOUR_BANNER_AD_UNIT_ID"));
		// Drops the test's own strong references; otherwise the weak reference could never clear.
		controller = null;
		game = null;
		content = null;
		// Asks for up to 20 collections, because System.gc only requests one; the loop stops early
		// once the reference clears.
		for (int i = 0; i < 20 && destroyed.get() != null; i++) {
			System.gc();
		}
		assertNull(destroyed.get());
	}

	@Test
	public void exitGameFinishesAndEndsTheProcessWithStatusZero() {
		// Starts at -1, so if checkExit is never called the final check fails.
		final int[] status = {-1};
		SecurityManager before = System.getSecurityManager();
		// Allows every permission but turns System.exit into a SecurityException and records its
		// code, so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			game.exitGame();
			// Reached only if exitGame returns without calling System.exit.
			fail("the process was not asked to end");
		} catch (SecurityException expected) {
		} finally {
			// Restores the previous manager even on failure, so later code can exit normally.
			System.setSecurityManager(before);
		}
		assertEquals(0, status[0]);
		assertTrue(game.isFinishing());
	}
}
