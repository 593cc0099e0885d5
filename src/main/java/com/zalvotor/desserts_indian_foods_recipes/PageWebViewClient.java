/*
 * Drives WebPageView's WebView: it shows the loading dialog when a page starts, dismisses it when
 * the page finishes, and replaces a failed page with an inline error page.
 * shouldOverrideUrlLoading sends market links and mp4 or 3gp videos to other apps and plays mp3
 * links with a MediaPlayer. It then passes every URL to webHelper.handleUrl and loads the URL in
 * the WebView only when that call returns false. WebPageView's loadingDialog and webHelper must
 * exist before pages load.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final WebPageView webPageView;

    PageWebViewClient(WebPageView webPageView) {
        this.webPageView = webPageView;
    }

    @Override 
	  	public void onPageFinished(WebView view, String url) {
			    super.onPageFinished(view, url);
			    try {
			    	  // Any exception from the dialog is caught and ignored, so a dialog problem
			    	  // never stops the page callback.
			    	  if(webPageView.loadingDialog.isShowing()){
			    		   webPageView.loadingDialog.dismiss();
			    	  }  
				    } catch (Exception e) {
				       
				    }
			}
			
		@Override 
	  	public void onPageStarted(WebView view, String url, Bitmap favicon) {
			    super.onPageStarted(view, url, favicon);
			    try {
		    	  // Checking first keeps repeated starts, such as redirects, from calling show on
		    	  // a dialog that is already visible.
		    	  if(!webPageView.loadingDialog.isShowing()){
		    		  webPageView.loadingDialog.show();
		    	  }  
			    } catch (Exception e) {
			       
			    }
			}

		@Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
             super.onReceivedError(view, errorCode, description, failingUrl);
              // The error page is one HTML string with inline styles and a fixed message;
              // errorCode and description don't appear in it.
              String summary = "<html>";
			    	summary +="<body style='margin:0px; padding:0px; background:#f3f3f3; font:normal 15px/1.3em Arial; color:#000;height:600px'>";
			    	summary +="<div align='center' style='margin:50px 15px 0px 15px; padding:25px; background:#4B4E65;'>";
			    	summary +="<h3 style='color:#FFFFFF'>" + "Error on getting the Page. Please check your internet connection and then retry again." + "</h3>";
			    	summary +="</div>";
			    	summary +="</body>";
			    	summary +="</html>";
          	  // loadData would read the colours' # as the start of a URL fragment and cut the page
          	  view.loadDataWithBaseURL(null, summary,
                       "text/html", "utf8", null);
        }
	   
	    @Override
	  	public boolean shouldOverrideUrlLoading(WebView view, String url){
			 
			 if (url.contains("market://"))
			     {
			                    view.getContext().startActivity(
			        	        	new Intent(Intent.ACTION_VIEW,
			                            Uri.parse(url)));
			            }

			     // The suffix checks are case-sensitive, so ".MP3" isn't matched.
			     if (url.endsWith(".mp3")) {
					  
			      MediaPlayer mediaPlayer = MediaPlayer.create( view.getContext(), Uri.parse(url));
			      // create gives null for a file it can't play, and an already prepared player,
			      // which never calls a prepared listener
			      if (mediaPlayer != null) {
			      mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
			      new MediaPreparedListener(this).onPrepared(mediaPlayer);
			      }

			     }

			     if (url.endsWith(".mp4") || url.endsWith(".3gp")) {
			    	 
			    	    Intent intent = new Intent(Intent.ACTION_VIEW);
			              intent.setDataAndType(Uri.parse(url), "video/*");

			              view.getContext().startActivity(intent);

			      }
			 
			// Every URL reaches handleUrl, including the market, mp3 and video links handled
			// above, so such a link is also loaded in the WebView when handleUrl returns false.
			if(!webPageView.webHelper.handleUrl(url))
			    view.loadUrl(url);
			  
			
			 // Returning true stops the WebView from loading the URL itself, so the only load is
			 // the explicit loadUrl above.
			 return true;
	    	 
	    } 
	   
		 
 }
