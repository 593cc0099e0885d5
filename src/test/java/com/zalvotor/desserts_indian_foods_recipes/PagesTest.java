/*
 * Robolectric tests for the web page screens: ShowVideos with its WebPageView and link handling,
 * VidDetails and PageView. Links are fed straight to the WebViewClient that ShowVideos installs.
 * The custom schemes carry their fields as uri='...' followed by parts separated by ';;', and the
 * test checks which activity or action each scheme leads to. A toast shadow is registered for the
 * whole class so toast text can be read back from its view.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvotor.desserts_indian_foods_recipes.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PagesTest.ToastWithView.class)
public class PagesTest {

    /** Gives makeText a toast with a text view, as the platform does for apps that target below SDK 30. */
    @Implements(Toast.class)
    public static class ToastWithView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Returns a toast whose view is a TextView holding the text, so
            // getLatestToast().getView() can be cast and read in the copy check.
            Toast toast = new Toast(context);
            TextView view = new TextView(context);
            view.setText(text);
            toast.setView(view);
            return toast;
        }
    }

    /**
     * ShowVideos reads show_name for its title and web_url for the page its list view loads.
     */
    private static ShowVideos showVideos() {
        Intent intent = new Intent().putExtra("show_name", "Gulab Jamun").putExtra("web_url", "http://pages.example/gj");
        return Robolectric.buildActivity(ShowVideos.class, intent).setup().get();
    }

    private static Intent next(ShowVideos activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Message of the latest AlertDialog, used for both the show_message link and the no-network
     * warning.
     */
    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void showVideosShowsTheTitleAndLoadsTheShowPage() {
        ShowVideos activity = showVideos();
        assertEquals("Gulab Jamun", ((TextView) activity.findViewById(R.id.activityTitle)).getText().toString());
        assertEquals("http://pages.example/gj", shadowOf((WebPageView) activity.findViewById(R.id.show_list)).getLastLoadedUrl());
    }

    @Test
    public void linksOpenWhatTheirSchemeNames() {
        // next() pops the intent each link started, so each check sees only the latest link's
        // result.
        ShowVideos activity = showVideos();
        WebPageView view = activity.findViewById(R.id.show_list);
        ShadowWebView web = shadowOf(view);
        WebViewClient client = web.getWebViewClient();

        // videodetails opens VidDetails with winty "winpop" and keeps the title "+"-encoded. It
        // also copies ut, li and ve into AppState's token, lastId and version.
        client.shouldOverrideUrlLoading(view, "videodetails://uri='http://pages.example/d';;'Gulab+Jamun';;ut='t9';;li='41';;ve='v9'");
        Intent intent = next(activity);
        assertEquals(VidDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://pages.example/d", intent.getStringExtra("winu"));
        assertEquals("winpop", intent.getStringExtra("winty"));
        assertEquals("Gulab+Jamun", intent.getStringExtra("wint"));
        assertEquals("t9/41/v9", AppState.token + "/" + AppState.lastId + "/" + AppState.version);

        client.shouldOverrideUrlLoading(view, "popfull://uri='http://pages.example/p';;'Kheer';;ut='t';;li='2';;ve='v'");
        intent = next(activity);
        assertEquals(PageView.class.getName(), intent.getComponent().getClassName());
        assertEquals("popfull", intent.getStringExtra("winty"));

        // spage and youshow links open their uri as intent data; the text after ';;' is not part
        // of it.
        client.shouldOverrideUrlLoading(view, "spage://uri='http://site.example/s';;x");
        assertEquals(Uri.parse("http://site.example/s"), next(activity).getData());
        client.shouldOverrideUrlLoading(view, "youshow://uri='http://site.example/y'");
        assertEquals(Uri.parse("http://site.example/y"), next(activity).getData());

        client.shouldOverrideUrlLoading(view, "vplay://uri='http://media.example/v';;x");
        intent = next(activity);
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://media.example/v", intent.getStringExtra("vpuri"));
        assertEquals("wb", intent.getStringExtra("vpopt"));

        // The dwld fields map in order to urim, piname, piorname and mmty, with nt "no"; the
        // dwldringtone scheme differs only in nt "rtone".
        client.shouldOverrideUrlLoading(view, "dwld://uri='http://media.example/f';;'pic1';;'Pic+One';;'image/jpeg'");
        intent = next(activity);
        assertEquals(Dwld.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://media.example/f|pic1|Pic+One|image/jpeg|no", intent.getStringExtra("urim") + "|"
                + intent.getStringExtra("piname") + "|" + intent.getStringExtra("piorname") + "|"
                + intent.getStringExtra("mmty") + "|" + intent.getStringExtra("nt"));
        client.shouldOverrideUrlLoading(view, "dwldringtone://uri='http://media.example/r';;'tone1';;'Tone';;'audio/mp3'");
        assertEquals("rtone", next(activity).getStringExtra("nt"));

        // Both the message and the copy toast are URL-decoded, while the clipboard gets the uri
        // text as written.
        client.shouldOverrideUrlLoading(view, "http://show_message:msg='Hello+there';;'Note'");
        assertEquals("Hello there", dialogMessage());

        client.shouldOverrideUrlLoading(view, "cp://uri='copied text';;'T';;'Copied+it'");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied it", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // The shared text is URL-decoded and reaches the share intent with the bold tags gone.
        client.shouldOverrideUrlLoading(view, "sha://uri='Try+%3Cb%3Ethis%3C%2Fb%3E'");
        intent = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this", intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        client.shouldOverrideUrlLoading(view, "market://details?id=other.app");
        assertEquals(Uri.parse("market://details?id=other.app"), next(activity).getData());
        client.shouldOverrideUrlLoading(view, "http://media.example/clip.3gp");
        assertEquals("video/*", next(activity).getType());
        // ShadowMediaPlayer needs media info registered for a source before it can play it. The
        // create listener captures the player's shadow so its state can be checked.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse("http://media.example/a.mp3"), null),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // An .mp3 link both starts the player and loads in the page; an unplayable one still
        // loads.
        client.shouldOverrideUrlLoading(view, "http://media.example/a.mp3");
        assertEquals("http://media.example/a.mp3", web.getLastLoadedUrl());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        client.shouldOverrideUrlLoading(view, "http://media.example/unplayable.mp3");
        assertEquals("http://media.example/unplayable.mp3", web.getLastLoadedUrl());

        // Ordinary links stay in the view and start no activity.
        client.shouldOverrideUrlLoading(view, "http://pages.example/other");
        assertEquals("http://pages.example/other", web.getLastLoadedUrl());
        assertEquals(null, next(activity));

        client.onReceivedError(view, -2, "failed", "http://pages.example/other");
        // The page is loaded whole: as a data URL it would end at the first # of its colours
        String page = web.getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Error on getting the Page") && page.endsWith("</html>"));

        // Offline, a pop link shows the network warning instead of opening anything.
        HomeTest.offline();
        client.shouldOverrideUrlLoading(view, "pop://uri='http://pages.example/p';;'K';;ut='t';;li='2';;ve='v'");
        assertEquals("Required Internet Connection, Please check your network settings", dialogMessage());
        assertEquals(null, next(activity));
    }

    @Test
    public void backWalksThePageHistoryOnlyWithNetwork() {
        WebPageView view = showVideos().findViewById(R.id.show_list);
        // With history to go back to, back is consumed and goBack runs once. Offline, back is not
        // consumed, goBack is not called again and the network warning appears.
        shadowOf(view).setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(view).getGoBackInvocations());

        HomeTest.offline();
        assertFalse(view.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(dialogMessage().startsWith("Required Internet Connection"));
    }

    @Test
    public void vidDetailsLoadsThePageUnderItsDecodedTitle() throws Exception {
        // VidDetails URL-decodes wint for its header and loads winu in its own web view.
        Intent intent = new Intent().putExtra("winu", "http://pages.example/d").putExtra("winty", "winpop").putExtra("wint", "Gulab+Jamun");
        VidDetails details = Robolectric.buildActivity(VidDetails.class, intent).setup().get();
        TestUtil.waitForTasks();
        assertEquals("Gulab Jamun", ((TextView) details.findViewById(R.id.webInheader)).getText().toString());
        assertEquals("http://pages.example/d", shadowOf((WebPageView) details.findViewById(R.id.show_detail)).getLastLoadedUrl());
    }

    /**
     * Starts PageView with winty set to the given type and waits for its tasks.
     */
    private static PageView pageView(String type) throws Exception {
        Intent intent = new Intent().putExtra("winu", "http://pages.example/p").putExtra("winty", type).putExtra("wint", "Kheer");
        PageView page = Robolectric.buildActivity(PageView.class, intent).setup().get();
        TestUtil.waitForTasks();
        return page;
    }

    @Test
    public void pageViewLoadsThePageAndPopfullMovesTheLayout() throws Exception {
        // After loading, the progress dialog is closed. popfull gives Prlayout a top margin of 4,
        // while pop leaves it at 0.
        PageView page = pageView("popfull");
        assertEquals("http://pages.example/p", shadowOf((WebPageView) page.findViewById(R.id.myWebView)).getLastLoadedUrl());
        assertFalse(page.progressDialog.isShowing());
        assertEquals(4, ((RelativeLayout.LayoutParams) page.findViewById(R.id.Prlayout).getLayoutParams()).topMargin);
        assertEquals(0, ((RelativeLayout.LayoutParams) pageView("pop").findViewById(R.id.Prlayout).getLayoutParams()).topMargin);
    }

    @Test
    public void logoClosesTheScreen() throws Exception {
        PageView page = pageView("pop");
        // The logo image acts as a close button.
        page.findViewById(R.id.LogoImage).performClick();
        assertTrue(page.isFinishing());
    }
}
