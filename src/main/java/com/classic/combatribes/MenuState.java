/*
 * Static state of the in-game menu: counts and rows from the records page, the four menu-top slot
 * flags, the game run flags, and the views that addMenu creates. setMenuShown inflates the overlay
 * into the activity's root layout the first time it is shown. After that, showMenu reloads the
 * records page, applies the slot flags and redraws the summary text. menuTop, menuText and webView
 * stay null until the first show, so applyMenuTop and refreshMenu return early before it.
 */
package com.classic.combatribes;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The in-game menu: an overlay with the records page, its summary, the menu-top controls and the
 * panels, put into the activity's ConstraintLayout the first time it shows.
 */
public final class MenuState {
    /** The extra that carries a signal's value, both ways between the game and the app. */
    public static final String signalKey = "signal";
    /**
     * When false, the signal that would set PublicInterface.isOpenPreventing leaves it unset, as
     * MenuTest checks.
     */
    public static boolean preventOpenEnabled = true;
    public static final int successNoRecordCode = 1002;

    /** Columns of a records row, fields split on '|'. */
    public static final int taskColumn = 0;
    public static final int finishedColumn = 1;
    public static final int commandColumn = 2;

    public static AppCompatActivity menuActivity = null;
    public static WebView webView = null;
    /**
     * Each inner list is one records row, printed as it stands by refreshMenu.
     */
    public static ArrayList<ArrayList<String>> detailRows = null;
    public static int openRowCount = 0;
    public static int doneRowCount = 0;
    public static int taskFlag = 0;

    /** 1 shows a menu-top control, 0 hides it. */
    public static int menuTopFirst = 1;
    public static int menuTopSecond = 1;
    public static int menuTopThird = 1;
    public static int menuTopFourth = 1;

    public static boolean gamePaused = false;
    public static boolean gameRunning = false;

    static View menuView = null;
    private static TextView menuText = null;
    private static View[] menuTop = null;

    static void setMenuShown(AppCompatActivity activity, boolean shown) {
        // The menuRoot lookup tells whether the overlay already exists. Hiding a menu that was
        // never added inflates nothing.
        if (shown && activity.findViewById(R.id.menuRoot) == null) {
            addMenu(activity);
        }
        // null here only when hiding before the first show.
        if (menuView != null) {
            menuView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private static void addMenu(AppCompatActivity activity) {
        // The first child of the content view is the layout given to setContentView. The menu is
        // added as that layout's last child, so it draws above the others.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // attachToRoot is false so that the addView below adds the menu exactly once, while the
        // layout params are still inflated against root.
        menuView = LayoutInflater.from(activity).inflate(R.layout.menu, root, false);
        root.addView(menuView);

        webView = menuView.findViewById(R.id.menuWeb);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The records page reaches JsBridge under the name runjs.
        webView.addJavascriptInterface(new JsBridge(), "runjs");
        menuText = menuView.findViewById(R.id.menuText);

        // The array order matters: index i here matches slot i in applyMenuTop, so menuTopFirst
        // drives the inter button and menuTopFourth drives the close button.
        menuTop = new View[]{menuView.findViewById(R.id.interButton), menuView.findViewById(R.id.rewardButton),
              menuView.findViewById(R.id.reloadButton), menuView.findViewById(R.id.closeButton)};
        TagClickListener tagClickListener = new TagClickListener();
        // The tags carry the ad types for the one shared listener.
        menuTop[0].setTag(ResourceIds.interAdType);
        menuTop[0].setOnClickListener(tagClickListener);
        menuTop[1].setTag(ResourceIds.rewardAdType);
        menuTop[1].setOnClickListener(tagClickListener);
        menuTop[2].setOnClickListener(new MenuClickListener(activity));
        menuTop[3].setOnClickListener(new ActivityClickListener(activity));

        LinearLayout container = menuView.findViewById(R.id.panelContainer);
        LinearLayout panelA = menuView.findViewById(R.id.panelA);
        LinearLayout panelB = menuView.findViewById(R.id.panelB);
        menuView.findViewById(R.id.cycleTrigger).setOnClickListener(new CycleVisibilityClickListener(container,
              menuView.findViewById(R.id.label1), menuView.findViewById(R.id.label2),
              menuView.findViewById(R.id.label3), menuView.findViewById(R.id.label4), panelA, panelB));
        menuView.findViewById(R.id.visibilityTrigger).setOnClickListener(
              new VisibilityClickListener(container, panelA, panelB));
        menuView.findViewById(R.id.revealTrigger).setOnClickListener(new RevealClickListener(panelA, panelB));
    }

    static void showMenu(AppCompatActivity activity) {
        menuActivity = activity;
        setMenuShown(activity, true);
        // The records URL is reloaded on every show, not just the first.
        webView.loadUrl(activity.getString(R.string.records_url));
        applyMenuTop();
        refreshMenu();
    }

    static void onMenuButtonClick(AppCompatActivity activity) {
        // Toggles the menu: a missing or hidden menu is shown, and a visible one is hidden.
        setMenuShown(activity, menuView == null || menuView.getVisibility() != View.VISIBLE);
    }

    static void scheduleMenu(long delayMillis) {
        // Posting to the main looper runs the show on the UI thread, whatever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new MenuShowRunnable(), delayMillis);
    }

    /** Applied again each time the menu shows, so slots set before it exists still count. */
    static void applyMenuTop() {
        if (menuTop == null) return;
        // Example: slots 1,0,1,0 leave the inter and reload buttons visible and hide the reward
        // and close buttons.
        int[] slots = {menuTopFirst, menuTopSecond, menuTopThird, menuTopFourth};
        for (int i = 0; i < menuTop.length; i++) {
            // Any slot value other than 1 hides its control.
            menuTop[i].setVisibility(slots[i] == 1 ? View.VISIBLE : View.GONE);
        }
    }

    static void refreshMenu() {
        if (menuText == null) return;
        // Example: 4 open, 2 done and taskFlag 1 give "open 4 / done 2 / task", with the rows on
        // the next line. Null rows leave nothing after the newline.
        menuText.setText(String.format(Locale.US, "open %d / done %d%s\n%s", openRowCount, doneRowCount,
              taskFlag == 1 ? " / task" : "", detailRows == null ? "" : detailRows));
    }
}
