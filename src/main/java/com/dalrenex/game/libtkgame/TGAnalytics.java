/*
 * Wraps one shared analytics SDK instance for callers that hand over event and user properties as
 * JSON object text. The static init stores the activity and the SDK instance in static fields that
 * every instance method reads, then turns on automatic app start and app end tracking over any
 * network type, so init must run before the other methods do anything. Until then, and whenever a
 * required argument is null, the guarded methods return without acting. Methods taking JSON text
 * parse it into a JSONObject first; on a parse failure they print the stack trace and send
 * nothing.
 */
package com.dalrenex.game.libtkgame;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.dranonix.analyselibrary.ThinkingAnalyticsSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TGAnalytics {
    /**
     * Static so that any TGAnalytics object made after init reaches the same SDK instance; it
     * stays null until init runs, which turns the guarded methods below into no-ops.
     */
    public static ThinkingAnalyticsSDK instance = null;
    /**
     * Kept only so getDeviceId can reach a content resolver.
     */
    public static Activity mContext = null;

    public static void init(Activity activity, String appId, String serverUrl) {
        Log.i("Unity", "init:" + appId + " url:" + serverUrl);
        mContext = activity;
        instance = ThinkingAnalyticsSDK.sharedInstance(activity, appId, serverUrl);
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypes = new ArrayList<>();
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        instance.enableAutoTrack(eventTypes);
        instance.setNetworkType(ThinkingAnalyticsSDK.ThinkingdataNetworkType.NETWORKTYPE_ALL);
    }

    public String getDeviceId() {
        // Reads the platform ANDROID_ID setting through the activity stored by init.
        String deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("Unity", "deviceId：" + deviceId);
        return deviceId;
    }

    public String getDistinctId() {
        String distinctId = instance.getDistinctId();
        Log.i("Unity", "distinctId：" + distinctId);
        return distinctId;
    }

    public void track(String eventName, String properties) {
        Log.i("Unity", "track:" + eventName + " properties:" + properties);
        // The check comes after the log line, so a dropped call still shows up in the log under
        // the "Unity" tag.
        if (instance == null || eventName == null || properties == null) {
            return;
        }
        try {
            // Properties must be JSON object text such as {"level":3}; text that does not parse as
            // an object throws JSONException, and the event is not sent.
            instance.track(eventName, new JSONObject(properties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void track(String eventName) {
        if (instance == null || eventName == null) {
            return;
        }
        instance.track(eventName);
    }

    public void timeEvent(String eventName) {
        if (instance == null || eventName == null) {
            return;
        }
        instance.timeEvent(eventName);
    }

    public void logout() {
        if (instance == null) {
            return;
        }
        instance.logout();
    }

    public void identify(String distinctId) {
        if (instance == null || distinctId == null) {
            return;
        }
        instance.identify(distinctId);
    }

    public void user_set(String properties) {
        if (instance == null || properties == null) {
            return;
        }
        try {
            instance.user_set(new JSONObject(properties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void user_setOnce(String properties) {
        if (instance == null || properties == null) {
            return;
        }
        try {
            instance.user_setOnce(new JSONObject(properties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void user_add(String properties) {
        if (instance == null || properties == null) {
            return;
        }
        try {
            instance.user_add(new JSONObject(properties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Numeric overload that skips JSON parsing; only the SDK instance is checked here, not the
     * property name.
     */
    public void user_add(String property, double value) {
        if (instance == null) {
            return;
        }
        instance.user_add(property, value);
    }

    public void user_delete() {
        if (instance == null) {
            return;
        }
        instance.user_delete();
    }

    public void setSuperProperties(String superProperties) {
        if (instance == null || superProperties == null) {
            return;
        }
        try {
            instance.setSuperProperties(new JSONObject(superProperties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unsetSuperProperty(String property) {
        if (instance == null || property == null) {
            return;
        }
        instance.unsetSuperProperty(property);
    }

    public void clearSuperProperties() {
        if (instance == null) {
            return;
        }
        instance.clearSuperProperties();
    }

    public String getSuperProperties() {
        // Returns "{}" before init, so callers always get JSON object text back.
        return instance == null ? "{}" : instance.getSuperProperties().toString();
    }
}
