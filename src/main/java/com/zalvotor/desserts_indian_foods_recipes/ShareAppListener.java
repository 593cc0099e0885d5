/*
 * Builds an HTML message holding the app name and a store link made from the package name, and
 * passes it to Home's shareHtml. Without a network it shows the no-network screen, finishes Home
 * and returns before any message is built.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;

class ShareAppListener implements View.OnClickListener {
    final Home home;

    ShareAppListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        if(!home.isNetworkAvailable()){
            home.openNoNetwork();
            home.finish();
            return;
        }

        String appInfo = "<p><b>Hi Friends</b><br>I would like to share this app having great :)</p>";
        appInfo+="<br>";
        appInfo+="<p><b>AppName:</b>+" + home.getResources().getString(R.string.app_name) + "<p>";
        // The link is built from getPackageName, so it follows the package of the installed app.
        appInfo+="<p><b>App Url:</b><a href='https://play.google.com/store/apps/details?id=" + home.getPackageName() + "'>https://play.google.com/store/apps/details?id=" + home.getPackageName() + "</a><p>";
        appInfo+="<p><b>Thanks</b></p>";

        home.shareHtml(appInfo);
    }
}
