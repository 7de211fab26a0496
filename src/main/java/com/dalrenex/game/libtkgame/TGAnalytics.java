package com.dalrenex.game.libtkgame;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.dranonix.analyselibrary.ThinkingAnalyticsSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static bridge to the analytics SDK. The SDK handle and activity are shared by all instances of
 * this class, so init must run once before any other call.
 */
public class TGAnalytics {
    public static ThinkingAnalyticsSDK instance = null;
    public static Activity mContext = null;

    public static void init(Activity activity, String str, String str2) {
        Log.i("Unity", "init:" + str + " url:" + str2);
        mContext = activity;
        instance = ThinkingAnalyticsSDK.sharedInstance(activity, str, str2);
        List<ThinkingAnalyticsSDK.AutoTrackEventType> arrayList = new ArrayList<>();
        arrayList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        arrayList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        // Only app start and app end are tracked automatically; every other event needs an
        // explicit track call.
        instance.enableAutoTrack(arrayList);
        instance.setNetworkType(ThinkingAnalyticsSDK.ThinkingdataNetworkType.NETWORKTYPE_ALL);
    }

    /**
     * Requires init first, since mContext is read without a null check.
     */
    public String getDeviceId() {
        String string = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
        Log.i("Unity", "deviceId：" + string);
        return string;
    }

    public String getDistinctId() {
        // Requires init first; instance is not null-checked here.
        String distinctId = instance.getDistinctId();
        Log.i("Unity", "distinctId：" + distinctId);
        return distinctId;
    }

    public void track(String str, String str2) {
        // Logging happens before the null check, so ignored calls are still logged.
        Log.i("Unity", "track:" + str + " properties:" + str2);
        if (instance == null || str == null || str2 == null) {
            return;
        }
        try {
            instance.track(str, new JSONObject(str2));
        } catch (JSONException e) {
            // Malformed JSON drops the event after printing the stack trace; nothing is sent.
            e.printStackTrace();
        }
    }

    public void track(String str) {
        if (instance == null || str == null) {
            return;
        }
        instance.track(str);
    }

    public void timeEvent(String str) {
        if (instance == null || str == null) {
            return;
        }
        instance.timeEvent(str);
    }

    public void logout() {
        if (instance == null) {
            return;
        }
        instance.logout();
    }

    public void identify(String str) {
        if (instance == null || str == null) {
            return;
        }
        instance.identify(str);
    }

    public void user_set(String str) {
        if (instance == null || str == null) {
            return;
        }
        try {
            instance.user_set(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void user_setOnce(String str) {
        if (instance == null || str == null) {
            return;
        }
        try {
            instance.user_setOnce(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void user_add(String str) {
        if (instance == null || str == null) {
            return;
        }
        try {
            instance.user_add(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void user_add(String str, double d) {
        // Only the SDK handle is checked; a null property name is passed through.
        if (instance == null) {
            return;
        }
        instance.user_add(str, Double.valueOf(d));
    }

    public void user_delete() {
        if (instance == null) {
            return;
        }
        instance.user_delete();
    }

    public void setSuperProperties(String str) {
        if (instance == null || str == null) {
            return;
        }
        try {
            instance.setSuperProperties(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unsetSuperProperty(String str) {
        if (instance == null || str == null) {
            return;
        }
        instance.unsetSuperProperty(str);
    }

    public void clearSuperProperties() {
        if (instance == null) {
            return;
        }
        instance.clearSuperProperties();
    }

    public String getSuperProperties() {
        // Before init this returns an empty JSON object rather than null.
        return instance == null ? "{}" : instance.getSuperProperties().toString();
    }
}
