/*
 * Creates a Google Mobile Ads banner, adds it to the shared ad board through MyCommon2022 and
 * starts loading it. An inner listener holds this object as its owner and reports load success or
 * failure back to MyCommon2022. initWithid_adid_isInter_data must run first, because it fills the
 * MyAdObj fields and creates adView_01, which stop and release use afterwards.
 */
package extra2022.MyAdm2022;

import AdmobTEMP.TestAdUnits;

import android.view.ViewGroup;

import com.classic.combatribes.AppGlobals;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import extra2022.MyApp.MyApp2022;
import extra2022.MyCommon.MyAdObj;
import extra2022.MyCommon.MyCommon2022;

import java.util.HashMap;

public class MyAdm2022 extends MyAdObj {

    /**
     * Created in initWithid_adid_isInter_data and set to null by release only when the view had a
     * parent, so stop checks for null before pausing.
     */
    public AdView adView_01;

    public MyAdObj initWithid_adid_isInter_data(int t_id,String t_adid,Boolean t_isInter,HashMap data){
        super.initWithid_adid(t_id,t_adid,t_isInter,data);

        final AdRequest adRequest = new AdRequest.Builder().build();
        // The view is built from MyApp2022.context, which MyApp2022.onCreate sets, so this must
        // run after that.
        adView_01 = new AdView(MyApp2022.context);
        adView_01.setAdSize(AdSize.BANNER);
        // outside release builds the test ad unit is used
        if(AppGlobals.is_FOR_RELEASE()){
            adView_01.setAdUnitId(t_adid);
        }else{
            adView_01.setAdUnitId(TestAdUnits.ids[0]);
        }

        // The listener keeps this object as owner so the load callbacks can tell MyCommon2022
        // which ad object succeeded or failed.
        adView_01.setAdListener(new MyAdm2022.MyAdBannerListener(this,t_adid));

        MyCommon2022.addToBoard(adView_01);

        // An exception from loadAd is only logged, so the view is still registered with setBody
        // and this object is still returned.
        try {
            adView_01.loadAd(adRequest);
        }catch (Exception e){
            AppGlobals.NSLog("error_z:" + e.getLocalizedMessage());
        }

        MyCommon2022.setBody(adView_01,this);

        AppGlobals.NSLog("Adm2022 try to load !!!" + t_adid);

        return this;
    }

    @Override
    public void release() {
        try {
            // If the view was never attached it is not removed or destroyed here, but the base
            // release below still clears the shared fields.
            ViewGroup vg = ((ViewGroup)adView_01.getParent());
            if(vg!=null){
                vg.removeView(adView_01);
                adView_01.destroy();
                adView_01 = null;
            }
        }catch (Exception e){
            AppGlobals.NSLog("releaseAdView error:" + e.getMessage());
        }

        AppGlobals.NSLog(" Adm2022 released !! ");
        super.release();
    }

    @Override
    public void stop() {
        if(adView_01!=null)adView_01.pause();
        AppGlobals.NSLog(" Adm2022 stop! ");
    }

    public class MyAdBannerListener extends AdListener {

        private String adid = null;
        private MyAdm2022 owner;
        public int isShould = 0;

        MyAdBannerListener(MyAdm2022 adj,String t_adid){
            super();
            owner = adj;
            adid = t_adid;
        }

        @Override
        public void onAdClicked() {
            AppGlobals.NSLog(" adBanner tapped! ");
        }

        @Override
        public void onAdClosed() {
            AppGlobals.NSLog(" adm Closeded! ");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            AppGlobals.NSLog("adBanner Failure:");
            MyCommon2022.setAdFailure(owner);
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdLoaded() {
            MyCommon2022.setAdReceived(owner);
            AppGlobals.NSLog(String.format("Adm2022広告　---- received! --: %s -- ",adid));
        }

    }
}
