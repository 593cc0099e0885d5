/*
 * Handles the app's custom link schemes from web pages, turning them into activities, dialogs,
 * clipboard copies, shares and toasts. handleUrl is the entry point: it returns true when there is
 * no network, after showing a dialog, or when the URL has one of the listed prefixes; in that case
 * it calls every handler, and each acts only on its own prefix. For any other URL it returns false
 * so the caller can load it. Link fields are separated by ";;", the first holds "uri=" and the
 * value, and single quotes are stripped from each field.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import com.zalvotor.desserts_indian_foods_recipes.util.AppState;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlHandler {
	
	Context context;
	
	public UrlHandler(Context ctx){
		
		context = ctx;
		appState = new AppState();
		
	}
	
	/**
	 * Both strings are URL-decoded and then rendered as HTML, so "%3Cb%3EHi%3C%2Fb%3E" shows a
	 * bold "Hi"; UTF-8 is always supported, so the catch never runs.
	 */
	public void showMessageDialog(String msg , String dtitle){
		 
		 String tmsg = msg;
		 
		 try {
				tmsg = URLDecoder.decode(msg, "UTF-8");
				dtitle = URLDecoder.decode(dtitle, "UTF-8");
	      } catch (UnsupportedEncodingException e) {
				 
			}
		
			AlertDialog alertDialog = new AlertDialog.Builder(context).create();
			
			
			// An empty title leaves the dialog without a title.
			if(!dtitle.equals(""))
			  alertDialog.setTitle(Html.fromHtml(dtitle));
		 	  

			
			alertDialog.setIcon(R.drawable.info);
			
			alertDialog.setMessage(Html.fromHtml(tmsg));
			
			 // DismissOnOkListener holds this same dialog and dismisses it when OK is tapped.
			 alertDialog.setButton("OK", new DismissOnOkListener(this,alertDialog));
			 
			alertDialog.show();
		 } // END
		
	public AppState appState;
	
	/**
	 * Last active network read by isNetworkAvailable, replaced on each call.
	 */
	public NetworkInfo networkInfo;
	 
	/**
	 * Returns true only when an active network exists and reports itself connected, so a network
	 * that is still connecting counts as unavailable.
	 */
	public boolean isNetworkAvailable() {
		      ConnectivityManager connectivityManager 
		                            = (ConnectivityManager) context.getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		       networkInfo = connectivityManager.getActiveNetworkInfo();
			 	
		       if(networkInfo!=null && networkInfo.isConnected())
			       return true;
			 		  
			  return false;
		}
	
	// Returns true when the url uses one of the app's own schemes (or no network is available)
	public boolean handleUrl(String url){
		
		// Offline, every URL, custom scheme or not, is reported as handled, so the caller loads
		// nothing.
		if(!isNetworkAvailable()){
			 showMessageDialog("Required Internet Connection, Please check your network settings","Opps...");
			 return true;
		}
		
		
		 // This list decides which URLs are claimed; a new scheme must be added both here and to a
		 // handler, or handleUrl returns false and the caller loads the URL as a page.
		 if(url.startsWith("videodetails://") || url.startsWith("winpop://")
			 || url.startsWith("pop://") || url.startsWith("popfull://") || url.startsWith("spage://")
			 || url.startsWith("youshow://") || url.startsWith("vplay://") || url.startsWith("dwld://")
			 || url.startsWith("http://show_message:") || url.startsWith("cp://") || url.startsWith("sha://")
			 || url.startsWith("dwldringtone://") || url.startsWith("dwldnote://") ){
			 
		   	  if(!isNetworkAvailable()){
		 			
		 			 showMessageDialog("Required Internet Connection, Please check your network settings","Opps...");
		 			 
		 			 return true;
		 			
		 		   }
		 		   else
		 		  {
		 			    
		 			    handleVideoDetails(url);
		 			   	handlePopup(url);
		 					handleSpage(url);
		 					handleVideoPlay(url);
		 					handleDownload(url);
		 					handleShowMessage(url);
		 					handleYoushow(url);
		 					handleCopyClipboard(url);
		 					handleShare(url);
									   
		 			   }
			 	  return true;
			  }
			 
			 
			 return false;
		
	}
	

	public void handleYoushow(String url){

		if(url.startsWith("youshow://")){
			url = url.replaceAll("youshow://uri=","");
			url = stripQuotes(url);
			openYoushowUri(url);
		}
		

	}// END
	
	public void openYoushowUri(String uri){
		viewUri(uri);
	}

	public void handleVideoDetails(String url){
		
		String title = "";
		
		String usertoken = "";
		
		String lastid = "";
		
		
		if(url.startsWith("videodetails://")  || url.startsWith("winpop://")){
			
			String[] urlarr = url.split(";;");
			url = urlarr[0];
			
			title = urlarr[1];
			usertoken = urlarr[2];
			lastid = urlarr[3];
			String version = urlarr[4];
			
			
			// Index 1 is the text between the first and second "uri=", so a value that itself
			// contains "uri=" is cut there.
			String[] urli = url.split("uri=");
			url = urli[1];
			
			
			url = stripQuotes(url);
			title = stripQuotes(title);
			usertoken = extractParam(usertoken);
			lastid = extractParam(lastid);
			version = extractParam(version);
			
			// These go into static AppState fields rather than the intent, so they are shared
			// across the app and replaced by the next such link.
			AppState.token = usertoken;
			AppState.lastId = lastid;
			AppState.version = version;
			
		Intent intent = new Intent(context.getApplicationContext(),VidDetails.class);
 			 	intent.putExtra("winu", url);
 			 	// winty is always "winpop" here, even for videodetails links.
 			 	intent.putExtra("winty","winpop");
 			 	intent.putExtra("wint", title);
 			 	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
 			 	
 			 	context.startActivity(intent);
		
		
			
					
		}
					
	}// END

    public void handlePopup(String url){
		
		String title = "";
		
		String usertoken = "";
		
		String lastid = "";
		
		String pageType = "pop";
		
		if(url.startsWith("popfull://"))
			pageType = "popfull";
			 
		 if(url.startsWith("pop://") || url.startsWith("popfull://")){
			
			String[] urlarr = url.split(";;");
			url = urlarr[0];
			  
			title = urlarr[1];
			usertoken = urlarr[2];
			lastid = urlarr[3];
			String version = urlarr[4];
			
			
			String[] urli = url.split("uri=");
			url = urli[1];
			
			
			url = stripQuotes(url);
			title = stripQuotes(title);
			usertoken = extractParam(usertoken);
			lastid = extractParam(lastid);
			version = extractParam(version);
			
			AppState.token = usertoken;
			AppState.lastId = lastid;
			AppState.version = version;
			
		Intent intent = new Intent(context.getApplicationContext(),PageView.class);
 			 	intent.putExtra("winu", url);
 			 	intent.putExtra("winty",pageType);
 			 	intent.putExtra("wint", title);
 			 	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
 			 	
 			 	context.startActivity(intent);
		
		
			
					
		}
					
	}// END
	
	/**
	 * Only the first ";;" part is used; its unquoted uri value opens with ACTION_VIEW.
	 */
	public void handleSpage(String url){
    	 
    	 if(url.startsWith("spage://")){
    				String urir = url.split(";;")[0];
    				urir = urir.split("uri=")[1];
    				urir = stripQuotes(urir);
    				viewUri(urir);
    			}
    	 
     }// END
	 
	 /**
	  * Starts VideoPlayer with the unquoted uri value as vpuri and the fixed option "wb".
	  */
	 public void handleVideoPlay(String url){
		 
		 if(url.startsWith("vplay://")){
				
				String urivp = url.split(";;")[0];
				urivp = urivp.split("uri=")[1];
				
				urivp = stripQuotes(urivp);
				
			    Intent intent = new Intent(context.getApplicationContext(),VideoPlayer.class);
			    
			    intent.putExtra("vpuri", urivp);
			    intent.putExtra("vpopt", "wb");
				
				context.startActivity(intent);
				
			}
		 
	 }
	 
	 public void handleDownload(String url){
		 if(url.startsWith("dwld://") || url.startsWith("dwldringtone://") || url.startsWith("dwldnote://")){
				
					String surl = url;
					
					String[] urlarr = surl.split(";;");
					surl = urlarr[0];
 				
 				String piname = urlarr[1];
 				
 				String piorname = urlarr[2];
 				
 				String mimeType = urlarr[3];
 				
 				surl = surl.split("uri=")[1];
 				
 				 piname = stripQuotes(piname);
 				 
 				 piorname = stripQuotes(piorname);
 				 
 				 mimeType = stripQuotes(mimeType);
 				
 				 surl = stripQuotes(surl);
 				
 				 Intent intent = new Intent(context.getApplicationContext(),Dwld.class);
	 		 	
	 		 	intent.putExtra("urim", surl);
	 		 	intent.putExtra("piname", piname);
	 		 	intent.putExtra("piorname", piorname);
	 		 	intent.putExtra("mmty", mimeType);
	 		 	// Dwld tests nt for rtone and ntone
	 		 	intent.putExtra("nt",url.startsWith("dwldringtone://") ? "rtone" : url.startsWith("dwldnote://") ? "ntone" : "no");
	 		 	
	 		 	context.startActivity(intent);
 				 		
 			}  
		 
	 }// END
	 
	 
	
	@SuppressLint("NewApi")
	public void handleCopyClipboard(String url){
    	 
    	 if(url.startsWith("cp://")){
    				String winu = url.split(";;")[0];
    				String title = url.split(";;")[1];
    				String msg = url.split(";;")[2];
    				winu = winu.split("uri=")[1];
    				winu = stripQuotes(winu);
    				title = stripQuotes(title);
    				msg = stripQuotes(msg);
    				
    				// Below Honeycomb only the older text clipboard exists, and it takes the text
    				// without a label.
    				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
    					
    					android.text.ClipboardManager clipboard;
    					clipboard = (android.text.ClipboardManager)
    							context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    					
    					clipboard.setText(winu);
    					
    				}
    				else
    			    {
    					android.content.ClipboardManager clipboardi;
    					clipboardi = (android.content.ClipboardManager)
							 context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    					// The title becomes the clip's label and the uri value becomes the copied
    					// text.
    					ClipData clip = ClipData.newPlainText(title, winu);
    					clipboardi.setPrimaryClip(clip);
    					
    			    }
	                    
	                    // The message goes through showToast, so it is URL-decoded and rendered as
	                    // HTML.
	                    showToast(msg);
    				
    			}
    	 
     }// END
	
			public void handleShare(String url){
		   	 
		   	 if(url.startsWith("sha://")){
		   				url = url.split(";;")[0];
		   				url = url.split("uri=")[1];
		   				url = stripQuotes(url);
		   				shareText(url);
		   			}
		   	 
		    }// END
			
			/**
			 * URL-decodes the text, renders it as HTML to styled text, and offers it to any app
			 * accepting text/html through a chooser.
			 */
			public void shareText(String txt){
		 		
		 		String sharei = txt;
		 		
		 		 try {
		 			sharei = URLDecoder.decode(txt, "UTF-8");
		 			} catch (UnsupportedEncodingException e) {
		 				
		 			}
		 		 
		 			Intent intent = new Intent(Intent.ACTION_SEND);
		 			intent.setType("text/html");
		 			intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(sharei));
		 		 
		 			context.startActivity(Intent.createChooser(intent, "Share using"));
		 		 
		 			return;
		 		
		 	}// END
		   
			/**
			 * Decodes and renders the message like showMessageDialog, then shows it for the long
			 * duration on the app's toast background.
			 */
			public void showToast(String toastmsg){
		   		
		    	 try {
		    		 toastmsg = URLDecoder.decode(toastmsg, "UTF-8");
		    	      } catch (UnsupportedEncodingException e) {
		    				 
		    			}
		    	 
		   		 Toast toast = Toast.makeText(context.getApplicationContext(), Html.fromHtml(toastmsg), Toast.LENGTH_LONG);
		    	 toast.getView().setBackgroundResource(R.drawable.toast_bg);
		    	 toast.show();
		   		
		    	 
		   	}
			
			/**
			 * startActivity throws ActivityNotFoundException when no app handles the URI.
			 */
			public void viewUri(String url){
				
				  Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				  context.startActivity(intent);
					
			}
			
			public void handleShowMessage(String url){
				
				if(url.startsWith("http://show_message:")){
					
					   url = url.replaceAll("http://show_message:msg=", "");
					   String[] msgc = url.split(";;");
					   String msg = msgc[0];
					   String title = msgc[1];
					   msg = stripQuotes(msg);
					   title = stripQuotes(title);
					   showMessageDialog(msg, title);
					   
				     }
				
				
			}
			
			/**
			 * Removes every single quote, including ones inside the value, so "'don't'" becomes
			 * "dont".
			 */
			public String stripQuotes(String value){
				return value.replaceAll("'", "");
			}
			
			// Value after the '=' of a key=value part, without quotes
			public String extractParam(String valuestr){
				// Returns the text between the first and second "=", so "tok='t1'" gives t1 and
				// "v=a=b" gives a; a part with no "=" throws.
				return stripQuotes(valuestr.replaceAll("'","").split("=")[1]);
			}
	
}
