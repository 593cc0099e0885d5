/*
 * Dialog button handler that dismisses the AlertDialog stored at construction rather than the
 * interface passed to onClick, closing only that dialog and leaving WebPageView open.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.AlertDialog;
import android.content.DialogInterface;

class WebPageDismissListener implements DialogInterface.OnClickListener {
    final WebPageView webPageView;
	private final AlertDialog dialog;

    WebPageDismissListener(WebPageView webPageView, AlertDialog dialog) {
        this.webPageView = webPageView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
     	 
     	this.dialog.dismiss();
    }
}
