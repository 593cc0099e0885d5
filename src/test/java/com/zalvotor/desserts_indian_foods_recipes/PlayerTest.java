/*
 * Robolectric tests for VideoPlayer. It plays the vpuri extra in its VideoView and closes when
 * playback completes. While offline it asks to retry through a "No Network" dialog, and on a
 * playback error it shows an "Error Playing" dialog whose cancel button closes it. Dialogs are
 * driven through TestUtil.clickDialog.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static VideoPlayer play() {
        Intent intent = new Intent().putExtra("vpuri", "http://media.example/v.mp4").putExtra("vpopt", "wb");
        return Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
    }

    private static String dialogTitle() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString();
    }

    @Test
    public void playsTheUriAndClosesOnCompletion() {
        VideoPlayer player = play();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.player));
        assertEquals("http://media.example/v.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertTrue(player.isFinishing());
    }

    @Test
    public void offlineAsksToRetryAndRetryPlaysOnceOnline() {
        // Keeps the active network so it can be put back before the last retry.
        NetworkInfo network = HomeTest.offline();
        VideoPlayer player = play();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.player));
        assertEquals("No Network", dialogTitle());
        assertNotEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // A retry while still offline must show a fresh dialog rather than start playback.
        AlertDialog first = TestUtil.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertNotSame(first, ShadowAlertDialog.getLatestDialog());
        assertEquals("No Network", dialogTitle());
        assertNotEquals(ShadowVideoView.START, video.getCurrentVideoState());

        HomeTest.setNetwork(network);
        // Once the network is back, the same retry button starts the video.
        TestUtil.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playbackErrorOffersRetryAndCancel() {
        VideoPlayer player = play();
        VideoView view = player.findViewById(R.id.player);
        // Returning true reports the error as handled; idle() then lets the main looper show the
        // dialog before it is read.
        assertTrue(shadowOf(view).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        TestUtil.idle();
        assertEquals("Error Playing", dialogTitle());
        // Negative is the cancel button, which finishes the player.
        TestUtil.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(player.isFinishing());
    }
}
