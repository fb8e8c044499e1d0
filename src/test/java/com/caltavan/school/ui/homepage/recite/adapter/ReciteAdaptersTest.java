/*
 * Binds the recite adapters to JSON-built data in a real RecyclerView and checks each row's text,
 * visibility, color and click reports. show parses the JSON with Gson into a list of the adapter's
 * item type and hands it to the adapter. It then lays the list out at 480 by 1600 so every row has
 * a view holder, after which row and text read views by adapter position. Child clicks land in
 * childClicks, and item clicks land in the test's own list.
 */
package com.caltavan.school.ui.homepage.recite.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.recite.bean.ClassInOrOutBean;
import com.caltavan.school.ui.homepage.recite.bean.ReciteContentBean;
import com.caltavan.school.ui.homepage.recite.bean.ReciteHistoryBean;
import com.caltavan.school.ui.homepage.recite.bean.ReciteRankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReciteAdaptersTest {
    /**
     * Each child click is recorded as the view's resource entry name followed by the position, so
     * rl_zan at position 1 gives rl_zan1; JUnit builds a new instance per test, so the list starts
     * empty each time.
     */
    private final List<String> childClicks = new ArrayList<>();

    private <T> RecyclerView show(BaseQuickAdapter<T, ?> adapter, Class<T> type, String json) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // TypeToken.getParameterized builds the List of T type at run time, giving Gson the
        // element type that List.class alone would not carry.
        List<T> data = new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        adapter.setNewData(data);
        adapter.setOnItemChildClickListener((a, view, position) ->
                childClicks.add(view.getResources().getResourceEntryName(view.getId()) + position));
        shadowOf(Looper.getMainLooper()).idle();
        // The exact measure and layout place the rows at once; findViewHolderForAdapterPosition
        // only finds rows laid out within the 1600px height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void lessonListShowsUnitsRatesAndReportsTaps() {
        ReciteAdapter adapter = new ReciteAdapter();
        List<ClassInOrOutBean.LessonRecitesBean> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(tapped::add);
        RecyclerView list = show(adapter, ClassInOrOutBean.LessonRecitesBean.class, "["
                + "{itemType:1,caption:'第一单元',hasLessons:true},"
                + "{itemType:2,caption:'静夜思',myIndex:1,recitedCount:8,correctRate:0.8567,free:true},"
                + "{itemType:3,caption:'春晓',myIndex:2,recitedCount:0,correctRate:0}]");
        assertEquals("第一单元", text(list, 0, R.id.tv_unit));
        // Lesson rows prefix myIndex, so myIndex 1 gives "1. ", and correctRate 0.8567 is shown
        // times 100 with two decimals as 85.67%.
        assertEquals("1. 静夜思", text(list, 1, R.id.tv_title));
        assertEquals("8 人背出", text(list, 1, R.id.tv_count));
        assertEquals("85.67%", text(list, 1, R.id.tv_accuracy_rate));
        assertEquals(View.VISIBLE, row(list, 1, R.id.rl_accuracy_rate).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1, R.id.cv_no_data).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.tv_free).getVisibility());
        // recitedCount 0 swaps the rate for cv_no_data; hidden views become INVISIBLE rather than
        // GONE, and tv_free is hidden where free is absent.
        assertEquals(View.VISIBLE, row(list, 2, R.id.cv_no_data).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 2, R.id.rl_accuracy_rate).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 2, R.id.tv_free).getVisibility());
        // A tap on fl_root goes to the item click listener with the tapped bean, not to
        // childClicks.
        row(list, 2, R.id.fl_root).performClick();
        assertEquals("春晓", tapped.get(0).getCaption());
    }

    @Test
    public void contentRankingShowsMedalsLikesAndReportsLikeTaps() {
        RecyclerView list = show(new ReciteContentAdapter(), ReciteRankBean.RankingBean.class, "["
                + "{userName:'小明',value:0.9,ranking:1,zan:true,zanCount:12345},"
                + "{userName:'小红',value:0.5,ranking:5,zan:false,zanCount:7}]");
        // value 0.9 shows as 90.00%; ranking 1 shows the iv_rank image and hides the number, while
        // ranking 5 shows 5 in tv_rank.
        assertEquals("90.00%", text(list, 0, R.id.tv_accuracy_rate));
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_rank).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0, R.id.tv_rank).getVisibility());
        // zanCount 12345 is shortened to 1.2w with one decimal, while 7 stays as written; zan true
        // also sets a color on the count.
        assertEquals("1.2w", text(list, 0, R.id.tv_zan_count));
        assertEquals(0xFFFF5C4C, ((TextView) row(list, 0, R.id.tv_zan_count)).getCurrentTextColor());
        assertEquals("5", text(list, 1, R.id.tv_rank));
        assertEquals(View.INVISIBLE, row(list, 1, R.id.iv_rank).getVisibility());
        assertEquals("7", text(list, 1, R.id.tv_zan_count));
        row(list, 1, R.id.rl_zan).performClick();
        assertEquals("rl_zan1", childClicks.get(0));
    }

    @Test
    public void historyShowsTheRecitationAndReportsTaps() {
        // Only lessonName, the date string and currentCorrectRate are given; 0.5 shows as 50.00%
        // after the label, and fl_root here reports as a child click rather than an item click.
        RecyclerView list = show(new ReciteHistoryAdapter(), ReciteHistoryBean.class,
                "[{lessonName:'静夜思',createTimeD:'2026-12-01',currentCorrectRate:0.5}]");
        assertEquals("静夜思", text(list, 0, R.id.tv_title));
        assertEquals("背诵时间: 2026-12-01", text(list, 0, R.id.tv_time));
        assertEquals("正确率：50.00%", text(list, 0, R.id.tv_accuracy_rate));
        row(list, 0, R.id.fl_root).performClick();
        assertEquals("fl_root0", childClicks.get(0));
    }

    @Test
    public void rankShowsLevelScoresAndMedals() {
        RecyclerView list = show(new ReciteRankAdapter(), ReciteRankBean.RankingBean.class,
                "[{userName:'小明',level:'3',hasRecite:12,value:98.6,ranking:2},{userName:'小红',level:'2',ranking:4}]");
        assertEquals("3级", text(list, 0, R.id.tv_grade));
        assertEquals("完成12首", text(list, 0, R.id.tv_complete));
        // value 98.6 shows as 总分98, so the fraction is dropped rather than rounded; the second
        // entry lacks value and hasRecite and still binds.
        assertEquals("总分98", text(list, 0, R.id.tv_total));
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_rank).getVisibility());
        assertEquals("4", text(list, 1, R.id.tv_rank));
    }

    @Test
    public void sectionsMarkTheSelectedOneAndReportTaps() {
        RecyclerView list = show(new SetctionAdapter(), ReciteContentBean.SectionsBean.class,
                "[{isSelected:true,text:'床前明月光'},{isSelected:false}]");
        // Section text is prefixed with two ideographic spaces (U+3000), and missing text binds as
        // an empty string.
        assertEquals("\u3000\u3000床前明月光", text(list, 0, R.id.tv_content));
        // The selected row gets a colored ColorDrawable background, while the unselected row gets
        // one of color 0.
        assertEquals(0x190AC5A5, ((ColorDrawable) row(list, 0, R.id.ll_root).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) row(list, 1, R.id.ll_root).getBackground()).getColor());
        assertEquals("", text(list, 1, R.id.tv_content));
        row(list, 1, R.id.ll_root).performClick();
        assertEquals("ll_root1", childClicks.get(0));
    }
}
