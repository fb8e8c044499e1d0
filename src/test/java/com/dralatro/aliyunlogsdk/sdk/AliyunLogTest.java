/*
 * Tests follow the logging SDK's data path. AliyunLog records events as JSON connection strings in
 * CountlyStore, and DralatroRequestTastRunable uploads stored connections to a local LogServer,
 * grouped by logstore. The upload is signed with STS keys that are fetched from the
 * aliyunlog.sts.url address and saved through SaveAndReadSettings; on success the rows are
 * deleted. ConnectionProcessor and ConnectionProcessorImmediately post events to a collector URL
 * instead. setUp points both system properties at the server, and each test then checks what
 * reached the server, what the callback reported, and which rows are left in the store.
 */
package com.dralatro.aliyunlogsdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.LogServer;

@RunWith(RobolectricTestRunner.class)
public class AliyunLogTest {
    private LogServer server;
    private Context app;
    /**
     * Synchronized because upload callbacks may run off the test thread.
     */
    private final List<Object> outcomes = Collections.synchronizedList(new ArrayList<>());
    /**
     * Success adds the result's status code and failure adds the exception, so tests can compare
     * the exact order and kind of outcomes.
     */
    private final CompletedCallback<PostLogRequest, PostLogResult> callback =
            new CompletedCallback<PostLogRequest, PostLogResult>() {
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                    outcomes.add(result.getStatusCode());
                }

                public void onFailure(PostLogRequest request, LogException exception) {
                    outcomes.add(exception);
                }
            };

    @Before
    public void setUp() throws Exception {
        server = new LogServer();
        String url = server.start();
        System.setProperty("aliyunlog.endpoint", url.replace("127.0.0.1", "localhost"));
        System.setProperty("aliyunlog.sts.url", url + "sts");
        app = RuntimeEnvironment.getApplication();
        AliyunLog.sharedInstance().setLoggingEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls every 10 ms, up to 500 times (about five seconds), then asserts the condition once
     * more so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a JSON array of count events with device d1 and times 1000 × i; for example, count 2
     * gives times 0 and 1000.
     */
    private static String connection(String logStore, int count) throws Exception {
        JSONArray events = new JSONArray();
        for (int i = 0; i < count; i++) {
            events.put(new JSONObject().put("deviceId", "d1").put("logStore", logStore).put("time", 1000L * i));
        }
        return events.toString();
    }

    @Test
    public void recordStoresEventsWithDeviceSessionAndTimeFields() throws Exception {
        // STS requests go to no-sts for this test, and the recorded events are expected to stay in
        // the store.
        System.setProperty("aliyunlog.sts.url", server.url() + "no-sts");
        AliyunLog log = AliyunLog.sharedInstance();
        log.init(app, "pad-stat", "secret");
        // The two events are recorded between onStart and onStop; the 300 ms pause lets them be
        // written before the store is read.
        log.onStart(null);
        Map<String, Object> params = new HashMap<>();
        params.put("user", new JSONObject().put("id", 7));
        log.recordStartEvent(app, "app", "t1", params);
        log.recordPayEvent(app, "app", "t1", params);
        log.onStop();
        Thread.sleep(300);
        // Each recorded event becomes its own connection, in order: start first, then pay.
        String[] stored = new CountlyStore(app).connections();
        assertEquals(2, stored.length);
        JSONObject event = new JSONArray(stored[0]).getJSONObject(0);
        assertEquals(new DeviceId(app).getId(), event.getString("deviceId"));
        assertEquals("app", event.getString("logStore"));
        assertEquals("t1", event.getString("topic"));
        assertEquals(app.getPackageName(), event.getString("app"));
        assertEquals(AliyunLog.currentHour(), event.getInt("hour"));
        assertEquals(AliyunLog.currentDayOfWeek(), event.getInt("dow"));
        assertTrue(event.getInt("sessionId") > 0);
        assertEquals("start", event.getJSONObject("properties").getString("action"));
        assertEquals(7, event.getJSONObject("properties").getJSONObject("user").getInt("id"));
        assertEquals("pay", new JSONArray(stored[1]).getJSONObject(0).getJSONObject("properties").getString("action"));
        // Once stored as connections, no events remain queued in the event list.
        assertEquals(0, new CountlyStore(app).eventsList().size());
    }

    @Test
    public void recordedEventsReachSlsSignedWithFetchedStsKeys() throws Exception {
        AliyunLog log = AliyunLog.sharedInstance();
        log.init(app, "pad-stat", "secret");
        // The event uses an empty topic; the waits cover the upload and then the row removal that
        // follows it.
        log.recordActivateEvent(app, "app", "", new HashMap<>());
        waitFor(() -> server.logs.size() == 1);
        waitFor(() -> new CountlyStore(app).connections().length == 0);
        JSONObject stored = server.logs.get(0);
        assertEquals("pad-stat", stored.getString("project"));
        assertEquals("app", stored.getString("logstore"));
        assertTrue(server.requests.contains("/sts"));
        // The fetched key is saved, and its first element starts with "STS.".
        assertTrue(new SaveAndReadSettings(app).getStsStringArray()[0].startsWith("STS."));
    }

    @Test
    public void uploadPostsEachLogstoreGroupAndKeepsRowsUntilTheLastSucceeds() throws Exception {
        AliyunLog.sharedInstance().init(app, "pad-stat", "secret");
        CountlyStore store = new CountlyStore(app);
        store.addConnection(connection("app", 2));
        store.addConnection(connection("pay", 1));
        // The third row is an app event that carries only its logStore.
        store.addConnection("[{\"logStore\":\"app\"}]");
        new DralatroRequestTastRunable(app, callback, store, "10.0.0.1", "pad-stat").run();
        assertEquals(3, server.logs.size());
        assertEquals("pay", server.logs.get(0).getString("logstore"));
        // A single success outcome is reported for the whole run, after the pay group is posted
        // first, and only then are all rows removed.
        assertEquals(Collections.singletonList(200), outcomes);
        assertEquals(0, store.connections().length);
    }

    @Test
    public void aRunTakesAtMostOneHundredConnections() throws Exception {
        AliyunLog.sharedInstance().init(app, "pad-stat", "secret");
        CountlyStore store = new CountlyStore(app);
        for (int i = 0; i < 150; i++) {
            // connection("app", 1) holds one event with "time":0, so the replace gives each of the
            // 150 rows a distinct time from 0 to 149.
            store.addConnection(connection("app", 1).replace("\"time\":0", "\"time\":" + i));
        }
        new DralatroRequestTastRunable(app, callback, store, "", "pad-stat").run();
        assertEquals(100, server.logs.size());
        // One run posts 100 rows and leaves the other 50 in the store.
        assertEquals(50, store.connections().length);
    }

    @Test
    public void unauthorizedClearsTheSavedKeysAndTheNextPassFetchesNewOnes() throws Exception {
        AliyunLog.sharedInstance().init(app, "pad-stat", "secret");
        CountlyStore store = new CountlyStore(app);
        store.addConnection(connection("app", 1));
        // Stale saved keys make the first post fail; the run fetches new keys from /sts and posts
        // again, which is why the shard path appears twice.
        new SaveAndReadSettings(app).setStsStringArray("STS.old", "old-secret", "old-token");
        new DralatroRequestTastRunable(app, callback, store, "", "pad-stat").run();
        assertTrue(server.requests.contains("/sts"));
        assertEquals(2, Collections.frequency(server.requests, "/logstores/app/shards/lb"));
        assertEquals(1, server.logs.size());
        assertEquals(Collections.singletonList(200), outcomes);
        assertTrue(new SaveAndReadSettings(app).getStsStringArray()[0].startsWith("STS."));
    }

    @Test
    public void failuresAreRetriedThenReportedAndRowsKept() throws Exception {
        AliyunLog.sharedInstance().init(app, "pad-stat", "secret");
        CountlyStore store = new CountlyStore(app);
        store.addConnection(connection("app", 1));
        new SaveAndReadSettings(app).setStsStringArray("STS.x", "x", "y");
        // With the server stopped, the post fails with responseCode 0; one failure is reported and
        // the row stays stored.
        server.stop();
        new DralatroRequestTastRunable(app, callback, store, "", "pad-stat").run();
        assertEquals(1, outcomes.size());
        assertEquals(0, ((LogException) outcomes.get(0)).responseCode);
        assertEquals(1, store.connections().length);
    }

    @Test
    public void collectorUploadRemovesRowsOnOk() throws Exception {
        CountlyStore store = new CountlyStore(app);
        store.addConnection(connection("app", 2));
        DeviceId deviceId = new DeviceId(app);
        // A missing collector path leaves the row in place; the collect path removes it and
        // receives the device id with both events.
        new ConnectionProcessor(server.url() + "missing", store, deviceId, null).run();
        assertEquals(1, store.connections().length);
        new ConnectionProcessor(server.url() + "collect", store, deviceId, null).run();
        assertEquals(0, store.connections().length);
        assertEquals(deviceId.getId(), server.collected.get(0).getString("deviceId"));
        assertEquals(2, server.collected.get(0).getJSONArray("events").length());
    }

    @Test
    public void immediateUploadCallsTheListener() throws Exception {
        CountlyStore store = new CountlyStore(app);
        DeviceId deviceId = new DeviceId(app);
        EventQueue queue = new EventQueue(app, store);
        queue.setDeviceId(deviceId);
        ArrayList<Event> events = new ArrayList<>();
        events.add(queue.generateEvent("app", new HashMap<>(), 0, AliyunLog.CountlyEventType.PAGE_VIEW, 1, 5));
        List<String> calls = new ArrayList<>();
        AliyunLog.IRecordEventListener listener = new AliyunLog.IRecordEventListener() {
            public void onSuccess() { calls.add("ok"); }
            public void onFail() { calls.add("fail"); }
        };
        // The immediate processor calls onSuccess for the collect path and onFail for the missing
        // path, in that order.
        new ConnectionProcessorImmediately(server.url() + "collect", store, deviceId, null, events, listener).run();
        new ConnectionProcessorImmediately(server.url() + "missing", store, deviceId, null, events, listener).run();
        assertEquals(java.util.Arrays.asList("ok", "fail"), calls);
        // PAGE_VIEW is sent with the eventType "pageView".
        assertEquals("pageView", server.collected.get(0).getJSONArray("events").getJSONObject(0).getString("eventType"));
    }

    @Test
    public void gzipSettingsAndEventRoundTrips() throws Exception {
        assertEquals("日志 log", MessageGZIP.uncompressToString(MessageGZIP.compressToByte("日志 log", "UTF-8"), "UTF-8"));
        SaveAndReadSettings settings = new SaveAndReadSettings(app);
        settings.setStsStringArray("a", "b", "c");
        settings.setSpacingTime(42);
        // Settings written by one instance are read back by a new one.
        assertEquals("[a, b, c]", java.util.Arrays.toString(new SaveAndReadSettings(app).getStsStringArray()));
        assertEquals(42, settings.getSpacingTime());

        // The instance initializer sets the device id before generateEvent runs.
        Event event = new EventQueue(app, new CountlyStore(app)) {{ setDeviceId(new DeviceId(app)); }}
                .generateEvent("app", new HashMap<>(), 3, AliyunLog.CountlyEventType.DATA_VIEW, 0, 9);
        event.logStore = "app";
        event.topic = "t";
        event.properties = new HashMap<>();
        event.properties.put("k", "v");
        Event back = Event.fromJSON(event.toJSON());
        // toJSON then fromJSON yields an equal Event, properties included.
        assertEquals(event, back);
        assertEquals("v", back.properties.get("k"));
        event.deviceId = "";
        // An event with an empty deviceId does not survive the round trip: fromJSON returns null.
        assertNull(Event.fromJSON(event.toJSON()));
    }
}
