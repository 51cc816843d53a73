// Stand-in for the Google Mobile Ads SDK's interstitial ad. No ad server is here: a request is
// filled on the main thread's next turn, and a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "Ads";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "interstitial request for " + adUnitId);
		loading = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				loading = false;
				loaded = true;
			}
		});
	}

	/**
	 * Calls onAdClosed inside show itself, while the SDK shows a full-screen ad and calls it on
	 * dismissal.
	 */
	public void show() {
		if (!loaded) {
			return;
		}
		Log.i(TAG, "interstitial shown for " + adUnitId);
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
