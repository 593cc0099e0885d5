/*
 * Starts playback on a prepared MediaPlayer; PageWebViewClient calls onPrepared directly because
 * MediaPlayer.create returns a player that is already prepared.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final PageWebViewClient pageWebViewClient;

    MediaPreparedListener(PageWebViewClient pageWebViewClient) {
        this.pageWebViewClient = pageWebViewClient;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
