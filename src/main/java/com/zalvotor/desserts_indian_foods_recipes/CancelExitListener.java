/*
 * Dialog button handler that saves Home's state and closes only the dialog, leaving the activity
 * running.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.DialogInterface;

class CancelExitListener implements DialogInterface.OnClickListener {
    final Home home;

    CancelExitListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.saveState();
        dialog.cancel();
    }
}
