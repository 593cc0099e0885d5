/*
 * Handles a dialog button by closing the dialog, then hiding the player's progress indicator, then
 * finishing the VideoPlayer screen, in that order.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final VideoPlayer player;

    ExitClickListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        player.hideProgress();
        player.finish();
    }
}
