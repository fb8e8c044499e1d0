package com.dralatro.aliyunlogsdk.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups stored events for SLS, builds the JSON log group of a group, and fetches STS keys.
 */
class StsBeanUtil {

    /**
     * Reads the events of every connection (a JSON array of events) and groups them by logstore,
     * in the order each logstore first appears. Events without a device id are dropped.
     */
    static ArrayList<ArrayList<Event>> classifyEvents(String[] connections) {
        Map<String, ArrayList<Event>> groups = new LinkedHashMap<>();
        for (String connection : connections) {
            try {
                JSONArray array = new JSONArray(connection);
                for (int i = 0; i < array.length(); i++) {
                    Event event = Event.fromJSON(array.getJSONObject(i));
                    if (event == null) {
                        continue;
                    }
                    ArrayList<Event> group = groups.get(event.logStore);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(event.logStore, group);
                    }
                    group.add(event);
                }
            } catch (JSONException e) {
                Log.w("AliyunLog", "dropping a connection that is not a JSON array", e);
            }
        }
        return new ArrayList<>(groups.values());
    }

    /** The SLS JSON log group: topic of the first event, the source and one log per event. */
    static String classifyLogGroup(ArrayList<Event> events, String ip) {
        try {
            JSONArray logs = new JSONArray();
            for (Event event : events) {
                JSONObject json = event.toJSON();
                JSONObject log = new JSONObject();
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    log.put(key, String.valueOf(json.get(key)));
                }
                log.put("__time__", String.valueOf(event.time / 1000));
                logs.put(log);
            }
            return new JSONObject()
                    .put("__topic__", events.isEmpty() || events.get(0).topic == null ? "" : events.get(0).topic)
                    .put("__source__", ip == null ? "" : ip)
                    .put("__logs__", logs)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Asks the STS server (AliyunLog's setting) for keys for the project, proving the app with its
     * secret. Null when it cannot be reached or answers no keys.
     */
    static StsBean getStsBean(Context context, SaveAndReadSettings settings) {
        AliyunLog log = AliyunLog.sharedInstance();
        Request request = new Request.Builder().url(AliyunLog.stsUrl())
                .post(new FormBody.Builder().add("project", log.project).add("appSecret", log.appSecret).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            JSONObject json = new JSONObject(response.body().string());
            StsBean bean = new StsBean();
            bean.accessKeyId = json.getString("AccessKeyId");
            bean.accessKeySecret = json.getString("AccessKeySecret");
            bean.securityToken = json.getString("SecurityToken");
            return bean;
        } catch (Exception e) {
            if (log.isLoggingEnabled()) {
                Log.w("AliyunLog", "cannot get STS keys", e);
            }
            return null;
        }
    }
}
