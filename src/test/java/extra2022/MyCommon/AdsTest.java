/*
 * Robolectric tests that start MainActivity and then run its ad start-up on the main looper. They
 * check that the banner ends in the banner frame and that failed or orphaned ads are released.
 * They also check that the interstitial and reward ads each show once, that web-tag ads count as
 * received only after their page finishes, and that switching ads off loads nothing. Ad loads in
 * the stubs answer through posted main-looper tasks, so every check runs after idlePastAdStart or
 * signal.
 */
package extra2022.MyCommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import AdmobTEMP.PublicInterface;

import com.classic.combatribes.AdController;
import com.classic.combatribes.AppGlobals;
import com.classic.combatribes.AppUtil;
import com.classic.combatribes.MainActivity;
import com.classic.combatribes.MenuState;
import com.classic.combatribes.R;
import com.classic.combatribes.ResourceIds;
import com.google.android.gms.ads.AdView;

import extra2022.MyAdm2022.MyAdm2022;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Banner rotation onto the banner frame, and the interstitial and reward ads, from the start. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Statics must be reset before the activity is built, because building it starts the app,
        // which reads them.
        AppStatics.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the paused main looper's clock by 1200 ms and runs every task due by then,
     * including the stubs' posted load results.
     */
    private void idlePastAdStart() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    /**
     * Counts the direct children of the content view's first child that carry the adboard id. A
     * result of 1 means the board was added exactly once.
     */
    private int boardsOnRoot() {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int boards = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.adboard) boards++;
        }
        return boards;
    }

    @Test
    public void bannerLandsInBannerFrame() {
        idlePastAdStart();
        assertEquals(1, boardsOnRoot());
        assertEquals(3, MyCommon2022.adList.size());
        assertFalse(AppGlobals.is_FOR_RELEASE());

        MyAdObj banner = MyCommon2022.adList.get(0);
        assertTrue(banner instanceof MyAdm2022);
        assertTrue(AppUtil.bannerView instanceof AdView);
        // The parent must be the frame itself, not some wrapper inside it.
        assertSame(activity.findViewById(R.id.bannerFrame), AppUtil.bannerView.getParent());
        assertNotNull(banner.receiveTime);
        assertNotNull(banner.displayTime);
        // Every settings entry is expected to have status 1, since each stub succeeds for a
        // non-empty id.
        for (HashMap entry : MyCommon2022.settings) {
            assertEquals(1, entry.get(ResourceIds.keyStatus));
        }
    }

    @Test
    public void failuresAndMissingFrameRelease() {
        HashMap<String, Object> unknown = new HashMap<>();
        unknown.put(ResourceIds.keyId, 2);
        // A map whose id is 2 must give null from myAct_load.
        assertNull(MyAction2022.myAct_load(unknown));

        ViewGroup root = (ViewGroup) activity.findViewById(R.id.bannerFrame).getParent();
        // The frame is removed before the looper runs, so the banner arrives with nowhere to go.
        // The test expects its view and controller object to be cleared, receiveTime to stay null
        // and status to be reset to 0.
        root.removeView(activity.findViewById(R.id.bannerFrame));
        idlePastAdStart();
        MyAdObj banner = MyCommon2022.adList.get(0);
        assertNull(AppUtil.bannerView);
        assertNull(AdController.bannerObj);
        assertNull(banner.receiveTime);
        assertEquals(0, banner.data.get(ResourceIds.keyStatus));

        HashMap<String, Object> failing = new HashMap<>();
        failing.put(ResourceIds.keyId, 10);
        // The empty ad id makes the stub's load fail once the looper runs. The failure must set
        // status 0 and detach the body from subboard.
        failing.put(ResourceIds.keyAdid, "");
        failing.put(ResourceIds.keyStatus, 1);
        MyAdObj zucks = MyAction2022.myAct_load(failing);
        assertSame(MyADBoard.subboard, ((View) zucks.adBody).getParent());
        idlePastAdStart();
        assertEquals(0, failing.get(ResourceIds.keyStatus));
        assertNull(((View) zucks.adBody).getParent());
    }

    @Test
    public void interstitialAndRewardShowOnce() {
        idlePastAdStart();
        assertTrue(PublicInterface.isReadyToShow(ResourceIds.interAdType));
        assertTrue(PublicInterface.isReadyToShow(ResourceIds.rewardAdType));

        // While isOpenPreventing is set, signal 9423 must show no dialog and leave the
        // interstitial ready.
        PublicInterface.isOpenPreventing = true;
        signal(9423);
        assertTrue(PublicInterface.isReadyToShow(ResourceIds.interAdType));
        assertNull(ShadowDialog.getLatestDialog());
        PublicInterface.isOpenPreventing = false;

        // Pressing these buttons shows the interstitial in a dialog and uses it up, so it is no
        // longer ready.
        activity.findViewById(R.id.menuButton).performClick();
        activity.findViewById(R.id.interButton).performClick();
        assertFalse(PublicInterface.isReadyToShow(ResourceIds.interAdType));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Signal 9424 must likewise use up the reward ad.
        signal(9424);
        assertFalse(PublicInterface.isReadyToShow(ResourceIds.rewardAdType));
    }

    private void signal(int value) {
        // setPackage keeps the broadcast inside this app. idle() then runs the receiver, which is
        // queued on the main looper, before the caller asserts anything.
        activity.sendBroadcast(new Intent(AdController.signalAction).setPackage(activity.getPackageName())
              .putExtra(MenuState.signalKey, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web networks load their tag in a WebView on the board and count as received once it has loaded. */
    @Test
    public void webTagAdsLoadInWebView() {
        idlePastAdStart();
        HashMap<String, Object> nend = new HashMap<>();
        nend.put(ResourceIds.keyId, 43);
        // The third comma-separated part, 3, is expected to appear as the spot in the loaded HTML,
        // with type 2.
        nend.put(ResourceIds.keyAdid, "1,2,3");
        MyWebAd2022 obj = (MyWebAd2022) MyAction2022.myAct_load(nend);
        assertSame(MyADBoard.subboard, obj.webView.getParent());
        assertTrue(shadowOf(obj.webView).getLastLoadDataWithBaseURL().data.contains("\"spot\":\"3\",\"type\":2"));
        assertNull(obj.receiveTime);
        // Robolectric's WebView runs no page, so the test calls the client's onPageFinished
        // itself; receiveTime is set only after this call.
        shadowOf(obj.webView).getWebViewClient().onPageFinished(obj.webView, null);
        assertNotNull(obj.receiveTime);
    }

    @Test
    public void adsOffLoadsNothing() {
        // Ads are switched off after the activity is set up but before the looper runs. The
        // delayed start must still see the flag and create no board.
        AppGlobals.is_ad_on = false;
        idlePastAdStart();
        assertNull(MyCommon2022.myBoard);
        assertTrue(MyCommon2022.adList.isEmpty());
    }
}
