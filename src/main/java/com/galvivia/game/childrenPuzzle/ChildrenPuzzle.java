/*
 * Hosts the game in an Android activity that draws into a Cocos2d-x GL surface and adds Google
 * Mobile Ads on top. onCreate fills the shared ContextConfigure values, runs the base setup, then
 * prepares an interstitial ad and a bottom-right banner. The banner starts hidden, and showBanner
 * and hideBanner toggle it on the UI thread. After each interstitial closes, the next one is
 * requested, so showInterstitialAds usually finds one ready.
 */
package com.galvivia.game.childrenPuzzle;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sg.melvono.game.SGBaseActivity;
import com.sg.melvono.util.ContextConfigure;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ChildrenPuzzle extends SGBaseActivity {

	
	private AdView mAdView;
	private LinearLayout layoutbg;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		// The ad unit ids set here are read by loadInterstitialAds and setupAdView, so they must
		// be assigned before those calls.
		ContextConfigure.GAMEID = 7;
		ContextConfigure.MY_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		ContextConfigure.MY_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

		super.onCreate(savedInstanceState);
		loadInterstitialAds();
		setupAdView();
	}

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
	    	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	    	    // RGB565 colour, 16-bit depth, 8-bit stencil
	    	    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		return glSurfaceView;
	}

	@Override
	public void exitGame() {
        finish();
        // finish only closes this activity; System.exit then ends the whole process.
        System.exit(0);
	}

	@Override
	public void showInterstitialAds() {
		// Posted to the UI thread; if no ad has loaded yet, the call does nothing and nothing is
		// queued for later.
		runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		        // Loaded an ad already
		        if (interstitial != null && interstitial.isLoaded()) {
		        	interstitial.show();
		        }
		    }
		});
	}

	@Override
	public void loadInterstitialAds(){
	
		// Each call builds a new InterstitialAd, and a new one is neither loading nor loaded, so
		// the check at the end always sends a request.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ContextConfigure.MY_AD_UNIT_ID);
		interstitial.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
			        // Load the next interstitial.
		    	 
		    	if (!interstitial.isLoading() && !interstitial.isLoaded()) {
		    	    AdRequest adRequest = new AdRequest.Builder().build();
		    	    interstitial.loadAd(adRequest);
		    	}
		    }		
		});
		if (!interstitial.isLoading() && !interstitial.isLoaded()) {
    	    AdRequest adRequest = new AdRequest.Builder().build();
    	    interstitial.loadAd(adRequest);
    	}
	}

	public void setupAdView(){
        layoutbg = new LinearLayout(this.getActivity());
        layoutbg.setOrientation(LinearLayout.HORIZONTAL);
        // layoutbg fills the screen (MATCH_PARENT below), and this gravity pins the black inner
        // layout holding the banner to the bottom-right corner.
        layoutbg.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        layoutbg.setPadding(0, 0, 0, 0);
        // Create the AdView.
        LinearLayout layout = new LinearLayout(this.getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        layout.setBackgroundColor(Color.BLACK);
        layout.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // width, set to wrap content
                LinearLayout.LayoutParams.WRAP_CONTENT, // height, set to wrap content
                1.0f);

        layout.setLayoutParams(layoutParams);
       
        layoutbg.addView(layout);
 
        this.getActivity().addContentView(layoutbg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdView = new AdView(this.getActivity());
        mAdView.setAdUnitId(ContextConfigure.MY_BANNER_UNIT_ID);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner still loads while hidden; showBanner makes it visible.
        layoutbg.setVisibility(View.GONE);
	}

	@Override
	public void showBanner() {
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// layoutbg stays null until setupAdView runs.
				if(null!=layoutbg){
					layoutbg.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void hideBanner() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(null!=layoutbg){
					// INVISIBLE keeps the overlay in the layout, unlike the GONE state it starts
					// in.
					layoutbg.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

}
