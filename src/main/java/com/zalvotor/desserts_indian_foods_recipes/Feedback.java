/*
 * Feedback screen that runs full screen with no title bar. It loads an interstitial and requests
 * it immediately, adds a banner, and attaches SendFeedbackListener to the send button. It passes
 * destroy, pause and resume on to the banner. Back asks for the interstitial before the default
 * handling closes the screen.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

public class Feedback extends MainActivity {
	
	 @Override
	  protected void onCreate(Bundle  savedInstanceState){
     super.onCreate(savedInstanceState);
     
    	// requestWindowFeature has to come before setContentView; otherwise Android throws
    	// AndroidRuntimeException.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.feedback);
		reserveAdSlot1();
		reserveAdSlot2();
		reserveAdSlot5();
		reserveAdSlot3();
		loadInterstitial("ca-app-pub-0000000000000000/1111111111");
	    requestInterstitial();
	    loadBanner("ca-app-pub-0000000000000000/3333333333");
	    Button btn=(Button)findViewById(R.id.FeedSendButton);
	      btn.setOnClickListener(new SendFeedbackListener(Feedback.this));
	}
	
	public void onDestroy(){
		destroyAds();
		super.onDestroy();
	}
	
	public boolean onKeyDown(int keyCode,KeyEvent event){
		
		 if(keyCode==KeyEvent.KEYCODE_BACK){
		  showInterstitial();
			}
			return super.onKeyDown(keyCode,event);
		}
	
	public void onPause(){
		pauseAds();
		super.onPause();
		pauseScreen();
	}
	
	public void onResume(){
		super.onResume();
		resumeScreen();
		resumeAds();
	}

	public void hideKeyboard(){
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(findViewById(R.id.editFeedback).getWindowToken(),0);
	}
}
