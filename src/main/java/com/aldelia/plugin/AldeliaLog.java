package com.aldelia.plugin;

import android.util.Log;

/**
 * Logging of the ALDELIA plugin system.
 */
public class AldeliaLog {
    /**
     * Goes straight to android.util.Log, so tests read it through ShadowLog.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
