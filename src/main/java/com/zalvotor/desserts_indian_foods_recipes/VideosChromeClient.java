/*
 * Shows WebView load progress in ShowVideos' title bar and window progress: the title reads "
 * Loading..." while loading, and the app name returns at 100. JavaScript alerts keep the default
 * handling.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VideosChromeClient extends WebChromeClient {
    final ShowVideos showVideos;

    VideosChromeClient(ShowVideos showVideos) {
        this.showVideos = showVideos;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        showVideos.setTitle(" Loading...");
        // WebView's 0 to 100 scale becomes the window's 0 to 10000, so 75 becomes 7500.
        showVideos.setProgress(progress * 100);
        if (progress == 100) {
            showVideos.setTitle(R.string.app_name);
        }
        super.onProgressChanged(view, progress);
    }
}
