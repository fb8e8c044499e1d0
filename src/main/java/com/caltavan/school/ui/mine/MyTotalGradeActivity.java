/*
 * Hosts a web page loaded from a fixed path on the configured server, and opens a rules screen
 * from a header button. onCreate inflates the layout, binds views and sets a translucent status
 * bar with dark icons, then configures the WebView and loads the page. When any page with the same
 * host, scheme and port finishes loading, the page's pullOnLoad JavaScript function is called with
 * the user id. Clicks on the back and rules buttons go through onViewClicked, which hands a
 * closure to SingleClickAspect, and the aspect decides whether handleViewClick actually runs.
 */
package com.caltavan.school.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import basic.common.base.BaseDataActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;
import com.caltavan.school.config.Config;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.ui.homepage.recite.ui.MyWebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import qiu.niorgai.StatusBarCompat;

public class MyTotalGradeActivity extends BaseDataActivity {

    // 点击防抖切面所需的连接点信息
    private static JoinPoint.StaticPart viewClickJoinPoint = null;

    @BindView(R.id.webview)
    MyWebView mWebview;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    /**
     * Page to load; isGradePage compares loaded URLs against this one's host, scheme and port, so
     * changing it also changes which pages receive pullOnLoad.
     */
    private String mUrl = Config.serverUrl() + "exper/index.html";

    static {
        // Runs when the class loads, so viewClickJoinPoint is non-null before onViewClicked can be
        // called.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyTotalGradeActivity.java", MyTotalGradeActivity.class);
        viewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.caltavan.school.ui.mine.MyTotalGradeActivity",
                        "android.view.View", "view", "", "void"), 64);
    }

    /**
     * Launch helper with no extras; the page learns the user id later, through pullOnLoad.
     */
    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, MyTotalGradeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_total_grade);
        // Must come before initView, because initWebView reads mWebview and would fail on an
        // unbound field.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarCompat.changeToLightStatusBar(MyTotalGradeActivity.this);
        initView();
    }

    private void initView() {
        initWebView();
    }


    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * Click handling reached only through the closure that SingleClickAspect runs: the back button
     * finishes the activity, the rules button opens MyGradeRuleActivity, and any other id does
     * nothing.
     */
    static final void handleViewClick(MyTotalGradeActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.simpleBack:
                activity.finish();
                break;
            case R.id.tv_rule:
                MyGradeRuleActivity.start(activity);
                break;
        }
    }

    /**
     * Bound to both buttons by MyTotalGradeActivity_ViewBinding; packs this activity, the view and
     * a new join point in the order that MyTotalGradeActivityClickClosure.run unpacks them.
     */
    @OnClick({R.id.simpleBack, R.id.tv_rule})
    public void onViewClicked(View view) {
        // 经 SingleClickAspect 过滤重复点击后再执行 handleViewClick
        try {
            JoinPoint point = Factory.makeJP(viewClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new MyTotalGradeActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the aspect, checked or not, propagate unchanged
            // without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    private void initWebView() {
        WebSettings mWebSettings = mWebview.getSettings();
        // 支持 javascript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);
        // 设置自适应屏幕，两者合用
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 列调整适合屏幕
        mWebSettings.setSupportZoom(false);// 不支持缩放
        mWebSettings.setDisplayZoomControls(false);// 不显示缩放工具
        mWebSettings.setBuiltInZoomControls(false);// 关闭内置缩放
        mWebSettings.setUseWideViewPort(true);
        // js 打开新的窗口权限
        mWebSettings.setSupportMultipleWindows(true);

        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 优先使用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mWebview.setWebViewClient(new MyWebViewClient());
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWebview.setHorizontalScrollBarEnabled(false);//用于设置webview水平滚动条是否显示，true为显示，false为不显示。

        // Loading starts only after the clients are set, so MyWebViewClient also sees this first
        // load.
        mWebview.loadUrl(mUrl);
    }

    /**
     * At the call site T is inferred as RuntimeException, so no throws clause is needed while the
     * original Throwable is thrown as is; the return type only lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private boolean isGradePage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(mUrl);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getPort() == base.getPort();
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation stays inside this WebView; returning true keeps the system from
            // also handling the URL.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pages from other origins are left alone, so only pages on the configured server are
            // sent the user id.
            if (!isGradePage(url)) {
                return;
            }
            // Below API 18 the script runs through a javascript: URL; otherwise evaluateJavascript
            // runs it and the callback discards the result.
            if (Build.VERSION.SDK_INT < 18) {
                view.loadUrl("javascript:pullOnLoad('"+UserModel.getUserId()+"')");
            } else {
                view.evaluateJavascript("javascript:pullOnLoad('" + UserModel.getUserId() + "')", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }

}
