/*
 * Drains queued event strings from the store and posts them to the server in batches of at most
 * ONCE_UPLOAD_MAX, one request per loop pass, until the store is empty or an attempt fails. For
 * each batch, run wraps the strings with the device id via Util.getData, gzips, Base64-encodes and
 * URL-encodes the JSON, then posts it as a form body through urlConnectionForEventData. Sent
 * entries are removed from the store only when the HTTP status is 2xx and the JSON reply has ok
 * equal to 1. A missing device id, a null payload or any failed attempt ends the run with the
 * unsent entries still stored.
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
import java.util.zip.Deflater;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class ConnectionProcessor implements Runnable {

    private static final int CONNECT_TIMEOUT_IN_MILLISECONDS = 30000;
    private static final int READ_TIMEOUT_IN_MILLISECONDS = 30000;
    /**
     * Caps one request: with 250 stored strings, run sends and removes 100, then 100, then the
     * last 50 over three passes.
     */
    private static final int ONCE_UPLOAD_MAX = 100;

    //other member variables
    private final String serverURL_;
    private final CountlyStore store_;
    private final DeviceId deviceId_;
    private final SSLContext sslContext_;

    ConnectionProcessor(final String serverURL, final CountlyStore cs, final DeviceId deviceId, final SSLContext sslContext) {
        serverURL_ = serverURL;
        store_ = cs;
        deviceId_ = deviceId;
        sslContext_ = sslContext;

        // Below API level 8, keep-alive is switched off through a process-wide system property, so
        // it affects every URL connection in the app, not just this one.
        if(Build.VERSION.SDK_INT < 8){
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Returns a connection whose POST body has already been written and closed; the caller only
     * connects and reads the response. eventData must already be URL-encoded because it is
     * appended after "data=" unchanged.
     */
    URLConnection urlConnectionForEventData(final String eventData) throws IOException {
        // event data is sent as the POST body, not in the URL
        final String body = "data=" + eventData;
        URL url = new URL(serverURL_);
        URLConnection conn;

        // With pin certificates configured, the connection is cast to HttpsURLConnection and given
        // the pinned socket factory, so serverURL_ must then be an https URL or the cast throws.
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
        // The streams are closed only on the success path; on a write failure the connection is
        // disconnected and the exception goes to the caller.
        writer.close();
        os.close();

        return conn;
    }

    @Override
    public void run() {
        String[] eventsArray;
        // The store is re-read on every pass, so entries removed after a success are not fetched
        // again; a null or empty result ends the loop.
        while ((eventsArray = store_.connections()) != null && eventsArray.length != 0) {
            BufferedInputStream responseStream = null;
            URLConnection connection = null;
            eventsArray = getUploadData(eventsArray);
            // Returning here, rather than waiting, leaves every entry in the store for a later
            // run.
            if (deviceId_.getId() == null) {
                // if device id is null, it means that we did not receive the new device ID yet
                if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                    Log.i("AliyunLog", "No Device ID available yet, skipping request " + eventsArray[0]);
                }
                return;  // device ID is missing, can't submit now...
            }

            JSONObject eventData = Util.getData(eventsArray, deviceId_);

            if(eventData ==null){
                return;
            }
            try {
                // Encoding chain: JSON text, gzip bytes, Base64 (DEFAULT inserts line breaks),
                // then URL encoding so '+', '/', '=' and newlines survive form decoding. A failure
                // in any of the first three steps falls to the outer catch.
                final String eventDataStr = URLEncoder.encode(Base64.encodeToString(MessageGZIP.compressToByte(eventData.toString(), "UTF-8"), Base64.DEFAULT), "UTF-8");
                try {
                    connection = urlConnectionForEventData(eventDataStr);
                    ((HttpURLConnection)connection).connect();

                    responseStream = new BufferedInputStream(connection.getInputStream());

                    ByteArrayOutputStream responseData = new ByteArrayOutputStream(256);
                    int next;
                    // The whole response body is read into memory before the status is checked.
                    while ((next = responseStream.read()) != -1) {
                        responseData.write(next);
                    }

                    boolean requestSucceeded = true;
                    if(connection instanceof HttpURLConnection){
                        int responseCode = ((HttpURLConnection)connection).getResponseCode();
                        requestSucceeded = responseCode >= 200 && responseCode < 300;
                        if (!requestSucceeded && AliyunLog.sharedInstance().isLoggingEnabled()) {
                            Log.w("AliyunLog",
                                    "HTTP error response code was " + responseCode + " from submitting event data: " + eventDataStr);
                        }
                    }

                    if (requestSucceeded) {
                        // A body that is not valid JSON throws here and is handled by the catch
                        // below as a failed attempt.
                        JSONObject jsonObject = new JSONObject(responseData.toString("UTF-8"));
                        // optInt yields 0 when "ok" is missing or not numeric, so only an explicit
                        // ok of 1 counts as success.
                        requestSucceeded = jsonObject.optInt("ok") == 1;
                        if (!requestSucceeded && AliyunLog.sharedInstance().isLoggingEnabled()) {
                            Log.w("AliyunLog",
                                    "Response from AliyunLog server did not report success, it was: " + responseData.toString("UTF-8"));
                        }

                        if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                            Log.d("AliyunLog", "ConnectionProcessor ---run() --- responseData = " + responseData.toString("UTF-8"));
                        }
                    }

                    if (requestSucceeded) {
                        // Removes exactly the strings that were sent, which may be only the first
                        // 100 of what the store returned.
                        store_.removeConnections(eventsArray);
                    } else {
                        // A rejected batch stops the whole run instead of retrying, keeping the
                        // entries stored.
                        return;
                    }
                } catch (Exception e) {
                    if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.w("AliyunLog", "Got exception while trying to submit event data: " + eventDataStr, e);
                    }
                    return;
                } finally {
                    // Runs on success, failure and early return alike, so the response stream is
                    // closed and the connection released on every path.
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
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                    Log.i("AliyunLog", "connectionProcessor --- run() URLEncoder eventData error ! ");
                }
                return;
            }
        }
    }

    /**
     * Returns the first ONCE_UPLOAD_MAX strings in store order as a new array, or the same array
     * when it is already within the limit.
     */
    private String[] getUploadData(String[]strs){
    	if(strs.length>ONCE_UPLOAD_MAX){
    		String[] oneStrs = new String[ONCE_UPLOAD_MAX];
    		System.arraycopy(strs, 0, oneStrs, 0, ONCE_UPLOAD_MAX);
			return oneStrs;
		}
    	return strs;
    }

    /**
     * Deflater压缩算法，失败时返回原数据
     */
    private byte[] compress(byte[] data) {
        byte[] finalCompressedData = data;
        Deflater def = new Deflater();
        def.reset();//重置
        def.setInput(data);//输入要压缩的字节
        def.finish();//完成
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        int i = 0;
        try {
            byte[] zipData = new byte[data.length + 1];
            while (!def.finished()) {
                i = def.deflate(zipData);
                out.write(zipData, 0, i);
            }
            finalCompressedData = out.toByteArray();
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            def.end();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return finalCompressedData;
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

}
