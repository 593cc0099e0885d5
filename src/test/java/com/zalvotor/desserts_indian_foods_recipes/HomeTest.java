/*
 * Robolectric tests for the Home launcher screen: the first-run key fetch, a start with a stored
 * key, offline starts, its three buttons and the exit dialog. Key fetches go to a KeyServer that
 * each test starts and stops in finally. Home opens the CustomTabs category on its own at launch,
 * so tests drain that intent with started() before clicking buttons. offline() and setNetwork()
 * are also used by PagesTest and PlayerTest.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;
import com.zalvotor.desserts_indian_foods_recipes.util.PrefsStore;

import keys.KeyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Uses the package's launch intent so Home starts as it would from the launcher, then waits
     * for its background tasks such as the key fetch.
     */
    private static Home launch() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        TestUtil.waitForTasks();
        return home;
    }

    /**
     * Writes the first-run marker and a key so Home behaves as it would on a later start.
     */
    static void storeKey() {
        PrefsStore prefs = new PrefsStore(app());
        prefs.setIsFirst("isfirst_run");
        prefs.putValue("api_key", "stored-key");
    }

    /** Takes the network away; returns it for setNetwork. */
    static NetworkInfo offline() {
        NetworkInfo network = ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        setNetwork(null);
        return network;
    }

    /**
     * Null means no active network; pass the value returned by offline() to restore it.
     */
    static void setNetwork(NetworkInfo network) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /**
     * Also removes that intent from the queue, which the tests use to skip past the category Home
     * opens at launch.
     */
    private static String started(Home home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunFetchesAndStoresTheKeyThenOpensTheCategory() throws Exception {
        // Home fetches the key, stores it with the first-run marker and opens the category named
        // "Desserts & Recipes" with key "Foods".
        HttpServer server = KeyServer.start("first-run-key");
        try {
            Home home = launch();
            PrefsStore prefs = new PrefsStore(home);
            assertEquals("first-run-key", prefs.getValue("api_key"));
            assertEquals("isfirst_run", prefs.getIsFirst());
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(CustomTabs.class.getName(), next.getComponent().getClassName());
            assertEquals("Desserts & Recipes", next.getStringExtra("cat_name"));
            assertEquals("Foods", next.getStringExtra("cat_key"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedFetchStoresNoEarlierKey() throws Exception {
        // The first launch stores "earlier-key". After the server is stopped and the key emptied,
        // a second launch must keep "" rather than bring back the old value.
        HttpServer server = KeyServer.start("earlier-key");
        try {
            launch();
        } finally {
            server.stop(0);
        }
        new PrefsStore(app()).putValue("api_key", "");
        assertEquals("", new PrefsStore(launch()).getValue("api_key"));
    }

    @Test
    public void storedKeyStartDoesNotFetchAndOpensTheCategory() throws Exception {
        storeKey();
        // With a key already stored, the served "other-key" must never replace it.
        HttpServer server = KeyServer.start("other-key");
        try {
            Home home = launch();
            assertEquals("stored-key", new PrefsStore(home).getValue("api_key"));
            assertEquals(CustomTabs.class.getName(), started(home));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineStartOpensNetNotErrorAndFinishes() throws Exception {
        offline();
        Home home = launch();
        assertEquals(NetNotError.class.getName(), started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void buttonsOpenTheCategoryAndShareTheApp() throws Exception {
        storeKey();
        Home home = launch();
        started(home);
        home.findViewById(R.id.btn_fb).performClick();
        assertEquals(CustomTabs.class.getName(), started(home));
        home.findViewById(R.id.btn_video).performClick();
        assertEquals(CustomTabs.class.getName(), started(home));

        // The share button starts a chooser around a text/html intent whose text names the app and
        // links its market page.
        home.findViewById(R.id.btn_subscribe).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/html", share.getType());
        String text = share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("Desserts & Indian Foods Recipes"));
        assertTrue(text, text.contains("details?id=" + home.getPackageName()));
    }

    @Test
    public void buttonsOfflineOpenNetNotErrorAndFinish() throws Exception {
        storeKey();
        int[] buttons = {R.id.btn_video, R.id.btn_subscribe};
        // Both instances launch while online, one per button, because each finishes after its
        // offline click.
        Home[] homes = {launch(), launch()};
        offline();
        for (int i = 0; i < buttons.length; i++) {
            started(homes[i]);
            homes[i].findViewById(buttons[i]).performClick();
            assertEquals(NetNotError.class.getName(), started(homes[i]));
            assertTrue(homes[i].isFinishing());
        }
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        storeKey();
        Home home = launch();
        started(home);

        // Neutral keeps Home open, and negative opens the market listing through RateUsListener
        // while keeping Home open. Of the three buttons, only positive finishes Home, and it
        // starts nothing.
        home.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        TestUtil.clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        TestUtil.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        TestUtil.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
