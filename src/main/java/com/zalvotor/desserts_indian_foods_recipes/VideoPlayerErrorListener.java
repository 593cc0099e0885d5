/*
 * Handles VideoView playback errors by choosing a dialog from the current network state and
 * posting it to the UI thread.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.media.MediaPlayer;

class VideoPlayerErrorListener implements MediaPlayer.OnErrorListener
{
    final VideoPlayer player;

    VideoPlayerErrorListener(VideoPlayer player)
    {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        if(player.isNetworkAvailable() == false)
            player.runOnUiThread(new NoNetworkRunnable(this));
        else
            player.runOnUiThread(new ErrorPlayingRunnable(this));
        // Returning true marks the error as handled, so VideoView does not call the completion
        // listener.
        return true;
    }

}
