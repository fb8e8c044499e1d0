/*
 * Builds the mine page as one RecyclerView whose first item is always the "top" header placeholder
 * and whose later items are course entries. Each time the fragment resumes or is shown again,
 * refresh clears the course rows. For a signed-in user it then requests the user info and the
 * course list of the selected type. The user info is merged into the stored user before the header
 * row is redrawn. The header's two tabs switch the course type through the adapter's listener and
 * reload the list; the other adapter callbacks open pages or do nothing.
 */
package com.caltavan.school.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataFragment;
import basic.common.model.BaseBean;
import basic.common.util.Utils;
import basic.common.util.net.RetrofitHelper;

import com.caltavan.school.R;
import com.caltavan.school.model.api.MineApi;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.mine.MineCourseListBean;
import com.caltavan.school.model.user.UserInfo;
import com.caltavan.school.ui.FragmentHostActivity;
import com.caltavan.school.ui.MainActivity;
import com.caltavan.school.ui.homepage.reading.ui.ReadingMessageActivity;
import com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mine page: the user's header and courses (bought or collected) from the app server, and
 * where its taps lead.
 */
public class MineFragment extends BaseDataFragment implements MineContentAdapter.OnItemSelectListener {
    /**
     * These are the values sent as the "type" request parameter; courseType holds one of them and
     * starts at PURCHASED.
     */
    private static final int PURCHASED = 1;
    private static final int COLLECTED = 2;
    /**
     * Index 0 is the header placeholder and stays for the fragment's life; showCourses only
     * replaces the entries after it, and every change to this list is followed by an adapter
     * notify.
     */
    private final List<Object> items = new ArrayList<>(Collections.singletonList("top"));
    private MineContentAdapter adapter;
    private int courseType = PURCHASED;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_mine, container, false);
        // The adapter inflates its rows without a parent, so rows get the full width from here.
        list.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        adapter = new MineContentAdapter(getActivity(), items);
        // The fragment registers itself for the header tabs and row taps it implements below.
        adapter.setOnItemSelectListener(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the header and courses reflect changes made on pages opened
        // from here.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden gets no onResume, so the reload happens here;
        // hiding needs no work.
        if (!hidden) {
            refresh();
        }
    }

    /** Shows the signed-in user's header and courses as the app server has them now. */
    private void refresh() {
        // Empties the course rows first, so a signed-out user sees only the header and a signed-in
        // one sees no stale courses while the requests run.
        showCourses(Collections.<MineCourseListBean.MyCourseOrderCollectListBean>emptyList());
        if (!UserModel.isLogin()) {
            return;
        }
        // The user-info request and loadCourses start together and may finish in either order;
        // each callback touches only its own rows.
        composite(RetrofitHelper.create(MineApi.class).getUserInfo(Utils.getParams(Collections.<String, String>emptyMap()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<UserInfo>>(this) {
                    @Override
                    public void onSuccess(BaseBean<UserInfo> value) {
                        // The response is merged into the stored user rather than replacing it, so
                        // fields not copied here are kept; with no stored user or no data, nothing
                        // changes.
                        UserInfo user = UserModel.getUserInfo();
                        if (value.getData() == null || user == null) {
                            return;
                        }
                        user.setLevel(value.getData().getLevel());
                        user.setGold(value.getData().getGold());
                        user.setIsMember(value.getData().getIsMember());
                        user.setCategory(value.getData().getCategory());
                        user.setVipInfo(value.getData().getVipInfo());
                        // Stores the merged user back with the current token, then redraws only
                        // the header row at index 0.
                        UserModel.login(user, UserModel.getToken());
                        adapter.notifyItemChanged(0);
                    }
                }));
        loadCourses();
    }

    private void loadCourses() {
        // Requests the courses of the current courseType, for example type "2" after the collected
        // tab is tapped.
        composite(RetrofitHelper.create(MineApi.class)
                .getCourseList(Utils.getParams(Collections.singletonMap("type", String.valueOf(courseType))))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<MineCourseListBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<MineCourseListBean> value) {
                        // A response without data or without a list keeps the rows already shown,
                        // which after refresh are none.
                        if (value.getData() != null && value.getData().getMyCourseOrderCollectList() != null) {
                            showCourses(value.getData().getMyCourseOrderCollectList());
                        }
                    }
                }));
    }

    private void showCourses(List<MineCourseListBean.MyCourseOrderCollectListBean> courses) {
        // subList(1, size) views the courses after the header, and clearing it removes them from
        // items itself; with only the header, the range 1..1 is empty and nothing is removed.
        items.subList(1, items.size()).clear();
        items.addAll(courses);
        adapter.notifyDataSetChanged();
    }

    private void switchCourses(int type, TextView purchased, TextView collected) {
        // The type is recorded before loading so the request uses it. Exactly one tab ends up
        // selected: for COLLECTED, purchased gets false and collected gets true.
        courseType = type;
        purchased.setSelected(type == PURCHASED);
        collected.setSelected(type == COLLECTED);
        loadCourses();
    }

    @Override
    public void setClickPurchased(TextView purchased, TextView collected) {
        switchCourses(PURCHASED, purchased, collected);
    }

    @Override
    public void setClickCollected(TextView purchased, TextView collected) {
        switchCourses(COLLECTED, purchased, collected);
    }

    @Override
    public void jumpRaeading(String title, int id, String exmsg, int cdid, int position) {
    }

    @Override
    public void jumpCourseDetails(String moduleName, String ids, String title, int cid, int isrecord) {
    }

    @Override
    public void jumpReadingMain() {
        // Opens the recommended-reading fragment inside the generic host activity, titled with the
        // reading string.
        FragmentHostActivity.start(getContext(), RecommendReadingFragment.class, getString(R.string.reading));
    }

    @Override
    public void jumpMisTakes() {
    }

    @Override
    public void jumpMessage() {
        startActivity(new Intent(getContext(), ReadingMessageActivity.class));
    }

    @Override
    public void jumpOrderFormManager() {
        startActivity(new Intent(getContext(), OrderFormManagerActivity.class));
    }

    @Override
    public void changeHeadImg() {
    }

    /** "去选课": courses are chosen on the home page. */
    @Override
    public void finishActivity() {
        // Only a MainActivity host switches pages here; under any other host the tap does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showPage(false);
        }
    }

    @Override
    public void jumpInviteFriends(String title, String url) {
    }

    @Override
    public void jumpGrade() {
        MyTotalGradeActivity.start(getActivity());
    }

    @Override
    public void jumpGold() {
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.tab_mine);
    }
}
