package com.aldelia.plugin;

import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NonSkippableVideoCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.SkippableVideoCallbacks;

/**
 * Combines all Appodeal ad callbacks handled by the plugin.
 */
public interface PluginAppodealDelegate extends
        BannerCallbacks,
        InterstitialCallbacks,
        NonSkippableVideoCallbacks,
        SkippableVideoCallbacks,
        RewardedVideoCallbacks
{
}
