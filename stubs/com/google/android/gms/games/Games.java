/* Stand-in for Google Play Games (not served by a registry here). Unlocked achievements and
   submitted scores are kept where a test can read them; the screens are Intents that name them. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

    public static class Achievements {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
        public static final List<String> unlocked = new ArrayList<>();

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW);
        }

        public static void unlock(GoogleApiClient client, String id) {
            unlocked.add(id);
        }
    }

    public static class Leaderboards {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARDS";
        /** The last score submitted to each leaderboard. */
        public static final Map<String, Long> scores = new LinkedHashMap<>();

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Keeps the last score; Play Games keeps each player's best.
            scores.put(leaderboardId, score);
        }
    }
}
