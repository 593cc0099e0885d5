/*
 * Dialog button handler that dismisses the AlertDialog given at construction rather than the
 * interface passed to onClick; UrlHandler's message dialog uses it for its OK button.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissOnOkListener implements DialogInterface.OnClickListener {
    final UrlHandler urlHandler;
	private final AlertDialog dialog;

    DismissOnOkListener(UrlHandler urlHandler, AlertDialog dialog) {
        this.urlHandler = urlHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
     	 
     	this.dialog.dismiss();
    }
}
