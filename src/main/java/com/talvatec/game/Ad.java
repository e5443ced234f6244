/*
 * Lifecycle, view-embedding and display calls for an ad provider: banner placement, showing or
 * loading an interstitial, and a video ad request.
 */
package com.talvatec.game;

import android.widget.RelativeLayout;

public interface Ad {
    public void pause();
    public void resume();
    public void start();
    public void destroy();
    public void embedView(RelativeLayout layout);
    public void stop();
    public void showAd(boolean top, boolean bottom);
    public void showOrLoadInterstitial();
    public boolean showVideoAd(boolean show);
}
