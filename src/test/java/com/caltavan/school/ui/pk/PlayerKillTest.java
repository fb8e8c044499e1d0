/*
 * Tests cover the PK ranking list and the PK share screen. open() installs a local ApiServer, puts
 * its URL into school.server.url, builds PlayerKillRankListActivity, and waits until the
 * swipe-refresh spinner stops, which marks the first /pk/rank answer as handled. The ranking tests
 * sign in with different user ids to reach their cases: 1005 has rank 3 and 1002 is shown as
 * unranked. The share test builds PlayerKillShareActivity from extras and a PKResult, and reads
 * the share targets from the static ShareAction.SHARED list.
 */
package com.caltavan.school.ui.pk;

import static com.dralatro.personalsetting.PersonalSettingApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.pk.PKResult;
import com.caltavan.school.model.user.UserInfo;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class PlayerKillTest {
    /**
     * Null until open() runs, and set back to null by a test that stops its own server, which is
     * why tearDown checks it first.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void signIn(int id) {
        UserInfo user = new UserInfo();
        user.setUserid(id);
        user.setUsername("张小明");
        // The head URL reappears as the img parameter of the shared link.
        user.setHeadurl("images/avatar.png");
        UserModel.login(user, "t");
    }

    private PlayerKillRankListActivity open(ApiServer api) throws Exception {
        // The server is stored before start(), so tearDown stops it even if a later step fails.
        server = api;
        System.setProperty("school.server.url", server.start());
        PlayerKillRankListActivity rank = Robolectric.buildActivity(PlayerKillRankListActivity.class).setup().get();
        SwipeRefreshLayout spinner = rank.findViewById(R.id.mSwipeRefreshLayout);
        waitFor(() -> !spinner.isRefreshing());
        return rank;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingShowsRowsTheUsersOwnRowAndScrollsToIt() throws Exception {
        signIn(1005);
        PlayerKillRankListActivity rank = open(new ApiServer());
        assertEquals("排行榜", text(rank.getWindow().getDecorView(), R.id.simpleTitle));
        RecyclerView list = rank.recyclerView;
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张小明", text(first, R.id.name));
        assertEquals("学霸", text(first, R.id.tvTitle));
        assertEquals("12", text(first, R.id.success));
        assertEquals("3", text(first, R.id.fail));
        assertEquals("1", text(first, R.id.num));
        // The top row draws its number in ARGB colour 0xFFFF8A47 and shows rankImg, while the row
        // at index 3 hides rankImg.
        assertEquals(0xFFFF8A47, ((TextView) first.findViewById(R.id.num)).getCurrentTextColor());
        assertEquals(View.VISIBLE, first.findViewById(R.id.rankImg).getVisibility());
        View fourth = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.GONE, fourth.findViewById(R.id.rankImg).getVisibility());
        // The bottom bar shows rank 3 and a name other than the signed-in username, so it takes
        // the user's row from the server's answer.
        assertEquals("3", text(rank.getWindow().getDecorView(), R.id.tvNum));
        assertEquals("孙小亮", text(rank.getWindow().getDecorView(), R.id.tvMyName));
        assertEquals("5", text(rank.getWindow().getDecorView(), R.id.tvMySuccess));

        List<Integer> scrolled = new ArrayList<>();
        // The replacement layout manager records smoothScrollToPosition targets instead of
        // scrolling, so the tap can be checked without layout.
        list.setLayoutManager(new LinearLayoutManager(rank) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
                scrolled.add(position);
            }
        });
        rank.findViewById(R.id.rl_bottom).performClick();
        // Rank 3 sits at zero-based position 2, which is where tapping the bottom bar scrolls.
        assertEquals(2, (int) scrolled.get(0));

        rank.onRefresh();
        waitFor(() -> server.requests.lastIndexOf("/pk/rank") > 0 && !((SwipeRefreshLayout) rank.findViewById(R.id.mSwipeRefreshLayout)).isRefreshing());
        // After onRefresh exactly two /pk/rank requests are logged: the first load and the
        // refresh.
        assertEquals(2, server.requests.stream().filter("/pk/rank"::equals).count());
    }

    @Test
    public void anUnrankedUserIsShownAs1000Plus() throws Exception {
        signIn(1002);
        PlayerKillRankListActivity rank = open(new ApiServer());
        // The server gives no rank for user 1002, and the bar shows "1000+" in its place.
        assertEquals("1000+", text(rank.getWindow().getDecorView(), R.id.tvNum));
    }

    @Test
    public void anAnswerWithoutDataOrAnErrorLeavesTheListAndStopsTheSpinner() throws Exception {
        signIn(1001);
        PlayerKillRankListActivity rank = open(new ApiServer() {
            @Override
            protected void handle(HttpExchange exchange, String path) throws Exception {
                // Once /pk/rank is found in the log past index 0, the answer is an empty JSON
                // object instead of the normal ranking.
                if (requests.lastIndexOf("/pk/rank") > 0) {
                    json(exchange, 200, "{}");
                } else {
                    super.handle(exchange, path);
                }
            }
        });
        SwipeRefreshLayout spinner = rank.findViewById(R.id.mSwipeRefreshLayout);
        rank.onRefresh();
        waitFor(() -> server.requests.lastIndexOf("/pk/rank") > 0 && !spinner.isRefreshing());
        // An answer without data leaves the four rows from the first load in place.
        assertEquals(4, rank.adapter.getData().size());
        // With the server stopped the next refresh fails; the field is cleared so tearDown does
        // not stop it twice.
        server.stop();
        server = null;
        rank.onRefresh();
        waitFor(() -> !spinner.isRefreshing());
        assertFalse(spinner.isRefreshing());
        assertEquals(4, rank.adapter.getData().size());
    }

    @Test
    public void shareScreenShowsTheResultAndSharesThroughEachTarget() {
        signIn(1001);
        // Gson reads this single-quoted JSON; victory false selects the fail background, and the
        // first score, 90, is the one shown.
        PKResult result = new Gson().fromJson("{qrCode:'images/qrcode.png',score:[90,70],coinValue:20,victory:false}", PKResult.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerKillShareActivity.class)
                .putExtra("rightCount", 8).putExtra("usedTime", 125).putExtra("data", result);
        // The first instance is destroyed before the looper is advanced, and no popup appears, so
        // the delayed popup is not shown for a destroyed screen.
        Robolectric.buildActivity(PlayerKillShareActivity.class, intent).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        PlayerKillShareActivity share = Robolectric.buildActivity(PlayerKillShareActivity.class, intent).setup().get();
        View screen = share.getWindow().getDecorView();
        assertEquals("张小明", text(screen, R.id.tvName));
        assertEquals("8", text(screen, R.id.rightCount));
        // usedTime 125 seconds is split as 125 = 2 × 60 + 5, giving "2" in tvTime and "分5秒" in
        // tvMinute.
        assertEquals("2", text(screen, R.id.tvTime));
        assertEquals("分5秒", text(screen, R.id.tvMinute));
        assertEquals("90", text(screen, R.id.scoreCount));
        assertTrue(text(screen, R.id.tvDesc).endsWith("奖励20金币"));
        assertEquals(R.mipmap.pk_share_top_fail, shadowOf(share.findViewById(R.id.resultBg).getBackground()).getCreatedFromResId());

        // On the live instance, 400 ms of looper time brings up the share popup.
        ShadowLooper.idleMainLooper(Duration.ofMillis(400).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int[] ids = {R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qq_space, R.id.tv_sina};
        // SHARED is static, so it is cleared to count only this test's five clicks.
        ShareAction.SHARED.clear();
        for (int id : ids) {
            popup.getContentView().findViewById(id).performClick();
        }
        assertEquals(5, ShareAction.SHARED.size());
        // Index 2 is the tv_qq click; its link carries the username and head URL as query
        // parameters.
        assertEquals(SHARE_MEDIA.QQ, ShareAction.SHARED.get(2).getPlatform());
        assertEquals("http://pk-share.example/dfh5/PKfenxianghtml/PK.html?name=张小明&img=images/avatar.png",
                ShareAction.SHARED.get(2).getWeb().getUrl());
        // The popup is dismissed after sharing.
        assertFalse(popup.isShowing());
        share.findViewById(R.id.simpleBackOut).performClick();
        assertTrue(share.isFinishing());
    }
}
