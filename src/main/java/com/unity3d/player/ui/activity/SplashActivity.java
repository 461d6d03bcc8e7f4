/*
 * Shows a full-screen splash ad and then hands control back to the running UnityPlayerActivity.
 * onCreate registers a handler for orders the payment SDK reports as unfinished and starts loading
 * the ad. splashAdListener drives the rest: it shows the view when ready and calls goMainActivity
 * on failure, skip or time-out. goMainActivity finishes this activity and notifies
 * UnityPlayerActivity.Instance, so that instance must exist before this screen opens. isForceMain
 * and adView are shared state: any pause followed by a resume also ends the splash, and back is
 * ignored while an ad view is held.
 */
package com.unity3d.player.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.R;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.tools.DFLog;
import com.unity3d.player.util.VivoUnionHelper;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    private static final String TAG = "GameLog";
    private UnifiedVivoSplashAd splashAd;

    private View adView;

    private AdParams adParams;
    FrameLayout.LayoutParams lp;
    /**
     * Set by every onPause, so the next onResume ends the splash; the first resume after onCreate
     * sees false and does nothing.
     */
    private boolean isForceMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DFLog.logInfo("开屏广告开始展示.");
        VivoUnionSDK.registerMissOrderEventHandler(this, mMissOrderEventHandler);
        initSplashAd();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an ad view is held; releaseAd clears it on skip or time-out,
        // restoring normal back handling.
        if (adView != null) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            goMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because splashAd is only assigned inside initSplashAd.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private void goMainActivity() {
        DFLog.logInfo("开屏广告被隐藏.");
        finish();
        UnityPlayerActivity.Instance.CallGameInterface("OnSplashAdFinish","true");
        UnityPlayerActivity.Instance.onSplashAdFinished();
    }

    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };

    /**
     * Collects the transaction number of every reported order and reports them complete in a
     * single call; a null or empty list reports nothing. For three orders, the helper receives a
     * list of three numbers in the same order.
     */
    public void checkOrder(final List<OrderResultInfo> orderResultInfoList) {
        if (orderResultInfoList != null && !orderResultInfoList.isEmpty()) {
            List<String> transNoList = new ArrayList<>();
            for (int i = 0; i < orderResultInfoList.size(); i++) {
                OrderResultInfo orderResultInfo = orderResultInfoList.get(i);
                transNoList.add(orderResultInfo.getTransNo());
            }
            VivoUnionHelper.reportOrderComplete(transNoList);
        }
    }

    private void sendProp(final OrderResultInfo orderResultInfo) {
        // Reports a single order complete, passing true as the second argument.
        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
    }

    private void showAd(View ad) {
        this.adView = ad;
        if (this.adView != null) {
            adView.setVisibility(View.VISIBLE);
            // The win notification is sent before the view is attached. lp must already exist
            // here, which holds because initSplashAdParams runs before loadAd.
            splashAd.sendWinNotification(0);
            this.addContentView(adView, lp);
        }
    }

    private void releaseAd() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
            adView = null;
        }
    }

    private void initSplashAd() {
        initSplashAdParams();
        splashAd = new UnifiedVivoSplashAd(this, splashAdListener, adParams);
        splashAd.loadAd();
    }

    private void initSplashAdParams() {
        // Built once before loading; the ad view is added at its own content size rather than
        // stretched to the screen.
        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_AD_POSITION_ID");
        builder.setFetchTimeout(3000);
        builder.setSplashOrientation(2);
        builder.setFloorPrice(0);
        adParams = builder.build();
    }

    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow_SplashAd");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, " onAdFailed _SplashAd: " + vivoAdError.getMsg());
            // A failed load shows nothing and goes straight back to the game.
            goMainActivity();
        }

        @Override
        public void onAdReady(View splashView) {
            Log.d(TAG, "onAdReady _SplashAd:");
            showAd(splashView);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick _SplashAd");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip _SplashAd");
            // Clearing adView first re-enables back handling before the activity finishes.
            releaseAd();
            goMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver _SplashAd");
            releaseAd();
            goMainActivity();
        }
    };
}
