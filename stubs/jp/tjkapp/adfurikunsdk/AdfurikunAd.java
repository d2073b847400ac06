// Stand-in for the Adfurikun ad SDK, which no registry here serves: a plain placeholder view whose
// load answers on the main looper, failing for an empty app id; show() puts it up in a dialog.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A text view whose load answers on the main looper, with error -1 for an empty app id. Once
 * destroyed it reports nothing, and show puts up a full-screen dialog that a tap closes.
 */
public class AdfurikunAd extends TextView {
    public interface Listener {
        void onLoadFinish();

        void onLoadError(int errorCode);
    }

    private final String appId;
    private Listener listener;

    public AdfurikunAd(Context context, String appId, Listener listener) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        setText("Adfurikun");
        setBackgroundColor(Color.rgb(150, 220, 255));
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (appId.isEmpty()) listener.onLoadError(-1);
            else listener.onLoadFinish();
        });
    }

    public void show(Activity activity) {
        TextView fullScreen = new TextView(activity);
        fullScreen.setText("Adfurikun");
        fullScreen.setBackgroundColor(Color.rgb(150, 220, 255));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(fullScreen);
        fullScreen.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void destroy() {
        listener = null;
    }
}
