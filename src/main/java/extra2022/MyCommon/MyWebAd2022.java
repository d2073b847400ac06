/*
 * Base for ads delivered as an HTML tag. It builds a WebView with JavaScript enabled, puts it on
 * the board, loads the given HTML and records the WebView as adBody. A finished page counts as
 * received and any resource error counts as failure. Subclasses only build the tag string.
 */
package extra2022.MyCommon;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.classic.combatribes.AppGlobals;
import com.classic.combatribes.AppUtil;

import extra2022.MyApp.MyApp2022;

import java.util.HashMap;

/**
 * Shared part of the networks whose ad is an HTML tag: the tag loads in a WebView on the board.
 */
public class MyWebAd2022 extends MyAdObj {

    public WebView webView;

    public MyAdObj initWithid_adid_isInter_tag(int t_id, String t_adid, boolean t_isInter, HashMap data, String tag) {
        super.initWithid_adid(t_id, t_adid, t_isInter, data);

        webView = new WebView(MyApp2022.context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // adid is cleared once a load error has released this object
                if (adid != null) MyCommon2022.setAdReceived(MyWebAd2022.this);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppGlobals.NSLog("WebAd2022 failure:" + error.getDescription());
                // Can fire for any resource of the page, not only the main one, and setAdFailure
                // releases this object.
                MyCommon2022.setAdFailure(MyWebAd2022.this);
            }
        });
        MyCommon2022.addToBoard(webView);
        // With a null base URL the tag loads as local data, while the scripts it names still load
        // from the network.
        webView.loadDataWithBaseURL(null, tag, "text/html", "UTF-8", null);
        MyCommon2022.setBody(webView, this);
        return this;
    }

    @Override
    public void release() {
        // Detached before destroy, so the board never holds a destroyed WebView.
        AppUtil.removeFromParent(webView);
        webView.destroy();
        super.release();
    }
}
