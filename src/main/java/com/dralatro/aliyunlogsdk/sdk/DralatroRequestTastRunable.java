/*
 * Uploads locally stored events to a log service endpoint, sending one group per HTTP POST. run()
 * loops, and each pass calls init(), which loads credentials and, on the first pass only, pulls up
 * to 100 stored events and splits them into groups. init() then builds a signed request for the
 * group at index classifyCount - 1; run() sends it synchronously and, on status 200, counts
 * classifyCount down so the next pass sends the next group. The batch is removed from the store
 * only after the final group succeeds, and the completion callback then gets onSuccess; a failure
 * the retry handler will not retry ends the loop with onFailure. Request bodies go through the
 * inner DataRequestBody, and with logging enabled the static helpers write a copy of each payload
 * to the cache directory.
 */
package com.dralatro.aliyunlogsdk.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.ResponseParsers;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.ExecutionContext;
import com.aliyun.sls.android.sdk.core.RequestMessage;
import com.aliyun.sls.android.sdk.core.Result;
import com.aliyun.sls.android.sdk.core.auth.CredentialProvider;
import com.aliyun.sls.android.sdk.core.auth.FederationToken;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.core.http.HttpMethod;
import com.aliyun.sls.android.sdk.core.parser.ResponseParser;
import com.aliyun.sls.android.sdk.core.retry.RetryHandler;
import com.aliyun.sls.android.sdk.core.retry.RetryType;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.aliyun.sls.android.sdk.utils.DateUtil;
import com.aliyun.sls.android.sdk.utils.Utils;
import com.aliyun.sls.android.sdk.utils.VersionInfoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * run() blocks on httpCall.execute() for each group; the fields below carry upload progress across
 * loop passes and across repeated run() calls on one instance.
 */
public class DralatroRequestTastRunable implements Runnable {

    private static final String TAG = "TastRunable";
    /**
     * Cap on events taken from the store per batch; getUploadData keeps only the first 100, and
     * the rest stay stored for a later run.
     */
    private static final int ONCE_UPLOAD_MAX = 100;
    private CredentialProvider credentialProvider;
    private RequestMessage message;
    private OkHttpClient client;
    private OkHttpClient innerClient;
    private ResponseParser<Result> responseParser;

    /**
     * Retries used so far for the current group; reset to 0 after each status 200 and passed to
     * retryHandler.shouldRetry.
     */
    private int currentRetryCount = 0;
    private int maxRetryCount;
    private RetryHandler retryHandler;

    private String endpointString = AliyunLog.slsEndpoint();

    public String ip;
    public String project;
    public String logStore;
    public String topic;
    private CompletedCallback<PostLogRequest, PostLogResult> completedCallback;
    private ExecutionContext context;
    private volatile URI endpoint;
    /**
     * Groups produced by StsBeanUtil.classifyEvents for the current batch; they are sent from the
     * last index down to index 0.
     */
    private ArrayList<ArrayList<Event>> mapEventList;
    /**
     * The exact batch read from the store, kept so the same entries can be removed once every
     * group is uploaded.
     */
    private String[] uploadStoredEvents;
    /**
     * Number of groups still to send; 0 means no batch is loaded, so the next init() reads a new
     * one from the store. Example: with 3 groups, indices 2, 1 and 0 are sent while the count goes
     * 3, 2, 1, 0.
     */
    private int classifyCount;
    private CountlyStore countlyStore;
    private Context mContext;
    private SaveAndReadSettings mSaveAndReadSettings;

    /**
     * The retry limit is 2, both in the handler built here and in the value that init() later
     * copies from the client configuration.
     */
    public DralatroRequestTastRunable(Context context, CompletedCallback<PostLogRequest, PostLogResult> completedCallback, CountlyStore countlyStore, String ip, String project) {
        maxRetryCount = 2;
        retryHandler = new RetryHandler(maxRetryCount);
        this.countlyStore = countlyStore;
        this.ip = ip;
        this.project = project;
        this.completedCallback = completedCallback;
        mContext = context;
        mSaveAndReadSettings = new SaveAndReadSettings(context);
        // Mirrors the app-level logging flag onto the SLS SDK's own log output.
        if (!AliyunLog.sharedInstance().isLoggingEnabled()) {
            SLSLog.disableLog();
        } else {
            SLSLog.enableLog();
        }
    }

    /**
     * Extra key and value put into the intent that scanFloder sends.
     */
    public static final String EXTERNAL = "external";
    public static final String VOLUME = "volume";

    /**
     * Runs at the top of every loop pass, so credentials, client and request are rebuilt for each
     * retry and each group; any exception thrown here makes run() stop without calling the
     * callback.
     */
    private void init() throws Exception {
        // Null here means that neither stored nor freshly fetched credentials were available.
        StsBean stsBean = getStsBean(mContext);
        if (stsBean == null) throw new Exception("get StsBean error");
        String accessKeyId = stsBean.accessKeyId;
        String accessKeySecret = stsBean.accessKeySecret;
        String securityToken = stsBean.securityToken;
        StsTokenCredentialProvider sts = new StsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // Only runs when no batch is pending; on later passes the same batch and groups are
        // reused.
        if (classifyCount == 0) {
            String[] storedEvents = countlyStore.connections();
            if (storedEvents == null || storedEvents.length == 0) {
                throw new Exception("storedEvents is null or lenght is 0");
            }
            // Example: 250 stored events give a batch of the first 100.
            uploadStoredEvents = getUploadData(storedEvents);
            mapEventList = StsBeanUtil.classifyEvents(uploadStoredEvents);
            classifyCount = mapEventList.size();//分类个数
        }
        // A non-empty batch that yields no groups is dropped from the store so it is not read
        // again.
        if (classifyCount == 0) {
            countlyStore.removeConnections(uploadStoredEvents);
            throw new Exception("classifyCount is 0");
        }
        if (AliyunLog.sharedInstance().isLoggingEnabled()) {
            Log.e(TAG, "init() --- classifyCount = " + classifyCount + ", threadId = " + Thread.currentThread().getId());
        }

        // post log
        ArrayList<Event> eventList = mapEventList.get(classifyCount - 1);
        // eventList is the group at index classifyCount - 1; ip is passed along to build the log
        // group text that becomes the request body.
        String data = StsBeanUtil.classifyLogGroup(eventList, ip);
        // With logging enabled, each payload is also written to a timestamped .bin file in the
        // cache directory, and then the media scanner service is started.
        if (AliyunLog.sharedInstance().isLoggingEnabled()) {
            String storeDir = getDiskCachePath(mContext);
            if (storeDir.charAt(storeDir.length() - 1) != File.separatorChar) {
                storeDir = storeDir + File.separatorChar;
            }
            String collectStorePath = storeDir + getFormatCollectStoreTime(System.currentTimeMillis()) + ".bin";
            saveStringToPath(collectStorePath,data);
            scanFloder(mContext);
        }
        try {
            endpointString = endpointString.trim();
            if (!endpointString.startsWith("http")) {
                endpointString = "https://" + endpointString;
            }
            endpoint = new URI(endpointString);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Endpoint must be a string like 'http://cn-****.log.aliyuncs.com',or your cname like 'http://image.cnamedomain.com'!");
        }

        credentialProvider = sts;

        // Redirects, connection retries and caching are turned off, so each request is sent once
        // and retries come only from the loop in run().
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .retryOnConnectionFailure(false)
                .cache(null)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // The TLS session is checked against the configured endpoint host, not
                        // against the hostname argument, which for these requests is prefixed with
                        // the project.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(endpoint.getHost(), session);
                    }
                });
        // Each client gets a fresh dispatcher, limited to the configured 5 concurrent requests.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(conf.getMaxConcurrentRequest());
        builder.connectTimeout(conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .dispatcher(dispatcher);
        if (conf.getProxyHost() != null && conf.getProxyPort() != 0) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(conf.getProxyHost(), conf.getProxyPort()));
            builder.proxy(proxy);
        }

        // Overwrites the constructor value with the configured error-retry count; the 401 branch
        // in run() jumps the retry count to this value.
        maxRetryCount = conf.getMaxErrorRetry();

        innerClient = builder.build();

        // create message
        message = new RequestMessage();

        // The first event's logStore names the target logstore for the whole group.
        PostLogRequest postLogRequest = new PostLogRequest(project, eventList.get(0).logStore);
        // Failures here are only printed, which leaves the message without a URL or signed
        // headers.
        try {
            buildUrl(postLogRequest, message);
            buildHeaders(postLogRequest, message, data);
        } catch (LogException e) {
            e.printStackTrace();
        }

        responseParser = new ResponseParsers.PostLogResponseParser();
        // The execution context holds the request, client and callback that run() uses for
        // cancellation and for onSuccess and onFailure.
        context = new ExecutionContext<PostLogRequest>(innerClient, postLogRequest);

        if (completedCallback != null) {
            context.setCompletedCallback(completedCallback);
        }

        // run() sends through the client that the context returns, not through innerClient
        // directly.
        client = context.getClient();
    }

    private void buildUrl(PostLogRequest request, RequestMessage message) throws LogException {
        if (request == null || message == null) {
            throw new LogException("", "postLogRequest or requestMessage when buildUrl is not null", null, "");
        }
        String logstoreName = request.mLogStoreName;
        String project = request.mProject;
        String scheme = endpoint.getScheme();
        // getAuthority keeps any port from the endpoint, while buildHeaders builds the Host header
        // from getHost, which has no port.
        String urlHost = project + "." + endpoint.getAuthority();

        message.url = scheme + "://" + urlHost + "/logstores/" + logstoreName + "/shards/lb";
        message.method = HttpMethod.POST;
    }

    /**
     * Requires init() to have set endpoint and credentialProvider first; fills in the body and
     * every header, then signs a canonical string built from those same header values.
     */
    private void buildHeaders(PostLogRequest request, RequestMessage message, String data) throws LogException {
        if (request == null || message == null) {
            throw new LogException("", "postLogRequest or requestMessage when buildheaders is not null", null, "");
        }
        String logstoreName = request.mLogStoreName;
        String project = request.mProject;
        String contentType = request.logContentType;
        String urlHost = project + "." + endpoint.getHost();

        Map<String, String> headers = message.headers;
        headers.put("x-log-apiversion", "0.6.0");
        headers.put("x-log-signaturemethod", "hmac-sha1");
        headers.put("x-log-compresstype", "deflate");
        headers.put("Content-Type", contentType);
        headers.put("Date", Utils.GetMGTTime());
        headers.put("Host", urlHost);

        // The body is the UTF-8 text compressed by Utils.GzipFrom; Content-MD5 and Content-Length
        // describe the compressed bytes, and x-log-bodyrawsize describes the original. Example:
        // 1000 bytes of text that compress to 300 give Content-Length 300 and x-log-bodyrawsize
        // 1000.
        try {
            byte[] original = data.getBytes("UTF-8");
            byte[] outBuf = Utils.GzipFrom(original);
            message.setUploadData(outBuf);
            headers.put("Content-MD5", Utils.ParseToMd5U32(outBuf));
            headers.put("Content-Length", String.valueOf(outBuf.length));
            headers.put("x-log-bodyrawsize", String.valueOf(original.length));
        } catch (Exception ex) {
            throw new LogException("", "postLogRequest or requestMessage is not null", null, "");
        }

        // The signed lines are the method, Content-MD5, Content-Type and Date, then the optional
        // security token, then the x-log headers in alphabetical order, then the resource path;
        // any change to their order or content changes the signature.
        StringBuilder sb = new StringBuilder();
        sb.append("POST\n");
        sb.append(headers.get("Content-MD5") + "\n");
        sb.append(headers.get("Content-Type") + "\n");
        sb.append(headers.get("Date") + "\n");
        FederationToken token = null;
        if (credentialProvider instanceof StsTokenCredentialProvider) {
            token = ((StsTokenCredentialProvider) credentialProvider).getFederationToken();
        }
        // With the STS provider set in init(), the token comes from the federation token; without
        // a token the value is empty and the x-acs-security-token header is left out.
        String tmpToken = token == null ? "" : token.getSecurityToken();
        if (tmpToken != null && tmpToken != "") {
            headers.put("x-acs-security-token", tmpToken);
            sb.append("x-acs-security-token:" + tmpToken + "\n");
        }
        sb.append("x-log-apiversion:0.6.0\n");
        sb.append("x-log-bodyrawsize:" + headers.get("x-log-bodyrawsize") + "\n");
        sb.append("x-log-compresstype:deflate\n");
        sb.append("x-log-signaturemethod:hmac-sha1\n");
        sb.append("/logstores/" + logstoreName + "/shards/lb");
        String resource = sb.toString();
        // Stays as this placeholder only when the provider is neither STS nor plain AK/SK.
        String signature = "---initValue---";
        if (credentialProvider instanceof StsTokenCredentialProvider) {
            signature = Utils.sign(token.getTempAK(), token.getTempSK(), resource);
        } else if (credentialProvider instanceof PlainTextAKSKCredentialProvider) {
            String accessKeyID = ((PlainTextAKSKCredentialProvider) credentialProvider).getAccessKeyId();
            String accessKeySecret = ((PlainTextAKSKCredentialProvider) credentialProvider).getAccessKeySecret();
            signature = Utils.sign(accessKeyID, accessKeySecret, resource);
        }
        // the signed content carries the security token, so it is not logged
        SLSLog.logDebug("signature: " + signature, false);
        headers.put("Authorization", signature);
        headers.put("User-Agent", VersionInfoUtils.getUserAgent());
    }

    @Override
    public void run() {
        // Each pass sends one group; the loop ends when init() throws, on cancellation, after the
        // last group succeeds, or when the retry handler gives up.
        while (true) {
            try {
                init();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            Call httpCall = null;
            LogException exception = null;
            Result result = null;
            Response response = null;
            byte[] responseByte = null;

            try {
                SLSLog.logDebug("[call] - ");
                // A cancelled context ends the loop without calling the completion callback.
                if (context.getCancellationHandler().isCancelled()) {
                    break;
                }

                Request.Builder requestBuilder = new Request.Builder().url(message.url);

                for (String key : message.getHeaders().keySet()) {
                    requestBuilder = requestBuilder.addHeader(key, message.getHeaders().get(key));
                }

                // For POST, buildHeaders has already set upload data, so the byte-array body is
                // the one used; the other branches serve file, stream or empty bodies.
                String contentType = message.getHeaders().get("Content-Type");
                switch (message.getMethod()) {
                    case POST:
                    case PUT:
                        Utils.assertTrue(contentType != null, "Content type can't be null when upload!");
                        if (message.getUploadData() != null) {
                            requestBuilder = requestBuilder.method(message.getMethod().toString(),
                                    new DataRequestBody(message.getUploadData(), contentType));
                        } else if (message.getUploadFilePath() != null) {
                            requestBuilder = requestBuilder.method(message.getMethod().toString(),
                                    new DataRequestBody(new File(message.getUploadFilePath()), contentType));
                        } else if (message.getUploadInputStream() != null) {
                            requestBuilder = requestBuilder.method(message.getMethod().toString(),
                                    new DataRequestBody(message.getUploadInputStream(), message.getReadStreamLength(), contentType));
                        } else {
                            requestBuilder = requestBuilder.method(message.getMethod().toString(),
                                    RequestBody.create(null, new byte[0]));
                        }
                        break;
                    case GET:
                        requestBuilder = requestBuilder.get();
                        break;
                    case HEAD:
                        requestBuilder = requestBuilder.head();
                        break;
                    case DELETE:
                        requestBuilder = requestBuilder.delete();
                        break;
                }

                Request request = requestBuilder.build();

                httpCall = client.newCall(request);
                // Registering the call lets the cancellation handler cancel it while execute()
                // blocks.
                context.getCancellationHandler().setCall(httpCall);

                response = httpCall.execute();

                Map<String, List<String>> responseHeader = response.headers().toMultimap();

                StringBuilder sb = new StringBuilder();
                sb.append("response:---------------------\n");
                sb.append("response code : " + response.code() + " for url : " + request.url() + "\n");
                // The body bytes are read once here and kept for the error parsing further down.
                responseByte = response.body().bytes();
                if (responseByte != null && responseByte.length > 0) {
                    sb.append("response body : " + new String(responseByte, "utf-8") + "\n");
                } else {
                    sb.append("response body is null \n");
                }
                for (String key : responseHeader.keySet()) {
                    sb.append("responseHeader [" + key + "]: ");
                    sb.append(responseHeader.get(key).get(0) + "\n");
                }
                SLSLog.logDebug(sb.toString());
            } catch (java.lang.Exception e) {
                SLSLog.logError("Encounter local execpiton: " + e.toString());

                if (SLSLog.isEnableLog()) {
                    e.printStackTrace();
                }

                if (!(httpCall != null && httpCall.isCanceled()) && !context.getCancellationHandler().isCancelled()) {
                    exception = new LogException("", e.getMessage(), e.getCause(), "");
                }
            }

            // Cancellation replaces any other exception with one marked canceled, and that is what
            // the retry handler then sees.
            if ((httpCall != null && httpCall.isCanceled()) || context.getCancellationHandler().isCancelled()) {
                if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                    Log.e(TAG, "init() --- call is cancel");
                }
                // task cancelled
                exception = new LogException("", "Task is cancelled!", "");
                exception.canceled = true;
            }

            // The server's Date header is passed to DateUtil as the current server time; a missing
            // or unparsable header is ignored.
            if (response != null) {
                String responseDateString = response.header("Date");
                if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                    Log.e(TAG, "init() --- responseDateString = " + responseDateString);
                }
                try {
                    DateUtil.setCurrentServerTime(DateUtil.parseRfc822Date(responseDateString).getTime());
                } catch (Exception ex) {
                }
            }

            if (exception == null) {
                int responseCode = response.code();
                String requestID = response.header("x-log-requestid");
                if (TextUtils.isEmpty(requestID)) requestID = "no request id";
                if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                    Log.e(TAG, "init() --- responseCode = " + responseCode);
                }
                // Only 200 counts as success; any other code becomes a LogException for the retry
                // check.
                if (responseCode == 200) {
                    currentRetryCount = 0;
                    classifyCount--;
                    if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.e(TAG, "init() --- 2 classifyCount = " + classifyCount);
                    }
                    // While groups remain, a parsed result lets the loop go on to the next group.
                    // After the last group, the batch is removed from the store and onSuccess gets
                    // the result of this final response; exceptions thrown by the callback are
                    // swallowed.
                    if (classifyCount > 0) {
                        try {
                            result = responseParser.parse(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (classifyCount == 0) {
                        //数据最后一次都是上传成功，删除当前数据
                        countlyStore.removeConnections(uploadStoredEvents);
                        try {
                            result = responseParser.parse(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (context.getCompletedCallback() != null) {
                            try {
                                context.getCompletedCallback().onSuccess(context.getRequest(), result);
                            } catch (Exception e) {
                            }
                        }
                    }
                } else {
                    if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.e(TAG, "init() --- responseCode is not 200");
                    }
                    // Starts with a generic message. It is replaced below by the server's
                    // errorCode and errorMessage when the body is JSON with both keys, or by the
                    // raw body text otherwise.
                    exception = new LogException("LogServerError", "Response code:" +
                            String.valueOf(responseCode) + "\nMessage: internal error", requestID);
                    exception.responseCode = responseCode;
                    try {
                        if (responseByte != null && responseByte.length > 0) {
                            String errorBodyText = new String(responseByte, "utf-8");
                            JSONObject errorBody = JSON.parseObject(errorBodyText);
                            if (errorBody != null && (errorBody.containsKey("errorCode")
                                    && errorBody.containsKey("errorMessage"))) {
                                exception = new LogException(errorBody.getString("errorCode"),
                                        errorBody.getString("errorMessage"), requestID);
                                exception.responseCode = responseCode;
                                if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                                    Log.e(TAG, "init() --- responseCode is not 200, 1 responseCode = " + responseCode);
                                }
                            } else {
                                exception = new LogException("LogServerError",
                                        "Response code:" + String.valueOf(responseCode) + "\nMessage:" + errorBodyText, requestID);
                                exception.responseCode = responseCode;
                                if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                                    Log.e(TAG, "init() --- responseCode is not 200, 2 responseCode = " + responseCode);
                                }
                            }
                        }
                    } catch (java.lang.Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A null result means this pass failed, through an exception, a non-200 code or a
            // parse error, so the retry handler decides the next step.
            if (result == null) {
                RetryType retry = retryHandler.shouldRetry(exception, currentRetryCount);
                SLSLog.logError("[run] - retry, retry type: " + retry);
                if (retry == RetryType.RetryTypeShouldRetry) {
                    // A 401 clears the stored credentials, so the next init() fetches new ones
                    // through getStsBean. It also sets the count to maxRetryCount, so the next
                    // shouldRetry check starts at the limit.
                    if (null != response && response.code() == 401){
                        currentRetryCount = maxRetryCount;//若code为401，设置已经超过了请求次数：2，在此考虑次数不对数据完整性造成影响
                        mSaveAndReadSettings.setStsStringArray("","","");
                    }else {
                        currentRetryCount++;
                    }
                    continue;
                } else if (retry == RetryType.RetryTypeShouldFixedTimeSkewedAndRetry) {
                    if (response != null) message.getHeaders().put("Date", response.header("Date"));
                    currentRetryCount++;
                    continue;
                } else {
                    // When the handler gives up, the batch stays in the store and classifyCount
                    // keeps its value, so another run() on this instance continues with the
                    // remaining groups.
                    if (context.getCompletedCallback() != null) {
                        context.getCompletedCallback().onFailure(context.getRequest(), exception);
                    }
                    if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.e(TAG, "init() --- classifyCount 1 = " + classifyCount + ", threadId = " + Thread.currentThread().getId() + " end");
                    }
                    break;
                }
            } else {
                // A non-null result with groups left falls through here, and the loop sends the
                // next group.
                if (classifyCount == 0) {
                    if (AliyunLog.sharedInstance().isLoggingEnabled()) {
                        Log.e(TAG, "init() --- classifyCount 2 = " + classifyCount + ", threadId = " + Thread.currentThread().getId() + " end");
                    }
                    break;
                }
            }
        }
    }



    /**
     * Streams one of three sources into the request: a file, a byte array, or an input stream with
     * a given length; the constructor used decides which field is set.
     */
    class DataRequestBody extends RequestBody {
        /**
         * Bytes copied per read.
         */
        private static final int SEGMENT_SIZE = 2048;
        private byte[] data;
        private File file;
        private InputStream inputStream;
        private long contentLength;
        private String contentType;
        public DataRequestBody(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
            this.contentLength = file.length();
        }
        public DataRequestBody(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
            this.contentLength = data.length;
        }
        public DataRequestBody(InputStream inputStream, long contentLength, String contentType) {
            this.inputStream = inputStream;
            this.contentType = contentType;
            this.contentLength = contentLength;
        }
        @Override
        public MediaType contentType() {
            return MediaType.parse(contentType);
        }
        @Override
        public long contentLength() throws IOException {
            return contentLength;
        }
        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Source precedence is file, then byte array, then input stream.
            Source source = null;
            if (file != null) {
                source = Okio.source(file);
            } else if (data != null) {
                source = Okio.source(new ByteArrayInputStream(data));
            } else if (inputStream != null) {
                source = Okio.source(inputStream);
            }
            long total = 0;
            long read = 0;
            // Copies up to contentLength bytes in chunks and flushes each one, stopping early if
            // the source ends. Example: 5000 bytes go as 2048, 2048 and 904.
            while (total < contentLength) {
                read = source.read(sink.buffer(), Math.min(contentLength - total, SEGMENT_SIZE));
                if (read == -1) {
                    break;
                }
                total += read;
                sink.flush();
            }
            // The source is closed here after copying, including a stream that the caller passed
            // in.
            if (source != null) {
                source.close();
            }
        }
    }

    /**
     * Returns the input array itself when it holds 100 or fewer entries; otherwise returns a new
     * array with its first 100.
     */
    private String[] getUploadData(String[] storedEvents) {
        if (storedEvents.length > ONCE_UPLOAD_MAX) {
            String[] events = new String[ONCE_UPLOAD_MAX];
            System.arraycopy(storedEvents, 0, events, 0, ONCE_UPLOAD_MAX);
            return events;
        }
        return storedEvents;
    }

    /**
     * Starts the media provider's scanner service by explicit component name, passing the volume
     * extra set to external.
     */
    public static void scanFloder(Context context){
        Bundle bundle = new Bundle();
        bundle.putString(VOLUME, EXTERNAL);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setComponent(new ComponentName("com.android.providers.media",
                "com.android.providers.media.MediaScannerService"));
        context.startService(intent);
    }

    /**
     * Uses the external cache directory when external storage is mounted or not removable, and
     * otherwise the app's internal cache directory.
     */
    public static String getDiskCachePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    /**
     * Formats the time as year-month-day, full weekday name, then hour-minute-second, all joined
     * with hyphens so the result works as a file name; Locale.CHINA sets the weekday language.
     */
    public static String getFormatCollectStoreTime(long timeMills) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd--EEEE--HH-mm-ss", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMills);
        return sdf.format(calendar.getTime());
    }

    /**
     * 字符串写入文件
     * @param path
     * @param inputValue
     */
    public static boolean saveStringToPath(String path, String inputValue) {
        // Returns false for an empty path or null text; otherwise returns true only once the bytes
        // are written and the stream is closed.
        boolean saved = false;
        if (TextUtils.isEmpty(path) || inputValue == null) {
            return saved;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created before the file is opened.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            byte[] bytes = inputValue.getBytes("utf-8");
            if (bytes != null) {
                fileOutputStream.write(bytes, 0, bytes.length);
            }
            // Closing and nulling the stream inside try keeps the finally block from closing it a
            // second time.
            fileOutputStream.close();
            fileOutputStream = null;
            saved = true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "can not change to utf8");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "saveCache file open fail");
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return saved;
    }


    /**
     * The context argument is passed on to StsBeanUtil only when a fetch is needed.
     */
    private StsBean getStsBean(Context context) {
        // The stored order is access key id, secret, security token; all three must be non-empty
        // for them to be reused.
        String[] stsStringArray = mSaveAndReadSettings.getStsStringArray();
        if (!TextUtils.isEmpty(stsStringArray[0]) && !TextUtils.isEmpty(stsStringArray[1]) && !TextUtils.isEmpty(stsStringArray[2])) {
            StsBean stsBean = new StsBean();
            stsBean.accessKeyId = stsStringArray[0];
            stsBean.accessKeySecret = stsStringArray[1];
            stsBean.securityToken = stsStringArray[2];
            return stsBean;
        }else {
            // Freshly fetched credentials are saved, so later passes and runs reuse them until a
            // 401 clears them.
            StsBean stsBean = StsBeanUtil.getStsBean(context, mSaveAndReadSettings);
            if (stsBean != null){
                mSaveAndReadSettings.setStsStringArray(stsBean.accessKeyId,stsBean.accessKeySecret,stsBean.securityToken);
            }
            return stsBean;
        }
    }
}
