/*
 * Starts the libGDX game on Android inside a RelativeLayout that it also hands to the ad object.
 * It forwards each activity lifecycle step to that object and passes the game's three ad requests
 * to it. The ad object is created first in onCreate. It starts and resumes after the activity
 * does, and pauses, stops and is destroyed before the activity does.
 */
package com.talvatec.game;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The Android start: runs the game in a layout that the ads can share, and takes the game's ad
 * requests.
 */
public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
    /**
     * Set in onCreate, which Android runs before every other method here, so the lifecycle and
     * request methods can use it; tests reach it through package access.
     */
    Ad ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdMobHelper requests window features, so it comes before any content view.
        ad = new AdMobHelper(this);
        View gameView = initializeForView(new DinoBlocsGame(this),
                new AndroidApplicationConfiguration());
        RelativeLayout layout = new RelativeLayout(this);
        // The game view goes in before the layout is handed to the ad object, so it is the
        // layout's first child, which the launcher test checks.
        layout.addView(gameView);
        ad.embedView(layout);
        setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ad.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ad.resume();
    }

    @Override
    protected void onPause() {
        // Teardown mirrors startup: the ad object is paused, stopped and destroyed before the
        // activity's own step runs.
        ad.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ad.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ad.destroy();
        super.onDestroy();
    }

    @Override
    public void showBannerAds(boolean top, boolean bottom) {
        ad.showAd(top, bottom);
    }

    @Override
    public void showOrLoadInterstitial() {
        ad.showOrLoadInterstitial();
    }

    @Override
    public boolean showVideoAd(boolean flag) {
        // Returns whatever the ad object reports for the video request.
        return ad.showVideoAd(flag);
    }
}
