// Stand-in: vivo ad SDK; a placeholder ad that a tap skips, else its time runs over.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {

    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler = new Handler();
    private final TextView ad;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.listener = listener;
        ad = new TextView(activity);
        ad.setText("跳过");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(200, 60, 40));
        ad.setOnClickListener(v -> {
            destroy();
            listener.onAdSkip();
        });
    }

    /**
     * Answers at once with a local view and times over after 5000 ms; the SDK fetches ads
     * asynchronously.
     */
    public void loadAd() {
        listener.onAdReady(ad);
        listener.onAdShow();
        handler.postDelayed(listener::onAdTimeOver, 5000);
    }

    public void sendWinNotification(int price) {}

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
