/*
 * Shows a web page in a WebPageView. onCreate reads the URL, type and title extras, adjusts the
 * layout margin for the type and sets the decoded header title. It then shows a loading dialog,
 * enables JavaScript, attaches PageChromeClient and starts PageLoadTask. loadPage loads the URL,
 * adds the banner and hides the dialog.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class PageView extends MainActivity {
	
	String pageUrl;
	String pageType;
	String pageTitle;
	private WebPageView pageView=null;
   
	
    /**
     * Exceptions from parsing or loading the URL are swallowed, so the banner still loads and the
     * dialog is still hidden.
     */
    final			 void 		loadPage(){
    	try {
   	 pageView.loadUrl(Uri.parse(pageUrl).toString());  
    	}catch(Exception ex){} 
    	
   	loadBanner("ca-app-pub-0000000000000000/2222222222");
   	hideProgressDialog();
   }
    
	@Override
	 public void 	onCreate(Bundle  savedInstanceState){
		 super.onCreate(savedInstanceState);
			setContentView(R.layout.webinfo);
      
		 Bundle extras=getIntent().getExtras();
	        if(extras!=null){
	        	
	        	pageUrl=extras.getString("winu");
	        	pageType=extras.getString("winty");
	        	pageTitle=extras.getString("wint");
	        }
	     adjustLayoutMargin(pageType);
	     setDecodedText(pageTitle);
         loadInterstitial("ca-app-pub-0000000000000000/1111111111");
         // Unlike Dwld and Feedback, which request an interstitial unconditionally, this screen
         // requests one only when lastId passes the check.
         showInterstitialIfEnabled();
         setupLogoClick();
	        
	        prepareProgressDialog("Loading...,");
	    	showProgressDialog();
	    	pageView=(WebPageView)findViewById(R.id.myWebView);
	    	pageView.getSettings().setJavaScriptEnabled(true);
	    	// The view receives the same dialog instance that loadPage later hides.
	    	pageView.setLoadingProcess(progressDialog);
	    	pageView.setWebChromeClient(new PageChromeClient(PageView.this));
			pageView.setVerticalScrollBarEnabled(false);
			pageView.setHorizontalScrollBarEnabled(false);

	        getWindow().setFeatureInt(Window.FEATURE_PROGRESS,Window.PROGRESS_VISIBILITY_ON);
	    
	        new PageLoadTask(PageView.this).execute("");
		}
		
	public boolean onKeyDown(int keyCode,KeyEvent event){
			
		 if(keyCode==KeyEvent.KEYCODE_BACK){
		  showInterstitial();
			}
			return super.onKeyDown(keyCode,event);
		} 
	
	@Override
	protected void onResume(){
		super.onResume();
	}
}
