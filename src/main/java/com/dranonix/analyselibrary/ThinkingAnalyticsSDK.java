/*
 * Records analytics events and user-property changes on the device and sends them in batches to a
 * server. sharedInstance keeps one instance per app id. Each track or user_ call builds a JSON
 * record holding type, local time, distinct id, optional event name and properties. It inserts
 * that record into the events content provider and queues an upload on a single-thread executor.
 * An upload reads every pending row in _id order, posts them in one JSON body, and deletes the
 * posted rows only on HTTP 200. The distinct id and super properties persist in per-app-id
 * SharedPreferences, while event timers live only in memory.
 */
package com.dranonix.analyselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One instance per app id. Each record is written as JSON into the events table of
 * TDContentProvider; then the pending rows are posted, oldest first, to the server URL off the
 * main thread, and deleted once the server answers 200.
 */
public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType {
        APP_START, APP_END
    }

    public enum ThinkingdataNetworkType {
        NETWORKTYPE_ALL
    }

    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final String DISTINCT_ID = "distinct_id";
    private static final String SUPER_PROPERTIES = "super_properties";
    /**
     * Guarded by the class lock of sharedInstance. A later call with a known app id but another
     * server URL still gets the first instance.
     */
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();

    private final Context context;
    private final String appId;
    private final String serverUrl;
    private final Uri eventsUri;
    private final SharedPreferences preferences;
    /**
     * Maps an event name to its start time from elapsedRealtime. The map is locked on itself
     * because track is not synchronized.
     */
    private final Map<String, Long> eventTimers = new HashMap<>();
    /**
     * With one thread, uploads run one at a time in queue order, so two uploads never read and
     * post the same rows at once.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    private ThinkingAnalyticsSDK(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
        this.eventsUri = Uri.parse("content://" + context.getPackageName() + ".TDContentProvider/" + DatabaseTables.Table.EVENTS.getName());
        // One preferences file per app id keeps distinct ids and super properties of different
        // instances apart.
        this.preferences = context.getSharedPreferences("analyselibrary." + appId, Context.MODE_PRIVATE);
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK instance = instances.get(appId);
        if (instance == null) {
            // The application context is stored, which enableAutoTrack relies on when it casts
            // context to Application.
            instance = new ThinkingAnalyticsSDK(context.getApplicationContext(), appId, serverUrl);
            instances.put(appId, instance);
        }
        return instance;
    }

    /**
     * The calling activity has already started, so APP_START is tracked here at once and the
     * counter starts at 1.
     */
    public void enableAutoTrack(final List<AutoTrackEventType> types) {
        if (types.contains(AutoTrackEventType.APP_START)) {
            track("app_start");
        }
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // The activity that enables auto-tracking is in the foreground.
            private int started = 1;

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment fires only on a 0 to 1 step, when an activity starts after
                // all had stopped. For example, stop (1 to 0) sends app_end and the next start (0
                // to 1) sends app_start.
                if (started++ == 0 && types.contains(AutoTrackEventType.APP_START)) {
                    track("app_start");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0 && types.contains(AutoTrackEventType.APP_END)) {
                    track("app_end");
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void setNetworkType(ThinkingdataNetworkType type) {
        // NETWORKTYPE_ALL, the only type, lets uploads use any connection, as they do.
    }

    /**
     * Lazily makes and stores a random UUID. Synchronization stops two threads from each creating
     * one.
     */
    public synchronized String getDistinctId() {
        String distinctId = preferences.getString(DISTINCT_ID, null);
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
            identify(distinctId);
        }
        return distinctId;
    }

    public synchronized void identify(String distinctId) {
        // apply updates the in-memory preferences at once, so the next getDistinctId already sees
        // the new id.
        preferences.edit().putString(DISTINCT_ID, distinctId).apply();
    }

    public synchronized void logout() {
        // With the key gone, the next getDistinctId creates a fresh UUID.
        preferences.edit().remove(DISTINCT_ID).apply();
    }

    public void timeEvent(String eventName) {
        synchronized (eventTimers) {
            // A second timeEvent for the same name restarts the timer.
            eventTimers.put(eventName, SystemClock.elapsedRealtime());
        }
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        Long start;
        synchronized (eventTimers) {
            // Removing the timer makes only the next track of that name carry a duration.
            start = eventTimers.remove(eventName);
        }
        try {
            // getSuperProperties parses a fresh object, so merging into it leaves the stored value
            // alone. The call's properties override super properties with the same key.
            JSONObject merged = merge(getSuperProperties(), properties);
            if (start != null) {
                // The duration is in seconds, so 3000 ms elapsed gives 3.0.
                merged.put("duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
            }
            save("track", eventName, merged);
        } catch (JSONException e) {
            Log.w(TAG, "track " + eventName + " dropped", e);
        }
    }

    public void user_set(JSONObject properties) {
        // User records pass null as the event name, which putOpt leaves out of the record.
        save("user_set", null, properties);
    }

    public void user_setOnce(JSONObject properties) {
        save("user_setOnce", null, properties);
    }

    public void user_add(JSONObject properties) {
        save("user_add", null, properties);
    }

    public void user_add(String propertyName, Number number) {
        try {
            user_add(new JSONObject().put(propertyName, number));
        } catch (JSONException e) {
            Log.w(TAG, "user_add " + propertyName + " dropped", e);
        }
    }

    public void user_delete() {
        save("user_del", null, new JSONObject());
    }

    public synchronized void setSuperProperties(JSONObject superProperties) {
        try {
            // Keys not named in the argument survive: setting {a:1,b:2} and then {c:3} stores
            // {a:1,b:2,c:3}.
            saveSuperProperties(merge(getSuperProperties(), superProperties));
        } catch (JSONException e) {
            Log.w(TAG, "super properties not set", e);
        }
    }

    public synchronized void unsetSuperProperty(String key) {
        JSONObject superProperties = getSuperProperties();
        superProperties.remove(key);
        saveSuperProperties(superProperties);
    }

    public synchronized void clearSuperProperties() {
        saveSuperProperties(new JSONObject());
    }

    /**
     * Reading "{}" when nothing is stored yields an empty object.
     */
    public synchronized JSONObject getSuperProperties() {
        try {
            return new JSONObject(preferences.getString(SUPER_PROPERTIES, "{}"));
        } catch (JSONException e) {
            // Only saveSuperProperties writes this value, always as a JSON object.
            throw new IllegalStateException(e);
        }
    }

    private void saveSuperProperties(JSONObject superProperties) {
        preferences.edit().putString(SUPER_PROPERTIES, superProperties.toString()).apply();
    }

    /**
     * Mutates and returns into, and values from from win on shared keys.
     */
    private static JSONObject merge(JSONObject into, JSONObject from) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
        return into;
    }

    private void save(String type, String eventName, JSONObject properties) {
        try {
            // The distinct id is read at save time, so identify and logout affect only later
            // records.
            JSONObject record = new JSONObject()
                    .put("type", type)
                    .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                    .put("distinct_id", getDistinctId())
                    .putOpt("event_name", eventName)
                    .put("properties", properties);
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.DATA, record.toString());
            context.getContentResolver().insert(eventsUri, values);
        } catch (JSONException ex) {
            Log.w(TAG, type + " dropped", ex);
            return;
        }
        // One upload is queued per record. An upload that finds no rows, because an earlier one
        // already sent them, returns early.
        uploader.execute(this::upload);
    }

    private void upload() {
        JSONArray data = new JSONArray();
        long lastId = 0;
        // Ascending _id order leaves lastId at the highest id that was read.
        try (Cursor cursor = context.getContentResolver().query(eventsUri, new String[]{"_id", DatabaseHelper.DATA}, null, null, "_id")) {
            // A null cursor, as the provider returns for unknown paths, counts as no rows.
            while (cursor != null && cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                data.put(new JSONObject(cursor.getString(1)));
            }
            if (data.length() == 0) {
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                // The body has the form {"app_id":..., "data":[record, ...]}.
                out.write(new JSONObject().put("app_id", appId).put("data", data).toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Only 200 deletes rows. Other codes keep every row for the next upload to resend.
            // Rows inserted after the query have larger AUTOINCREMENT ids, so "_id <= lastId"
            // leaves them in place.
            if (code == 200) {
                context.getContentResolver().delete(eventsUri, "_id <= ?", new String[]{String.valueOf(lastId)});
            } else {
                Log.w(TAG, "upload refused with HTTP " + code + "; " + data.length() + " records kept");
            }
        } catch (Exception ex) {
            Log.w(TAG, "upload failed; records kept", ex);
        }
    }
}
