/*
 * Sends the game's int signals as broadcasts, swaps two panels, and tracks the banner that sits in
 * AppUtil.bannerView. MyCommon2022.setAdReceived sets bannerObj when the first banner arrives.
 * onBannerAttached stamps that banner's displayTime. releaseBanner clears both bannerObj and
 * AppUtil.bannerView, which lets the next received banner take the frame.
 */
package com.classic.combatribes;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import extra2022.MyCommon.MyAdObj;

import java.util.Date;

/**
 * Signals to the game, the panel switch, and the banner that sits in the banner frame.
 */
public final class AdController {
    /** The action of the game's signals; SignalReceiver's intent-filter names it too. */
    public static final String signalAction = "com.classic.combatribes.SIGNAL";

    /** The ad object of the banner in AppUtil.bannerView. */
    public static MyAdObj bannerObj = null;

    public static void sendSignal(int value) {
        // setPackage limits delivery to this app's own receivers, and the value travels under
        // MenuState.signalKey.
        AppGlobals.context.sendBroadcast(new Intent(signalAction)
              .setPackage(AppGlobals.context.getPackageName())
              .putExtra(MenuState.signalKey, value));
    }

    /** Shows whichever of the two panels is hidden and hides the other. */
    public static void onPanelClick(View v, int code, LinearLayout panelA, LinearLayout panelB) {
        AppGlobals.NSLog("panel click:" + code);
        boolean aShown = panelA.getVisibility() == View.VISIBLE;
        panelA.setVisibility(aShown ? View.GONE : View.VISIBLE);
        panelB.setVisibility(aShown ? View.VISIBLE : View.GONE);
    }

    public static void onBannerAttached() {
        // A null bannerObj, meaning no banner has been received, is a no-op.
        if (bannerObj != null) bannerObj.displayTime = new Date();
    }

    public static void releaseBanner() {
        if (bannerObj != null) bannerObj.release();
        bannerObj = null;
        AppUtil.bannerView = null;
    }
}
