// Stand-in for the Google Mobile Ads SDK: a banner's size.
package com.google.android.gms.ads;

public final class AdSize {

	// Across the screen's width, banner height.
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
