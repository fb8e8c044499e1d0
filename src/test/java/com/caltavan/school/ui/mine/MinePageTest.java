/*
 * Robolectric tests drive the "mine" tab of MainActivity against a local ApiServer, whose base URL
 * reaches the app through the school.server.url system property before any activity is built. Each
 * test either signs in through UserModel or stays signed out, opens the tab with openMinePage, and
 * then reads rows of the mine_list RecyclerView. Row 0 is the header with the user, VIP and
 * navigation views, and row 1 is the first course. Taps go through tap(), which idles the main
 * looper and returns the next Intent the shadow activity recorded, so tests check its target class
 * or extras. setUp starts the server and tearDown stops whichever server the field holds at the
 * end.
 */
package com.caltavan.school.ui.mine;

import static com.dralatro.personalsetting.PersonalSettingApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavan.school.ButterKnifeClicks;
import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.user.UserInfo;
import com.caltavan.school.ui.MainActivity;
import com.caltavan.school.ui.homepage.reading.ui.MyReadingActivity;
import com.caltavan.school.ui.homepage.reading.ui.ReadingMessageActivity;
import com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment;
import com.caltavan.school.ui.user.LoginOauthActivity;
import com.hyphenate.helpdesk.easeui.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ApiServer;

/**
 * The tall screen gives the list room to lay out rows 0 and 1, since
 * findViewHolderForAdapterPosition only finds holders for rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class MinePageTest {
    /**
     * One test swaps in its own server, so this field always holds the instance that tearDown must
     * stop.
     */
    private ApiServer server;
    /**
     * Set by openMinePage; view, text and tap all read rows from it, so they must not run before
     * the page is opened.
     */
    private RecyclerView list;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        // start() returns the base URL, which goes into the property before MainActivity is built.
        System.setProperty("school.server.url", server.start());
        ButterKnifeClicks.enable();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() takes MainActivity through create, start and resume before the tab click, so the tab
     * view exists.
     */
    private void openMinePage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        list = main.findViewById(R.id.mine_list);
        // When signed out the condition holds at once; when signed in it blocks until the server
        // has logged a /mine/courses request.
        waitFor(() -> !UserModel.isLogin() || server.requests.contains("/mine/courses"));
        // The pause gives the answer time to be posted to the main thread, and idle() then runs
        // that work so the rows are bound.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int position, int id) {
        // Returns null for a row without a holder, so the caller would fail with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    /**
     * Idling after the click runs work the click posted; if nothing was started the result is null
     * and target() would throw.
     */
    private Intent tap(int position, int id) {
        view(position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Tests call this before openMinePage, so the page is built in the signed-in state; user id
     * 1001 and grade "3" feed the checks below.
     */
    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setUserid(1001);
        user.setUsername("张小明");
        user.setGrade("3");
        UserModel.login(user, "t");
    }

    @Test
    public void signedOutTapsAskForALogin() throws Exception {
        openMinePage();
        assertEquals(View.VISIBLE, view(0, R.id.ll_no_login).getVisibility());
        // All five taps share one activity, and each getNextStartedActivity call removes the
        // intent it returns, so each check sees only its own tap's intent.
        for (int id : new int[]{R.id.iv_settings, R.id.tv_vip_more, R.id.tv_club_card, R.id.tv_reading, R.id.tv_kefu}) {
            assertEquals(LoginOauthActivity.class.getName(), target(tap(0, id)));
        }
    }

    @Test
    public void signedInShowsTheUserCoursesAndWhereTapsLead() throws Exception {
        signIn();
        openMinePage();
        assertEquals("张小明", text(0, R.id.tv_name));
        // The grade "3" set in signIn appears as "三年级" in tv_grade_school and as "3级" in tv_grade;
        // gold and course fields come from the server's answer.
        assertEquals("三年级", text(0, R.id.tv_grade_school));
        assertEquals("3级", text(0, R.id.tv_grade));
        assertEquals("120", text(0, R.id.tv_gold));
        assertEquals("VIP会员专享福利", text(0, R.id.tv_vip_des));
        assertEquals("解锁全部功能", text(0, R.id.tv_vip_content));
        assertEquals("古诗词精讲", text(1, R.id.tv_name));
        assertEquals(View.VISIBLE, view(1, R.id.tv_live).getVisibility());
        // The validity text is the label followed by the begin and end dates joined by a hyphen.
        assertEquals("课程有效期：2026-09-01-2027-09-01", text(1, R.id.tv_validity));
        // RecyclerView may ask for other rows' types (prefetch) before creating or binding a holder.
        MineContentAdapter adapter = (MineContentAdapter) list.getAdapter();
        // Between creating and binding a course holder the test asks for row 0's type twice; the
        // check after binding passes only if row 1 is bound with its own course, whatever position
        // was asked last.
        int courseType = adapter.getItemViewType(1);
        adapter.getItemViewType(0);
        MineContentAdapter.MineContentViewHolder course = adapter.createViewHolder(list, courseType);
        adapter.getItemViewType(0);
        adapter.bindViewHolder(course, 1);
        assertEquals("古诗词精讲", ((TextView) course.itemView.findViewById(R.id.tv_name)).getText().toString());

        // Signed in, each header control opens its own screen instead of the login screen.
        assertEquals(MineInfoEditActivity.class.getName(), target(tap(0, R.id.iv_settings)));
        assertEquals(VipBuyActivity.class.getName(), target(tap(0, R.id.tv_vip_more)));
        assertEquals(ClubCardExchangeActivity.class.getName(), target(tap(0, R.id.tv_club_card)));
        assertEquals(MyReadingActivity.class.getName(), target(tap(0, R.id.tv_reading)));
        assertEquals(OrderFormManagerActivity.class.getName(), target(tap(0, R.id.tv_order_manage)));
        assertEquals(MyTotalGradeActivity.class.getName(), target(tap(0, R.id.rl_grade)));
        assertEquals(ReadingMessageActivity.class.getName(), target(tap(0, R.id.tv_message)));
        // This tap names its destination in the "page" extra rather than in the component, so the
        // extra is what gets checked.
        assertEquals(RecommendReadingFragment.class.getName(), tap(0, R.id.rl_reading).getStringExtra("page"));
        Intent chat = tap(0, R.id.tv_kefu);
        assertEquals(ChatActivity.class.getName(), target(chat));
        assertEquals("YOUR_SERVICE_IM_NUMBER", chat.getStringExtra(ChatActivity.EXTRA_SERVICE));

        // Clicking tv_collected sends another course request; the wait ends once row 1 shows the
        // other course.
        view(0, R.id.tv_collected).performClick();
        waitFor(() -> server.requests.lastIndexOf("/mine/courses") > 0 && "大语文启蒙".equals(text(1, R.id.tv_name)));
        // The collected course has neither a live badge nor a reading button, and it has its own
        // validity range.
        assertEquals(View.GONE, view(1, R.id.tv_live).getVisibility());
        assertEquals(View.GONE, view(1, R.id.btn_reading).getVisibility());
        assertEquals("课程有效期：2026-10-01-2026-12-31", text(1, R.id.tv_validity));
    }

    @Test
    public void aMemberSeesTheCardStyleAndOpensTheMemberCentre() throws Exception {
        // Stops the server setUp started before the field is replaced; tearDown then stops the new
        // one.
        server.stop();
        server = new ApiServer() {
            @Override
            protected JSONObject userInfo(String userId) throws JSONException {
                // The begin time is three days and one minute before now, formatted as yyyy-MM-dd
                // HH:mm:ss, so the elapsed time is just past three whole days and the header reads
                // "已开通3天".
                String begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3 * 86400000L - 60000));
                return super.userInfo(userId).put("isMember", 1).put("category", 4)
                        .put("vipInfo", new JSONObject().put("beginTime", begin).put("vipType", 2));
            }
        };
        // The property must point at the new server before the activity is built.
        System.setProperty("school.server.url", server.start());
        signIn();
        openMinePage();
        // Waits until the refreshed user info marks the user as a member and the header shows the
        // day count.
        waitFor(() -> UserModel.getUserInfo().getIsMember() == 1 && "已开通3天".equals(text(0, R.id.tv_vip_content)));
        assertEquals("尊贵的年卡会员", text(0, R.id.tv_vip_des));
        assertEquals("已开通3天", text(0, R.id.tv_vip_content));
        Intent centre = tap(0, R.id.tv_vip_more);
        assertEquals(MemberCenterActivity.class.getName(), target(centre));
        // The mType extra carries vipType 2 from the server's vipInfo.
        assertEquals(2, centre.getIntExtra("mType", 0));
    }

    @Test
    public void gradePageLoadsTheServersPageAndCallsItWithTheUser() throws Exception {
        signIn();
        // MyTotalGradeActivity.start needs an activity to start from; the intent it records is
        // then used to build the grade screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyTotalGradeActivity.start(from);
        MyTotalGradeActivity grade = Robolectric.buildActivity(MyTotalGradeActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The shadow WebView records the URL without loading a page, so the test calls
        // onPageFinished itself.
        String url = shadowOf(grade.mWebview).getLastLoadedUrl();
        assertEquals(server.url() + "exper/index.html", url);
        shadowOf(grade.mWebview).getWebViewClient().onPageFinished(grade.mWebview, url);
        // After the page finishes, the signed-in user id 1001 is passed to pullOnLoad as a quoted
        // string.
        assertEquals("javascript:pullOnLoad('1001')", shadowOf(grade.mWebview).getLastEvaluatedJavascript());
        grade.findViewById(R.id.tv_rule).performClick();
        assertEquals(MyGradeRuleActivity.class.getName(), target(shadowOf(grade).getNextStartedActivity()));
        shadowOf(Looper.getMainLooper()).idle();
        grade.findViewById(R.id.simpleBack).performClick();
        assertTrue(grade.isFinishing());
    }
}
