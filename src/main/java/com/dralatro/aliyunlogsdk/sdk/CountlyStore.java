/*
 * Persists two lists in a private SharedPreferences file, each stored as a JSON array of strings.
 * EVENTS holds each event's JSON text, and CONNECTIONS holds the payloads waiting for upload.
 * Every operation reads the whole array, changes it in memory and writes it back with commit,
 * under the instance lock, so read-modify-write steps on one instance don't interleave.
 */
package com.dralatro.aliyunlogsdk.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps recorded events, and the connections (JSON arrays of events) waiting for upload, in the
 * SDK's preferences.
 */
class CountlyStore {
    private static final String PREFERENCES = "ALIYUNLOG_STORE";
    private static final String EVENTS = "EVENTS";
    private static final String CONNECTIONS = "CONNECTIONS";
    private final SharedPreferences preferences;

    CountlyStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private List<String> read(String key) {
        List<String> values = new ArrayList<>();
        try {
            // A missing key reads as "[]", giving an empty list. Stored text that isn't a JSON
            // array of strings is removed from preferences, and the values read before the failure
            // are returned.
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (JSONException e) {
            preferences.edit().remove(key).commit();
        }
        return values;
    }

    private void write(String key, List<String> values) {
        // commit writes before returning, so a following read sees the new array.
        preferences.edit().putString(key, new JSONArray(values).toString()).commit();
    }

    synchronized String[] connections() {
        List<String> connections = read(CONNECTIONS);
        return connections.toArray(new String[connections.size()]);
    }

    synchronized void addConnection(String connection) {
        List<String> connections = read(CONNECTIONS);
        connections.add(connection);
        write(CONNECTIONS, connections);
    }

    synchronized void removeConnections(String[] removed) {
        List<String> connections = read(CONNECTIONS);
        for (String connection : removed) {
            // List.remove drops only the first equal string, so a connection stored twice must
            // appear twice in removed to disappear.
            connections.remove(connection);
        }
        write(CONNECTIONS, connections);
    }

    /** An id (hash) per stored event. */
    synchronized int[] events() {
        List<Event> events = eventsList();
        int[] ids = new int[events.size()];
        for (int i = 0; i < ids.length; i++) {
            // Each id is the hashCode of an event parsed from storage during this call.
            ids[i] = events.get(i).hashCode();
        }
        return ids;
    }

    synchronized List<Event> eventsList() {
        List<Event> events = new ArrayList<>();
        for (String json : read(EVENTS)) {
            try {
                // Entries that fail to parse, or that fromJSON turns into null, are skipped here
                // but stay stored until removeEvents rewrites the list without them.
                Event event = Event.fromJSON(new JSONObject(json));
                if (event != null) {
                    events.add(event);
                }
            } catch (JSONException ignored) {
            }
        }
        return events;
    }

    synchronized void removeEvents(Collection<Event> removed) {
        List<String> kept = new ArrayList<>();
        for (Event event : eventsList()) {
            // Kept events are written back as re-serialized JSON rather than their original text,
            // and contains relies on Event.equals.
            if (!removed.contains(event)) {
                kept.add(event.toJSON().toString());
            }
        }
        write(EVENTS, kept);
    }

    synchronized void addEvent(String key, String topic, Map<String, Object> segmentation, long timestamp, int hour,
                               int dow, int uid, String deviceId, String sessionId, String eventType, String app,
                               String model, int realTime) {
        Event event = new Event();
        event.logStore = key;
        event.topic = topic;
        event.properties = segmentation;
        event.time = timestamp;
        event.hour = hour;
        event.dow = dow;
        event.uid = uid;
        event.deviceId = deviceId;
        event.sessionId = sessionId;
        event.eventType = eventType;
        event.app = app;
        event.model = model;
        event.realTime = realTime;
        List<String> events = read(EVENTS);
        // Appends after the existing events, so stored order is recording order.
        events.add(event.toJSON().toString());
        write(EVENTS, events);
    }
}
