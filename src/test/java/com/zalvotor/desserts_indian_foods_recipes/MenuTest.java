/*
 * Robolectric tests for the options menu, the disclaimer and the feedback screen. The menu is
 * exercised on a NetNotError instance, where its disclaimer and feedback items start
 * DisclaimerActivity and Feedback. The disclaimer intent is then used to build the screen whose
 * accept button is checked.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalvotor.desserts_indian_foods_recipes.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuOpensDisclaimerWhoseAcceptIsStoredAndFeedback() {
        NetNotError screen = Robolectric.buildActivity(NetNotError.class).setup().get();
        RoboMenu menu = new RoboMenu(screen);
        // onCreateOptionsMenu fills the RoboMenu so its items can be looked up by id and passed
        // back to onOptionsItemSelected.
        screen.onCreateOptionsMenu(menu);
        assertEquals("Disclaimer", menu.findItem(R.id.menu_disc).getTitle().toString());

        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.menu_disc)));
        Intent disclaimer = shadowOf(screen).getNextStartedActivity();
        assertEquals(DisclaimerActivity.class.getName(), disclaimer.getComponent().getClassName());
        screen.onOptionsItemSelected(menu.findItem(R.id.menu_feedback));
        assertEquals(Feedback.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Built from the very intent the menu started, so the test follows the same path a user
        // would.
        DisclaimerActivity shown = Robolectric.buildActivity(DisclaimerActivity.class, disclaimer).setup().get();
        shown.findViewById(R.id.acceptButton).performClick();
        assertEquals("accepted", new PrefsStore(shown).getValue("disclaimer"));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void feedbackSendHidesTheKeyboardAndMailsTheText() {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        EditText edit = feedback.findViewById(R.id.editFeedback);
        edit.setText("More sweets please");
        InputMethodManager keyboard = (InputMethodManager) feedback.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the send click can be seen hiding it.
        keyboard.showSoftInput(edit, 0);

        feedback.findViewById(R.id.FeedSendButton).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The started intent is a chooser; the mail itself sits in its EXTRA_INTENT and carries
        // the typed text as its body.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Comments: Desserts & Indian Foods Recipes", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More sweets please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
