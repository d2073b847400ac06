/*
 * Extends AppGlobals to keep the application context and package name in static fields for the ad
 * code, and adds static helpers that activities call. myAppDidBecomeActive schedules
 * MyCommon2022.process_start on the main thread after a short delay. The isThreading flag guards
 * it, so later calls only log. thread_gotoEnd ends the process with System.exit.
 */
package extra2022.MyApp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.classic.combatribes.AppGlobals;
import com.classic.combatribes.NetState;

import extra2022.MyCommon.MyCommon2022;

public class MyApp2022 extends AppGlobals {

    /**
     * Set in onCreate; MyAdm2022 and MyADBoard build views from it, so it must be set before they
     * run.
     */
    public static Context context = null;
    public static boolean isThreading = false;
    public static String pckname = null;

    public static void thread_gotoEnd() {


        MyApp2022.NSLog("I m die!");
        System.exit(0);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        MyApp2022.context = getApplicationContext();
        try {
            NetState.isNetOK = NetState.isNetActive;

        }catch (Exception e){
            NSLog("error537:" + e.getLocalizedMessage());
        }

        MyApp2022.pckname = MyApp2022.context.getPackageName();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Cuts targ from the first occurrence of token to the end and puts bywhat there. For example,
     * targ "file.png?v=2", token "?" and bywhat "" give pos 8 and f "?v=2", so the result is
     * "file.png". A token that is absent (pos -1) or at index 0 leaves targ unchanged.
     */
    public static String replaceByToken(String targ,String token,String bywhat){
        int pos =  targ.indexOf(token);
        if(pos>0){
            String f = targ.substring(pos);
            targ = targ.replace(f, bywhat);
        }
        return targ;
    }

    public static void myAppDidBecomeActive(final Activity act){
        MyApp2022.NSLog("myAppDidBecomeActive|" + act.getClass().getSimpleName());

        // isThreading is set here and is not cleared anywhere in this code, so only the first call
        // schedules the start.
        if(!isThreading){
            isThreading = true;
            try{
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // is_ad_on is read when the delayed task runs, not when it is posted.
                        if(AppGlobals.is_ad_on) MyCommon2022.process_start();
                    }
                }, 1180);
            }catch (Exception e){
                MyApp2022.NSLog("thread_03 error:" + e.getMessage());
            }finally {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if(AppGlobals.is_ad_on) MyCommon2022.process_start();
                    }
                };
                handler.postDelayed(task, 1080);
            }
        }
        else{
            MyApp2022.NSLog(" thread is running! ");
        }
    }

    public static void myAppDidEnterBackground(final Activity act){
        MyApp2022.NSLog("myAppDidEnterBackground|" + act.getClass().getSimpleName());
    }
}
