package com.aldelia.plugin;

import android.content.Context;

import com.aldelia.reflect.AdActionType;

/**
 * An ad unit of the ALDELIA plugin system. The program that loads it hands in its listener, and
 * every ad event and reward that the unit notifies is passed on to it.
 */
public abstract class AbstractAdUnit {
    /**
     * Null until setListener is called; while it is null, both notify methods drop their events.
     */
    private AdUnitListener mAdUnitListener;

    /**
     * The base keeps no reference to the context.
     */
    public AbstractAdUnit(Context context) {
    }

    public void setListener(AdUnitListener listener) {
        mAdUnitListener = listener;
    }

    /** Each unit reads what it needs from the config; the base keeps nothing of it. */
    public void configure(JSON config) {
    }

    /**
     * This is the only path from a unit to its host's listener for ad events.
     */
    public void notifyPlayAdResult(String zone, AdActionType action, JSON info) {
        if (mAdUnitListener != null) {
            mAdUnitListener.onPlayAdResult(zone, action, info);
        }
    }

    public void notifyRewardResult(String name, int amount, boolean success) {
        if (mAdUnitListener != null) {
            mAdUnitListener.onRewardResult(name, amount, success);
        }
    }

    /**
     * PluginAppodeal returns false for a null zone and shows nothing.
     */
    public abstract boolean play(String zone, JSON options);

    public abstract boolean available(String zone);

    public abstract void play();

    public abstract void cacheControl(JSON parm);

    public abstract String getId();

    public abstract String identify();
}
