/*
 * Handles a replay button: it closes the dialog and shows progress, then loads the player's stored
 * video URI into the vid_view VideoView and starts playback.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.VideoView;

class ReplayClickListener implements DialogInterface.OnClickListener {
    final VideoPlayer player;

    ReplayClickListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        player.showProgress();

        VideoView videoView = (VideoView) player.findViewById(R.id.vid_view);
        // The URI string held on the player is parsed again on each click, so a changed videoUri
        // plays on the next replay.
        Uri uri = Uri.parse(player.videoUri);
        videoView.setVideoURI(uri);
        videoView.start();
    }
}
