/*
 * Restores the app, ad and menu statics that the tests and app start-up read to the values they
 * assume. It is called at the start of each test.
 */
package extra2022.MyCommon;

import AdmobTEMP.PublicInterface;

import com.classic.combatribes.AdController;
import com.classic.combatribes.AppGlobals;
import com.classic.combatribes.AppUtil;
import com.classic.combatribes.MenuState;

import extra2022.MyApp.MyApp2022;

/**
 * Robolectric keeps one class loader for all tests, so the app's statics outlive each test's
 * application: this puts back what a fresh start of the app has.
 */
public final class AppStatics {
    public static void reset() {
        // Ads are on by default, so a test that wants them off sets the flag after this call.
        AppGlobals.is_ad_on = true;
        MyApp2022.isThreading = false;
        MyCommon2022.myBoard = null;
        MyCommon2022.adList.clear();
        // A null settings list makes the next start build it again instead of reusing the earlier
        // test's statuses.
        MyCommon2022.settings = null;
        AppUtil.bannerView = null;
        AdController.bannerObj = null;
        PublicInterface.isOpenPreventing = false;
        MenuState.preventOpenEnabled = true;
        MenuState.detailRows = null;
        MenuState.openRowCount = MenuState.doneRowCount = MenuState.taskFlag = 0;
        // All four menu tops return to 1 and the counters to 0.
        MenuState.menuTopFirst = MenuState.menuTopSecond = MenuState.menuTopThird = MenuState.menuTopFourth = 1;
        MenuState.gamePaused = MenuState.gameRunning = false;
    }
}
