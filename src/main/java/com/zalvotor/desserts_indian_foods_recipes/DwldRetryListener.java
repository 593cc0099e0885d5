/*
 * Click handler that opens Dwld's file again through openFile, with no download step.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;

class DwldRetryListener implements View.OnClickListener {
    final Dwld dwld;

    DwldRetryListener(Dwld dwld) {
        this.dwld = dwld;
    }

    @Override
    public void onClick(View view) {
        dwld.openFile();
    }
}
