/*
 * Wraps an Adfurikun ad in a MyAdObj. The ad's view joins the board, starts loading, and becomes
 * adBody. The listener passes the load result back to MyCommon2022: success marks the object
 * received, and failure removes it from adList and releases it.
 */
package extra2022.MyAdfuri2022;

import com.classic.combatribes.AppGlobals;
import com.classic.combatribes.AppUtil;

import extra2022.MyApp.MyApp2022;
import extra2022.MyCommon.MyAdObj;
import extra2022.MyCommon.MyCommon2022;

import java.util.HashMap;

import jp.tjkapp.adfurikunsdk.AdfurikunAd;

/**
 * Adfurikun ad: a banner, or a full-screen ad when isInter, shown by showOnViewController.
 */
public class MyAdfuri2022 extends MyAdObj {

    public AdfurikunAd adfuri;

    public MyAdObj initWithid_adid_isInter_data(int t_id, String t_adid, Boolean t_isInter, HashMap data) {
        super.initWithid_adid(t_id, t_adid, t_isInter, data);

        // The listener refers to this object, so the results land on the same MyAdObj that
        // process_start puts in adList.
        adfuri = new AdfurikunAd(MyApp2022.context, t_adid, new AdfurikunAd.Listener() {
            @Override
            public void onLoadFinish() {
                MyCommon2022.setAdReceived(MyAdfuri2022.this);
            }

            @Override
            public void onLoadError(int errorCode) {
                AppGlobals.NSLog("Adfuri2022 failure:" + errorCode);
                MyCommon2022.setAdFailure(MyAdfuri2022.this);
            }
        });
        MyCommon2022.addToBoard(adfuri);
        adfuri.load();
        MyCommon2022.setBody(adfuri, this);
        return this;
    }

    @Override
    public void showOnViewController() {
        // The ad is shown on whatever activity AppUtil.currentActivity holds at call time.
        adfuri.show(AppUtil.currentActivity);
    }

    @Override
    public void release() {
        // The view is detached before destroy, then the base release runs last.
        AppUtil.removeFromParent(adfuri);
        adfuri.destroy();
        super.release();
    }
}
