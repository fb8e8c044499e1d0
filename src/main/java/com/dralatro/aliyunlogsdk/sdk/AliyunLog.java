package com.dralatro.aliyunlogsdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The log SDK's entry: records events into the store and uploads them to SLS, one upload task at
 * a time. The servers are settings (system properties) with loopback defaults:
 * "aliyunlog.endpoint" (SLS, whose host is prefixed with the project) and "aliyunlog.sts.url".
 */
public class AliyunLog {
    public enum CountlyEventType {
        DATA_VIEW, DATA_EXAM, PAGE_VIEW
    }

    public interface IRecordEventListener {
        void onSuccess();

        void onFail();
    }

    /** Certificates the collector's HTTPS connection is pinned to; null pins nothing. */
    public static List<String> publicKeyPinCertificates;

    private static final AliyunLog instance = new AliyunLog();

    private final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private Context context;
    private CountlyStore store;
    private EventQueue eventQueue;
    String project;
    String appSecret;
    private boolean loggingEnabled;
    private int activityCount;
    private int sessionId;

    public static AliyunLog sharedInstance() {
        return instance;
    }

    static String slsEndpoint() {
        return System.getProperty("aliyunlog.endpoint", "http://localhost:8091");
    }

    static String stsUrl() {
        return System.getProperty("aliyunlog.sts.url", "http://127.0.0.1:8091/sts");
    }

    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** 1 for Sunday to 7 for Saturday. */
    public static int currentDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /** Sets the project and app secret and uploads what earlier runs left in the store. */
    public synchronized void init(Context context, String project, String appSecret) {
        this.context = context.getApplicationContext();
        this.project = project;
        this.appSecret = appSecret;
        store = new CountlyStore(this.context);
        eventQueue = new EventQueue(this.context, store);
        eventQueue.setDeviceId(new DeviceId(this.context));
        sessionId = newSessionId();
        upload();
    }

    public void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /** The first started activity begins a session. */
    public synchronized void onStart(Activity activity) {
        if (activityCount++ == 0) {
            sessionId = newSessionId();
        }
    }

    /** When the last activity stops, what is stored is uploaded. */
    public synchronized void onStop() {
        if (activityCount > 0 && --activityCount == 0) {
            upload();
        }
    }

    public void recordStartEvent(Context context, String key, String topic, Map<String, Object> segmentation) {
        record(key, topic, segmentation, "start");
    }

    public void recordActivateEvent(Context context, String key, String topic, Map<String, Object> segmentation) {
        record(key, topic, segmentation, "activate");
    }

    public void recordPayEvent(Context context, String key, String topic, Map<String, Object> segmentation) {
        record(key, topic, segmentation, "pay");
    }

    /**
     * Stores the event under the logstore key, its properties naming the action, then moves the
     * stored events into a connection and uploads it.
     */
    private synchronized void record(String key, String topic, Map<String, Object> segmentation, String action) {
        Map<String, Object> properties = new HashMap<>();
        if (segmentation != null) {
            properties.putAll(segmentation);
        }
        properties.put("action", action);
        eventQueue.recordEvent(key, topic, properties, 0, null, 0, sessionId);
        store.addConnection(eventQueue.events());
        upload();
    }

    private void upload() {
        if (store.connections().length == 0) {
            return;
        }
        uploader.execute(new DralatroRequestTastRunable(context, new CompletedCallback<PostLogRequest, PostLogResult>() {
            @Override
            public void onSuccess(PostLogRequest request, PostLogResult result) {
                if (loggingEnabled) {
                    Log.i("AliyunLog", "uploaded to " + request.mLogStoreName);
                }
            }

            @Override
            public void onFailure(PostLogRequest request, LogException exception) {
                Log.w("AliyunLog", "upload failed: " + exception.getMessage());
            }
        }, store, "", project));
    }

    private static int newSessionId() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
