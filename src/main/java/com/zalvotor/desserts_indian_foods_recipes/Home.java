/*
 * Entry screen. With no network it opens NetNotError and finishes. Otherwise it shows the home
 * layout, loads ads, reads stored preferences and starts ApiKeyLoadTask with a non-cancelable
 * progress dialog prepared. setupButtons wires the three home buttons and then opens the first
 * category in CustomTabs. Back opens an exit dialog with Yes, No and Rate Us choices instead of
 * leaving at once.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalvotor.desserts_indian_foods_recipes.util.PrefsStore;

public class Home extends MainActivity {
	
	PrefsStore preferences; 
	String isFirst;
	String apiKeyValue;
	boolean networkAvailable;

	public void onBackPressed(){
    	 
    	 
    	 
    	 // super is not called, so back alone never closes the screen. The dialog is not
    	 // cancelable, so the user must pick one of its three buttons.
    	 AlertDialog.Builder builder=new AlertDialog.Builder(Home.this);
		  builder.setTitle(Html.fromHtml("<b>Are you sure,<br> want to exit ?</b>"));
		  builder.setMessage(Html.fromHtml("<i>This App is FREE and if you think it is helpful to you please support us by sometimes clicking on the Ads. Thanks!.</i>"));
		  
		  builder.setCancelable(false).setPositiveButton("Yes",new ExitConfirmListener(Home.this));
		  builder.setNeutralButton("No",new CancelExitListener(Home.this));
		  builder.setNegativeButton("Rate Us",new RateUsListener(Home.this));
				 
		  Dialog confirmDialog=builder.create();
		  confirmDialog.show();
    	
    }
	
	@Override
	protected void onCreate(Bundle  savedInstanceState){
        super.onCreate(savedInstanceState);
    	   			requestWindowFeature(Window.FEATURE_NO_TITLE);
			       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        		  // The network check runs before any layout is set, so the offline path never
        		  // inflates the home layout or loads ads.
        		  if(isNetworkAvailable()){
                 showMainLayout();
        }
        else{
          openNoNetwork();
          // Calling finish after startActivity removes Home from the back stack, so back from
          // NetNotError does not return here.
          finish();
    }
	}

		  public void onDestroy(){
		destroyAds();
		super.onDestroy();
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
  
   public void showMainLayout(){
		setContentView(R.layout.home);
		initMainScreen();
	}
   
   public void 				initMainScreen(){
		 
		 preferences=new PrefsStore(this); 
		 // Reads the first-run marker and the value stored under api_key. Rechecking the network
		 // also refreshes the shared networkInfo.
		 isFirst=preferences.getIsFirst();
	     apiKeyValue=preferences.getValue(apiKeyName);
	     networkAvailable=isNetworkAvailable();
		 reserveAdSlot1();
		 reserveAdSlot5();
		 initControls();
		 loadInterstitial("ca-app-pub-0000000000000000/1111111111");
		 requestInterstitial();
		 loadBanner("ca-app-pub-0000000000000000/3333333333");	 
		 // The dialog is only prepared here; this method does not show it.
		 prepareProgressDialog("Checking, Please wait...,");
		 new ApiKeyLoadTask(this).execute();
   }
   
    public void setupButtons(){
   
     setupFirstButton();
	 setupSecondButton();
	 setupThirdButton();
  
     // Because this runs right after the buttons are wired, every setupButtons call also opens the
     // first category.
     openCategory();
	}


  public void 				setupFirstButton(){
  Button firstButton=(Button)findViewById(R.id.btn_fb);
  firstButton.setOnClickListener(new HomeButtonListener(Home.this));
	} 
  
  public void				setupSecondButton(){
  Button secondButton=(Button)findViewById(R.id.btn_video);
  secondButton.setOnClickListener(new SecondButtonListener(Home.this));
   }
  
  
  public void 				setupThirdButton(){
  Button thirdButton=(Button)findViewById(R.id.btn_subscribe);
  thirdButton.setOnClickListener(new ShareAppListener(Home.this));
   }
  
  public void 				openCategory(){
		
		// The MainCat lists from AppConfig must not be empty, or get(0) throws
		// IndexOutOfBoundsException.
		String catHomeName=(String)catValues.get(0);   
		String catKey=(String)catKeys.get(0);   
		
		Intent nextActivity=new Intent(Home.this,CustomTabs.class);
		nextActivity.putExtra("cat_name",catHomeName);
		nextActivity.putExtra("cat_key",catKey);
		
		startActivity(nextActivity);
		
	}
}
