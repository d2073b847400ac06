/*
 * Receives broadcasts that carry an int under MenuState.signalKey and acts on its value. 9419 and
 * 9420 set or clear PublicInterface.isOpenPreventing, 9422 updates and applies the four MenuState
 * menu-top values, 9423 and 9424 call PublicInterface's show methods, and 9425 and 9431 schedule
 * the menu. 9427, 9428 and 9431 also set MenuState.gamePaused and gameRunning. Any exception is
 * swallowed by an empty catch, so a malformed broadcast has no effect.
 */
package com.classic.combatribes;

import AdmobTEMP.PublicInterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class SignalReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        final int signal;
        if (intent != null){
            try {
                // getExtras may return null; the resulting exception falls into the empty catch,
                // so such a broadcast is ignored, as is one whose signal is missing (read as 0) or
                // not listed below.
                final Bundle bundle = intent.getExtras();
                signal = bundle.getInt(MenuState.signalKey, 0);
                int showVal;
                switch (signal) {
                    case 9419:
                        // The flag changes only while MenuState.preventOpenEnabled is true;
                        // otherwise 9419 and 9420 are ignored.
                        if (MenuState.preventOpenEnabled) {
                            PublicInterface.isOpenPreventing = true;
                        }
                        break;
                    case 9420:
                        if (MenuState.preventOpenEnabled) {
                            PublicInterface.isOpenPreventing = false;
                        }
                        break;

                    case 9422:
                        // Each key defaults to -1, and only values of 0 or above replace a field,
                        // so one broadcast can change some of the four and leave the rest; e.g.
                        // sending only first=2 and third=0 changes just those two.
                        showVal = bundle.getInt(ResourceIds.menuTopFirstKey, -1);
                        if (showVal >= 0) MenuState.menuTopFirst = showVal;
                        showVal = bundle.getInt(ResourceIds.menuTopSecondKey, -1);
                        if (showVal >= 0) MenuState.menuTopSecond = showVal;
                        showVal = bundle.getInt(ResourceIds.menuTopThirdKey, -1);
                        if (showVal >= 0) MenuState.menuTopThird = showVal;
                        showVal = bundle.getInt(ResourceIds.menuTopFourthKey, -1);
                        if (showVal >= 0) MenuState.menuTopFourth = showVal;
                        AppGlobals.NSLog(" SIGNAL_GAME_SHOW_MENUTOP from sever:" + MenuState.menuTopFirst + " "
                              + MenuState.menuTopThird + " " + MenuState.menuTopSecond + " " + MenuState.menuTopFourth);
                        // Called even when none of the four keys was present.
                        MenuState.applyMenuTop();

                        break;
                    case 9423:
                        PublicInterface.showInterOnMachine();
                        break;

                    case 9424:
                        PublicInterface.showRewardOnMachine();
                        break;

                    case 9425:
                        MenuState.scheduleMenu(1);
                        break;

                    case 9427:
                        MenuState.gamePaused = false;
                        MenuState.gameRunning = true;
                        // Readiness is checked only at this moment; ReceiverDelayTask sends 9429
                        // 2418 ms later on the main thread without checking again.
                        if (PublicInterface.isReadyToShow(ResourceIds.interAdType)) {
                            new Handler(Looper.getMainLooper()).postDelayed(new
                                  ReceiverDelayTask(), 2418L);
                        }
                        break;
                    case 9428:
                        MenuState.gamePaused = true;
                        MenuState.gameRunning = false;
                        break;
                    case 9431:
                        MenuState.gamePaused = false;
                        MenuState.gameRunning = false;
                        MenuState.scheduleMenu(5418);
                        break;

                    default:
                        break;
                }

            } catch (Exception e) {
            }
       }
    }

}
