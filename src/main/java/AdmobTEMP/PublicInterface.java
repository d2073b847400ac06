/*
 * Finds the first ad in MyCommon2022.adList of the asked type that has been received and not yet
 * shown, and shows it. The displayTime stamp is what marks an object as used, so readyAd skips it
 * on every later call.
 */
package AdmobTEMP;

import com.classic.combatribes.ResourceIds;

import extra2022.MyCommon.MyAdObj;
import extra2022.MyCommon.MyCommon2022;

import java.util.Date;

/**
 * Shows the full-screen ads that MyCommon2022 has loaded, each at most once.
 */
public final class PublicInterface {
    /** While set, interstitials are not shown. */
    public static boolean isOpenPreventing = false;

    public static boolean isReadyToShow(int type) {
        return readyAd(type) != null;
    }

    public static void showInterOnMachine() {
        // Only interstitials check isOpenPreventing; the reward path below shows regardless.
        if (!isOpenPreventing) show(readyAd(ResourceIds.interAdType));
    }

    public static void showRewardOnMachine() {
        show(readyAd(ResourceIds.rewardAdType));
    }

    /** An ad object of that type that has been received and not shown, or null. */
    private static MyAdObj readyAd(int type) {
        for (MyAdObj obj : MyCommon2022.adList) {
            if (obj.type == type && obj.receiveTime != null && obj.displayTime == null) return obj;
        }
        return null;
    }

    private static void show(MyAdObj obj) {
        if (obj == null) return;
        // The stamp is set before showOnViewController, so readyAd can never return this object
        // again.
        obj.displayTime = new Date();
        obj.showOnViewController();
    }
}
