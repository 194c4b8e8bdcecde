/*
 * Adapts the Appodeal ads SDK to the plugin's ad-unit interface. configure reads "app_key" from
 * the JSON config, installs a PluginAppodealAdUnitListener as the shared callback object, then
 * calls init, which registers that listener for the five callback kinds and initializes the SDK.
 * After that, play and available turn a zone name such as "BANNER" into an SDK ad type through
 * getStyleForZone. showAd, cacheAd and isReadyForShowWithStyle instead take numeric plugin codes,
 * which getValueByShowType or getValueByType translate. The setUser* methods convert plugin
 * integers into UserSettings enums and write them into the SDK's user settings for the current
 * activity.
 */
package com.aldelia.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.UserSettings;

/**
 * Appodeal ad unit for the ALDELIA plugin system. mContext must be an Activity, since most calls
 * cast it to one.
 */
public class PluginAppodeal extends AbstractAdUnit implements PluginListener
{
    final private static String TAG = "PluginAppodeal";

    private Context                  mContext;
    /**
     * Callback object that init hands to the SDK. configure replaces the constructor's instance
     * before init runs, so only the instance current at init time gets registered.
     */
    private PluginAppodealDelegate   mListener;

    public PluginAppodeal(Context context) {
        super(context);
        mContext = context;
        mListener = new PluginAppodealListener();
    }

    public void init(String appKey)
    {
        // A null key returns before any callbacks are registered or the SDK is initialized, so the
        // unit stays unconfigured.
        if (appKey == null) {
            AldeliaLog.d(TAG, "app key is null");
            return;
        }

        Appodeal.setBannerCallbacks(mListener);
        Appodeal.setInterstitialCallbacks(mListener);
        Appodeal.setSkippableVideoCallbacks(mListener);
        Appodeal.setNonSkippableVideoCallbacks(mListener);
        Appodeal.setRewardedVideoCallbacks(mListener);

        // 133 is the same value that getValueByShowType returns for style 3 and that
        // getValueByType returns for codes 8 and 31; here it is passed as the ad types argument.
        Appodeal.initialize((Activity)mContext, appKey, 133);
    }

    @Override
    public void configure(final JSON config) {
        super.configure(config);
        String app_key = config.get("app_key").getStringValue();

        // The listener must be swapped in before init, because init is what registers mListener
        // with the SDK. Reversing these lines would register the constructor's listener instead.
        mListener = new PluginAppodealAdUnitListener(this);

        init(app_key);
    }

    public  String getVersion() {
        String retVal = Appodeal.getVersion();
        // A null SDK version becomes an empty string, so callers never receive null.
        if (retVal==null) return "";
        else return retVal;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        Appodeal.setTesting(debugEnabled);
    }

    public boolean showAd(int showStyle) {
        return Appodeal.show((Activity) mContext, getValueByShowType(showStyle));
    }

    public void cacheAd(int type) {
        Appodeal.cache((Activity) mContext, getValueByType(type));
    }

    public void hideBanner() {
        // 4 is the value getStyleForZone gives a "BANNER" zone that has no position option.
        Appodeal.hide((Activity) mContext, 4);
    }

    public boolean isReadyForShowWithStyle(int showStyle) {
        return Appodeal.isLoaded(getValueByShowType(showStyle));
    }

    public void disableNetworkForAdType(int adType, String networkName) {
        Appodeal.disableNetwork(mContext, networkName, getValueByType(adType));
    }

    public void disableLocationPermissionCheck() {
        Appodeal.disableLocationPermissionCheck();
    }

    public void setAutocache(boolean autocache, int types) {
        // Only the exact codes handled by getValueByType are translated. For example, types 31 and
        // 8 both become 133, while any other code, such as 3, falls back to 1.
        Appodeal.setAutoCache(getValueByType(types), autocache);
    }

    public void setUserVkId(String usrId){
        Log.d("Appodeal", "setUserVkId function is removed");

    }

    public void setUserFacebookId(String usrId){
        Log.d("Appodeal", "setFacebookId function is removed");
    }

    public void setUserEmail(String email){
        // Each setter fetches the SDK's UserSettings for the current activity and updates one
        // field. The int-based setters go through the get* converters below, which log an unknown
        // code and substitute a default.
        Appodeal.getUserSettings((Activity) mContext).setEmail(email);
    }

    public void setUserBirthday(String bd){
        Appodeal.getUserSettings((Activity) mContext).setBirthday(bd);
    }

    public void setUserAge(int age){
        Appodeal.getUserSettings((Activity) mContext).setAge(age);
    }

    public void setUserGender(int gender){
        Appodeal.getUserSettings((Activity) mContext).setGender(getGender(gender));
    }

    public void setUserOccupation(int occupation){
        Appodeal.getUserSettings((Activity) mContext).setOccupation(getOccupation(occupation));
    }

    public void setUserRelationship(int relation){
        Appodeal.getUserSettings((Activity) mContext).setRelation(getRelation(relation));
    }

    public void setUserSmokingAttitude(int value){
        Appodeal.getUserSettings((Activity) mContext).setSmoking(getSmoking(value));
    }

    public void setUserAlcoholAttitude(int value){
        Appodeal.getUserSettings((Activity) mContext).setAlcohol(getAlcohol(value));
    }

    public void setUserInterests(String interests){
        Appodeal.getUserSettings((Activity) mContext).setInterests(interests);
    }

    // Maps a plugin show style to the Appodeal ad type flags
    private int getValueByShowType(int type) {
        // This default covers style 1 and any unlisted style; for example, 9 gives 1. Styles 6 and
        // 7 both map to 128, and style 3 maps to 133, the value init passes to initialize.
        int retValue = 1;

        if (2 == type) {
            retValue = 2;


        } else if (3 == type) {
            retValue = 133;
        } else if (4 == type) {
            retValue = 16;
        } else if (5 == type){
            retValue = 8;
        } else if (6 == type){
            retValue = 128;
        } else if (7 == type){
            retValue = 128;
        }

        return retValue;
    }

    // Maps a plugin ad type to the Appodeal ad type flags
    private int getValueByType(int type) {
        // Codes are compared for equality, not as bit masks. 2 and 4 pass through unchanged, 8 and
        // 31 give 133, 16 gives 128, and anything else, including combinations such as 6, gives 1.
        int retValue = 1;

        if (2 == type) {
            retValue = 2;
        } else if (4 == type) {
            retValue = 4;
        } else if (8 == type) {
            retValue = 133;
        } else if (16 == type) {
            retValue = 128;
        } else if (31 == type) {
            retValue = 133;
        }

        return retValue;
    }

    private UserSettings.Alcohol getAlcohol(int a){
        UserSettings.Alcohol ret;
        // Alcohol codes start at 1. Code 0, like any other unknown value, falls back to NEGATIVE
        // and is logged.
        switch (a) {
            case 1:
                ret = UserSettings.Alcohol.NEGATIVE;
            break;

            case 2:
                ret = UserSettings.Alcohol.NEUTRAL;
            break;

            case 3:
                ret = UserSettings.Alcohol.POSITIVE;
            break;

            default:
                ret = UserSettings.Alcohol.NEGATIVE;
                AldeliaLog.d(TAG, "invalid alcohol value:"+a);
        }

        return ret;
    }

    private UserSettings.Gender getGender(int g){
        UserSettings.Gender ret;

        // Gender codes start at 0. An unknown value falls back to OTHER, the same result as code
        // 0, and is logged.
        switch (g) {
            case 0:
                ret = UserSettings.Gender.OTHER;
            break;

            case 1:
                ret = UserSettings.Gender.MALE;
            break;

            case 2:
                ret = UserSettings.Gender.FEMALE;
            break;

            default:
                ret = UserSettings.Gender.OTHER;
                AldeliaLog.d(TAG, "invalid gender value:"+g);
        }

        return ret;
    }

    private UserSettings.Occupation getOccupation(int o){
        UserSettings.Occupation ret;

        // Codes 0 to 3 map in order, so 2 gives SCHOOL; any other code gives OTHER and is logged.
        switch (o) {
            case 0:
                ret = UserSettings.Occupation.OTHER;
            break;

            case 1:
                ret = UserSettings.Occupation.WORK;
            break;

            case 2:
                ret = UserSettings.Occupation.SCHOOL;
            break;

            case 3:
                ret = UserSettings.Occupation.UNIVERSITY;
            break;

            default:
                ret = UserSettings.Occupation.OTHER;
                AldeliaLog.d(TAG, "invalid occupation value:"+o);
        }

        return ret;
    }

    private UserSettings.Relation getRelation(int r){
        UserSettings.Relation ret;

        // Codes 0 to 5 map in order: for example, 4 gives MARRIED, and 6 falls back to OTHER with
        // a log entry.
        switch (r) {
            case 0:
                ret = UserSettings.Relation.OTHER;
            break;

            case 1:
                ret = UserSettings.Relation.SINGLE;
            break;

            case 2:
                ret = UserSettings.Relation.DATING;
            break;

            case 3:
                ret = UserSettings.Relation.ENGAGED;
            break;

            case 4:
                ret = UserSettings.Relation.MARRIED;
            break;

            case 5:
                ret = UserSettings.Relation.SEARCHING;
            break;

            default:
                ret = UserSettings.Relation.OTHER;
                AldeliaLog.d(TAG, "invalid relation value:"+r);
        }

        return ret;
    }

    private UserSettings.Smoking getSmoking(int s){
        UserSettings.Smoking ret;

        // Uses the same 1-based scheme and NEGATIVE fallback as getAlcohol.
        switch (s) {
            case 1:
                ret = UserSettings.Smoking.NEGATIVE;
            break;

            case 2:
                ret = UserSettings.Smoking.NEUTRAL;
            break;

            case 3:
                ret = UserSettings.Smoking.POSITIVE;
            break;

            default:
                ret = UserSettings.Smoking.NEGATIVE;
                AldeliaLog.d(TAG, "invalid somking value:"+s);
        }

        return ret;
    }

    @Override
    public boolean play(String location, JSON options) {
        boolean result = false;
        // A null location returns false without calling the SDK.
        if( location != null){
            result = Appodeal.show((Activity) mContext, getStyleForZone(location,options));
        }
        return result;
    }

    public int getStyleForZone(String location, JSON options) {
        // Zone names are matched case-insensitively. An unknown name keeps the starting value 1,
        // the same as "INTERSTITIAL".
        int style = 1;
        if (location.equalsIgnoreCase("INTERSTITIAL")) {
            style = 1;
        }else if (location.equalsIgnoreCase("BANNER")) {
            style = 4;
            // For a banner, options can pick the position through "BANNER_LOCATION": "top" gives
            // 16, "bottom" and "center" give 8, "view" gives 64, and an empty or unrecognized
            // value keeps 4. For example, ("banner", {BANNER_LOCATION: "Top"}) returns 16.
            if( null != options) {
                JSON pos = options.get("BANNER_LOCATION");
                String position = pos.getStringValue();
                if( !position.isEmpty() ) {
                    if( position.equalsIgnoreCase("top") ){
                        style = 16;
                    } else if( position.equalsIgnoreCase("bottom") ) {
                        style = 8;
                    } else if( position.equalsIgnoreCase("center") ) {
                        Log.e("Appodeal","BANNER_CENTER is removed");
                        style = 8;
                    } else if( position.equalsIgnoreCase("view") ) {
                        style = 64;
                    }
                }
            }
        }else if (location.equalsIgnoreCase("REWARDED")) {
            // REWARDED and VIDEO both resolve to 128, so the SDK receives the same type for either
            // zone.
            style = 128;
        }else if (location.equalsIgnoreCase("VIDEO")) {
            style = 128;
        }else {
            AldeliaLog.i(TAG, "Unknown ad type, default to INTERSTITIAL");
        }
        return style;
    }


    @Override
    public boolean available(String location) {
        // Passes null options, so a banner zone is always checked with the default value 4,
        // whatever position it is later shown at.
        return Appodeal.isLoaded(getStyleForZone(location,null));
    }

    @Override
    public void play() {
        // Shows an interstitial by default. Any exception from the SDK call is caught and logged
        // rather than thrown to the caller.
        try {
            play("INTERSTITIAL", null);
        } catch (Exception x) {
            AldeliaLog.d(TAG, "Error with Appodeal default playAd: " + x.getLocalizedMessage());
        }
    }

    @Override
    public void cacheControl(final JSON parm) {
    }

    @Override
    public String getId() {
        return "Appodeal";
    }

    @Override
    public String identify() {
        return "AdUnit 1.0";
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
