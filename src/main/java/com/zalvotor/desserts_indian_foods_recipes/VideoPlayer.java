/*
 * Full-screen activity that plays the video at the intent's vpuri in a VideoView with media
 * controls. onResume sets the URI, shows the progress bar, and starts playback only when a network
 * is available. onPrepared hides the bar, and onCompletion stops playback and closes the activity.
 * Errors go through VideoPlayerErrorListener to showErrorDialog, whose Retry repeats the resume
 * steps. The active flag, set in onResume and cleared in onPause, keeps dialogs from opening in
 * the background; the wake lock is taken when playback starts and released in onPause.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayer extends MainActivity implements MediaPlayer.OnCompletionListener
{
	/**
	 * Created in onCreate; it stays null if creation threw, which both wake lock helpers check
	 * for.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * True between onResume and onPause; while it is false, showErrorDialog does nothing.
	 */
	private boolean active;
	private AlertDialog dialog;
	/**
	 * Options from the vpopt extra; the URI is set only when they contain wb or wur.
	 */
	private String videoOptions;
    String videoUri;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

        videoUri = getIntent().getStringExtra("vpuri");
        videoOptions = getIntent().getStringExtra("vpopt");

		setContentView(R.layout.video_view);
        VideoView mVideoView = (VideoView) findViewById(R.id.player);
        MediaController mc = new MediaController(this);
        mVideoView.setMediaController(mc);
        // A timeout of 0 keeps the controller on screen until it is hidden, instead of letting it
        // time out.
        mc.show(0);

        try
		{
		    // SCREEN_DIM keeps the screen on, dimmed, while the lock is held; ON_AFTER_RELEASE
		    // restarts the user-activity timer on release, so the screen does not go dark at once.
		    wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Player");
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
                public void onPrepared(MediaPlayer mp)
                {
                	hideProgress();
                }
            });
            mVideoView.setOnErrorListener(new VideoPlayerErrorListener(this));

            mVideoView.setOnCompletionListener(this);
        } catch (Exception ex)
		{
        }
        loadBanner("ca-app-pub-0000000000000000/0000000003");

	}
	
	/**
	 * Returning false means no options menu is shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		return true;
	}
	
	final void showErrorDialog(String title, String message)
	{
	    // A new dialog is built only while the activity is active and no dialog from this method
	    // is on screen; for example, a second error that arrives while the first dialog shows is
	    // dropped.
	    if(active && (dialog == null || !dialog.isShowing()))
	    {
	      AlertDialog.Builder b = new AlertDialog.Builder(this);
	      b.setTitle(title)
	       .setMessage(message)
	       .setCancelable(false)
	       .setPositiveButton("Retry", new DialogInterface.OnClickListener()
		   {
	        public void onClick(DialogInterface dialog, int id)
			{
	        	// Retry repeats onResume's steps (show progress, set the URI, take the wake lock,
	        	// start) only if the network is back; otherwise it reopens the No Network dialog
	        	// through the UI thread.
	        	dialog.dismiss();
	        	if(isNetworkAvailable())
	        	{
	        		showProgress();
	        		VideoView vView = (VideoView) findViewById(R.id.player);
	        		if(videoOptions.contains("wb"))
	       			    vView.setVideoURI(Uri.parse(videoUri)); 
	        		if(videoOptions.contains("wur"))
	        			vView.setVideoURI(Uri.parse(videoUri)); 
	        		acquireWakeLock();
	       		    vView.start();
	        	}
	        	else
 				    runOnUiThread(new Runnable()
 				    {
 				       public void run()
 				       {
 						   showErrorDialog("No Network","Please check your network and retry");
 				       }
 				   });
	            }
	        })
	       .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		   {
	           public void onClick(DialogInterface dialog, int id)
			   {
	               // Cancel closes the player activity.
	               finish();
	           }
	       });
	      b.setCancelable(true);
	      dialog = b.create();
	      dialog.show();
	    }
	}
	
	protected void showProgress()
	{
		// Going through runOnUiThread lets player callbacks on other threads call this; on the UI
		// thread the runnable runs at once.
		runOnUiThread(new ShowProgressRunnable(this));
	}
	
	protected void hideProgress()
	{
		runOnUiThread(new HideProgressRunnable(this));
	}
	
	@Override
	protected void onResume()
	{
	    super.onResume();
	    resumeAds();
	    active = true;
	    // This runs on every return to the foreground, so the source is set and started again each
	    // time.
	    showProgress();

        VideoView vView = (VideoView) findViewById(R.id.player);

        if(videoOptions.contains("wb"))
			vView.setVideoURI(Uri.parse(videoUri));

        if(videoOptions.contains("wur"))
			vView.setVideoURI(Uri.parse(videoUri));

    	if(isNetworkAvailable() == true)
    	{
    		acquireWakeLock();
    		vView.start();
        }
		else
		    showErrorDialog("No Network","Please check your network and retry");
	}
	
	@Override
	protected void onPause()
	{
	    active = false;
	    // Released here so the screen may dim once the player leaves the foreground.
	    releaseWakeLock();
	    pauseAds();
	    super.onPause();
	}

	@Override
	public void onDestroy()
	{
		destroyAds();
		super.onDestroy();
	}
	
	private void acquireWakeLock()
	{
		try
		{
			// The isHeld check keeps the lock from being acquired twice, since a reference-counted
			// lock would then need two releases.
			if(wakeLock != null && !wakeLock.isHeld())
				wakeLock.acquire();
		} catch (Exception ex)
		{
		}
	}
	
	private void releaseWakeLock()
	{
		try
		{
			// Releasing a lock that is not held throws, hence the isHeld check.
			if(wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
	    } catch (Exception ex)
	    {
	    }
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// finish() also leads to onPause, which releases the wake lock.
		mp.stop();
		finish();
	}
	
}
