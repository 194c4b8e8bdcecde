package com.aldelia.plugin;

import android.content.Intent;

/**
 * Activity lifecycle calls that the plugin system passes on to a plugin.
 */
public interface PluginListener {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * PluginAppodeal returns false from this and from onActivityResult.
     */
    boolean onBackPressed();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
