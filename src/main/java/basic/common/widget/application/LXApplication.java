/*
 * Acts as the app-wide Application object: it keeps a static instance, loads the saved account
 * from a file in internal storage, and then in onCreate sets up images, maps, speech, analytics,
 * crash reporting, video, customer chat, remote logging and one-tap login in a fixed order.
 * Activity tracking runs through two lifecycle callback sets and a screen-off receiver, which
 * together drive the static appWasInBackground flag and each BaseActivity's eye state. Account
 * changes go through setAccountInfo, which rewrites the file and posts a profile update on
 * EventBus. A reflection helper can wrap view click listeners in a proxy that drops clicks closer
 * than 500 ms apart.
 */
package basic.common.widget.application;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.multidex.MultiDex;

import basic.common.base.BaseActivity;
import basic.common.commonutil.AppManager;
import basic.common.config.Constants;
import basic.common.log.LoggerUtil;
import basic.common.model.AccountInfo;
import basic.common.model.CloudContact;
import basic.common.model.WSServer;
import basic.common.setting.SettingManager;
import basic.common.util.FileUtil;
import basic.common.util.GlideImgManager;
import basic.common.util.OriginalPictureManager;
import basic.common.util.SharedPreferencesUtils;
import basic.common.util.StrUtil;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickManager;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.caltavan.school.R;
import com.caltavan.school.config.Config;
import com.caltavan.school.helper.IntentHelper;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.widget.CustomHeader;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.iflytek.cloud.SpeechUtility;
import com.dralatro.aliyunlogsdk.sdk.AliyunLog;
import com.dralatro.personalsettingauth.RBPersonalSettingAuthSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class LXApplication extends Application implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private final String TAG = LXApplication.class.getSimpleName();

    /**
     * Assigned at the start of onCreate; getInstance returns null before that, for example during
     * attachBaseContext.
     */
    private static LXApplication instance;

    /**
     * Loaded from the account file in onCreate; getAccountInfo falls back to reading the file
     * again whenever this is null.
     */
    protected AccountInfo accountInfo;
    private boolean isShowRed = true;
    private boolean isShowMainUpdata = false;
    private boolean isStaistics = false;
    private WSServer wsServer;

    /**
     * Unread count; set it through setUnReadNum so EventBus subscribers are told of the change.
     */
    private long UnReadNum = 0;

    private boolean isNeedClearConversation = false;
    private boolean isShowDownProgres = false;

    /**
     * Passed with appSecret to the remote log SDK in initAliyunLog.
     */
    private String project ="pad-stat";
    private String appSecret = "YOUR_APP_SECRET";
    //保利威视对appId，secrete加密的
    private String aeskey = "YOUR_POLYV_AES_KEY";
    private String iv = "YOUR_POLYV_IV";


    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every layout
        // without its own header or footer gets these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new CustomHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Uses reflection on View.getListenerInfo and ListenerInfo.mOnClickListener to replace the
     * view's click listener with a ProxyOnclickListener wrapping the old one, which may be null.
     */
    public static void getClickListenerForView(View view) {
        try {
            //get the android.view.View class object
            Class c = Class.forName("android.view.View");
            //get the getListenerInfo method, this method is of View, so use c to get it.
            Method method = c.getDeclaredMethod("getListenerInfo");
            //the method is not public,must set accessible true
            if (!method.isAccessible())
                method.setAccessible(true);
            //invoke the method to get the result.
            //the method is not static,so first param is the object used to invoke the method, in our case is view.
            Object listenerInfo = method.invoke(view);
            //field mOnClickListener
            Field field = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            // getDeclaredField throws rather than returning null, so a missing field ends in the
            // catch block instead of skipping this branch.
            if (field != null) {
                if (!field.isAccessible())
                    field.setAccessible(true);
                //get the mOnClickListener to our in param original listener.
                android.view.View.OnClickListener listener = (android.view.View.OnClickListener) field.get(listenerInfo);
                //if the mOnClickListener is already proxy
                if (!(listener instanceof LXApplication.ProxyOnclickListener)) {
                    //set the new proxy listener
                    field.set(listenerInfo, new LXApplication.ProxyOnclickListener(listener));
                } else {
                    // Reached when layout passes repeat over the same view; skipping keeps one
                    // proxy per view instead of a chain where each layer would filter the click
                    // again.
                    Log.e("OnClickListenerProxy", "setted proxy listener ");
                }
            }
        } catch (Exception e) {
            // Any reflection failure is printed and ignored, leaving the view with its existing
            // listener.
            e.printStackTrace();

        }
    }

    /**
     * when find the view is ViewGroup, so make them all proxy.
     *
     * @param view       this view need to proxy clicklistener
     */
    private void proxyOnlick(View view, int layerCount) {
        // Views that are not VISIBLE are skipped along with all their descendants.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                // Example: called with 5, isAbsListView is true, so even a ListView takes the else
                // branch, is proxied, and passes 6 to its children, then 7 to grandchildren; the
                // count never returns to 0 on that path.
                boolean isAbsListView = layerCount > 0;
                ViewGroup viewGroup = (ViewGroup) view;
                if ((viewGroup instanceof AbsListView || viewGroup instanceof ListView) && !isAbsListView) {
                    layerCount = 1;
                } else {
                    //not proxy the AbsListView's item, so if it's absListView, increase layer count, only proxy the first layer's items.
                    getClickListenerForView(view);

                    if (isAbsListView) {
                        layerCount++;
                    }
                }
                // Recurses into every child with the possibly increased layerCount.
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    proxyOnlick(viewGroup.getChildAt(i), layerCount);
                }
            } else {
                getClickListenerForView(view);
            }
        }
    }

    /**
     * parase proxy for all views.
     */
    private void fixViewMutiClickInShortTime(final Activity activity) {
        final View viewRoot = activity.getWindow().getDecorView();

        // The listener is never removed, so it runs on every layout pass for the window's life and
        // also reaches views added after the first layout.
        viewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the decor view again each pass and starts at 5, which, as traced in
                // proxyOnlick, proxies every visible view and group.
                proxyOnlick(activity.getWindow().getDecorView(), 5);
            }
        });
    }

    /**
     * view proxy listener description
     */
    static class ProxyOnclickListener implements android.view.View.OnClickListener {

        /**
         * Wrapped listener; may be null when the view had none.
         */
        private android.view.View.OnClickListener onclick;

        public ProxyOnclickListener(android.view.View.OnClickListener onclick) {
            this.onclick = onclick;
        }

        /**
         * Clicks must be more than 500 ms apart; a gap of exactly 500 is dropped.
         */
        private int MIN_CLICK_DELAY_TIME = 500;//最小有效点击间隔ms

        /**
         * Held per proxy, so each view throttles on its own; the initial 0 lets the first click
         * through.
         */
        private long lastClickTime = 0;

        @SingleClick
        @Override
        public void onClick(View v) {
                long curClickTime = System.currentTimeMillis();
                // Example: clicks at 1000, 1300 and 1600 ms: 1000 passes and is stored, 1300
                // differs by 300 and is dropped, 1600 differs by 600 and passes.
                if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curClickTime;
                    // 进行点击事件后的逻辑操作
                    Log.e("OnClickListenerProxy", "OnClickListenerProxy" + this);

                    // With no wrapped listener the accepted click does nothing.
                    if (onclick != null)
                        onclick.onClick(v);
                }
            }

    }


    /**
     * Passed with aeskey and iv to the video SDK in initPolyvCilent.
     */
    private static String config = "YOUR_POLYV_CONFIG";

    /**
     * Registers the first of two lifecycle callback sets; it keeps AppManager's activity list and
     * the eye state in step with activities.
     */
    private void initActivityCallBack(){
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // On every start, BaseActivity screens call initEye and then apply the stored
                // "swich_bootom" setting.
                if (activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    //设置状态

                    String criterion = SharedPreferencesUtils.getString(getApplicationContext(), "swich_bootom", "swich");
                    Log.i("lc_user_eye",criterion);
                    //注册状态
                    baseActivity.initEye();

                    // An empty stored value calls neither closeEye nor openEye; a missing key
                    // gives the default "swich", which is not "0" and so opens; only "0" closes.
                    if (!TextUtils.isEmpty(criterion)) {
                        if (criterion.equals("0")) {
                            Log.i("lc_user_eye_0",criterion);
                            baseActivity.closeEye();
                        } else {
                            Log.i("lc_user_eye_1",criterion);
                            baseActivity.openEye();
                        }
                    }

                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    // Each stop closes the eye, and the next start reapplies the stored setting.
                    baseActivity.closeEye();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the destroyed activity from AppManager, matching addActivity in
                // onActivityCreated.
                if (activity != null) {
                    AppManager.getAppManager().finishActivity(activity);
                }
            }
        });
    }

    public static LXApplication getInstance() {
        return instance;
    }

    /**
     * Empty body, so calls have no effect in this class.
     */
    public void doSomething(Activity activity, int action, Object... params) {

    }

    //重写该类的onCreate函数，并且在onCreate中调用initInternal函数 实现分发类的继承
    @Override
    public void onCreate() {
        // The order matters: instance is set before any init call that reaches getInstance, and
        // the account is loaded before later setup runs.
        super.onCreate();

        instance = this;
        // The leak detector is installed only when switchNetEvn equals 1.
        if (Constants.switchNetEvn == 1) {
            LeakCanary.install(this);
        }

        accountInfo = getAccountInfoFromFile();

        StatService.autoTrace(this);

        // Same 500 ms interval as ProxyOnclickListener's MIN_CLICK_DELAY_TIME.
        SingleClickManager.setClickInterval(500);
        SDKInitializer.initialize(this);
        // Map coordinates are reported in the BD09LL system.
        SDKInitializer.setCoordType(CoordType.BD09LL);

        //讯飞语音初始化
        SpeechUtility.createUtility(instance, "appid=" + Config.XFYUN_APP_ID);

        // Sets default image placeholders and the original-picture manager before the remaining
        // SDKs start.
        initInternal();

        initBugly();
        initUmeng();

        initPolyvCilent(this);
        PolyvCloudClassApp.init(this);

        initCEC();
        disableAPIDialog();

        //初始化activity生命周期
        initActivityCallBack();
        // The class itself is the second callback set, registered after the anonymous one, so for
        // each lifecycle event the anonymous handler runs first.
        registerActivityLifecycleCallbacks(this);
        // Registered for the process's lifetime; each screen-off marks the app as backgrounded.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        initDralatro();
        initAliyunLog();

        // app启动时获取一次临时运营商账户信息，可提高拉起授权页面速度
        initShanyan();
    }

    /**
     * Debug logging is switched on, the SDK is initialized, and a phone number is prefetched; both
     * results are only logged.
     */
    private void initShanyan(){
        //开启debug功能
        OneKeyLoginManager.getInstance().setDebug(true);
        //初始化闪验sdk
        initShanyanSDK(getApplicationContext());
        //预取号
        getPhoneInfo();
    }

     /**
         *预取号
         */
        private void getPhoneInfo() {
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    Log.e("VVV","预取号： code=="+code+"   result=="+result);
                }
            });
    }

    /**
     * 初始化闪验SDK
     */
    private void initShanyanSDK(Context context){
        // The init status code and result are only logged; nothing here waits for them.
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Log.e("VVV","初始化： code=="+code+"   result=="+result);
            }
        });
    }


    private void initAliyunLog() {

        AliyunLog.sharedInstance().init(this,project,appSecret);
        // Logging is switched on right after init on the shared instance.
        AliyunLog.sharedInstance().setLoggingEnabled(true);
    }

    private void initDralatro() {
        // Takes the static _appid and _appsec declared at the end of the class.
        RBPersonalSettingAuthSDK.initRBAuthConfig(_appid, _appsec);
    }

    private void initCEC() {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_EASEMOB_APP_KEY");// 必填项，appkey获取地址：kefu.easemob.com，“管理员模式 > 渠道管理 > 手机APP”页面的关联的“AppKey”(必填)
        options.setTenantId("YOUR_TENANT_ID");// 必填项，tenantId获取地址：kefu.easemob.com，“管理员模式 > 设置 > 企业信息”页面的“租户ID”(必填)
        options.setConsoleLog(true);

        // If chat client init returns false, the UI provider is not initialized.
        if (!ChatClient.getInstance().init(this, options)) {
            return;
        }
        //初始化 easeUI SDK
        UIProvider.getInstance().init(this);
    }

    /**
     * Sets the current ActivityThread's mHiddenApiWarningShown flag to true through reflection;
     * any failure is printed and startup continues.
     */
    private void disableAPIDialog() {
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before onCreate so classes in secondary dex files can load during the SDK setup
        // there.
        MultiDex.install(context);
    }


    public void initPolyvCilent(Context context) {
        //保利威视播放器，下载器，scoket等全局对象
        PolyvSDKClient sdkClient = PolyvSDKClient.getInstance();
        // The config string is applied with aeskey and iv before initSetting binds the client to
        // the context.
        sdkClient.settingsWithConfigString(config, aeskey, iv);
        sdkClient.initSetting(context);
    }

    /**
     * Protected and empty; called at the end of initInternal, so a subclass can add setup there.
     */
    protected void initGlobalPopupWindow() {

    }

    /**
     * Turns on analytics logging, initializes it for phone devices, then registers share keys for
     * the social platforms.
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(true);

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");


        PlatformConfig.setWeixin(Constants.WEIXIN_APP_ID, Constants.WEIXIN_APPSECRET);

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", Constants.WEIBO_APPSECRET, "http://sns.whalecloud.com");
    }

    public void regMiPushToken() {
    }

    public void registerMiPush() {
    }

    public long getUnReadNum() {
        return UnReadNum;
    }

    public void setUnReadNum(long unReadNum) {
        // Stores the count first, then posts an Intent carrying only the action name, so
        // subscribers read the new value through getUnReadNum.
        UnReadNum = unReadNum;
        Intent intent = new Intent("com.kaixin.instantgame.action.update.im.unread.num");
        EventBus.getDefault().post(intent);
    }

    public void clearImUnreadCount(long userId, long sessionId, int sessionType){

    }

    private void initInternal() {
        final GlideImgManager.Config imgCfg = new GlideImgManager.Config();
        imgCfg.setLoadingImgRes(R.drawable.app_default_search_logo)
                .setErrorImgRes(R.drawable.app_default_search_logo_false);
        GlideImgManager.getInstance().initDefaultConfig(imgCfg);

        OriginalPictureManager.getInstance().init(this);

        initGlobalPopupWindow();

    }

    /**
     * Reads "accountinfo_1" from the files directory; a missing file gives a new empty
     * AccountInfo, so callers never get null here.
     */
    public AccountInfo getAccountInfoFromFile() {
        final String accountPath = getFilesDir().getPath() + "/";
        final String filePath = accountPath + LOCAL_ACCOUNTINFO_NAME;
        Object obj = FileUtil.getFile(filePath);
        if (obj == null) {
            return new AccountInfo();
        } else {
            // A stored object of another type throws ClassCastException here.
            return (AccountInfo) obj;
        }
    }

    public void saveAccountInfoToFile() {
        saveAccountInfoToFile(accountInfo);
    }

    /**
     * Writes to the same path that getAccountInfoFromFile reads.
     */
    public void saveAccountInfoToFile(AccountInfo accountInfo) {
        final String accountPath = getFilesDir().getPath() + "/";
        FileUtil.saveFile(accountPath, LOCAL_ACCOUNTINFO_NAME, accountInfo);
    }

    public AccountInfo getAccountInfo() {
        // Reads the file only when no account is cached; the result is not stored in the field.
        return accountInfo == null ? getAccountInfoFromFile() : accountInfo;
    }

    /**
     * Updates the cache, writes the file, logs it before and after, then posts a profile update
     * through IntentHelper on the default EventBus.
     */
    public void setAccountInfo(final AccountInfo accountInfo, final String tag) {
        this.accountInfo = accountInfo;
        printApiCodeFile(tag + "--setAccountInfo--1");
        saveAccountInfoToFile(accountInfo);
        printApiCodeFile(tag + "--setAccountInfo--2");

        IntentHelper.sendUpdateProfile(EventBus.getDefault());
    }

    /**
     * Reads the saved file back and logs only whether a token exists ("***" or empty) and the
     * contact id, never the token itself.
     */
    private void printApiCodeFile(String message) {
        final String accountPath = getFilesDir().getPath() + "/";
        final String filePath = accountPath + LOCAL_ACCOUNTINFO_NAME;
        Object obj = FileUtil.getFile(filePath);
        if (obj != null) {
            AccountInfo info = (AccountInfo) obj;
            // the token itself is not written to the log
            LoggerUtil.e(TAG, message + "---printApiCodeFile--->apiCode:" + (StrUtil.isEmpty(info.getToken()) ? "" : "***") + ";\taid:" + info.getContact().getId());
        } else {
            LoggerUtil.e(TAG, message + "---printApiCodeFile--->obj is null...");
        }
    }

    public void checkPushStatus(String token) {
    }

    public void bindPushService(String token) {
    }

    @Deprecated
    public void updateCloudContact(CloudContact cloudContact) {
        // A null contact is logged and ignored, leaving the cache and file unchanged.
        if (cloudContact == null) {
            LoggerUtil.e("account", "cloudContact contact is invalid!!!");
            return;
        }
        // Changes the cached object in place, then setAccountInfo persists it and broadcasts the
        // update.
        accountInfo.setContact(cloudContact);
        setAccountInfo(accountInfo, "updateCloudContact");
    }

    @Deprecated
    public void updateToken(String token) {
        // An empty token is logged and ignored.
        if (StrUtil.isEmpty(token)) {
            LoggerUtil.e("account", "token is invalid!!!");
            return;
        }
        accountInfo.setToken(token);
        setAccountInfo(accountInfo, "updateToken");
    }

    public String getGuestToken() {
        // Prefers the GUEST_TOKEN setting from SettingManager and falls back to the "token" key in
        // the GUEST_TOKEN preferences file, giving "" if both are empty.
        return StrUtil.isNotEmpty(SettingManager.getInstance(LXApplication.getInstance(), 1).getStringProperty("GUEST_TOKEN", "")) ? SettingManager.getInstance(LXApplication.getInstance(), 1).getStringProperty("GUEST_TOKEN", "") : instance.getSharedPreferences("GUEST_TOKEN", Context.MODE_PRIVATE).getString("token", "");
    }

    public boolean isShowRed() {
        return isShowRed;
    }

    public void setShowRed(boolean showRed) {
        isShowRed = showRed;
    }

    public Class findLauncherClass() {
        // Always returns null in this class.
        return null;
    }

    public int getStrangerChatIMTotalCount() {
        return 0;
    }

    public int getMsgTotalCount() {
        return 0;
    }

    public void clearAllMsgCount() {
    }

    public boolean isShowMainUpdata() {
        return isShowMainUpdata;
    }

    public void setShowMainUpdata(boolean showMainUpdata) {
        isShowMainUpdata = showMainUpdata;
    }

    public String getReyunChannelId() {
        // Always returns the fixed "_default_" channel.
        return "_default_";
    }


    public boolean isStaistics() {
        return isStaistics;
    }

    public void setStaistics(boolean staistics) {
        isStaistics = staistics;
    }

    public WSServer getWsServer() {
        return wsServer;
    }

    public void setWsServer(WSServer wsServer) {
        this.wsServer = wsServer;
    }

    public boolean isNeedClearConversation() {
        return isNeedClearConversation;
    }

    public void setNeedClearConversation(boolean needClearConversation) {
        isNeedClearConversation = needClearConversation;
    }

    @Deprecated
    public long getAccountId() {
        // Read from UserModel, not from the cached accountInfo.
        return UserModel.getUserId();
    }

    @Deprecated
    public String getToken() {
        return UserModel.getToken();
    }

    public String getName() {
        // Goes through getAccountInfo, so it reads from the file when nothing is cached.
        return getAccountInfo().getContact().getName();
    }

    public String getLogo() {
        return getAccountInfo().getContact().getLogo();
    }

    public CloudContact getCloudContact(){
        return getAccountInfo().getContact();
    }

    public boolean isShowDownProgres() {
        return isShowDownProgres;
    }

    public void setShowDownProgres(boolean showDownProgres) {
        isShowDownProgres = showDownProgres;
    }

    private long latestNotifTime = 0;

    public long getLatestNotifTime() {
        return latestNotifTime;
    }

    public void setLatestNotifTime(long latestNotifTime) {
        this.latestNotifTime = latestNotifTime;
    }

    /**
     * Of these, only STATE_STOP is ever assigned in this class.
     */
    private final String STATE_DESTROY = "destroy",
            STATE_STOP = "stop",
            STATE_PAUSE = "pause",
            STATE_RESUME = "resume",
            STATE_START = "start",
            STATE_CREATE = "create";

    /**
     * Static and only set to STATE_STOP here, so once any activity has stopped, every later
     * onTrimMemory sets appWasInBackground.
     */
    private static String stateOfLifeCycle = "";

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LoggerUtil.i(TAG, "onActivityCreated " + activity.getLocalClassName());
        // A newly created activity means the app is in the foreground.
        appWasInBackground = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Clears the flag set by onTrimMemory or the screen-off receiver when an activity comes
        // back.
        if (appWasInBackground) {
            appWasInBackground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stateOfLifeCycle = STATE_STOP;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on every destroy before calling moreThanThirtySeconds.
        appWasInBackground = false;

            moreThanThirtySeconds();
    }

    /**
     * Set by onTrimMemory after a stop and by the screen-off receiver; cleared on activity create,
     * resume and destroy.
     */
    public static boolean appWasInBackground = false;

    @Override
    public void onTrimMemory(int level) {
        // Checks the stop state before passing the level to the superclass; the level is only
        // logged.
        if (stateOfLifeCycle.equals(STATE_STOP)) {
            appWasInBackground = true;
        }
        super.onTrimMemory(level);
        LoggerUtil.i(TAG, "onTrimMemory " + level);
    }

    /**
     * Created with the instance, so it already exists when onCreate registers it.
     */
    private ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver();

    class ScreenOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LXApplication.appWasInBackground = true;
            LoggerUtil.i(TAG, "ScreenOffReceiver:" + intent.toString() + " - " + intent.getAction());
        }
    }

    private void initBugly() {

        // bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Empty body; onActivityDestroyed calls it on every destroy.
     */
    private void moreThanThirtySeconds(){

    }

    public static final int ACCOUNT_VERSION = 1;
    /**
     * Evaluates to "accountinfo_1"; raising ACCOUNT_VERSION changes the file name, so an older
     * saved account is no longer read and getAccountInfoFromFile returns a fresh AccountInfo.
     */
    public static final String LOCAL_ACCOUNTINFO_NAME = "accountinfo_" + ACCOUNT_VERSION;

    /**
     * Used together with _appsec by initDralatro during onCreate.
     */
    public static String _appid = "YOUR_APP_ID";
    public static String _appsec = "YOUR_APP_SECRET";

}
