/*
 * Robolectric tests of the menu that MainActivity sets up. Each test resets the shared statics,
 * builds a fresh activity, and drives it through clicks, broadcast signals and the main looper's
 * clock. Signals are sent the way the game sends them, as package-scoped broadcasts carrying an
 * int extra. Delayed work runs only when the test advances the paused looper, which lets each test
 * pin a delay to the millisecond.
 */
package com.classic.combatribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import AdmobTEMP.PublicInterface;

import extra2022.MyCommon.AppStatics;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-game menu, the game's signals, the records page bridge and the panels. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Statics outlive a test, so they are reset before each new activity is built.
        AppStatics.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle(long millis) {
        // Runs the main-looper tasks due within the given time. idleFor(0) runs only the tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean menuShown() {
        View menu = activity.findViewById(R.id.menuRoot);
        return menu != null && menu.getVisibility() == View.VISIBLE;
    }

    private void signal(int value, String... extras) {
        Intent intent = new Intent(AdController.signalAction).setPackage(activity.getPackageName());
        // A value of 0 sends no signal extra at all, which gameSignals uses to check that such a
        // broadcast changes nothing.
        if (value != 0) intent.putExtra(MenuState.signalKey, value);
        // Each named extra carries 0, which is how the tests hide menu-top slots.
        for (String key : extras) intent.putExtra(key, 0);
        activity.sendBroadcast(intent);
        // Lets the receiver's main-thread work finish before the caller checks state.
        idle(0);
    }

    @Test
    public void menuButtonShowsLongPressHidesCloseToggles() {
        View menuButton = activity.findViewById(R.id.menuButton);
        menuButton.performClick();
        assertTrue(menuShown());
        // A long press hides a visible menu.
        menuButton.performLongClick();
        assertFalse(menuShown());

        menuButton.performClick();
        // The close button toggles: a click hides the menu, and a click while it is hidden shows
        // it again.
        activity.findViewById(R.id.closeButton).performClick();
        assertFalse(menuShown());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(menuShown());

        activity.findViewById(R.id.reloadButton).performClick();
        // Reload loads the records URL into the menu's WebView again.
        assertEquals(activity.getString(R.string.records_url), shadowOf(MenuState.webView).getLastLoadedUrl());
    }

    @Test
    public void gameSignals() {
        // 9425 shows the menu by the time 1 ms has passed.
        signal(9425);
        idle(1);
        assertTrue(menuShown());
        activity.findViewById(R.id.closeButton).performClick();

        MenuState.gameRunning = MenuState.gamePaused = true;
        // 9431 clears both game flags and shows the menu 5418 ms later: it is still hidden at 5417
        // ms and shown after one more.
        signal(9431);
        assertFalse(MenuState.gamePaused || MenuState.gameRunning);
        idle(5417);
        assertFalse(menuShown());
        idle(1);
        assertTrue(menuShown());

        // With the second and fourth slot extras sent as 0, those slots become 0 and their buttons
        // hide.
        signal(9422, ResourceIds.menuTopSecondKey, ResourceIds.menuTopFourthKey);
        assertEquals(Arrays.asList(1, 0, 1, 0), Arrays.asList(MenuState.menuTopFirst, MenuState.menuTopSecond,
              MenuState.menuTopThird, MenuState.menuTopFourth));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.interButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rewardButton).getVisibility());
        // closeButton is the fourth menu-top control, so its slot hides it.
        assertEquals(View.GONE, activity.findViewById(R.id.closeButton).getVisibility());

        // 9419 sets isOpenPreventing and 9420 clears it. Once preventOpenEnabled is false, 9419
        // has no effect.
        signal(9419);
        assertTrue(PublicInterface.isOpenPreventing);
        signal(9420);
        assertFalse(PublicInterface.isOpenPreventing);
        MenuState.preventOpenEnabled = false;
        signal(9419);
        assertFalse(PublicInterface.isOpenPreventing);

        // 9428 pauses the game. A broadcast with no signal extra leaves both flags as they were.
        signal(9428);
        assertTrue(MenuState.gamePaused && !MenuState.gameRunning);
        signal(0);
        assertTrue(MenuState.gamePaused && !MenuState.gameRunning);
    }

    /** 9427 resumes the game, and with an interstitial ready tells the game 9429 2418 ms later. */
    @Test
    public void runningSignalAnnouncesReadyInterstitial() {
        // Advances the clock until an interstitial has been received, as the assertion after it
        // requires.
        idle(1200);
        assertTrue(PublicInterface.isReadyToShow(ResourceIds.interAdType));
        signal(9427);
        assertTrue(MenuState.gameRunning && !MenuState.gamePaused);
        // The delay is 2418 ms: no 9429 at 2417 ms, and 9429 after one more.
        idle(2417);
        assertFalse(sentSignals().contains(9429));
        idle(1);
        assertTrue(sentSignals().contains(9429));
    }

    private java.util.List<Integer> sentSignals() {
        java.util.List<Integer> values = new java.util.ArrayList<>();
        // Collects every broadcast the application sent, the tests' own included, with 0 for
        // intents that carry no value.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            values.add(intent.getIntExtra(MenuState.signalKey, 0));
        }
        return values;
    }

    @Test
    public void recordsPageBridge() {
        activity.findViewById(R.id.menuButton).performClick();
        // runjs is the name under which addMenu registers the JsBridge.
        Object bridge = shadowOf(MenuState.webView).getJavascriptInterface("runjs");
        ((JsBridge) bridge).getDataBody("1000|ok");
        idle(0);
        String script = shadowOf(MenuState.webView).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:") && script.contains("window.runjs.dataDetail( getDataDetail() )"));

        // The counts, flag, rows and summary text asserted below are what JsBridge and refreshMenu
        // produce from this string.
        JsBridge.dataDetail("60|0|1|+|5|1|1|+|5|0|3|+|5|0|2|+|5|1|2|+|5|0|9");
        idle(0);
        assertEquals(1, MenuState.taskFlag);
        assertEquals(4, MenuState.openRowCount);
        assertEquals(2, MenuState.doneRowCount);
        assertEquals("[[R1, 1], [R2, 0], [I, 1], [?, 0]]", MenuState.detailRows.toString());
        assertEquals("open 4 / done 2 / task\n[[R1, 1], [R2, 0], [I, 1], [?, 0]]",
              ((TextView) activity.findViewById(R.id.menuText)).getText().toString());

        // A detail string of just "0" leaves an empty row list, not null.
        JsBridge.dataDetail("0");
        idle(0);
        assertTrue(MenuState.detailRows.isEmpty());
    }

    @Test
    public void panelsSwapAfterTheirRevealClicks() {
        activity.findViewById(R.id.menuButton).performClick();
        View panelA = activity.findViewById(R.id.panelA);
        View cycle = activity.findViewById(R.id.cycleTrigger);
        // Five cycle clicks bring label4 into view while panelA stays visible, and the sixth swaps
        // to panelB.
        for (int i = 0; i < 5; i++) cycle.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.label4).getVisibility());
        assertEquals(View.VISIBLE, panelA.getVisibility());
        cycle.performClick();
        assertEquals(View.GONE, panelA.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panelB).getVisibility());

        // The reveal trigger swaps the panels back.
        activity.findViewById(R.id.revealTrigger).performClick();
        assertEquals(View.VISIBLE, panelA.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.panelB).getVisibility());
    }

    @Test
    public void visibilityListenerRevealsContainerFirst() {
        activity.findViewById(R.id.menuButton).performClick();
        View container = activity.findViewById(R.id.panelContainer);
        View visibility = activity.findViewById(R.id.visibilityTrigger);
        // The first click shows the container with panelA visible, and the second hides panelA.
        visibility.performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panelA).getVisibility());
        visibility.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.panelA).getVisibility());
    }
}
