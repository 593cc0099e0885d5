/*
 * Dialog button handler that saves Home's state and then finishes the activity, so the state is
 * stored before the screen closes.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Home home;

    ExitConfirmListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.saveState();
        home.finish();
    }
}
