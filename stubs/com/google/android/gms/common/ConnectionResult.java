/* Stand-in for Google Play services (not served by a registry here): a failed connection that
   needs the player to sign in. */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {
    /** The action of the sign-in screen that a resolution starts. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.common.SIGN_IN";

    private final String mReason;

    public ConnectionResult(String reason) {
        mReason = reason;
    }

    /**
     * Always starts an activity, unlike Play services' resolution PendingIntent.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
    }

    @Override
    public String toString() {
        return "ConnectionResult{" + mReason + "}";
    }
}
