/*
 * Robolectric tests of start-up and the AppUtil helpers. The first test checks that the
 * application class is MyApp2022 and that both static context fields point at it. It also checks
 * that the root layout holds the banner frame and the menu button, and that start-up copied the
 * asset files and folders into the files directory. The second test calls the preference, intent,
 * layout and token helpers directly and checks their fallback values.
 */
package com.classic.combatribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;


import extra2022.MyApp.MyApp2022;
import extra2022.MyCommon.AppStatics;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Resets the shared statics, so each test starts from a fresh app state.
        AppStatics.reset();
    }

    /** The start: MainActivity through create and resume, as the Android host starts it. */
    @Test
    public void mainActivityStarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp2022);
        // The static context is the application itself, so AppGlobals.onCreate has run.
        assertSame(app, AppGlobals.context);
        assertSame(app, MyApp2022.context);
        // isNetOK is true after setup, so ad loading is not skipped in tests.
        assertTrue(NetState.isNetOK);

        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof ConstraintLayout);
        // The banner frame is found through its id name and must be a direct child of the root
        // layout.
        assertSame(root, activity.findViewById(AppGlobals.getResourceId(ResourceIds.bannerFrameIdName, "id")).getParent());
        assertSame(root, activity.findViewById(R.id.menuButton).getParent());

        File files = activity.getFilesDir();
        // These files and folders must have been copied from assets during start-up.
        for (String name : new String[]{"ctrlr/default.cfg", "keymaps/default.map", "Category.ini", "hiscore.dat"}) {
            assertTrue(name, new File(files, name).isFile());
        }
        for (String name : new String[]{"cfg", "ini", "nvram", "samples"}) {
            assertTrue(name, new File(files, name).isDirectory());
        }

        // Copying an asset folder that does not exist creates nothing.
        AppUtil.copyAssetDir("028/none", "none", null, null);
        assertFalse(new File(files, "none").exists());
    }

    /** The AppUtil calls that nothing in the app calls yet, and MyApp2022.replaceByToken. */
    @Test
    public void appUtilHelpers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AppUtil.putIntPref("score", 42);
        AppUtil.putStringPref("name", "ryu");
        assertEquals(42, AppUtil.getIntPref("score"));
        assertEquals("ryu", AppUtil.getStringPref("name"));
        // A missing int key gives -99001 and a missing string key gives the marker text, not 0 or
        // null.
        assertEquals(-99001, AppUtil.getIntPref("absent"));
        assertEquals("MYNOFOUND!", AppUtil.getStringPref("absent"));

        // openUrl starts an ACTION_VIEW activity for the URL and returns true.
        assertTrue(AppUtil.openUrl("https://example.com/page"));
        Intent url = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/page", url.getDataString());
        AppUtil.openStoreLink("com.example.game");
        Intent store = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link puts the package id in the query and adds reviewId=0 after it.
        assertEquals("market://details?id=com.example.game&reviewId=0", store.getDataString());

        View strip = new View(activity);
        ConstraintLayout constraint = new ConstraintLayout(activity);
        // attachToLayout accepts a ConstraintLayout or a RelativeLayout and moves the view from
        // one to the other.
        assertTrue(AppUtil.attachToLayout(strip, constraint, 320, 50));
        assertSame(constraint, strip.getParent());
        RelativeLayout relative = new RelativeLayout(activity);
        assertTrue(AppUtil.attachToLayout(strip, relative, 320, 50));
        assertSame(relative, strip.getParent());
        // Any other parent type returns false and leaves the view in its current parent.
        assertFalse(AppUtil.attachToLayout(strip, new FrameLayout(activity), 320, 50));
        assertSame(relative, strip.getParent());

        // Examples: in "a.png?x=1" the token and everything after it are dropped, while a string
        // that starts with the token comes back unchanged.
        assertEquals("a.png", MyApp2022.replaceByToken("a.png?x=1", "?", ""));
        assertEquals("?a", MyApp2022.replaceByToken("?a", "?", "b"));
    }
}
