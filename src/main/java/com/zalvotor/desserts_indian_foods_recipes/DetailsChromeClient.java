/*
 * Relays page-load progress from a WebView to the VidDetails screen. While the page loads, its
 * title reads "Loading..." and a progress value is set; when loading finishes, the app name
 * returns. JavaScript alerts keep the default handling.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailsChromeClient extends WebChromeClient {
    final VidDetails details;

    DetailsChromeClient(VidDetails details) {
        super();
        this.details = details;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        details.setTitle(" Loading...");
        // Progress arrives as 0–100 and is scaled by 100, so 50 becomes 5000 and a finished page
        // becomes 10000.
        details.setProgress(progress * 100);
        // Only a callback with exactly 100 restores the app name; every earlier callback leaves
        // the title at Loading.
        if (progress == 100)
            details.setTitle(R.string.app_name);
        super.onProgressChanged(view, progress);
    }
}
