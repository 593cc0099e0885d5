/*
 * Activity that shows a web page of videos for one show. onCreate reads the show name and page URL
 * from the launching intent, sets the header title and prepares the shared progress dialog. It
 * then starts the interstitial and banner ads, and finally loads the URL into a WebPageView. The
 * pause, resume and destroy callbacks keep the ads and screen state in step with the activity.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.Bundle;
import android.view.Window;

public class ShowVideos extends MainActivity
{
	String showName;
	String showKey;
	String mainKey;
	String recordId;
	String webUrl;

	private WebPageView webView = null;

    @Override
    public void onBackPressed()
    {
        showInterstitial();
        super.onBackPressed();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_video_list);

        initScreen();

		// Each of the five keys is optional; without extras every field stays null and is passed
		// on as null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			showName= extras.getString("show_name");
			webUrl= extras.getString("web_url");
			showKey = extras.getString("show_key");
			mainKey = extras.getString("main_key");
			recordId = extras.getString("record_id");
		}

        setHeaderTitle(showName);

        prepareProgressDialog("Loading, Please wait...,");
        initControls();
        loadInterstitial("ca-app-pub-0000000000000000/0000000001");
        showInterstitialIfEnabled();
        loadBanner("ca-app-pub-0000000000000000/0000000002");
        setupWebView();

	}

	@Override
	public void onDestroy()
	{
		destroyAds();
		super.onDestroy();
	}

	@Override
	public void onPause() 
	{
		pauseAds();
		super.onPause();
		pauseScreen();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
        resumeScreen();
		resumeAds();
	}

	public void setupWebView()
	{
        // The layout must declare show_list as a WebPageView, or this cast throws
        // ClassCastException.
        this.webView = (WebPageView) findViewById(R.id.show_list);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Replaces the view's own dialog, so page loading shows the activity's dialog;
        // prepareProgressDialog() must run first.
        this.webView.setLoadingProcess(progressDialog);
        this.webView.setWebChromeClient(new VideosChromeClient(this));
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);

		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

		webView.loadUrl(webUrl);
	}

}
