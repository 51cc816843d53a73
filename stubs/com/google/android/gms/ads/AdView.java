// Stand-in for the Google Mobile Ads SDK's banner view. No ad server is here: a request fills the
// banner's place with a plain solid bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private static final String TAG = "Ads";

	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Adds a grey bar at once, while the SDK fetches an ad asynchronously.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "banner request for " + adUnitId);
		View bar = new View(getContext());
		bar.setBackgroundColor(Color.LTGRAY);
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.heightDp,
				getResources().getDisplayMetrics());
		addView(bar, new LayoutParams(getResources().getDisplayMetrics().widthPixels, height));
	}

	public void destroy() {
		Log.i(TAG, "banner destroyed for " + adUnitId);
		removeAllViews();
	}
}
