/*
 * Run on the UI thread through VideoPlayer.hideProgress(), it takes the player's progressBar2 out
 * of the layout by setting it GONE.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;

class  HideProgressRunnable implements Runnable
   {
        final VideoPlayer player;

        HideProgressRunnable(VideoPlayer player)
        {
            this.player = player;
        }

        public void run()
        {
            player.findViewById(R.id.progressBar2).setVisibility(View.GONE);
        }
 }
