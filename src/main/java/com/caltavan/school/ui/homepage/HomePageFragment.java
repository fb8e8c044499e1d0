/*
 * Shows the home page, whose layout is fragment_home_page. It binds the layout with ButterKnife in
 * onCreateView and releases the binding in onDestroyView. onViewClicked sends a click to a screen
 * by the view's id. Reading opens at once, PK opens its ranking screen, and recitation and
 * dictation first pass through signedIn, which sends a signed-out user to the login screen
 * instead. Reading, recitation and dictation open in FragmentHostActivity, each with its own page
 * class and title.
 */
package com.caltavan.school.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.banner.Banner;
import basic.common.widget.banner.NoIndicatorBanner;
import basic.common.widget.view.flingswipe.SwipeFlingAdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.ui.FragmentHostActivity;
import com.caltavan.school.ui.homepage.dictation.DcitationSyncFragment;
import com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment;
import com.caltavan.school.ui.homepage.recite.ui.ReciteSyncFragment;
import com.caltavan.school.ui.pk.PlayerKillRankListActivity;
import com.caltavan.school.ui.user.LoginOauthActivity;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The home page: the entries to reading, recitation, dictation and PK, the task bar and the course
 * sections. The recitation and dictation pickers work on the signed-in user's grade, so they ask
 * for a login first.
 */
public class HomePageFragment extends Fragment {
    /**
     * The view fields are package-private, not private, because ButterKnife's binding cannot reach
     * private fields.
     */
    Banner bannerTop;
    RecyclerView rvHotVertical;
    RecyclerView rvHotHorizontal;
    NoIndicatorBanner bannerBottom;
    NoIndicatorBanner bannerCenter;
    SwipeFlingAdapterView swipeView;
    NestedScrollView nslview;
    RelativeLayout mRlHomeapgeTitle70;
    SpringView srl;
    TextView tvGourseGrade;
    ImageView mIvRead;
    ImageView mIvRecite;
    ImageView mIvDictation;
    LottieAnimationView mLavPlayerKill;
    LottieAnimationView mLavPassModule;
    RecyclerView mWonderfulReciteRecyclerView;
    RelativeLayout mRlWonderfulReadingMore;
    TextView mTvTaskMarquee;
    TextView mTvTaskStartOver;
    RelativeLayout mRlTaskMarquee;
    TextView mTvExp;
    TextView mTvAddGold;
    TextView mTvActive;
    RelativeLayout mRlTask;
    TextView mTvHomepageReading;
    TextView mTvHomepageRecite;
    TextView mTvHomepageDictation;
    TextView mTvHomepagePK;
    TextView mTvHomepagePass;
    RecyclerView mRvEloquence;
    RecyclerView mRvBigChinese;
    RecyclerView mRvReadWrite;
    RecyclerView mRvPoem;
    RecyclerView mRvChineseBase;
    TextView mTvTitleOne;
    TextView mTvTitleTwo;
    TextView mTvTitleThree;
    TextView mTvTitleFour;
    TextView mTvTitleFive;
    ImageView mIvBannerCenter;
    /**
     * Set in onCreateView and used in onDestroyView, so it must not be null by the time the view
     * is destroyed.
     */
    private Unbinder mUnBinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the references to the old views, since the
        // fragment can live on without a view.
        mUnBinder.unbind();
    }

    /**
     * Ids with no case fall to default and do nothing; recitation and dictation open only when
     * signedIn returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reading needs no login, so it opens directly.
            case R.id.iv_read:
                FragmentHostActivity.start(getContext(), RecommendReadingFragment.class, getString(R.string.reading));
                break;
            case R.id.iv_recite:
                // For example, when nobody is signed in, UserModel.getUserInfo returns null, so
                // isLogin is false: the login screen opens, the recitation page does not, and the
                // user must tap again after logging in.
                if (signedIn()) {
                    FragmentHostActivity.start(getContext(), ReciteSyncFragment.class, getString(R.string.recite));
                }
                break;
            case R.id.iv_dictation:
                if (signedIn()) {
                    FragmentHostActivity.start(getContext(), DcitationSyncFragment.class, getString(R.string.dictation));
                }
                break;
            // PK opens its own activity instead of a hosted page.
            case R.id.playerKill:
                startActivity(new Intent(getContext(), PlayerKillRankListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Returns false after starting LoginOauthActivity and true otherwise. The caller opens its
     * page only on true, so the login screen opens on its own.
     */
    private boolean signedIn() {
        if (!UserModel.isLogin()) {
            startActivity(new Intent(getContext(), LoginOauthActivity.class));
            return false;
        }
        return true;
    }
}
