/*
 * Activity for one video's detail page. onCreate takes the URL, type and title from the extras
 * winu, winty and wint and shows the title. It sets up the interstitial, logo click and progress
 * dialog, configures a WebPageView, and then runs a DetailsLoadTask. loadVideo() loads the stored
 * URL into that view and then requests the banner.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class VidDetails  extends MainActivity
{
    String videoUrl;
    String videoType;
	String videoTitle;
	private WebPageView webView = null;

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
		  super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.video_detail);

        Bundle extras = getIntent().getExtras();


        if (extras != null)
        {
            videoUrl= extras.getString("winu");
            videoType= extras.getString("winty");
            videoTitle= extras.getString("wint");
        }

        // videoTitle is still null here when the intent carried no extras.
        setDecodedText(videoTitle);

        loadInterstitial("ca-app-pub-0000000000000000/0000000001");
        showInterstitialIfEnabled();

        setupLogoClick();

        prepareProgressDialog("Loading...,");

        this.webView = (WebPageView) findViewById(R.id.show_detail);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setLoadingProcess(progressDialog);
        this.webView.setWebChromeClient(new DetailsChromeClient(this));
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);

        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        new DetailsLoadTask(this).execute("");

	}

	final void loadVideo()
	{
		try
		{
			// Any exception from parsing or loading is caught here, so loadBanner below still runs
			// after a bad URL.
			webView.loadUrl(Uri.parse(videoUrl).toString());
		}
		catch(Exception et)
		{

		}
       loadBanner("ca-app-pub-0000000000000000/0000000002");
	}

	@Override
    protected void onResume()
    {
	    super.onResume();
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		// Back is not consumed here: after showInterstitial() the default handling still runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
			showInterstitial();
        }

		return super.onKeyDown(keyCode, event);
    }

}
