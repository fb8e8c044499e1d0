/*
 * Builds event records stamped with the current time, hour, day of week, device id, app package
 * name and device model. recordEvent hands them to CountlyStore for storage, while generateEvent
 * returns them as Event objects without storing them. events drains the store into a JSON array
 * string. setDeviceId has to be called before recordEvent or generateEvent, because both call
 * deviceId_.getId().
 */
package com.dralatro.aliyunlogsdk.sdk;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class EventQueue {

    private Context context_;
    private DeviceId deviceId_;
    private final CountlyStore countlyStore_;

    EventQueue(final Context context, final CountlyStore countlyStore) {
        countlyStore_ = countlyStore;
        this.context_ = context;
    }

    public DeviceId getDeviceId(){
        return deviceId_;
    }

    public void setDeviceId(DeviceId deviceId){
        deviceId_ = deviceId;
    }

    /**
     * Counts the event ids the store reports.
     */
    int size() {
        final int[] eventIds = countlyStore_.events();
        return eventIds.length;
    }

    /**
     * Serializes the stored events in store order, then passes that same list to removeEvents, so
     * the store is asked to drop only the events that went into the returned string.
     */
    String events() {
        List<Event> eventList = countlyStore_.eventsList();
        JSONArray jsonArray = new JSONArray();
        for (Event event : eventList) {
            JSONObject json = event.toJSON();
            jsonArray.put(json);
        }

        String result = jsonArray.toString();
        countlyStore_.removeEvents(eventList);
        return result;
    }

    void recordEvent(final String key, final String topic, final Map<String, Object> segmentation, final int uid,
                     final AliyunLog.CountlyEventType eventType, final int realTime, final int sessionID
) {
        final long timestamp = System.currentTimeMillis();
        final int hour = AliyunLog.currentHour();
        final int dow = AliyunLog.currentDayOfWeek();
        final String id = deviceId_.getId();
        final String app = DeviceInfo.getAppPakageName(context_);
        final String sessId = sessionID + "";
        final String model = DeviceInfo.getDevice();
        // Any CountlyEventType other than the three handled below leaves the type as "".
        String type = "";
        if (eventType == AliyunLog.CountlyEventType.DATA_VIEW) {
            type = "dataView";
        } else if (eventType == AliyunLog.CountlyEventType.DATA_EXAM) {
            type = "dataExam";
        } else if (eventType == AliyunLog.CountlyEventType.PAGE_VIEW) {
            type = "pageView";
        }
        // The argument order must match CountlyStore.addEvent's parameters.
        countlyStore_.addEvent(key, topic, segmentation, timestamp, hour, dow, uid, id, sessId, type, app, model, realTime);

    }

    /**
     * Builds the same fields as recordEvent but returns the Event instead of storing it; it takes
     * no topic, so logStore and topic stay null.
     */
    Event generateEvent(final String key, final Map<String, Object> segmentation, final int uid,
                     final AliyunLog.CountlyEventType eventType, final int realTime, final int sessionID
    ) {
        final long timestamp = System.currentTimeMillis();
        final int hour = AliyunLog.currentHour();
        final int dow = AliyunLog.currentDayOfWeek();
        final String id = deviceId_.getId();
        final String app = DeviceInfo.getAppPakageName(context_);
        String type = "";
        final String sessId = sessionID + "";
        final String model = DeviceInfo.getDevice();
        if (eventType == AliyunLog.CountlyEventType.DATA_VIEW) {
            type = "dataView";
        } else if (eventType == AliyunLog.CountlyEventType.DATA_EXAM) {
            type = "dataExam";
        } else if (eventType == AliyunLog.CountlyEventType.PAGE_VIEW) {
            type = "pageView";
        }

        Event e = new Event();
        e.properties = segmentation;
        e.time = timestamp;
        e.hour = hour;
        e.dow = dow;
        e.uid = uid;
        e.deviceId = id;
        e.sessionId = sessId;
        e.eventType = type;
        e.app = app;
        e.model = model;
        e.realTime = realTime;
        return e;
    }

    CountlyStore getCountlyStore() {
        return countlyStore_;
    }
}
