/*
 * Opens the app's own store listing when a dialog button is pressed, building a market details URI
 * from the Home activity's package name.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateUsListener implements DialogInterface.OnClickListener {
    final Home home;

    RateUsListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName())));
    }
}
