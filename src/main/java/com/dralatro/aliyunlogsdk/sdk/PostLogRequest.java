/*
 * Carries the project and log store names for one log upload; its body content type defaults to
 * application/json.
 */
package com.dralatro.aliyunlogsdk.sdk;

import com.aliyun.sls.android.sdk.core.Request;

/**
 * Upload log data request class.
 */
public class PostLogRequest extends Request {

    public String mProject;
    public String mLogStoreName;
    public String logContentType = "application/json";

    public PostLogRequest(String project, String logStore) {
        this.mProject = project;
        this.mLogStoreName = logStore;
    }
}
