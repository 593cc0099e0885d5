/*
 * Run on the UI thread through VideoPlayer.showProgress(), it makes the player's progressBar2
 * visible while a video loads.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;

class ShowProgressRunnable implements Runnable
{
    final VideoPlayer player;

    ShowProgressRunnable(VideoPlayer player)
    {
        this.player = player;
    }

    public void run()
    {
        player.findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
    }
}
