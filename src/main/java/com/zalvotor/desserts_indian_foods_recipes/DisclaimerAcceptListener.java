/*
 * Click handler that records acceptance on the disclaimer activity and then closes it, so the
 * acceptance is stored before finish runs.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;

class DisclaimerAcceptListener implements View.OnClickListener {
    final DisclaimerActivity activity;

    DisclaimerAcceptListener(DisclaimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.acceptDisclaimer();
        activity.finish();
    }
}
