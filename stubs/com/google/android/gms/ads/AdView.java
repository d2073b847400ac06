// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain placeholder view
// whose load answers on the main looper, failing for an empty ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text view whose loadAd answers on the main looper: code 1 for a null or empty unit id,
 * otherwise loaded.
 */
public class AdView extends TextView {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId = "";
    private AdListener adListener = new AdListener();

    public AdView(Context context) {
        super(context);
        setText("AdMob");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 220, 120));
    }

    /**
     * The size is ignored.
     */
    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            else adListener.onAdLoaded();
        });
    }

    public void pause() {}

    public void destroy() {
        adListener = new AdListener();
    }
}
