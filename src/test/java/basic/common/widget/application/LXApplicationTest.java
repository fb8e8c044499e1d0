package basic.common.widget.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import basic.common.model.AccountInfo;
import basic.common.model.CloudContact;
import basic.common.util.FileUtil;

import com.caltavan.school.R;
import com.caltavan.school.ui.PlainScreenActivity;
import com.caltavan.school.widget.CustomHeader;
import com.dralatro.personalsettingauth.AuthUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.SdkCalls;

@RunWith(RobolectricTestRunner.class)
public class LXApplicationTest {
    public static class Screen extends PlainScreenActivity {
        @Override
        protected String getCustomTitle() {
            return "screen";
        }
    }

    private LXApplication app;
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onIntent(Intent intent) {
        posted.add(intent.getAction());
    }

    @Before
    public void setUp() {
        app = (LXApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void onCreateRunsEveryInitInOrder() {
        assertTrue(LXApplication.getInstance() == app);
        List<String> log = SdkCalls.LOG.subList(SdkCalls.LOG.lastIndexOf("StatService.autoTrace"), SdkCalls.LOG.size());
        assertEquals(Arrays.asList("StatService.autoTrace", "SDKInitializer.initialize", "SDKInitializer.setCoordType BD09LL",
                "SpeechUtility.createUtility appid=YOUR_XFYUN_APP_ID", "UMConfigure.setLogEnabled true", "UMConfigure.init umeng",
                "PlatformConfig.setWeixin", "PlatformConfig.setQQZone", "PlatformConfig.setSinaWeibo",
                "PolyvSDKClient.settingsWithConfigString", "PolyvSDKClient.initSetting", "PolyvCloudClassApp.init",
                "ChatClient.init YOUR_EASEMOB_APP_KEY", "UIProvider.init", "OneKeyLoginManager.setDebug true",
                "OneKeyLoginManager.init", "OneKeyLoginManager.getPhoneInfo"), log);
        assertEquals("YOUR_APP_ID", AuthUtils.accountName);
        SmartRefreshLayout refresh = (SmartRefreshLayout) View.inflate(app, R.layout.fragment_second_reading, null);
        assertTrue(refresh.getChildAt(0) instanceof CustomHeader);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LXApplication.appWasInBackground);
        Robolectric.buildActivity(Screen.class).create();
        assertFalse(LXApplication.appWasInBackground);
    }

    @Test
    public void accountIsKeptInItsFileAndListenersAreTold() {
        assertNull(app.getAccountInfoFromFile().getToken());
        app.updateToken("");
        app.updateCloudContact(null);
        assertFalse(new File(app.getFilesDir(), LXApplication.LOCAL_ACCOUNTINFO_NAME).exists());
        app.updateToken("t1");
        app.updateCloudContact(new CloudContact(7, "小明", "logo.png"));
        AccountInfo stored = (AccountInfo) FileUtil.getFile(app.getFilesDir() + "/accountinfo_1");
        assertEquals("t1", stored.getToken());
        assertEquals("小明", app.getAccountInfoFromFile().getContact().getName());
        assertEquals(2, posted.size());

        app.setUnReadNum(3);
        assertEquals("com.kaixin.instantgame.action.update.im.unread.num", posted.get(2));
    }

    @Test
    public void guestTokenPrefersTheSetting() {
        app.getSharedPreferences("GUEST_TOKEN", Context.MODE_PRIVATE).edit().putString("token", "pref").commit();
        assertEquals("pref", app.getGuestToken());
        app.getSharedPreferences("setting_1", Context.MODE_PRIVATE).edit().putString("GUEST_TOKEN", "setting").commit();
        assertEquals("setting", app.getGuestToken());
    }

    @Test
    public void startedScreensGetTheEyeModeAndStopsCloseIt() {
        app.getSharedPreferences("swich_bootom", Context.MODE_PRIVATE).edit().putString("swich", "1").commit();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        View layer = controller.get().findViewById(R.id.eye_layer);
        assertEquals(View.VISIBLE, layer.getVisibility());
        controller.stop();
        assertEquals(View.GONE, layer.getVisibility());
        app.getSharedPreferences("swich_bootom", Context.MODE_PRIVATE).edit().putString("swich", "0").commit();
        controller.start();
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void clickProxyDropsASecondClickWithin500Ms() throws Exception {
        int[] clicks = {0};
        View view = new View(app);
        view.setOnClickListener(v -> clicks[0]++);
        LXApplication.getClickListenerForView(view);
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        Thread.sleep(510);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
