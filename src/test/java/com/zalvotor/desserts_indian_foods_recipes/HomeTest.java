package com.zalvotor.desserts_indian_foods_recipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalvotor.desserts_indian_foods_recipes.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void storedKeyStartOpensTheCategory() throws Exception {
        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        prefs.setIsFirst("isfirst_run");
        prefs.putValue("api_key", "stored-key");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, launch).setup();
        Home home = controller.get();
        TestUtil.waitForTasks();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomTabs.class.getName(), next.getComponent().getClassName());
        assertEquals("Foods", next.getStringExtra("cat_key"));
    }
}
