/*
 * Translates Appodeal SDK callbacks into notifications on the owning ad unit, so
 * PluginAppodeal.configure can register one object for every ad kind. Each callback reports a zone
 * name, using the same strings getStyleForZone accepts, together with an AdActionType and a null
 * payload. Skippable and non-skippable video events both report under "VIDEO". Rewarded completion
 * also passes the reward name and amount on through notifyRewardResult.
 */
package com.aldelia.plugin;

import com.aldelia.reflect.AdActionType;

public class PluginAppodealAdUnitListener implements PluginAppodealDelegate {
    /**
     * Ad unit that receives every notification; it is set once, in the constructor.
     */
    private AbstractAdUnit _unit;

    public PluginAppodealAdUnitListener(AbstractAdUnit ad_unit) {
        _unit = ad_unit;
    }

    @Override
    public void onBannerLoaded(int height, boolean isPrecache) {
        // The banner height and precache flag are not forwarded; only the load event is reported.
        _unit.notifyPlayAdResult("BANNER", AdActionType.LOADED, null);
    }

    @Override
    public void onBannerFailedToLoad() {
        _unit.notifyPlayAdResult("BANNER", AdActionType.LOAD_FAILED, null);
    }

    @Override
    public void onBannerShown() {
        _unit.notifyPlayAdResult("BANNER", AdActionType.AD_STARTED, null);
    }

    @Override
    public void onBannerClicked() {
        _unit.notifyPlayAdResult("BANNER", AdActionType.CLICKED, null);
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        _unit.notifyPlayAdResult("INTERSTITIAL", AdActionType.LOADED, null);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        _unit.notifyPlayAdResult("INTERSTITIAL", AdActionType.LOAD_FAILED, null);
    }

    @Override
    public void onInterstitialShown() {
        _unit.notifyPlayAdResult("INTERSTITIAL", AdActionType.AD_STARTED, null);
    }

    @Override
    public void onInterstitialClicked() {
        _unit.notifyPlayAdResult("INTERSTITIAL", AdActionType.CLICKED, null);
    }

    @Override
    public void onInterstitialClosed() {
        // Interstitials report AD_ENDED when closed, while the video kinds report it when they
        // finish.
        _unit.notifyPlayAdResult("INTERSTITIAL", AdActionType.AD_ENDED, null);
    }

    @Override
    public void onRewardedVideoLoaded() {
        _unit.notifyPlayAdResult("REWARDED", AdActionType.LOADED, null);
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        _unit.notifyPlayAdResult("REWARDED", AdActionType.LOAD_FAILED, null);
    }

    @Override
    public void onRewardedVideoShown() {
        _unit.notifyPlayAdResult("REWARDED", AdActionType.AD_STARTED, null);
    }

    @Override
    public void onRewardedVideoFinished(int amount, String name) {
        // AD_ENDED is sent before the reward, so the ad unit sees the ad end first. Every reward
        // from here is passed with the flag true.
        _unit.notifyPlayAdResult("REWARDED", AdActionType.AD_ENDED, null);
        _unit.notifyRewardResult(name, amount, true);
    }

    /**
     * Closing a rewarded video sends nothing, whether or not it finished.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onSkippableVideoLoaded() {
        _unit.notifyPlayAdResult("VIDEO", AdActionType.LOADED, null);
    }

    @Override
    public void onSkippableVideoFailedToLoad() {
        _unit.notifyPlayAdResult("VIDEO", AdActionType.LOAD_FAILED, null);
    }

    @Override
    public void onSkippableVideoShown() {
        _unit.notifyPlayAdResult("VIDEO", AdActionType.AD_STARTED, null);
    }

    @Override
    public void onSkippableVideoFinished() {
        _unit.notifyPlayAdResult("VIDEO", AdActionType.AD_ENDED, null);
    }

    @Override
    public void onSkippableVideoClosed(boolean finished) {

    }

    @Override
    public void onNonSkippableVideoLoaded() {
        // Non-skippable events share the "VIDEO" zone with skippable ones, so the ad unit receives
        // the same notification from either kind.
        _unit.notifyPlayAdResult("VIDEO", AdActionType.LOADED, null);
    }

    @Override
    public void onNonSkippableVideoFailedToLoad() {
        _unit.notifyPlayAdResult("VIDEO", AdActionType.LOAD_FAILED, null);
    }

    @Override
    public void onNonSkippableVideoShown() {
        _unit.notifyPlayAdResult("VIDEO", AdActionType.AD_STARTED, null);
    }

    @Override
    public void onNonSkippableVideoFinished() {
        _unit.notifyPlayAdResult("VIDEO", AdActionType.AD_ENDED, null);
    }

    @Override
    public void onNonSkippableVideoClosed(boolean finished) {

    }

}
