/*
 * Network flags. isNetOK decides whether MyCommon2022.process_start loads any ads, while
 * isNetActive is computed once, when the class first initializes.
 */
package com.classic.combatribes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetState {
    public static boolean isNetOK = false;

    /** Read once, when the class is first used, from the active network. */
    public static boolean isNetActive = readNetActive();

    private static boolean readNetActive() {
        try {
            NetworkInfo info = ((ConnectivityManager) AppGlobals.context
                  .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With no active network the result is false instead of a null dereference.
            return info != null && info.isConnected();
        } catch (Exception e) {
            // The catch covers a context that is still null or a denied service lookup, and the
            // result is false.
            AppGlobals.NSLog("netstate:" + e.getMessage());
            return false;
        }
    }
}
