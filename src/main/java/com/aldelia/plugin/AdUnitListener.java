package com.aldelia.plugin;

import com.aldelia.reflect.AdActionType;

/**
 * Handed in by the program that loads an ad unit, to receive its ad events and rewards.
 */
public interface AdUnitListener {
    /**
     * PluginAppodeal reports under INTERSTITIAL, BANNER, REWARDED or VIDEO.
     */
    void onPlayAdResult(String zone, AdActionType action, JSON info);

    void onRewardResult(String name, int amount, boolean success);
}
