/*
 * Click handler that opens Home's category screen when a network is connected, and otherwise shows
 * the no-network screen and finishes Home.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;

class HomeButtonListener implements View.OnClickListener {
    final Home home;

    HomeButtonListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        if (home.isNetworkAvailable()) {
            home.openCategory();
        } else {
            home.openNoNetwork();
            home.finish();
        }
    }
}
