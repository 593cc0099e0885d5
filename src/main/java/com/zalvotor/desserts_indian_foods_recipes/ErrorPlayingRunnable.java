/*
 * Posted to the UI thread by VideoPlayerErrorListener when playback fails while a network is
 * available, it opens the player's Retry/Cancel error dialog.
 */
package com.zalvotor.desserts_indian_foods_recipes;

class ErrorPlayingRunnable implements Runnable
{
        final VideoPlayerErrorListener listener;

        ErrorPlayingRunnable(VideoPlayerErrorListener listener)
        {
            this.listener = listener;
        }

        public void run()
        {
            listener.player.showErrorDialog("Error Playing", "Error Occured While Playing");
        }
}
