/*
 * Drives a single Google Mobile Ads interstitial for an activity and switches that activity's
 * window to fullscreen without a title bar. When the helper is constructed with initialization, it
 * creates the interstitial, starts its first load and sets the window flags. After that the ad
 * reloads itself each time it is closed. showOrLoadInterstitial shows the ad if a load has
 * finished and otherwise starts another load. Banner requests become handler messages; the
 * lifecycle and view methods have empty bodies, and showVideoAd always returns false.
 */
package com.talvatec.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class AdMobHelper implements Ad {
    private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Message codes sent by showAd, one for each combination of its two flags.
     */
    private final int SHOW_TOP_ADS = 0, SHOW_BOTTOM_ADS = 1, SHOW_TOP_BOTTOM_ADS = 2,
            SHOW_NONE_ADS = 3;

    protected Activity activity;


    // Banner placement messages are currently ignored.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    public AdMobHelper(Activity activity) {
        this(activity, true);

    }

    /**
     * When initialize is false nothing is created, so initView must run before
     * showOrLoadInterstitial, which dereferences the interstitial.
     */
    protected AdMobHelper(Activity activity, boolean initialize) {
        this.activity = activity;
        if (initialize) {
            initView();
        }
    }


    private InterstitialAd interstitialAd;


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }


    @Override
    public void embedView(RelativeLayout layout) {

    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * The interstitial is created first and the window changes follow. Android requires
     * requestWindowFeature to be called before the activity's content view is set, so this must
     * run before setContentView.
     */
    protected void initView() {
        crateInterestial();

        callForInitializeForView();

    }

    private void crateInterestial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
        // Reloading on close means a fresh ad starts loading as soon as the shown one is
        // dismissed.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Preload the next interstitial once the current one is dismissed.
                loadIntersitialAd();

            }
        });

        loadIntersitialAd();


    }


    private void callForInitializeForView() {

        // Hide the title bar.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Switch the window to fullscreen.
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Clears the flag that would override FLAG_FULLSCREEN and keep the status bar visible.
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

    }

    /**
     * Maps the two flags to a message code: for example, (true, false) sends SHOW_TOP_ADS and
     * (false, false) sends SHOW_NONE_ADS. The four branches cover every combination, so exactly
     * one message is sent per call.
     */
    public void showAd(boolean topAdPosition, boolean showBottomAd) {
        if (showBottomAd && topAdPosition) {

            handler.sendEmptyMessage(SHOW_TOP_BOTTOM_ADS);
        } else if (!showBottomAd && !topAdPosition) {

            handler.sendEmptyMessage(SHOW_NONE_ADS);
        } else if (topAdPosition && !showBottomAd) {

            handler.sendEmptyMessage(SHOW_TOP_ADS);
        } else if (!topAdPosition && showBottomAd) {

            handler.sendEmptyMessage(SHOW_BOTTOM_ADS);
        }


    }

    public boolean showVideoAd(boolean show) {
        return false;
    }


    /**
     * The loaded check and the show run on the UI thread. The catch covers exceptions raised while
     * posting, and also those from run when the caller is already on the UI thread, because
     * runOnUiThread then runs it at once.
     */
    public void showOrLoadInterstitial() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {


                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    } else {
                        loadIntersitialAd();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("AdMobHelper",
                    "Exception in show Interstitial Ad", e);
        }
    }

    /**
     * Each call builds a fresh default request; interstitialAd must already exist, which
     * crateInterestial ensures by assigning it before the first load.
     */
    private void loadIntersitialAd() {
        final AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

}
