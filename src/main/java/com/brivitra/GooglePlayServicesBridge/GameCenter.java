/*
 * Static bridge for Google Play Games sign-in, achievements and leaderboards, built on one shared
 * GoogleApiClient. initGooglePlayServicesBridge must run first: it keeps the activity and builds
 * the client with the connection callbacks. Until then, every other entry point that needs the
 * client logs a warning and does nothing. The host activity forwards onStart, onStop and
 * onActivityResult so the client connects, disconnects and completes sign-in resolution. A failed
 * connection starts the platform's resolution screen, and a successful result reconnects, which
 * sets the login flag through onConnected.
 */
package com.brivitra.GooglePlayServicesBridge;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.lang.ref.WeakReference;

public class GameCenter {

    private static final int RC_SIGN_IN = 9001;
    /**
     * Same value as Activity.RESULT_OK; it is compared against the result code of the sign-in
     * resolution.
     */
    private static final int RESULT_OK = -1;
    /**
     * Request code for the achievements and leaderboards screens. onActivityResult acts only on
     * RC_SIGN_IN, so results for this code are ignored.
     */
    private static final int RC_UNUSED = 5001;

    private static final String TAG = "GooglePlayServices";

    /**
     * Set true in onConnected and false in onConnectionFailed.
     */
    private static boolean login = false;

    /**
     * Set once a sign-in resolution has started; cleared by a RESULT_OK for it or by login. While set,
     * a failed connection does not open the resolution again.
     */
    private static boolean resolving = false;

    /**
     * Held through a WeakReference, so the bridge does not keep the activity from being collected.
     * The resolution and screen calls read it through get().
     */
    private static WeakReference<Activity> s_activity;
    private static GoogleApiClient mGoogleApiClient;
    private static final int RC_RESOLVE = 5000;

    private static GoogleApiClient.ConnectionCallbacks s_connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            login = true;
            Log.d(TAG, "GAMECENTER-JAVA: onSignInSucceeded");
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // A suspension triggers an immediate reconnect on the same shared client.
            mGoogleApiClient.connect();
        }
    };

    private static GoogleApiClient.OnConnectionFailedListener s_connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            login = false;
            Log.d(TAG, "GAMECENTER-JAVA: onSignInFailed " + result.toString());
            if (resolving) return;
            try {
                // A failure is handed to the resolution flow unless one is open or was declined. The
                // outcome comes back through onActivityResult with RC_SIGN_IN, which retries connect
                // on success.
                result.startResolutionForResult(s_activity.get(), RC_SIGN_IN);
                // The flag is set only after the resolution intent has started. If starting it
                // throws, the flag stays false and the next failure tries again.
                resolving = true;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    };

    public static void initGooglePlayServicesBridge( Activity activity )
    {
        Log.d(TAG, "GAMECENTER-JAVA: initGooglePlayServicesBridge()" );
        s_activity = new WeakReference<Activity>(activity);

        // The client requests the Games API and games scope. Its callbacks are the static
        // listeners above, so a repeated init replaces the client but reuses those listeners.
        mGoogleApiClient = new GoogleApiClient.Builder(s_activity.get())
                .addConnectionCallbacks(s_connectionCallbacks)
                .addOnConnectionFailedListener(s_connectionFailedListener)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();
    }

    public static GoogleApiClient getGoogleApiClient(){
        if(null != mGoogleApiClient)
            return mGoogleApiClient;

        return null;
    }

    public static void onStart(){
        if( null != mGoogleApiClient ){
            // connect() returns at once; the outcome arrives later through onConnected or
            // onConnectionFailed.
            mGoogleApiClient.connect();
        } else {
            Log.w(TAG, "Abort! cannot get shared mHelper!");
        }
    }

    public static void onStop(){
        if( null != mGoogleApiClient ) {
            // Only a connected client is disconnected.
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        } else {
            Log.w(TAG, "Abort! cannot get shared mHelper!");
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == RC_SIGN_IN)
        {
            if (resultCode == RESULT_OK) {
                resolving = false;
                // This reconnect after a successful resolution is what finally reaches onConnected
                // and sets login.
                getGoogleApiClient().connect();
            } else {
                // A declined or failed sign-in is only logged, and no reconnect is attempted.
                Log.w(TAG, " FAIL REQUEST_CODE " + requestCode + " RESULT_CODE " + resultCode);
            }
        }
    }
    //############## Authorization

    public static void login()
    {
        Log.d(TAG, "GAMECENTER-JAVA: onGameCenterLogin");
        // Clearing resolving first lets an explicit login bring up the sign-in screen again after
        // an earlier one was declined.
        resolving = false;
        if( null != mGoogleApiClient ) {
            mGoogleApiClient.connect();
        } else {
            Log.w(TAG, "Abort! cannot get shared mHelper!");
        }
    }

    public static void logout()
    {
        Log.d(TAG, "GAMECENTER-JAVA: onGameCenterLogout");
    }

    public static boolean isSignedIn()
    {
        // Reads the client's live connection state rather than the login flag.
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    // Achievements
    public static void achievementsShow()
    {
        Log.d(TAG, "GAMECENTER-JAVA: onGameCenterAchievementsShow");
        if( null != mGoogleApiClient ) {
            // When not connected, the screen is not opened; login() starts instead, and the caller
            // must ask again after sign-in.
            if (mGoogleApiClient.isConnected())
                s_activity.get().startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), RC_UNUSED);
            else
                login();
        } else {
            Log.w(TAG, "Abort! cannot get shared mHelper!");
        }
    }

    public static void postAchivment( String ach, int percentComplete )
    {
        Log.d(TAG, "GAMECENTER-JAVA: onGameCenterPostAchivment( " + ach + " )");

        if( null != mGoogleApiClient ) {
            // Unlike the show methods, posting while disconnected only logs and does not start a
            // login, so the unlock is neither sent nor queued.
            if (mGoogleApiClient.isConnected()) {
                Log.w(TAG, "UNLOCK ACHIVMENT " + ach);
                Games.Achievements.unlock(mGoogleApiClient, ach);
            } else Log.w(TAG, "IS NOT CONNECTED!");
        } else {
            Log.w(TAG, "Abort! cannot get shared mHelper!");
        }
    }

    public static void clearAllAchievements()
    {
        Log.d(TAG, "GAMECENTER-JAVA: clearAllAchievements");
    }

    // Leaderboards

    public static void leaderboardsShow()
    {
        Log.d(TAG, "GAMECENTER-JAVA: leaderboardsShow");
        if( null != mGoogleApiClient ) {
            if (mGoogleApiClient.isConnected())
                s_activity.get().startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), RC_UNUSED);
            else
                login();

        } else {
            Log.w(TAG, "Abort! cannot get shared mHelper!");
        }
    }

    public static void postScore( String ldrbrd, int score )
    {
        Log.d(TAG, "GAMECENTER-JAVA: onGameCenterPostScore( " + score + " )");
        if( null != mGoogleApiClient ) {
            // Follows the same connected-only rule as postAchivment: a score posted while
            // disconnected is logged and not submitted.
            if (mGoogleApiClient.isConnected()) {
                Log.w(TAG, "SUBMIT SCORE " + score);
                Games.Leaderboards.submitScore(mGoogleApiClient, ldrbrd, score);
            } else Log.w(TAG, "IS NOT CONNECTED!");
        } else {
            Log.w(TAG, "Abort! cannot get shared mHelper!");
        }
    }

    public static void clearAllScores()
    {
        Log.d(TAG, "GAMECENTER-JAVA: clearAllScores");
    }
}
