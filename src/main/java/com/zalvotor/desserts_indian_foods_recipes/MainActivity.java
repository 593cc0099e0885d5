/*
 * Shared screen behaviour on top of the ad layer. The constructor loads the main category names,
 * keys and icons from AppConfig. The class adds helpers for the screens: opening the no-network
 * screen, exit handling on the logo, storing a chosen item's three values in AppState, header
 * text, HTML sharing, an information dialog, and an options menu leading to the disclaimer and
 * feedback screens. Helpers that look up views need the subclass layout to be set first.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvotor.desserts_indian_foods_recipes.util.AppConfig;
import com.zalvotor.desserts_indian_foods_recipes.util.AppState;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AdActivity {
	
	ArrayList catValues,catKeys,catIcons;
	TextView titleView;
	
    ArrayList cachedItems=new ArrayList();
    ArrayList cachedKeys=new ArrayList();
   
    public AppConfig catalog=new AppConfig();
	
	/**
	 * Runs before onCreate, so loadCategories must not touch views. It reads only catalog, which
	 * is already set because field initialisers run before the constructor body.
	 */
	public			MainActivity(){
		loadCategories();
		                   	
	}
	
    public 					void			loadCategories(){
        
		// Expects a MainCat map with CatValues and CatKey lists, and an icon map with CatIcons.
		// Callers read the three lists at the same index, so index 0 of each describes the same
		// category.
		catValues=(ArrayList)((HashMap)catalog.categories.get("MainCat")).get("CatValues");
		catKeys=(ArrayList)((HashMap)catalog.categories.get("MainCat")).get("CatKey");
		catIcons=(ArrayList)((HashMap)catalog.categoryIcons.get("MainCat")).get("CatIcons");
	}
	
    public					void 			openNoNetwork(){
	    Intent noNetwork=new Intent(this,NetNotError.class);
		startActivity(noNetwork);
   }

    public					void			setupLogoClick(){

		 ImageView view=(ImageView)(findViewById(R.id.LogoImage));
		 view.setOnClickListener(new MainExitListener(this));
	}

    public					void 			saveState(){

	}

    /**
     * Writes static AppState fields that every screen shares. lastId is the value
     * showInterstitialIfEnabled tests for the character 1.
     */
    public 			 		void 			storeSelection(String lastId,String token,String version){
		
		AppState.lastId=lastId;
		AppState.token=token;
		AppState.version=version;		
	}
  
   public						void			adjustLayoutMargin(String currentStatus){

	   final RelativeLayout relativeView=(RelativeLayout)findViewById(R.id.Prlayout);
       RelativeLayout.LayoutParams relativeParams=(RelativeLayout.LayoutParams)relativeView.getLayoutParams();

       // Only a status containing popfull changes anything. It sets a top margin of 4 pixels and
       // leaves the other sides at 0.
       if(currentStatus.contains("popfull")){

		  relativeParams.setMargins(0,4,0,0);
		  relativeView.setLayoutParams(relativeParams);
	  }
   }

   public 					void 			setDecodedText(String wint){

	   String decoded=wint;

	   try {
		// A URL-encoded title such as "Gulab+Jamun" becomes "Gulab Jamun".
		// Html.fromHtml(...).toString() then reduces it to plain text.
		decoded=URLDecoder.decode(wint,"UTF-8");
	   } catch(UnsupportedEncodingException e){ }

	   ((TextView)(findViewById(R.id.webInheader))).setText(Html.fromHtml(decoded).toString());
   }   
   
   public					 void 			setHeaderTitle(String text){
	   
	   titleView=(TextView)findViewById(R.id.activityTitle);
	   
	   if("".equals(text))
		   text=getResources().getString(R.string.app_name);
		  
		   titleView.setText(text);
	}
  
   public					void 			shareHtml(String text){

	    Intent sharingIntent=new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/html");
	    // Converting to Spanned lets receiving apps get styled text under EXTRA_TEXT. The chooser
	    // asks the user to pick an app every time.
	    Spanned htmlText=Html.fromHtml(text);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,htmlText);
        startActivity(Intent.createChooser(sharingIntent,"Share using"));
   }

    public 					void 			onClickSearchButton(View view){

		reserveAdSlot1();
		reserveAdSlot4();
		reserveAdSlot8();
		// Shows the information dialog, then asks for the interstitial. MainDialogDismissListener
		// receives the dialog so it can close it.
		final Dialog dialog=new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("Information");
			    		 
		Button dbutton=(Button)dialog.findViewById(R.id.buttonDilaog);
        dbutton.setOnClickListener(new MainDialogDismissListener(this,dialog));
		dialog.show();
		showInterstitial();
	}
	
	public		boolean		onCreateOptionsMenu(Menu menu){
	    getMenuInflater().inflate(R.menu.main_menu,menu);
        return super.onCreateOptionsMenu(menu);
	}
	
	public boolean		onOptionsItemSelected (MenuItem item){

	    // Items other than the two handled cases still return true, so they are reported as
	    // consumed.
	    switch(item.getItemId()){
		case R.id.menu_disc:
		startActivity(new Intent(this,DisclaimerActivity.class));
        break;
				
		case R.id.menu_feedback:
		showInterstitial();
		startActivity(new Intent(this,Feedback.class));
        break;
		}
		
		return true;
	}
}
