/*
 * Checks the GameCenter bridge's sign-in handling and the posts and screens it sends to the Google
 * Play Games client. The bridge and Games both keep static state, so setUp clears unlocked
 * achievements and posted scores. startAndLifecycle also nulls the client through reflection, so
 * it starts with no client even after other tests have run init. Screens are read back as
 * activities started for a result on the Activity's shadow.
 */
package com.brivitra.GooglePlayServicesBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These lists are static and collect posts from every test, so they are emptied here.
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.scores.clear();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("GooglePlayServices").stream().anyMatch(item -> item.msg.equals(message));
    }

    private IntentForResult nextScreen() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void startAndLifecycle() throws Exception {
        // Reflection sets the static client back to null, so the first calls below run as if init
        // had never happened.
        Field client = GameCenter.class.getDeclaredField("mGoogleApiClient");
        client.setAccessible(true);
        client.set(null, null);
        GameCenter.onStart();
        GameCenter.login();
        // With no client, onStart and login throw nothing: login logs this line and the state
        // stays signed out.
        assertTrue(logged("Abort! cannot get shared mHelper!"));
        assertFalse(GameCenter.isSignedIn());

        GameCenter.initGooglePlayServicesBridge(activity);
        assertFalse(GameCenter.isSignedIn());
        GameCenter.onStart();
        assertTrue(GameCenter.isSignedIn());
        GameCenter.onStop();
        assertFalse(GameCenter.isSignedIn());
    }

    @Test
    public void signInAndSuspendedConnectionReconnects() {
        GameCenter.initGooglePlayServicesBridge(activity);
        GameCenter.login();
        GameCenter.logout();
        assertTrue(GameCenter.isSignedIn());

        // disconnect followed by onConnectionSuspended(1) must end signed in, so a suspended
        // connection makes the bridge connect again.
        GoogleApiClient client = GameCenter.getGoogleApiClient();
        client.disconnect();
        client.connectionCallbacks.onConnectionSuspended(1);
        assertTrue(GameCenter.isSignedIn());
    }

    @Test
    public void failedConnectStartsTheResolutionAndOnlyResultOkSignsIn() {
        GameCenter.initGooglePlayServicesBridge(activity);
        GoogleApiClient client = GameCenter.getGoogleApiClient();
        // The test arms a failure before each connect attempt, and onStart then opens the
        // resolution screen with request code 9001.
        client.nextConnectFailure = new ConnectionResult("SIGN_IN_REQUIRED");
        GameCenter.onStart();

        assertFalse(GameCenter.isSignedIn());
        IntentForResult resolution = nextScreen();
        assertEquals(9001, resolution.requestCode);
        assertEquals(ConnectionResult.ACTION_SIGN_IN, resolution.intent.getAction());

        // Back from the cancelled dialog, onStart comes before the result: no dialog opens again.
        client.nextConnectFailure = new ConnectionResult("SIGN_IN_REQUIRED");
        GameCenter.onStart();
        // After the cancelled result, the next failing onStart opens no screen, as nextScreen
        // returning null shows.
        GameCenter.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        client.nextConnectFailure = new ConnectionResult("SIGN_IN_REQUIRED");
        GameCenter.onStart();
        assertNull(nextScreen());
        assertFalse(GameCenter.isSignedIn());

        client.nextConnectFailure = new ConnectionResult("SIGN_IN_REQUIRED");
        // An explicit login opens the resolution again even after a cancel, and only RESULT_OK
        // then signs in.
        GameCenter.login();
        assertEquals(9001, nextScreen().requestCode);
        GameCenter.onActivityResult(9001, Activity.RESULT_OK, null);
        assertTrue(GameCenter.isSignedIn());
    }

    @Test
    public void achievements() {
        GameCenter.initGooglePlayServicesBridge(activity);
        GameCenter.onStart();
        // With value 50 the id is still recorded as unlocked.
        GameCenter.postAchivment("first-win", 50);
        GameCenter.achievementsShow();
        GameCenter.clearAllAchievements();

        assertEquals("first-win", Games.Achievements.unlocked.get(0));
        IntentForResult screen = nextScreen();
        // Achievements and leaderboards share request code 5001, and only the intent action tells
        // them apart.
        assertEquals(5001, screen.requestCode);
        assertEquals(Games.Achievements.ACTION_SHOW, screen.intent.getAction());
        assertTrue(logged("GAMECENTER-JAVA: clearAllAchievements"));
    }

    @Test
    public void leaderboards() {
        GameCenter.initGooglePlayServicesBridge(activity);
        GameCenter.onStart();
        GameCenter.postScore("high-scores", 120);
        GameCenter.leaderboardsShow();
        GameCenter.clearAllScores();

        // The score comes back as a Long keyed by leaderboard id. clearAllScores only writes the
        // log line checked below.
        assertEquals(Long.valueOf(120), Games.Leaderboards.scores.get("high-scores"));
        IntentForResult screen = nextScreen();
        assertEquals(5001, screen.requestCode);
        assertEquals(Games.Leaderboards.ACTION_SHOW, screen.intent.getAction());
        assertTrue(logged("GAMECENTER-JAVA: clearAllScores"));
    }

    @Test
    public void signedOutPostsAreDroppedAndShowSignsIn() {
        GameCenter.initGooglePlayServicesBridge(activity);
        GameCenter.postAchivment("first-win", 100);
        GameCenter.postScore("high-scores", 120);
        assertTrue(Games.Achievements.unlocked.isEmpty());
        assertTrue(Games.Leaderboards.scores.isEmpty());

        // While signed out, show opens no screen but connects, so isSignedIn is true afterwards.
        GameCenter.achievementsShow();
        assertNull(nextScreen());
        assertTrue(GameCenter.isSignedIn());
    }
}
