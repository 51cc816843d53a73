/*
 * Declares the ad and exit hooks that a concrete game activity must supply on top of the cocos2d-x
 * activity, plus an accessor that returns the activity itself.
 */
package com.sg.melvono.game;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;

// The game's base activity: the calls the game makes into Java.
public abstract class SGBaseActivity extends Cocos2dxActivity {

	public abstract void exitGame();

	public abstract void showInterstitialAds();

	public abstract void loadInterstitialAds();

	public abstract void showBanner();

	public abstract void hideBanner();

	public Activity getActivity() {
		return this;
	}
}
