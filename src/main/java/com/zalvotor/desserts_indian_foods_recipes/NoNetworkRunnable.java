/*
 * Posted to the UI thread by VideoPlayerErrorListener when playback fails with no active network,
 * it asks the player for the No Network dialog.
 */
package com.zalvotor.desserts_indian_foods_recipes;

class NoNetworkRunnable implements Runnable
{
        final  VideoPlayerErrorListener listener;

        NoNetworkRunnable(VideoPlayerErrorListener listener)
        {
            this.listener = listener;
        }

        public void run()
        {
            listener.player.showErrorDialog("No Network","Please check your network and retry");
        }
}
