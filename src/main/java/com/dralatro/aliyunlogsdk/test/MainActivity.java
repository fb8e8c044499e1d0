/*
 * Demo activity that sets up the logging SDK with a project name and secret, ties SDK session
 * tracking to onStart and onStop, and records start, activation and payment events each time the
 * hello text is tapped. On Android M and later, setup is skipped when the permission helper
 * reports that it has taken over, so code after the early return cannot assume the SDK was
 * initialised.
 */
package com.dralatro.aliyunlogsdk.test;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatro.aliyunlogsdk.R;
import com.dralatro.aliyunlogsdk.sdk.AliyunLog;
import com.dralatro.aliyunlogsdk.sdk.RequestPermissionsActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    private String tag = "MainActivity --- ";

    private String ip = "";
    private String project = "pad-stat-test"; // replace your project
    private String appSecret = "YOUR_APP_SECRET";

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When requiredPermission returns true, onCreate returns before the layout is set and
        // before the SDK is initialised, so the click listener below is never attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (RequestPermissionsActivity.requiredPermission(this)) {
                return;
            }
        }

        setContentView(R.layout.activity_main);
        mContext = this;

        // Init config
        AliyunLog.sharedInstance().init(mContext, project, appSecret);
        // Enable logging
        AliyunLog.sharedInstance().setLoggingEnabled(true);

        TextView tv = findViewById(R.id.hello);
        tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                recordEvent();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        AliyunLog.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AliyunLog.sharedInstance().onStop();
    }

    /**
     * One params map is shared by all three calls. The start and activation calls run while it
     * holds only the user object. The order id and amount object is added just before the payment
     * call, so the payment call sees both keys.
     */
    private void recordEvent(){
        HashMap<String, Object> params = new HashMap<>();
        // 用户数据
        JSONObject user = new JSONObject();
        try {
            user.put("id", 185537);

            params.put("user", user);

            // 启动信息
            AliyunLog.sharedInstance().recordStartEvent(this, "app", "", params);
            // 激活信息
            AliyunLog.sharedInstance().recordActivateEvent(this, "app", "", params);

            // 支付信息
            JSONObject data = new JSONObject();
            data.put("orderId", "185537");
            data.put("amount", 100);

            params.put("data", data);

            AliyunLog.sharedInstance().recordPayEvent(this, "app", "", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}
