/*
 * Logs every Appodeal SDK event and does nothing else: each of the twenty delegate methods,
 * covering banner, interstitial, rewarded, skippable and non-skippable video, writes one debug
 * line under one tag. Nothing is passed on to an AdUnitListener. When this object is the installed
 * callback, as after PluginAppodeal.init without configure in the tests, ad events reach only the
 * log and the host sees none of them.
 */
package com.aldelia.plugin;

/**
 * The default Appodeal listener of PluginAppodeal: it only logs each event.
 */
public class PluginAppodealListener implements PluginAppodealDelegate {
    /**
     * Every line goes under this tag, and the tests look entries up by this exact tag through
     * ShadowLog, so renaming it breaks their lookups.
     */
    final private static String TAG = "PluginAppodealListener";

    /**
     * The SDK reports a loaded banner with height 50 and isPrecache false, which gives the line
     * "onBannerLoaded height:50 precache:false".
     */
    @Override
    public void onBannerLoaded(int height, boolean isPrecache) {
        AldeliaLog.d(TAG, "onBannerLoaded height:" + height + " precache:" + isPrecache);
    }

    @Override
    public void onBannerFailedToLoad() {
        AldeliaLog.d(TAG, "onBannerFailedToLoad");
    }

    @Override
    public void onBannerShown() {
        AldeliaLog.d(TAG, "onBannerShown");
    }

    @Override
    public void onBannerClicked() {
        AldeliaLog.d(TAG, "onBannerClicked");
    }

    /**
     * The test identityAndTheDefaultListener matches "onInterstitialLoaded precache:false"
     * exactly, so the wording and spacing here must stay as they are.
     */
    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        AldeliaLog.d(TAG, "onInterstitialLoaded precache:" + isPrecache);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        AldeliaLog.d(TAG, "onInterstitialFailedToLoad");
    }

    @Override
    public void onInterstitialShown() {
        AldeliaLog.d(TAG, "onInterstitialShown");
    }

    @Override
    public void onInterstitialClicked() {
        AldeliaLog.d(TAG, "onInterstitialClicked");
    }

    @Override
    public void onInterstitialClosed() {
        AldeliaLog.d(TAG, "onInterstitialClosed");
    }

    @Override
    public void onRewardedVideoLoaded() {
        AldeliaLog.d(TAG, "onRewardedVideoLoaded");
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        AldeliaLog.d(TAG, "onRewardedVideoFailedToLoad");
    }

    @Override
    public void onRewardedVideoShown() {
        AldeliaLog.d(TAG, "onRewardedVideoShown");
    }

    /**
     * Amount comes before name: a call with (10, "coins") logs "onRewardedVideoFinished 10 coins".
     */
    @Override
    public void onRewardedVideoFinished(int amount, String name) {
        AldeliaLog.d(TAG, "onRewardedVideoFinished " + amount + " " + name);
    }

    /**
     * The finished flag is logged but has no other effect. The same holds for the skippable and
     * non-skippable close methods below.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
        AldeliaLog.d(TAG, "onRewardedVideoClosed finished:" + finished);
    }

    @Override
    public void onSkippableVideoLoaded() {
        AldeliaLog.d(TAG, "onSkippableVideoLoaded");
    }

    @Override
    public void onSkippableVideoFailedToLoad() {
        AldeliaLog.d(TAG, "onSkippableVideoFailedToLoad");
    }

    @Override
    public void onSkippableVideoShown() {
        AldeliaLog.d(TAG, "onSkippableVideoShown");
    }

    @Override
    public void onSkippableVideoFinished() {
        AldeliaLog.d(TAG, "onSkippableVideoFinished");
    }

    @Override
    public void onSkippableVideoClosed(boolean finished) {
        AldeliaLog.d(TAG, "onSkippableVideoClosed finished:" + finished);
    }

    @Override
    public void onNonSkippableVideoLoaded() {
        AldeliaLog.d(TAG, "onNonSkippableVideoLoaded");
    }

    @Override
    public void onNonSkippableVideoFailedToLoad() {
        AldeliaLog.d(TAG, "onNonSkippableVideoFailedToLoad");
    }

    @Override
    public void onNonSkippableVideoShown() {
        AldeliaLog.d(TAG, "onNonSkippableVideoShown");
    }

    @Override
    public void onNonSkippableVideoFinished() {
        AldeliaLog.d(TAG, "onNonSkippableVideoFinished");
    }

    @Override
    public void onNonSkippableVideoClosed(boolean finished) {
        AldeliaLog.d(TAG, "onNonSkippableVideoClosed finished:" + finished);
    }
}
