/*
 * Application subclass that saves its application context in a static during onCreate. Every
 * static helper here reads that context, so calling one of them before onCreate throws a
 * NullPointerException. The converters turn loosely typed settings values into ints, booleans and
 * strings, with fixed fallbacks instead of exceptions.
 */
package com.classic.combatribes;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Base Application: keeps the application context in a static and holds the small conversions
 * that the menu and ad classes share.
 */
public class AppGlobals extends Application {
    public static Context context = null;
    public static boolean is_ad_on = true;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static void NSLog(String msg) {
        Log.d("combatribes", msg);
    }

    /** 0 when the app package has no resource of that name and type. */
    public static int getResourceId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int dpToPx(int dp) {
        // Example: 50 dp at density 2.0 gives 100 px, and at density 1.5 gives 75.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** 0 for text that is not a whole number. */
    public static int strToInt(String str) {
        try {
            // Trims first, so " 12 " gives 12. "1.5", empty text or null all throw, and the catch
            // turns that into 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 0, which is no ad type, for null or anything that is not a number. */
    public static int objToInt(Object obj) {
        if (obj instanceof Number) return ((Number) obj).intValue();
        // A String "2" parses to 2. null becomes the text "null" and so gives 0.
        return strToInt(String.valueOf(obj));
    }

    public static boolean objToBool(Object obj) {
        if (obj instanceof Boolean) return (Boolean) obj;
        // Only the text "true", in any letter case, gives true, so null and "1" give false.
        return Boolean.parseBoolean(String.valueOf(obj));
    }

    public static String objToStr(Object obj) {
        // Unlike String.valueOf, null maps to empty text here, not "null".
        return obj == null ? "" : obj.toString();
    }

    /** False while the app is debuggable, so that such builds use the test ad units. */
    public static boolean is_FOR_RELEASE() {
        // The build counts as release exactly when the debuggable bit of the flags is 0.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
