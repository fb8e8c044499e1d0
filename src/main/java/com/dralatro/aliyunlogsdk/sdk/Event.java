/*
 * Holds one event record and converts it to and from a flat JSONObject whose keys are the private
 * constants, so records can be stored as text and read back. toJSON writes every field and nests
 * properties only when it is non-null. fromJSON reads the fields with opt getters, rebuilds
 * properties without null-valued entries, and rejects a record that fails to parse or lacks a
 * device id. equals and hashCode use every field except properties, so two records that differ
 * only in their properties compare equal.
 */
package com.dralatro.aliyunlogsdk.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class Event {

    public int uid;

    public String deviceId;

    /**
     * EventQueue stores the int session id here as its decimal string, e.g. 42 becomes "42".
     */
    public String sessionId;

    public String eventType;

    /**
     * Epoch milliseconds; EventQueue.generateEvent fills it from System.currentTimeMillis().
     */
    public long time;

    public int hour;

    public int dow;

    public String app;

    public String model;

    public int realTime;

    /**
     * Nested under the "properties" key; left out of equals and hashCode.
     */
    public Map<String, Object> properties;

    public String logStore;

    public String topic;

    //Private Constants
    private static final String SESSION_ID = "sessionId";
    private static final String USER_ID = "uid";
    private static final String DEVICE_ID = "deviceId";
    private static final String TIME = "time";
    private static final String REALTIME = "realTime";
    private static final String LOGSTORE = "logStore";
    private static final String TOPIC = "topic";
    private static final String APP_NAME = "app";
    private static final String MODEL = "model";
    private static final String EVENT_TYPE = "eventType";
    private static final String HOUR = "hour";
    private static final String DAY_OF_WEEK = "dow";
    private static final String PROPERTY = "properties";

    //JSON Conversion Methods
    /**
     * Helper method to convert an Event to a JSONObject
     * @return JSONObject representation of an Event
     */

    JSONObject toJSON() {

        JSONObject json = new JSONObject();
        try {
            json.put(USER_ID, this.uid);
            json.put(DEVICE_ID, this.deviceId);
            json.put(SESSION_ID, this.sessionId);
            json.put(EVENT_TYPE, this.eventType);
            json.put(TIME, this.time);
            json.put(HOUR, this.hour);
            json.put(DAY_OF_WEEK, this.dow);
            json.put(APP_NAME, this.app);
            json.put(MODEL, this.model);
            json.put(REALTIME, this.realTime);

            // A null map writes no "properties" key, and fromJSON's isNull check treats that
            // absent key as null, so a round trip keeps properties null.
            if (this.properties != null) {
                JSONObject segmentationObject = new JSONObject(this.properties);
                json.put(PROPERTY, segmentationObject);
            }

            json.put(LOGSTORE, this.logStore);
            json.put(TOPIC, this.topic);

        } catch (JSONException e) {
            // On failure the partly filled object is still returned, holding whatever was put
            // before the exception; the warning is logged only when logging is enabled.
            if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                Log.w("AliyunLog", "Got exception converting an Event to JSON", e);
            }
        }

        return json;
    }

    /**
     * Helper method to return an Event from a JSONObject
     * @param json JSONObject representation of an Event
     * @return Event if successful and it has a non-empty device id, null otherwise
     */
    static Event fromJSON(JSONObject json) {
        Event e = new Event();
        try {
            // The opt getters return 0 or "" for missing keys instead of throwing, so a sparse
            // object still yields an Event here.
            e.uid = json.optInt(USER_ID);
            e.deviceId = json.optString(DEVICE_ID);
            e.sessionId = json.optString(SESSION_ID);
            e.eventType = json.optString(EVENT_TYPE);
            e.time = json.optLong(TIME);
            e.hour = json.optInt(HOUR);
            e.dow = json.optInt(DAY_OF_WEEK);
            e.app = json.optString(APP_NAME);
            e.model = json.optString(MODEL);
            e.realTime = json.optInt(REALTIME);

            // isNull is true both for a missing key and for an explicit JSON null.
            if(!json.isNull(PROPERTY)) {
                JSONObject segmentationObject = json.getJSONObject(PROPERTY);
                Map<String, Object> segmentation = new HashMap<String, Object>(segmentationObject.length());
                Iterator<?> i = segmentationObject.keys();
                while (i.hasNext()) {
                    String key = (String) i.next();
                    // Entries whose value is JSON null are dropped, so the rebuilt map never holds
                    // them.
                    if (!segmentationObject.isNull(key)) {
                        segmentation.put(key, segmentationObject.get(key));
                    }
                }
                e.properties = segmentation;
            }

            e.logStore = json.optString(LOGSTORE);
            e.topic = json.optString(TOPIC);

        } catch (JSONException err) {
            if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                Log.w("AliyunLog", "Got exception converting JSON to an Event", err);
            }
            e = null;
        }

        // A record without a usable device id is rejected: for {"uid":5}, optString gives "" for
        // deviceId, its length is 0, and null is returned.
        return (e == null || e.deviceId == null || e.deviceId.length() <= 0) ? null : e;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is already false for null, so either test alone rejects null.
        if (o == null || !(o instanceof Event)) {
            return false;
        }

        Event e = (Event) o;

        return  (deviceId == null ? e.deviceId == null : deviceId.equals(e.deviceId)) &&
                (sessionId == null ? e.sessionId == null : sessionId.equals(e.sessionId)) &&
                (eventType == null ? e.eventType == null : eventType.equals(e.eventType)) &&
                (app == null ? e.app == null : app.equals(e.app)) &&
                (model == null ? e.model == null : model.equals(e.model)) &&
                uid == e.uid &&
                time == e.time &&
                hour == e.hour &&
                dow == e.dow &&
                realTime == e.realTime &&
                (logStore == null ? e.logStore == null : logStore.equals(e.logStore)) &&
                (topic == null ? e.topic == null : topic.equals(e.topic));
    }

    @Override
    public int hashCode() {
        // XORs the hash of each field that equals compares, so equal events hash alike; a null or
        // zero field contributes 1, and time is hashed through its decimal string, e.g. time 0
        // contributes 1.
        return (deviceId != null ? deviceId.hashCode() : 1) ^
                (sessionId != null ? sessionId.hashCode() : 1) ^
                (eventType != null ? eventType.hashCode() : 1) ^
                (app != null ? app.hashCode() : 1) ^
                (model != null ? model.hashCode() : 1) ^
                (uid != 0 ? uid : 1) ^
                (time != 0 ? String.valueOf(time).hashCode() : 1) ^
                (hour != 0 ? hour : 1) ^
                (dow != 0 ? dow : 1) ^
                (realTime != 0 ? realTime : 1) ^
                (logStore != null ? logStore.hashCode() : 1) ^
                (topic != null ? topic.hashCode() : 1);
    }
}
