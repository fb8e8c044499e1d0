package com.hyphenate.chat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.helpdesk.callback.Callback;

import standin.SdkCalls;

/**
 * Stand-in for the Hyphenate chat/helpdesk SDK (not rebuilt): records its calls and keeps whether
 * a user is logged in since init; login fails while the device has no network, else it and logout
 * succeed at once.
 */
public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private String user;
    private Context context;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        SdkCalls.record("ChatClient.init " + options.appKey);
        this.context = context;
        user = null;
        return true;
    }

    public boolean isLoggedInBefore() {
        return user != null;
    }

    public void login(String user, String password, Callback callback) {
        SdkCalls.record("ChatClient.login " + user);
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onError(2, "network unavailable");
            return;
        }
        this.user = user;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        SdkCalls.record("ChatClient.logout");
        user = null;
        callback.onSuccess();
    }

    /** The SDK's settings. */
    public static class Options {
        String appKey;
        String tenantId;
        boolean consoleLog;

        public void setAppkey(String appKey) {
            this.appKey = appKey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
        }
    }
}
