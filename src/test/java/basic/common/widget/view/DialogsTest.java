package basic.common.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import basic.common.messageentity.MessageCode;
import basic.common.messageentity.MessageEntity;

import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.mine.FeedbackBean;
import com.caltavan.school.model.user.UserInfo;
import com.dralatro.personalsetting.PersonalSettingApp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageEntity entity) {
        codes.add(entity.getMessageCode());
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private <T extends Dialog> T show(T dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void addErrorDialogSureDismisses() {
        AddErrorDialog dialog = show(new AddErrorDialog(activity));
        click(dialog, R.id.tv_sure);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogsPostTheirCodeOnSureAndNothingOnCancel() {
        Dialog[] dialogs = {new BackReadingDialog(activity), new RemakeAudioDialog(activity, R.style.bottom_dialog),
                new SaveDialog(activity)};
        for (Dialog dialog : dialogs) {
            click(show(dialog), R.id.tv_cancel);
            assertFalse(dialog.isShowing());
        }
        assertTrue(codes.isEmpty());
        for (Dialog dialog : dialogs) {
            click(show(dialog), R.id.tv_sure);
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList(MessageCode.CLOSE_READING_NO_SAVE, MessageCode.REMAKE_AUDIO,
                MessageCode.BACK_NO_SAVE), codes);
    }

    @Test
    public void baseDialogShowsOneLoadingDialogAndHidesIt() {
        BaseDialog dialog = new BaseDialog(activity, R.style.bottom_dialog);
        dialog.showLoading(true, "");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());
        assertTrue(loading.findViewById(R.id.img).getAnimation() != null);
        dialog.dismissLoading(true);
        assertFalse(loading.isShowing());
        dialog.showLoading(false, "");
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertTrue(loading.isShowing());
    }

    @Test
    public void campusTeacherInfoShowsNameAndInfo() {
        CampusTeacherInfoDialog dialog = show(new CampusTeacherInfoDialog(activity, Arrays.asList("王老师", "语文")));
        assertEquals("王老师", text(dialog, R.id.tv_teacher_name_all));
        assertEquals("语文", text(dialog, R.id.tv_teacher_info_all));
        click(dialog, R.id.iv_campus_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearCourseCallsListenerOnceWithinTheClickInterval() {
        int[] cleared = {0};
        ClearCourseDialog dialog = new ClearCourseDialog(activity);
        dialog.setClearCourseListener(() -> cleared[0]++);
        click(show(dialog), R.id.tv_sure);
        assertEquals(1, cleared[0]);
        assertFalse(dialog.isShowing());
        // a repeat on the same view inside the interval is dropped
        click(show(dialog), R.id.tv_sure);
        assertEquals(1, cleared[0]);
        assertTrue(dialog.isShowing());
        // once the interval has passed the click goes through again
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        click(dialog, R.id.tv_sure);
        assertEquals(2, cleared[0]);
        click(show(dialog), R.id.iv_close);
        assertFalse(dialog.isShowing());
        assertEquals(2, cleared[0]);
    }

    @Test
    public void dictationHomeGradeShowsGradeAndRootDismisses() {
        DictationHomeGradeDialog dialog = show(new DictationHomeGradeDialog(activity, "三年级"));
        assertEquals("三年级", text(dialog, R.id.iv_grade));
        click(dialog, R.id.rl_root);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dictationListBadgeFollowsProgress() {
        assertEquals(View.GONE, new DictationListDialog(activity, "t", 0).findViewById(R.id.iv_dictation_progress).getVisibility());
        assertEquals("完成45%", text(new DictationListDialog(activity, "t", 45), R.id.iv_dictation_progress));
        DictationListDialog done = show(new DictationListDialog(activity, "第一课", 100));
        assertEquals("已完成", text(done, R.id.iv_dictation_progress));
        assertEquals("第一课", text(done, R.id.iv_dictation_list));
        click(done, R.id.rl_root);
        assertFalse(done.isShowing());
        assertEquals(Arrays.asList(MessageCode.DICTATION_LIST_CLOSE), codes);
    }

    @Test
    public void dictationTextCheckShowsWordAndPostsClose() {
        DictationTextCheckDialog dialog = show(new DictationTextCheckDialog(activity, "春天"));
        assertEquals("春天", text(dialog, R.id.tv_check_text));
        click(dialog, R.id.rl_root);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(MessageCode.DICTATION_TEXT_CHECK_CLOSE), codes);
    }

    @Test
    public void downloadProgressShowsVersionAndProgress() {
        DownloadProgressDialog dialog = show(new DownloadProgressDialog(activity, "2.0"));
        assertEquals("正在下载新版本2.0", text(dialog, R.id.tv_title));
        assertEquals("已完成0%", text(dialog, R.id.tv_progress));
        dialog.updateProgressInfo(37);
        assertEquals("已完成37%", text(dialog, R.id.tv_progress));
        assertEquals(37, dialog.mTvProgressBar.getProgress());
    }

    @Test
    public void feedBackShowsPhoneAndEmail() {
        FeedbackBean bean = new FeedbackBean();
        bean.setPhone("400-100");
        bean.setEmail("a@b.c");
        FeedBackDialog dialog = show(new FeedBackDialog(activity, bean));
        assertEquals("400-100\na@b.c", text(dialog, R.id.tv_contact_way));
        click(dialog, R.id.tv_sure);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mapSelectShowsOnlyListedMapsAndCallsTheChosenOne() {
        List<String> picked = new ArrayList<>();
        MapSelectDialog dialog = new MapSelectDialog(activity, Arrays.asList("com.baidu.BaiduMap", "com.other"));
        dialog.setOnMapItemClickListener(new MapSelectDialog.OnMapItemClickListener() {
            public void selectGD() { picked.add("gd"); }
            public void selectBD() { picked.add("bd"); }
            public void selectTencent() { picked.add("tencent"); }
        });
        show(dialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_baidu).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_gaode).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_tencent).getVisibility());
        click(dialog, R.id.tv_baidu);
        assertEquals(Arrays.asList("bd"), picked);
        assertFalse(dialog.isShowing());
        click(show(dialog), R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(1, picked.size());
    }

    @Test
    public void qrcodeDownloadSavesTheImageOrReportsTheFailure() throws Exception {
        ApiServer server = new ApiServer();
        String url = server.start();
        System.setProperty("school.server.url", url);
        QrcodeDialog dialog = show(new QrcodeDialog(activity, "images/qrcode.png"));
        click(dialog, R.id.iv_download);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "sample_qrcode.jpg");
        PersonalSettingApp.waitFor(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        QrcodeDialog missing = show(new QrcodeDialog(activity, url + "images/none.png"));
        click(missing, R.id.iv_download);
        PersonalSettingApp.waitFor(() -> "保存失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(show(new QrcodeDialog(activity, "http://")), R.id.iv_download);
        PersonalSettingApp.waitFor(() -> "保存失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        click(missing, R.id.iv_qrcode);
        assertFalse(missing.isShowing());
        server.stop();
    }

    @Test
    public void reciteShareSendsTheLessonLinkToEachTarget() {
        UserInfo user = new UserInfo();
        user.setUserid(1001);
        UserModel.login(user, "t");
        ReciteShareDialog dialog = show(new ReciteShareDialog(activity, "l1", "t1", "静夜思", "95%", "images/a.png", "张小明"));
        ShareAction.SHARED.clear();
        for (int id : new int[]{R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qq_space, R.id.tv_sina}) {
            click(dialog, id);
        }
        assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA), Arrays.asList(ShareAction.SHARED.stream().map(ShareAction::getPlatform).toArray()));
        assertEquals("http://r.share.example/dfh5/recite/index.html?userid=1001&lessonid=l1&taskid=t1",
                ShareAction.SHARED.get(0).getWeb().getUrl());
        assertEquals("静夜思", ShareAction.SHARED.get(0).getWeb().getTitle());
    }
}
