/*
 * Hides the VideoPlayer's progress indicator once the MediaPlayer reports that the video is
 * prepared.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayer player;

    PreparedListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.hideProgress();
    }
}
