/*
 * Launches the app the way the launcher does, under Robolectric with a local key server running,
 * and prints the visible text of Home and of the CustomTabs screen Home opens next, plus the
 * stored api_key. Each screen is also saved as a PNG under target. The key server runs for the
 * whole test and is stopped at the end even if a step throws.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalvotor.desserts_indian_foods_recipes.util.PrefsStore;

import java.io.File;
import java.io.FileOutputStream;

import keys.KeyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, against the key server stand-in, prints what the screens
 * show and writes a PNG of each under target/. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer keyServer = KeyServer.start("made-up-app-key");
        try {
            // The intent is resolved from the package, so Home receives the same intent a launcher
            // would send.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
            // This waits for AsyncTasks and the main looper, so the print and screenshot show
            // loaded results.
            TestUtil.waitForTasks();
            System.out.println("== Home");
            print(home.getWindow().getDecorView());
            System.out.println("stored api_key: " + new PrefsStore(home).getValue("api_key"));
            snap(home, "home.png");

            Intent next = shadowOf(home).getNextStartedActivity();
            System.out.println("== Home started " + next.getComponent().getClassName() + " " + next.getExtras());
            // CustomTabs is built from Home's own intent, so it receives the extras Home put in
            // it.
            CustomTabs tabs = Robolectric.buildActivity(CustomTabs.class, next).setup().get();
            TestUtil.waitForTasks();
            print(tabs.getWindow().getDecorView());
            snap(tabs, "category.png");
        } finally {
            // Stopping with delay 0 frees port 80 at once.
            keyServer.stop(0);
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with all its children; the rest is walked
        // depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file.getAbsolutePath());
    }
}
