/*
 * Click handler that saves MainActivity's state and then dismisses the dialog given at
 * construction, leaving the activity open.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.Dialog;
import android.view.View;

class MainDialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    MainDialogDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.saveState();
        dialog.dismiss();
    }
}
