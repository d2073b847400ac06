// Stand-in for the Zucks ad SDK, which no registry here serves: a plain placeholder banner whose
// load answers on the main looper, failing for an empty frame id.
package net.zucks.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A text view whose load answers on the main looper, failing for an empty frame id. Once destroyed
 * it reports nothing.
 */
public class AdBanner extends TextView {
    public interface Listener {
        void onReceiveAd(AdBanner banner);

        void onFailure(AdBanner banner, Exception e);
    }

    private final String frameId;
    private Listener listener;

    public AdBanner(Context context, String frameId, Listener listener) {
        super(context);
        this.frameId = frameId;
        this.listener = listener;
        setText("Zucks");
        setBackgroundColor(Color.rgb(200, 255, 170));
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (frameId.isEmpty()) listener.onFailure(this, new IllegalArgumentException("no frame id"));
            else listener.onReceiveAd(this);
        });
    }

    public void destroy() {
        listener = null;
    }
}
