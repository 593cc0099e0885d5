/*
 * Robolectric tests for the Dwld download screen against a local HTTP server. Each test starts
 * Dwld with the extras a download link carries and waits for its background task. It then checks
 * the file written under external storage, the MediaStore insert, the next started activity, the
 * request count and the handling of failures.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class DwldTest {

    /**
     * 3000 bytes with a marked first and last byte, so assertArrayEquals catches a truncated or
     * shifted copy.
     */
    private final byte[] body = new byte[3000];
    /**
     * Request counter given to the server; tests read it to tell whether a fetch took place.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        body[0] = 7;
        body[2999] = 9;
        server = TestUtil.serve(body, hits);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * piname becomes the file name before its extension, and piorname is the "+"-encoded title
     * ("Pic+One" is stored as "Pic One"). mmty picks both the folder and the MediaStore table.
     */
    private Dwld download(String piname, String type) throws Exception {
        Intent intent = new Intent().putExtra("urim", TestUtil.url(server, "/file")).putExtra("piname", piname)
                .putExtra("piorname", "Pic+One").putExtra("mmty", type).putExtra("nt", "no");
        Dwld dwld = Robolectric.buildActivity(Dwld.class, intent).setup().get();
        TestUtil.waitForTasks();
        return dwld;
    }

    private static List<ShadowContentResolver.InsertStatement> inserts(Dwld dwld) {
        return shadowOf(dwld.getContentResolver()).getInsertStatements();
    }

    @Test
    public void imageIsSavedRegisteredAndOpened() throws Exception {
        Dwld dwld = download("pic", "image/jpeg");
        File file = new File(Environment.getExternalStorageDirectory(), "DESSERTS_RECIPES_HD/pic.jpg");
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertEquals(100, dwld.progressBar.getProgress());
        ShadowContentResolver.InsertStatement insert = inserts(dwld).get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("Pic One", insert.getContentValues().getAsString(MediaStore.Images.ImageColumns.TITLE));
        Intent view = shadowOf(dwld).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals(file.getAbsolutePath(), view.getData().getPath());
        assertEquals(View.VISIBLE, dwld.findViewById(R.id.DButton).getVisibility());

        dwld.findViewById(R.id.DButton).performClick();
        assertEquals(file.getAbsolutePath(), shadowOf(dwld).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void audioGoesToItsFolderAndPlaysAndIsNotFetchedTwice() throws Exception {
        // Audio goes to DESSERTS_RECIPES and is handed to VideoPlayer with its content URI and
        // option "wur". Downloading the same name again leaves the hit count unchanged but still
        // starts the player.
        Dwld dwld = download("song", "audio/mp3");
        File file = new File(Environment.getExternalStorageDirectory(), "DESSERTS_RECIPES/song.mp3");
        assertTrue(file.exists());
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, inserts(dwld).get(0).getUri());
        Intent player = shadowOf(dwld).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("vpuri").startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()));
        assertEquals("wur", player.getStringExtra("vpopt"));

        int fetched = hits.get();
        Dwld again = download("song", "audio/mp3");
        assertEquals(fetched, hits.get());
        assertEquals(VideoPlayer.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cutDownloadIsReportedAndLeavesNoFile() throws Exception {
        // The default server is replaced by one that sends 1000 of the 3000 bytes with chunked
        // encoding and then throws, which drops the connection mid-body. Reassigning the field
        // keeps stop() working on the new server.
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body, 0, 1000);
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.start();
        Dwld dwld = download("cut", "image/jpeg");
        // The failed transfer must show the failure text, leave no partial file and start no
        // viewer.
        assertEquals("Download failed - :(", dwld.statusText.getText().toString());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DESSERTS_RECIPES_HD/cut.jpg").exists());
        assertNull(shadowOf(dwld).getNextStartedActivity());
    }

    @Test
    public void nameLeavingTheFolderIsRefused() throws Exception {
        // A name with "../" would write above the download folder; Dwld must not even request the
        // file.
        download("../outside", "video/mp4");
        assertEquals(0, hits.get());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "outside.mp4").exists());
    }
}
