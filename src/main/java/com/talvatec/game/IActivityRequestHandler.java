/*
 * Requests for banner placement, an interstitial and a video ad.
 */
package com.talvatec.game;

public interface IActivityRequestHandler {
    public void showBannerAds(boolean top, boolean bottom);
    public void showOrLoadInterstitial();
    public boolean showVideoAd(boolean flag);
}
