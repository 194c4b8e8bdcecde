/* Stand-in for the Appodeal ad SDK (not served by a registry here). No ad is fetched or drawn:
   caching marks the given ad types loaded at once and reports it, showing a loaded type reports it
   shown. Type flags, combined as bits: 1 interstitial, 2 skippable video, 4 banner (8 at the
   bottom, 16 at the top, 64 in a view), 128 rewarded and non-skippable video. What the SDK is
   handed is kept in public fields where a test can read it. */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Appodeal {
    private static final int INTERSTITIAL = 1;
    private static final int SKIPPABLE_VIDEO = 2;
    private static final int BANNER = 4;
    private static final int ANY_BANNER = 4 | 8 | 16 | 64;
    private static final int REWARDED_VIDEO = 128;
    /** A banner's height in dp, as reported when it loads. */
    private static final int BANNER_HEIGHT = 50;

    public static BannerCallbacks bannerCallbacks;
    public static InterstitialCallbacks interstitialCallbacks;
    public static SkippableVideoCallbacks skippableVideoCallbacks;
    public static NonSkippableVideoCallbacks nonSkippableVideoCallbacks;
    public static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static String appKey;
    public static String version;
    /** The loaded ad types, banners of every position as 4. */
    public static int loaded;
    /** The ad types whose auto-caching was turned off, banners as 4. */
    public static int autoCacheOff;
    public static int hidden;
    public static boolean testing;
    public static boolean locationPermissionCheckDisabled;
    /** The ad types disabled for each network name. */
    public static final Map<String, Integer> disabledNetworks = new HashMap<>();
    public static final UserSettings userSettings = new UserSettings();

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setSkippableVideoCallbacks(SkippableVideoCallbacks callbacks) {
        skippableVideoCallbacks = callbacks;
    }

    public static void setNonSkippableVideoCallbacks(NonSkippableVideoCallbacks callbacks) {
        nonSkippableVideoCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    /**
     * Caches and calls back before returning, unlike the real SDK, which loads over the network
     * and calls back later.
     */
    public static void initialize(Activity activity, String key, int types) {
        appKey = key;
        cache(activity, kinds(types) & ~autoCacheOff);
    }

    public static String getVersion() {
        return version;
    }

    public static void setTesting(boolean on) {
        testing = on;
    }

    public static void cache(Activity activity, int types) {
        int kinds = kinds(types);
        loaded |= kinds;
        if ((kinds & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialLoaded(false);
        }
        if ((kinds & SKIPPABLE_VIDEO) != 0 && skippableVideoCallbacks != null) {
            skippableVideoCallbacks.onSkippableVideoLoaded();
        }
        if ((kinds & BANNER) != 0 && bannerCallbacks != null) {
            bannerCallbacks.onBannerLoaded(BANNER_HEIGHT, false);
        }
        if ((kinds & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
            rewardedVideoCallbacks.onRewardedVideoLoaded();
        }
        if ((kinds & REWARDED_VIDEO) != 0 && nonSkippableVideoCallbacks != null) {
            nonSkippableVideoCallbacks.onNonSkippableVideoLoaded();
        }
    }

    public static boolean isLoaded(int types) {
        return (loaded & kinds(types)) != 0;
    }

    public static boolean show(Activity activity, int types) {
        int kinds = loaded & kinds(types);
        if ((kinds & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShown();
        }
        if ((kinds & SKIPPABLE_VIDEO) != 0 && skippableVideoCallbacks != null) {
            skippableVideoCallbacks.onSkippableVideoShown();
        }
        if ((kinds & BANNER) != 0 && bannerCallbacks != null) {
            bannerCallbacks.onBannerShown();
        }
        if ((kinds & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
            rewardedVideoCallbacks.onRewardedVideoShown();
        }
        if ((kinds & REWARDED_VIDEO) != 0 && nonSkippableVideoCallbacks != null) {
            nonSkippableVideoCallbacks.onNonSkippableVideoShown();
        }
        return kinds != 0;
    }

    /**
     * This only records the types, unlike the real SDK, which removes the shown banner from the
     * screen.
     */
    public static void hide(Activity activity, int types) {
        hidden = types;
    }

    public static void setAutoCache(int types, boolean autoCache) {
        if (autoCache) {
            autoCacheOff &= ~kinds(types);
        } else {
            autoCacheOff |= kinds(types);
        }
    }

    public static void disableNetwork(Context context, String network, int types) {
        disabledNetworks.put(network, types);
    }

    public static void disableLocationPermissionCheck() {
        locationPermissionCheckDisabled = true;
    }

    public static UserSettings getUserSettings(Activity activity) {
        return userSettings;
    }

    /** The types as kinds of ad: every banner position counts as the banner, 4. */
    private static int kinds(int types) {
        return (types & (INTERSTITIAL | SKIPPABLE_VIDEO | REWARDED_VIDEO))
                | ((types & ANY_BANNER) != 0 ? BANNER : 0);
    }
}
