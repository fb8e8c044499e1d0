package com.aliyun.sls.android.sdk.core;

import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): the client, request, callback
 * and cancellation of one task.
 */
public class ExecutionContext<T extends Request> {
    private final OkHttpClient client;
    private final T request;
    private final CancellationHandler cancellationHandler = new CancellationHandler();
    private CompletedCallback completedCallback;

    public ExecutionContext(OkHttpClient client, T request) {
        this.client = client;
        this.request = request;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public T getRequest() {
        return request;
    }

    public CancellationHandler getCancellationHandler() {
        return cancellationHandler;
    }

    public CompletedCallback getCompletedCallback() {
        return completedCallback;
    }

    public void setCompletedCallback(CompletedCallback completedCallback) {
        this.completedCallback = completedCallback;
    }

    /** Cancels the task and the call it is running. */
    public static class CancellationHandler {
        private volatile boolean cancelled;
        private volatile Call call;

        public void cancel() {
            cancelled = true;
            if (call != null) {
                call.cancel();
            }
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void setCall(Call call) {
            this.call = call;
        }
    }
}
