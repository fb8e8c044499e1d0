/*
 * Sends one given list of events right away instead of reading from the store, and reports the
 * outcome through an optional listener. run turns each Event into a one-element JSON array string,
 * wraps them with the device id via Util.getData, encodes the result and posts it the same way the
 * queued processor does. onSuccess is called only after a 2xx status and a JSON reply with ok
 * equal to 1; every failure path calls onFail instead. A missing device id, a rejected reply or an
 * exception also calls addEventToStore, while a null payload or an encoding error calls only
 * onFail.
 */
package com.dralatro.aliyunlogsdk.sdk;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 立即上传事件的网络请求任务
 * 成功或失败时，如果有回调，回调
 */

public class ConnectionProcessorImmediately implements Runnable{

    private static final int CONNECT_TIMEOUT_IN_MILLISECONDS = 30000;
    private static final int READ_TIMEOUT_IN_MILLISECONDS = 30000;

    //other member variables
    private final String serverURL_;
    private final CountlyStore store_;
    private final DeviceId deviceId_;
    private final SSLContext sslContext_;

    /**
     * The events for this single request; the whole list goes out in one call, with no
     * ONCE_UPLOAD_MAX-style cap.
     */
    private ArrayList<Event> eventList_;
    /**
     * May be null; every callback site checks it first.
     */
    private final AliyunLog.IRecordEventListener listener_;

    //构造函数
    ConnectionProcessorImmediately(final String serverURL, final CountlyStore cs,
                                  final DeviceId deviceId, final SSLContext sslContext,
                                  ArrayList<Event> eventList, AliyunLog.IRecordEventListener listener){
        serverURL_ = serverURL;
        store_ = cs;
        deviceId_ = deviceId;
        sslContext_ = sslContext;
        eventList_ = eventList;
        listener_ = listener;

        // Below API level 8, keep-alive is switched off through a process-wide system property.
        if(Build.VERSION.SDK_INT < 8){
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Returns a connection whose POST body has already been written and closed, leaving only
     * connect and response reading to run. eventData must already be URL-encoded because it is
     * placed after "data=" unchanged.
     */
    URLConnection urlConnectionForEventData(final String eventData) throws IOException {
        // event data is sent as the POST body, not in the URL
        final String body = "data=" + eventData;
        URL url = new URL(serverURL_);
        URLConnection conn;

        // Configured pin certificates switch to HttpsURLConnection with the pinned socket factory,
        // which requires serverURL_ to be https.
        if(AliyunLog.publicKeyPinCertificates == null){
            conn = (HttpURLConnection)url.openConnection();
        }
        else{
            conn = (HttpsURLConnection)url.openConnection();
            ((HttpsURLConnection)conn).setSSLSocketFactory(sslContext_.getSocketFactory());
        }

        conn.setConnectTimeout(CONNECT_TIMEOUT_IN_MILLISECONDS);
        conn.setReadTimeout(READ_TIMEOUT_IN_MILLISECONDS);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        ((HttpURLConnection)conn).setRequestMethod("POST");


        OutputStream os = conn.getOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
        try {
            writer.write(body);
            writer.flush();
        } catch (IOException e) {
            // the caller never gets this connection, so it is released here
            ((HttpURLConnection) conn).disconnect();
            throw e;
        }
        writer.close();
        os.close();

        return conn;
    }

    @Override
    public void run() {
        BufferedInputStream responseStream = null;
        JSONObject eventData;
        URLConnection connection = null;

        // Checked before any encoding or network work, so without an id no request is made at all.
        if (deviceId_.getId() == null) {
            if(listener_ != null)
                listener_.onFail();
            addEventToStore();
            // if device id is null, it means that we did not receive the new device ID yet
            if(AliyunLog.sharedInstance().isLoggingEnabled()){
                Log.i("AliyunLog", "No Device ID available yet, skipping request ");
            }
            return;  // device ID is missing, can't submit now...
        }
        // Util.getData receives one JSON array string per event, built by getEventStringArray.
        eventData = Util.getData(getEventStringArray(eventList_), deviceId_);
        if(eventData ==null){
            if(listener_ != null)
                listener_.onFail();
            return;
        }
        try {
            // JSON text is gzipped, Base64-encoded with line breaks, then URL-encoded so the
            // characters survive form decoding.
            final String eventDataStr = URLEncoder.encode(Base64.encodeToString(MessageGZIP.compressToByte(eventData.toString(), "UTF-8"), Base64.DEFAULT), "UTF-8");
            try {
                connection = urlConnectionForEventData(eventDataStr);
                ((HttpURLConnection)connection).connect();
                responseStream = new BufferedInputStream(connection.getInputStream());

                ByteArrayOutputStream responseData = new ByteArrayOutputStream(256);
                int next;
                while ((next = responseStream.read()) != -1) {
                    responseData.write(next);
                }

                boolean requestSucceeded = true;
                if(connection instanceof HttpURLConnection){
                    int responseCode = ((HttpURLConnection)connection).getResponseCode();
                    // Any status outside 200 to 299 marks the request as failed without parsing
                    // the body.
                    requestSucceeded = responseCode >= 200 && responseCode < 300;
                    if (!requestSucceeded && AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.w("AliyunLog",
                                "HTTP error response code was " + responseCode + " from submitting event data: " + eventDataStr);
                    }
                }

                if (requestSucceeded) {
                    JSONObject jsonObject = new JSONObject(responseData.toString("UTF-8"));
                    // optInt yields 0 for a missing or non-numeric "ok", which counts as failure.
                    requestSucceeded = jsonObject.optInt("ok") == 1;
                    if (!requestSucceeded && AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.w("AliyunLog","Response from AliyunLog server did not report success, it was: " + responseData.toString("UTF-8"));
                    }

                    if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.d("AliyunLog", "ConnectionProcessorImmediately ---run() --- responseData = " + responseData.toString("UTF-8"));
                    }
                }

                if (requestSucceeded) {

                    if(listener_ != null)
                        listener_.onSuccess();
                } else {
                    if(listener_ != null)
                        listener_.onFail();
                    addEventToStore();
                }
            } catch (Exception ex) {
                if(AliyunLog.sharedInstance().isLoggingEnabled()){
                    Log.w("AliyunLog", "ConnectionProcessorImmediately --- Got exception while trying to submit event data: " + eventDataStr, ex);
                }

                if(listener_ != null)
                    listener_.onFail();
                addEventToStore();
            } finally {
                // Runs on every outcome, so the stream is closed and the connection released
                // whether the request succeeded or not.
                try {
                    if(responseStream != null)
                        responseStream.close();
                } catch (IOException e) {/* ignore */}
                if (connection != null) {
                    if(connection instanceof HttpURLConnection){
                        ((HttpURLConnection)connection).disconnect();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            if(listener_ != null)
                listener_.onFail();
            e.printStackTrace();
            if(AliyunLog.sharedInstance().isLoggingEnabled()){
                Log.i("AliyunLog", "ConnectionProcessorImmediately --- run() URLEncoder eventData error ! ");
            }
            return;
        }
    }

    private void addEventToStore(){
    }

    String getServerURL() {
        return serverURL_;
    }

    CountlyStore getCountlyStore() {
        return store_;
    }

    DeviceId getDeviceId() {
        return deviceId_;
    }

    /**
     * Produces one string per event, each a JSON array holding that single event: two events give
     * two strings of the form "[{...}]", and an empty list gives an empty array.
     */
    String[] getEventStringArray(ArrayList<Event> eventList){
        String[] eventArray = new String[eventList.size()];
        for(int i=0; i<eventArray.length; i++){
            Event event = eventList.get(i);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(event.toJSON());
            eventArray[i] = jsonArray.toString();
        }
        return eventArray;
    }
}
