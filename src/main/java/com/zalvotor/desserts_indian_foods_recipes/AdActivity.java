/*
 * Adds a Google Mobile Ads banner and interstitial to every screen that extends it. Subclasses
 * call loadBanner and loadInterstitial in onCreate, then pass destroy, pause and resume on to the
 * banner. loadInterstitial must run before requestInterstitial, which uses the interstitial field
 * without a null check; showInterstitial does nothing on a screen that never called it, so the
 * options menu's Feedback item works on every screen.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvotor.desserts_indian_foods_recipes.util.AppState;

public class AdActivity extends BaseActivity {
	
	AdView banner;
	
	InterstitialAd interstitial;
	
	public AppState store=new AppState();

	/**
	 * The three banner lifecycle methods check for null, so a screen that never called loadBanner
	 * can still call them from onDestroy, onPause and onResume.
	 */
	public				  void			  destroyAds(){
		if(banner!=null)
		banner.destroy();
	}

	public				  void			  pauseAds(){
		if(banner!=null)
		banner.pause();
	}

	public 				  void			  resumeAds(){
		if(banner!=null)
		banner.resume();
	}	
	
	public			 	  void			  loadInterstitial(String  adUnitId){
		
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId(adUnitId);
	}
	
	public				  void			  showInterstitialIfEnabled(){
		// A request is made only when the shared lastId contains the character 1. storeSelection
		// sets lastId from a chosen grid item. When there is no 1, nothing is requested.
		if(AppState.lastId.contains("1"))
		requestInterstitial();
	}
	
	public  			  void			  requestInterstitial(){
		// Registers the emulator as a test device, so runs on an emulator get test ads.
		AdRequest adRequest=new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitial.loadAd(adRequest);
		}
		
	public			 	 void			  showInterstitial(){
		if (interstitial!=null && interstitial.isLoaded()){interstitial.show();}
	}	
		
	public				 void			  loadBanner(String adUnitId){
		
		banner=new AdView(this);
		banner.setAdSize(AdSize.f);
		banner.setAdUnitId(adUnitId);
		
		// The current layout must contain a RelativeLayout with id AdRel, so setContentView has to
		// run first. The banner is added to that layout before its first request.
		RelativeLayout bannerLayout=(RelativeLayout)findViewById(R.id.AdRel);
		bannerLayout.addView(banner);
		AdRequest adRequest=new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
    	banner.loadAd(adRequest);
		
	}
	

	

	public			 	 void			  reserveAdSlot1(){

	}

	public			 	 void			  reserveAdSlot2(){

		
	}

	public			 	 void			  reserveAdSlot3(){

		
	}
	

	public			 	 void			  reserveAdSlot4(){
		
			
	}

	public			 	 void			  reserveAdSlot5(){

		
	}
	public			 	 void			  initControls(){


	}
	public			 	 void			  resumeScreen(){


	}	
	public			 	 void			  reserveAdSlot8(){


	}
	public			 	 void			  pauseScreen(){

		
	}
	public			 	 void			  initScreen(){


	}
}
