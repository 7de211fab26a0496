/*
 * Runs each test against a fresh HTTP server on a free local port and a new app id. The server
 * turns every posted record into an entry in records, tagged with the upload's app_id, and answers
 * with the current status. setUp waits for the app_start record and for the provider to empty, so
 * each test begins with a drained queue and table. Tests call TGAnalytics with string arguments,
 * read records back through received, and count rows in the provider through pending.
 */
package com.dalrenex.game.libtkgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Calls TGAnalytics as Unity does, against a server on 127.0.0.1 that records what it gets. */
@RunWith(RobolectricTestRunner.class)
public class TGAnalyticsTest {
    private static final Uri EVENTS = Uri.parse("content://com.dalrenex.game.libtkgame.TDContentProvider/events");
    /**
     * Incremented in each setUp to build the app id.
     */
    private static int apps;

    /**
     * The server thread fills this queue and the test thread drains it with a timeout.
     */
    private final BlockingQueue<JSONObject> records = new LinkedBlockingQueue<>();
    private final TGAnalytics unity = new TGAnalytics();
    /**
     * Volatile, so the server thread sees a status the test thread has just changed.
     */
    private volatile int status = 200;
    private HttpServer server;
    private ActivityController<Activity> activity;
    private String appId;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The status is read once per request, so a change mid-request affects only later
            // ones.
            int answer = status;
            try {
                JSONObject upload = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONArray data = upload.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Copies the upload's app_id into each record so received can check it.
                    records.add(data.getJSONObject(i).put("app_id", upload.get("app_id")));
                }
            } catch (JSONException e) {
                // A body that is not the expected JSON is answered with 400.
                answer = 400;
            }
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup();
        appId = "app" + ++apps;
        TGAnalytics.init(activity.get(), appId, "http://127.0.0.1:" + server.getAddress().getPort() + "/sync");
        received("track", "app_start");
        awaitNoPending();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JSONObject received(String type, String eventName) throws Exception {
        // Each poll waits up to 5 seconds. Records of another type or name are discarded, and a
        // null eventName matches any name. Because discarded records are lost, tests must await
        // records in the order they were sent.
        for (JSONObject record; (record = records.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (record.getString("type").equals(type) && (eventName == null || eventName.equals(record.optString("event_name")))) {
                assertEquals(appId, record.getString("app_id"));
                return record;
            }
        }
        throw new AssertionError("no " + type + " " + eventName + " received");
    }

    private int pending() {
        try (Cursor cursor = activity.get().getContentResolver().query(EVENTS, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private void awaitNoPending() throws InterruptedException {
        // Waits at most 100 times 50 ms, about 5 seconds, before the assertion.
        for (int i = 0; i < 100 && pending() > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, pending());
    }

    @Test
    public void trackSendsPropertiesOverSuperPropertiesThenDropsTheRows() throws Exception {
        // price 3 from track overrides the super property price 0, while level 1 is inherited.
        unity.setSuperProperties("{\"level\":1,\"price\":0}");
        unity.track("buy", "{\"price\":3}");
        JSONObject properties = received("track", "buy").getJSONObject("properties");
        assertEquals(1, properties.getInt("level"));
        assertEquals(3, properties.getInt("price"));
        awaitNoPending();
        // Properties that are not JSON produce no row, so the count stays at 0 straight away.
        unity.track("broken", "not json");
        assertEquals(0, pending());
    }

    @Test
    public void timeEventGivesTheNextTrackItsDuration() throws Exception {
        unity.timeEvent("level");
        // Advancing the Robolectric clock by exactly 3 seconds makes the duration exactly 3.0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        unity.track("level");
        assertEquals(3.0, received("track", "level").getJSONObject("properties").getDouble("duration"), 0.001);
        // The first track consumed the timer, so this record has no duration.
        unity.track("level");
        assertFalse(received("track", "level").getJSONObject("properties").has("duration"));
    }

    @Test
    public void deviceIdIsTheAndroidId() {
        Settings.Secure.putString(activity.get().getContentResolver(), "android_id", "a1b2c3");
        assertEquals("a1b2c3", unity.getDeviceId());
    }

    @Test
    public void identifyAndLogoutChangeTheDistinctId() throws Exception {
        String first = unity.getDistinctId();
        unity.identify("player-7");
        unity.track("named");
        assertEquals("player-7", received("track", "named").getString("distinct_id"));
        unity.logout();
        String next = unity.getDistinctId();
        // After logout the id differs from both the named id and the first generated one.
        assertNotEquals("player-7", next);
        assertNotEquals(first, next);
        unity.track("anonymous");
        assertEquals(next, received("track", "anonymous").getString("distinct_id"));
    }

    @Test
    public void userCallsSendTheirRecords() throws Exception {
        unity.user_set("{\"name\":\"ann\"}");
        unity.user_setOnce("{\"born\":2001}");
        unity.user_add("{\"gold\":2}");
        unity.user_add("gems", 5);
        unity.user_delete();
        // The five records were sent in this order, and received discards what it skips, so these
        // reads keep the same order.
        assertEquals("ann", received("user_set", null).getJSONObject("properties").getString("name"));
        assertEquals(2001, received("user_setOnce", null).getJSONObject("properties").getInt("born"));
        assertEquals(2, received("user_add", null).getJSONObject("properties").getInt("gold"));
        // Compared as a double so that the check holds whichever JSON number type carries 5.
        assertEquals(5.0, received("user_add", null).getJSONObject("properties").getDouble("gems"), 0);
        received("user_del", null);
    }

    @Test
    public void superPropertiesAreSetUnsetAndCleared() {
        unity.setSuperProperties("{\"a\":1,\"b\":2}");
        unity.setSuperProperties("{\"c\":3}");
        unity.unsetSuperProperty("a");
        assertEquals("{\"b\":2,\"c\":3}", unity.getSuperProperties());
        unity.clearSuperProperties();
        assertEquals("{}", unity.getSuperProperties());
    }

    @Test
    public void refusedUploadKeepsItsRowsForTheNextUpload() throws Exception {
        status = 500;
        unity.track("kept");
        // The server records "kept" even while answering 500, and the row stays in the table.
        received("track", "kept");
        status = 200;
        unity.track("next");
        // "kept" arrives a second time because the refused upload left its row, and the next
        // upload resends it.
        received("track", "kept");
        received("track", "next");
        awaitNoPending();
    }

    @Test
    public void appEndWhenTheActivityStopsAndAppStartWhenItComesBack() throws Exception {
        // Stopping the only started activity takes the lifecycle count to 0.
        activity.pause().stop();
        received("track", "app_end");
        activity.start();
        received("track", "app_start");
    }

    @Test
    public void providerStoresEventsAndRejectsOtherPaths() {
        ContentResolver resolver = activity.get().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("data", "{\"n\":1}");
        assertNotNull(resolver.insert(EVENTS, values));
        // A row with no data column is still stored, so two rows are expected.
        assertNotNull(resolver.insert(EVENTS, new ContentValues()));
        try (Cursor cursor = resolver.query(EVENTS, new String[]{"data"}, null, null, "_id")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("{\"n\":1}", cursor.getString(0));
        }
        assertEquals(2, resolver.delete(EVENTS, null, null));
        Uri other = Uri.parse("content://com.dalrenex.game.libtkgame.TDContentProvider/users");
        // Any path other than events gets null from insert and query and 0 from delete.
        assertNull(resolver.insert(other, values));
        assertNull(resolver.query(other, null, null, null, null));
        assertEquals(0, resolver.delete(other, null, null));
    }
}
