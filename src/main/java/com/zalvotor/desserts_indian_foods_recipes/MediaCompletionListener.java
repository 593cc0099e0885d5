/*
 * Releases a MediaPlayer once its playback ends; PageWebViewClient attaches it to each player it
 * creates for an mp3 link.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final PageWebViewClient pageWebViewClient;

    MediaCompletionListener(PageWebViewClient pageWebViewClient) {
        this.pageWebViewClient = pageWebViewClient;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
