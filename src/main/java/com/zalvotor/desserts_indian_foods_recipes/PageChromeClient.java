/*
 * Shows WebView load progress in PageView's title bar and window progress, and passes JavaScript
 * alerts to the default handling.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PageChromeClient extends WebChromeClient {
    final PageView pageView;

    PageChromeClient(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int progress)
    {
        pageView.setTitle(" Loading...");
        // Activity progress runs from 0 to 10000 while WebView reports 0 to 100, so 42 becomes
        // 4200.
        pageView.setProgress(progress * 100);
        if(progress == 100) {
            // At 100 the app name replaces the " Loading..." title set above.
            pageView.setTitle(R.string.app_name);
        }
        super.onProgressChanged(view, progress);
    }
}
