/*
 * Drives a whole session under Robolectric and prints each result for reading instead of asserting
 * it. It configures PluginAppodeal with a printing host listener, plays three zones, fires the
 * rewarded-finish callback by hand and prints availability. It then signs in through GameCenter,
 * posts a score and an achievement, opens both screens, lists the screens started for a result,
 * and signs out with onStop.
 */
package com.aldelia.plugin;

import android.app.Activity;
import android.content.Intent;

import com.aldelia.reflect.AdActionType;
import com.appodeal.ads.Appodeal;
import com.brivitra.GooglePlayServicesBridge.GameCenter;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: plays the part of the program that loads the ad unit and of the game that calls the
 * Play Games bridge, and prints what comes back. Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The unit is given the Activity itself; PluginAppodealTest shows that play() with only an
        // Application context fails inside.
        PluginAppodeal unit = new PluginAppodeal(activity);
        unit.setListener(new AdUnitListener() {
            @Override
            public void onPlayAdResult(String zone, AdActionType action, JSON info) {
                System.out.println("ad event: " + zone + " " + action);
            }

            @Override
            public void onRewardResult(String name, int amount, boolean success) {
                System.out.println("reward: " + amount + " " + name + " success=" + success);
            }
        });
        // configure must precede play, because only it registers the callbacks that print the ad
        // events here.
        unit.configure(new JSON("{\"app_key\":\"example-app-key\"}"));
        System.out.println("play BANNER top: " + unit.play("BANNER", new JSON("{\"BANNER_LOCATION\":\"top\"}")));
        System.out.println("play INTERSTITIAL: " + unit.play("INTERSTITIAL", null));
        System.out.println("play REWARDED: " + unit.play("REWARDED", null));
        // The stand-in SDK plays no video: here the player watches the rewarded one to its end.
        Appodeal.rewardedVideoCallbacks.onRewardedVideoFinished(10, "coins");
        for (String zone : new String[] {"BANNER", "INTERSTITIAL", "REWARDED", "VIDEO"}) {
            System.out.println("available " + zone + ": " + unit.available(zone));
        }

        // Order matters: isSignedIn stays false until onStart connects, and posts made while
        // signed out are dropped.
        GameCenter.initGooglePlayServicesBridge(activity);
        GameCenter.onStart();
        System.out.println("signed in: " + GameCenter.isSignedIn());
        GameCenter.postScore("high-scores", 1200);
        GameCenter.postAchivment("first-win", 100);
        System.out.println("posted: scores " + Games.Leaderboards.scores + ", achievements " + Games.Achievements.unlocked);
        GameCenter.leaderboardsShow();
        GameCenter.achievementsShow();
        IntentForResult screen;
        // Drains every screen started for a result. Both show calls use request code 5001 and
        // differ only in their intent action.
        while ((screen = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            System.out.println("screen started: " + screen.intent.getAction() + " for result " + screen.requestCode);
        }
        GameCenter.onStop();
        System.out.println("signed in after onStop: " + GameCenter.isSignedIn());
    }
}
