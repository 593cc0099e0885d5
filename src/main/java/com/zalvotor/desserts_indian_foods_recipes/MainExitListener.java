/*
 * Click handler that saves MainActivity's state and then finishes it, so the save runs before the
 * activity closes.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;

class MainExitListener implements View.OnClickListener {
    final MainActivity activity;

    MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveState();
        activity.finish();
    }
}
