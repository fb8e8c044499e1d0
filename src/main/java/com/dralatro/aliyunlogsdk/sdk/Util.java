package com.dralatro.aliyunlogsdk.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Util {
    /**
     * The collector's body: the device id and the events of every connection (each a JSON array
     * of events). Null when a connection is not such an array or no event is left.
     */
    static JSONObject getData(String[] connections, DeviceId deviceId) {
        try {
            JSONArray events = new JSONArray();
            for (String connection : connections) {
                JSONArray array = new JSONArray(connection);
                for (int i = 0; i < array.length(); i++) {
                    events.put(array.getJSONObject(i));
                }
            }
            if (events.length() == 0) {
                return null;
            }
            return new JSONObject().put("deviceId", deviceId.getId()).put("events", events);
        } catch (JSONException e) {
            return null;
        }
    }
}
