/*
 * Drives ad loading. process_start makes the board once. Then, for each settings entry not yet
 * started, it marks the entry, asks MyAction2022 to build the ad, and keeps the result in adList
 * with its type. Each ad reports back through setAdReceived, which stamps the receive time and
 * puts the first banner in the frame, or through setAdFailure, which drops and releases it.
 * readSettings parses the asset JSON once and caches it, so keyStatus marks last for the life of
 * the process.
 */
package extra2022.MyCommon;

import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.classic.combatribes.AdController;
import com.classic.combatribes.AppUtil;
import com.classic.combatribes.NetState;
import com.classic.combatribes.ResourceIds;

import extra2022.MyApp.MyApp2022;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Runs the ads: makes the board, loads the entries of the ad settings file through MyAction2022
 * and takes the load results.
 */
public class MyCommon2022 {
    private static final String settingsFile = "ad_settings.json";

    public static ViewGroup myBoard = null;
    /** The loaded ad objects, in the order of the settings file. */
    public static final ArrayList<MyAdObj> adList = new ArrayList<>();
    /** The settings entries, read once; keyStatus 0 means not loading. */
    static ArrayList<HashMap> settings = null;

    /**
     * Makes the board on the first call; loads every entry whose keyStatus is 0 while the net is
     * up. A loading entry has keyStatus 1, so a second call loads nothing twice.
     */
    public static void process_start() {
        if (myBoard == null) {
            myBoard = MyADBoard.getboard();
            // The board is made even when the net flag is off.
            MyADBoard.showboard((AppCompatActivity) AppUtil.currentActivity);
        }
        // With the flag off nothing loads. A later call with the flag on loads the entries that
        // are still waiting.
        if (!NetState.isNetOK) return;
        for (HashMap entry : readSettings()) {
            if (MyApp2022.objToInt(entry.get(ResourceIds.keyStatus)) != 0) continue;
            // The entry is marked before the load call, so an entry whose load returns null is
            // never tried again.
            entry.put(ResourceIds.keyStatus, 1);
            MyAdObj obj = MyAction2022.myAct_load(entry);
            if (obj != null) {
                // Example: an entry with "type": 1 gives an object that PublicInterface treats as
                // an interstitial.
                obj.type = MyApp2022.objToInt(entry.get("type"));
                adList.add(obj);
            }
        }
    }

    static ArrayList<HashMap> readSettings() {
        // The list is cached even when empty, so a failed read is never retried and later calls
        // get the same empty list.
        if (settings != null) return settings;
        settings = new ArrayList<>();
        try (InputStream in = MyApp2022.context.getAssets().open(settingsFile)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            AppUtil.copyStream(in, out);
            // The file must be a JSON array of objects. A parse error stops at that point and
            // keeps the entries already added.
            JSONArray entries = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject json = entries.getJSONObject(i);
                HashMap<String, Object> entry = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Values keep their JSON types, so keyStatus can be an Integer read from the
                    // file and a boxed 1 once loading starts.
                    entry.put(key, json.get(key));
                }
                settings.add(entry);
            }
        } catch (Exception e) {
            MyApp2022.NSLog("ad settings:" + e.getMessage());
        }
        return settings;
    }

    public static void addToBoard(View view) {
        MyADBoard.subboard.addView(view);
    }

    public static void setBody(View view, MyAdObj obj) {
        obj.adBody = view;
    }

    /** The first banner received goes to the banner frame. */
    public static void setAdReceived(MyAdObj obj) {
        // Status 2 means received. receiveTime is what PublicInterface checks for readiness.
        obj.currentStatus = 2;
        obj.receiveTime = new Date();
        // Only a banner can take the frame, and only while the frame is empty. Later banners are
        // marked received but not placed.
        if (!obj.isInter && AppUtil.bannerView == null) {
            AdController.bannerObj = obj;
            AppUtil.showBanner((View) obj.adBody);
        }
    }

    public static void setAdFailure(MyAdObj obj) {
        // Removed from adList before release, so it can no longer be picked as ready.
        adList.remove(obj);
        obj.release();
    }

    /** Adds view with all four edges tied to the parent; a width or height of 0 fills it. */
    public static void addViewToConstraintLayout(ConstraintLayout layout, View view, int width, int height,
                                                 int left, int top, int right, int bottom) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Margins are in pixels, each measured from the matching parent edge.
        params.setMargins(left, top, right, bottom);
        layout.addView(view, params);
    }
}
