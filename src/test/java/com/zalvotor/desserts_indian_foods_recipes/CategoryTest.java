/*
 * Robolectric tests for the CustomTabs category screen. Each test opens the screen with a name and
 * key, filling it either from entries seeded into the AppState caches (openCached) or from a local
 * HTTP server whose JSON LoadTabsTask parses (load). The caches are static, so each test uses its
 * own key to keep its entries apart. Assertions cover the grid contents, what gets cached, the
 * extras of the ShowVideos intent and the information dialog.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalvotor.desserts_indian_foods_recipes.util.AppState;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * One record as the grid reads it: fields joined by "#~~#". The tests check the name (index
     * 1), then the page URL, show key, main key, last id, token and version, in that order.
     */
    static final String RECORD = "r1#~~#Gulab Jamun#~~#http://pages.example/gj#~~#show1#~~#main1#~~#21#~~#tok1#~~#v3";

    /**
     * Builds and resumes CustomTabs with the extras it reads, then waits for its background tasks
     * so the grid reflects whatever load it started.
     */
    static CustomTabs open(String key) throws Exception {
        Intent intent = new Intent().putExtra("cat_name", "Kheer & Halwa").putExtra("cat_key", key);
        CustomTabs tabs = Robolectric.buildActivity(CustomTabs.class, intent).setup().get();
        TestUtil.waitForTasks();
        return tabs;
    }

    /**
     * Seeds the item and image lists under the key first, so the screen fills its grid from
     * AppState without any server.
     */
    static CustomTabs openCached(String key) throws Exception {
        AppState.categoryItems.put(key, new ArrayList<>(Arrays.asList(RECORD)));
        AppState.categoryImages.put(key, new ArrayList<>(Arrays.asList("malt_icon_256")));
        return open(key);
    }

    /**
     * Running LoadTabsTask by hand after open lets the test point it at the local server's URL.
     * The server is stopped in finally even when the task or an assertion fails, and the hits
     * counter goes unread here.
     */
    private static CustomTabs load(String key, String json) throws Exception {
        HttpServer server = TestUtil.serve(json.getBytes(StandardCharsets.UTF_8), new AtomicInteger());
        try {
            CustomTabs tabs = open(key);
            new LoadTabsTask(tabs).execute(TestUtil.url(server, "/cats"), tabs.catName, key);
            TestUtil.waitForTasks();
            return tabs;
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverListFillsTheGridAndTheCache() throws Exception {
        String json = "{\"cat_list\":[{\"cat_data\":\"" + RECORD + "\",\"vimage\":\"malt_icon_256\"},"
                + "{\"cat_data\":\"r2#~~#Kheer\",\"vimage\":\"ic_launcher\"}]}";
        CustomTabs tabs = load("sweets", json);
        // The hidden base URL can't be decrypted without the real key: only the query stays.
        assertEquals("?subcat_key=sweets&subcat_name=Kheer+%26+Halwa", tabs.apiUrl);
        GridView grid = tabs.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        TestUtil.idle();
        // The banner holder under the grid must leave it room to lay out its cells.
        assertEquals(2, grid.getChildCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Kheer", ((TextView) cell.findViewById(R.id.itemTitle)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.itemIcon)).getDrawable());
        // Identity, not equality: the cache holds the screen's own list object.
        assertSame(tabs.items, AppState.categoryItems.get("sweets"));
        assertEquals(Arrays.asList("malt_icon_256", "ic_launcher"), AppState.categoryImages.get("sweets"));

        // The server is already stopped here, so these two cells can only come from the cache
        // filled above.
        CustomTabs again = open("sweets");
        assertEquals(2, ((GridView) again.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void recordWithoutImageOrBadReplyIsNotCached() throws Exception {
        String json = "{\"cat_list\":[{\"cat_data\":\"" + RECORD + "\",\"vimage\":\"malt_icon_256\"},"
                + "{\"cat_data\":\"r2#~~#Kheer\"},{\"cat_data\":\"r3#~~#Halwa\",\"vimage\":\"info\"}]}";
        // Only the first of the three entries reaches the grid: the one without vimage and the one
        // naming "info" are left out, and the key is not cached.
        CustomTabs tabs = load("partial", json);
        assertEquals(1, ((GridView) tabs.findViewById(R.id.grid)).getAdapter().getCount());
        assertFalse(AppState.categoryItems.containsKey("partial"));

        // A reply that is no JSON shows nothing, not the list fetched before it
        tabs = load("broken", "Service unavailable");
        assertEquals(0, ((GridView) tabs.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void gridTapOpensTheShowAndStoresTheSelection() throws Exception {
        CustomTabs tabs = openCached("tap");
        GridView grid = tabs.findViewById(R.id.grid);
        // Tapping position 0 yields record_id "0" in the intent, while the id, token and version
        // fields land in the static AppState fields.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent videos = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShowVideos.class.getName(), videos.getComponent().getClassName());
        assertEquals("Gulab Jamun", videos.getStringExtra("show_name"));
        assertEquals("http://pages.example/gj", videos.getStringExtra("web_url"));
        assertEquals("show1", videos.getStringExtra("show_key"));
        assertEquals("main1", videos.getStringExtra("main_key"));
        assertEquals("0", videos.getStringExtra("record_id"));
        assertEquals("21", AppState.lastId);
        assertEquals("tok1", AppState.token);
        assertEquals("v3", AppState.version);
    }

    @Test
    public void informationButtonOpensTheDialogAndItsButtonClosesIt() throws Exception {
        CustomTabs tabs = openCached("info");
        TextView title = tabs.findViewById(R.id.activityTitle);
        ((ViewGroup) title.getParent()).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonDilaog).performClick();
        assertFalse(dialog.isShowing());
    }
}
