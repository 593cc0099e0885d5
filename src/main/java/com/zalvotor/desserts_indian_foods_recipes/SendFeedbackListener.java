/*
 * Sends the text typed into the feedback field as an email through a chooser, with the app name in
 * the subject line. The keyboard is hidden before the chooser opens, and the message/rfc822 type
 * offers only apps that handle email messages.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class SendFeedbackListener implements View.OnClickListener {
    final Feedback feedback;

    SendFeedbackListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(View view) {

        EditText editFeed = (EditText) feedback.findViewById(R.id.editFeedback);
        String feedText = editFeed.getText().toString();

        feedback.hideKeyboard();

        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects a String array, even for a single recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Comments: " + feedback.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, feedText);
        intent.setType("message/rfc822");
        feedback.startActivity(Intent.createChooser(intent, "Choose an Email client :"));

    }
}
