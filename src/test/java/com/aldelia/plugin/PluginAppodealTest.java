/*
 * Checks under Robolectric that PluginAppodeal turns host calls into SDK calls, and SDK callbacks
 * into events for the host. The SDK keeps its state in public static fields, so setUp resets them
 * before each test and installs a host listener. That listener records each ad event as "ZONE
 * ACTION" and each reward as "reward name amount success" in events. Assertions then compare that
 * list, the SDK fields and the log entries read back through ShadowLog.
 */
package com.aldelia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aldelia.reflect.AdActionType;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.UserSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginAppodealTest {
    /**
     * Filled in call order and compared as a whole list, so one extra, missing or reordered event
     * fails a test.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private PluginAppodeal unit;

    @Before
    public void setUp() {
        // The callbacks and counters are static and outlive a test. Without this reset, for
        // example, loaded from one test's configure would make available() true in the next.
        Appodeal.setBannerCallbacks(null);
        Appodeal.setInterstitialCallbacks(null);
        Appodeal.setSkippableVideoCallbacks(null);
        Appodeal.setNonSkippableVideoCallbacks(null);
        Appodeal.setRewardedVideoCallbacks(null);
        Appodeal.appKey = null;
        Appodeal.version = null;
        Appodeal.loaded = 0;
        Appodeal.autoCacheOff = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        unit = new PluginAppodeal(activity);
        // Set before any configure call, so the LOADED events that initialise reports are caught.
        unit.setListener(new AdUnitListener() {
            @Override
            public void onPlayAdResult(String zone, AdActionType action, JSON info) {
                events.add(zone + " " + action);
            }

            @Override
            public void onRewardResult(String name, int amount, boolean success) {
                events.add("reward " + name + " " + amount + " " + success);
            }
        });
    }

    /**
     * Drops the four LOADED events that initialise reports, so a test sees only the events its own
     * calls cause.
     */
    private void configure() throws Exception {
        unit.configure(new JSON("{\"app_key\":\"key-1\"}"));
        events.clear();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /**
     * The SDK's cache calls only non-null callbacks, so the LOADED events show that the listener
     * was registered before initialise. loaded is 1|4|128 = 133 without bit 2, so no skippable
     * event is reported, and the non-skippable load reports as VIDEO.
     */
    @Test
    public void configureRegistersTheAdUnitListenerThenInitialises() throws Exception {
        unit.configure(new JSON("{\"app_key\":\"key-1\"}"));

        assertEquals("key-1", Appodeal.appKey);
        assertTrue(Appodeal.rewardedVideoCallbacks instanceof PluginAppodealAdUnitListener);
        assertEquals(1 | 4 | 128, Appodeal.loaded);
        assertEquals(Arrays.asList("INTERSTITIAL LOADED", "BANNER LOADED", "REWARDED LOADED", "VIDEO LOADED"),
                events);
    }

    /**
     * Without app_key, get("app_key") yields a null string value: the unit logs this and registers
     * no callbacks and calls no initialise.
     */
    @Test
    public void configureWithoutAppKeyInitialisesNothing() throws Exception {
        unit.configure(new JSON("{}"));

        assertTrue(logged("PluginAppodeal", "app key is null"));
        assertNull(Appodeal.appKey);
        assertNull(Appodeal.bannerCallbacks);
        assertTrue(events.isEmpty());
    }

    /**
     * Trace: REWARDED gives style 128, which shows both rewarded and non-skippable video (two
     * events). BANNER at top gives 16, which the SDK counts as banner 4. play() and showAd(1) each
     * show an interstitial. A null zone returns false and adds no event.
     */
    @Test
    public void playShowsTheStyleOfTheZone() throws Exception {
        configure();

        assertTrue(unit.play("REWARDED", null));
        assertTrue(unit.play("BANNER", new JSON("{\"BANNER_LOCATION\":\"top\"}")));
        unit.play();
        assertTrue(unit.showAd(1));
        assertFalse(unit.play(null, null));

        assertEquals(Arrays.asList("REWARDED AD_STARTED", "VIDEO AD_STARTED", "BANNER AD_STARTED",
                "INTERSTITIAL AD_STARTED", "INTERSTITIAL AD_STARTED"), events);
    }

    @Test
    public void defaultPlaySwallowsErrors() {
        // Built without an Activity, the cast in showAd throws.
        new PluginAppodeal(activity.getApplication()).play();
    }

    /**
     * Zone names and locations match regardless of case: "interstitial" gives 1, "Video" gives
     * 128, "Top" gives 16. Bottom and center both give 8, view gives 64, and an empty or unknown
     * location keeps plain banner 4. An unknown zone such as "popup" falls back to 1.
     */
    @Test
    public void getStyleForZoneMapsZonesAndBannerPositions() throws Exception {
        assertEquals(1, unit.getStyleForZone("interstitial", null));
        assertEquals(4, unit.getStyleForZone("BANNER", null));
        assertEquals(16, unit.getStyleForZone("BANNER", new JSON("{\"BANNER_LOCATION\":\"Top\"}")));
        assertEquals(8, unit.getStyleForZone("BANNER", new JSON("{\"BANNER_LOCATION\":\"bottom\"}")));
        assertEquals(8, unit.getStyleForZone("BANNER", new JSON("{\"BANNER_LOCATION\":\"center\"}")));
        assertEquals(64, unit.getStyleForZone("BANNER", new JSON("{\"BANNER_LOCATION\":\"view\"}")));
        assertEquals(4, unit.getStyleForZone("BANNER", new JSON("{\"BANNER_LOCATION\":\"\"}")));
        assertEquals(4, unit.getStyleForZone("BANNER", new JSON("{\"BANNER_LOCATION\":\"left\"}")));
        assertEquals(128, unit.getStyleForZone("REWARDED", null));
        assertEquals(128, unit.getStyleForZone("Video", null));
        assertEquals(1, unit.getStyleForZone("popup", null));
    }

    /**
     * cacheAd(16) makes REWARDED available but not INTERSTITIAL, so cacheAd's argument uses a
     * different code from the SDK flags, in which 16 is a top banner.
     */
    @Test
    public void availableOnceTheAdIsLoaded() {
        assertFalse(unit.available("REWARDED"));
        assertFalse(unit.isReadyForShowWithStyle(6));

        unit.cacheAd(16);

        assertTrue(unit.available("REWARDED"));
        assertTrue(unit.isReadyForShowWithStyle(6));
        assertFalse(unit.available("INTERSTITIAL"));
    }

    /**
     * One object is registered for all five callback sets, so the cast of bannerCallbacks reaches
     * every method. Sixteen calls give fourteen events. Each Finished/Closed pair adds one
     * AD_ENDED, and the rewarded pair also adds the reward line. Skippable and non-skippable both
     * report under zone VIDEO.
     */
    @Test
    public void everyAppodealCallbackReachesTheHost() throws Exception {
        configure();
        PluginAppodealDelegate sdk = (PluginAppodealDelegate) Appodeal.bannerCallbacks;

        sdk.onBannerFailedToLoad();
        sdk.onBannerClicked();
        sdk.onInterstitialFailedToLoad();
        sdk.onInterstitialClicked();
        sdk.onInterstitialClosed();
        sdk.onRewardedVideoFailedToLoad();
        sdk.onRewardedVideoFinished(10, "coins");
        sdk.onRewardedVideoClosed(true);
        sdk.onSkippableVideoLoaded();
        sdk.onSkippableVideoFailedToLoad();
        sdk.onSkippableVideoShown();
        sdk.onSkippableVideoFinished();
        sdk.onSkippableVideoClosed(true);
        sdk.onNonSkippableVideoFailedToLoad();
        sdk.onNonSkippableVideoFinished();
        sdk.onNonSkippableVideoClosed(true);

        assertEquals(Arrays.asList("BANNER LOAD_FAILED", "BANNER CLICKED",
                "INTERSTITIAL LOAD_FAILED", "INTERSTITIAL CLICKED", "INTERSTITIAL AD_ENDED",
                "REWARDED LOAD_FAILED", "REWARDED AD_ENDED", "reward coins 10 true",
                "VIDEO LOADED", "VIDEO LOAD_FAILED", "VIDEO AD_STARTED", "VIDEO AD_ENDED",
                "VIDEO LOAD_FAILED", "VIDEO AD_ENDED"), events);
    }

    /**
     * loaded only gains bits: after 6 it holds 1, and 31 then adds 4 and 128 for 133.
     */
    @Test
    public void cacheAdMapsOnlyExactTypeValues() {
        unit.cacheAd(6);
        assertEquals(1, Appodeal.loaded);

        unit.cacheAd(31);
        assertEquals(1 | 4 | 128, Appodeal.loaded);
    }

    /**
     * Called before configure, so initialise reads the turned-off rewarded type and loaded ends at
     * 1|4 = 5. Called after configure, it would come too late for the first caching.
     */
    @Test
    public void autocacheAndHideBannerReachTheSdk() throws Exception {
        unit.setAutocache(false, 16);
        configure();
        assertEquals(1 | 4, Appodeal.loaded);

        unit.hideBanner();
        assertEquals(4, Appodeal.hidden);
    }

    /**
     * A null SDK version comes back as "". The network type 2 reaches the SDK unchanged.
     */
    @Test
    public void sdkOptionsReachTheSdk() {
        assertEquals("", unit.getVersion());
        Appodeal.version = "2.1";
        assertEquals("2.1", unit.getVersion());

        unit.setDebugEnabled(true);
        unit.disableNetworkForAdType(2, "net");
        unit.disableLocationPermissionCheck();

        assertTrue(Appodeal.testing);
        assertEquals(Integer.valueOf(2), Appodeal.disabledNetworks.get("net"));
        assertTrue(Appodeal.locationPermissionCheckDisabled);
    }

    /**
     * The numbers are mapped to UserSettings enums, for example gender 2 to FEMALE and
     * relationship 5 to SEARCHING. The VK id only produces a log line under tag "Appodeal".
     */
    @Test
    public void userTargetingReachesUserSettings() {
        UserSettings settings = Appodeal.getUserSettings(activity);

        unit.setUserEmail("a@b.c");
        unit.setUserBirthday("01/02/2000");
        unit.setUserAge(26);
        unit.setUserGender(2);
        unit.setUserOccupation(3);
        unit.setUserRelationship(5);
        unit.setUserSmokingAttitude(2);
        unit.setUserAlcoholAttitude(3);
        unit.setUserInterests("chess");
        unit.setUserVkId("vk");

        assertEquals("a@b.c", settings.email);
        assertEquals("01/02/2000", settings.birthday);
        assertEquals(26, settings.age);
        assertEquals(UserSettings.Gender.FEMALE, settings.gender);
        assertEquals(UserSettings.Occupation.UNIVERSITY, settings.occupation);
        assertEquals(UserSettings.Relation.SEARCHING, settings.relation);
        assertEquals(UserSettings.Smoking.NEUTRAL, settings.smoking);
        assertEquals(UserSettings.Alcohol.POSITIVE, settings.alcohol);
        assertEquals("chess", settings.interests);
        assertTrue(logged("Appodeal", "setUserVkId function is removed"));
    }

    /**
     * Out-of-range values fall back to OTHER for gender, occupation and relation, and to NEGATIVE
     * for smoking and alcohol. Each one is logged with the value it was given.
     */
    @Test
    public void outOfRangeUserValuesFallBackAndAreLogged() {
        UserSettings settings = Appodeal.getUserSettings(activity);

        unit.setUserGender(3);
        unit.setUserOccupation(4);
        unit.setUserRelationship(6);
        unit.setUserSmokingAttitude(0);
        unit.setUserAlcoholAttitude(0);

        assertEquals(UserSettings.Gender.OTHER, settings.gender);
        assertEquals(UserSettings.Occupation.OTHER, settings.occupation);
        assertEquals(UserSettings.Relation.OTHER, settings.relation);
        assertEquals(UserSettings.Smoking.NEGATIVE, settings.smoking);
        assertEquals(UserSettings.Alcohol.NEGATIVE, settings.alcohol);
        assertTrue(logged("PluginAppodeal", "invalid gender value:3"));
        assertTrue(logged("PluginAppodeal", "invalid occupation value:4"));
        assertTrue(logged("PluginAppodeal", "invalid relation value:6"));
        assertTrue(logged("PluginAppodeal", "invalid somking value:0"));
        assertTrue(logged("PluginAppodeal", "invalid alcohol value:0"));
    }

    /**
     * init without configure installs the logging PluginAppodealListener instead of the forwarding
     * one, so the load appears in the log while events stays empty.
     */
    @Test
    public void identityAndTheDefaultListener() {
        assertEquals("Appodeal", unit.getId());
        assertEquals("AdUnit 1.0", unit.identify());
        assertFalse(unit.onBackPressed());
        assertFalse(unit.onActivityResult(1, -1, null));

        unit.init("key-2");

        assertTrue(Appodeal.interstitialCallbacks instanceof PluginAppodealListener);
        assertTrue(logged("PluginAppodealListener", "onInterstitialLoaded precache:false"));
        assertTrue(events.isEmpty());
    }
}
