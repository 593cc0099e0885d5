/*
 * WebView subclass that starts with a cleared cache, form data and history, enables JavaScript,
 * and routes page events through a PageWebViewClient. It holds a non-cancelable ProgressDialog, a
 * UrlHandler and a network check. Hosting activities can swap the dialog for their own through
 * setLoadingProcess. The Back key moves back in page history only while a network is available;
 * offline, it shows an alert instead.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

public class WebPageView extends WebView
{
    private Context context;
    ProgressDialog loadingDialog;
    /**
     * Set by each isNetworkAvailable() call; it holds the last active network seen, or null.
     */
    public NetworkInfo networkInfo;
    public UrlHandler webHelper;

    public WebPageView(Context context)
    {
        super(context);
        clearCache(true);
        clearFormData();
        clearHistory();
        getSettings().setJavaScriptEnabled(true);
        // WebSettings treats a null user agent string as a request for the system default agent.
        getSettings().setUserAgentString(null);
        setWebViewClient(new PageWebViewClient(this));
        this.context = context;
        this.loadingDialog = new ProgressDialog(context);
        this.loadingDialog.setMessage("Loading...");

        this.webHelper = new UrlHandler(this.context);

        this.loadingDialog.setCancelable(false);

    }

    /**
     * Inflation constructor, used when the view is declared in a layout as ShowVideos and
     * VidDetails do; it sets up the same state as the one-argument constructor.
     */
    public WebPageView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        clearCache(true);
        clearFormData();
        clearHistory();
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUserAgentString(null);
        setWebViewClient(new PageWebViewClient(this));

        this.loadingDialog = new ProgressDialog(context);
        this.loadingDialog.setMessage("Loading...");
        this.loadingDialog.setCancelable(false);
        this.context = context;
        this.webHelper = new UrlHandler(this.context);

    }

    public void showAlert(String message, String title)
    {
        AlertDialog dlg = new AlertDialog.Builder(context).create();
        // title must not be null; an empty string leaves the dialog without a title.
        if (!title.equals(""))
        {
            dlg.setTitle(title);
        }
        dlg.setIcon(R.drawable.ic_launcher);
        dlg.setMessage(message);
        dlg.setButton("OK", new WebPageDismissListener(this, dlg));
        dlg.show();
    }

    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network counts only if one is active and connected; one that is still connecting gives
        // false.
        return ( networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean status;
        // With history and a network, Back goes back one page and is consumed. With history but
        // offline, it shows the alert and reports the key as unhandled. Without history, the
        // default WebView handling applies.
        if ((keyCode == KeyEvent. KEYCODE_BACK) && canGoBack())
        {
            if (isNetworkAvailable() == true)
            {
                goBack();
                status = true;
            }
            else
            {
                showAlert("Required Internet Connection, Please check your network settings", "");
                status = false;
            }
        }
        else {
            status = super.onKeyDown(keyCode, event);
        }
        return status;
    }

    /**
     * The given dialog replaces the one built in the constructor and is also forced
     * non-cancelable.
     */
    public void setLoadingProcess(ProgressDialog loadingDialog)
    {
        this.loadingDialog = loadingDialog;
        this.loadingDialog.setCancelable(false);
    }

}
