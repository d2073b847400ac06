/*
 * Wraps a Zucks AdBanner view in a MyAdObj. The view joins the board, starts loading, and becomes
 * adBody. The listener reports a received ad or a failure back to MyCommon2022, and a failure
 * removes the object from adList.
 */
package extra2022.MyZucks2022;

import com.classic.combatribes.AppGlobals;
import com.classic.combatribes.AppUtil;

import extra2022.MyApp.MyApp2022;
import extra2022.MyCommon.MyAdObj;
import extra2022.MyCommon.MyCommon2022;

import java.util.HashMap;

import net.zucks.view.AdBanner;

/**
 * Zucks banner.
 */
public class MyZucks2022 extends MyAdObj {

    public AdBanner adBanner;

    public MyAdObj initWithid_adid_isInter_data(int t_id, String t_adid, Boolean t_isInter, HashMap data) {
        super.initWithid_adid(t_id, t_adid, t_isInter, data);

        adBanner = new AdBanner(MyApp2022.context, t_adid, new AdBanner.Listener() {
            @Override
            public void onReceiveAd(AdBanner banner) {
                MyCommon2022.setAdReceived(MyZucks2022.this);
            }

            @Override
            public void onFailure(AdBanner banner, Exception e) {
                AppGlobals.NSLog("Zucks2022 failure:" + e.getMessage());
                // setAdFailure calls release below, which detaches and destroys adBanner.
                MyCommon2022.setAdFailure(MyZucks2022.this);
            }
        });
        MyCommon2022.addToBoard(adBanner);
        adBanner.load();
        MyCommon2022.setBody(adBanner, this);
        return this;
    }

    @Override
    public void release() {
        // The view is detached from its current parent before destroy, then the base release runs.
        AppUtil.removeFromParent(adBanner);
        adBanner.destroy();
        super.release();
    }
}
