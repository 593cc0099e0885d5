package com.zalvotor.desserts_indian_foods_recipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.shadows.ShadowAlertDialog;

/** Waits for the app's AsyncTasks, which Robolectric runs on real threads, then idles the main looper. */
final class TestUtil {

    static void waitForTasks() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                if (pool.getActiveCount() == 0) return;
            }
            Thread.sleep(20);
        }
    }

    /** Clicks a button of the latest alert dialog and lets its message run. */
    static AlertDialog clickDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
