/*
 * Connects a HomePageFragment to the views of its inflated layout. The constructor looks up each
 * required id under the given root and stores the typed view in the fragment's field. For fourteen
 * ids it also installs a debounced listener that forwards the clicked view to
 * target.onViewClicked. The binder keeps its own references to those fourteen clickable views so
 * that unbind can detach the listeners later. unbind is meant to be called at most once after
 * construction; it clears every field set on the fragment and every listener, and a second call
 * throws.
 */
package com.caltavan.school.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.banner.Banner;
import basic.common.widget.banner.NoIndicatorBanner;
import basic.common.widget.view.flingswipe.SwipeFlingAdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.caltavan.school.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Instances are single-use: one constructor call binds, one unbind call releases.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; null marks the binding as already cleared.
   */
  private HomePageFragment target;

  /**
   * Without these fields, the eight clickable views that have no fragment field (the five ll*Grade
   * views, tvCourse, tvMission, llGrade) could not have their listeners removed in unbind.
   */
  private View ivReadView;
  private View ivReciteView;
  private View ivDictationView;
  private View playerKillView;
  private View passModuleView;
  private View rlWonderfulReadingMoreView;
  private View llChineseBaseGradeView;
  private View llPoemGradeView;
  private View llReadWriteGradeView;
  private View llBigChineseGradeView;
  private View llEloquenceGradeView;
  private View tvCourseView;
  private View tvMissionView;
  private View llGradeView;

  /**
   * Must run on the main thread, as it touches views and sets listeners. source is the root to
   * search. Each id must be somewhere beneath it, or the lookup throws IllegalStateException
   * naming the field from the description string. So a layout edit that drops or renames an id
   * fails here at bind time, not later as a null field.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class; if banner_top were a plain
    // ImageView, the cast to Banner would fail with IllegalStateException rather than a
    // ClassCastException.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.rvHotVertical = Utils.findRequiredViewAsType(source, R.id.rv_hot_vertical, "field 'rvHotVertical'", RecyclerView.class);
    target.rvHotHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_hot_horizontal, "field 'rvHotHorizontal'", RecyclerView.class);
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bannerBottom'", NoIndicatorBanner.class);
    target.bannerCenter = Utils.findRequiredViewAsType(source, R.id.banner_center, "field 'bannerCenter'", NoIndicatorBanner.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingAdapterView.class);
    target.nslview = Utils.findRequiredViewAsType(source, R.id.nslview, "field 'nslview'", NestedScrollView.class);
    target.mRlHomeapgeTitle70 = Utils.findRequiredViewAsType(source, R.id.rl_homeapge_title_70, "field 'mRlHomeapgeTitle70'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SpringView.class);
    target.tvGourseGrade = Utils.findRequiredViewAsType(source, R.id.tv_course_grade, "field 'tvGourseGrade'", TextView.class);
    // One local is reused for each clickable view: fetched untyped, cast into a fragment field
    // where there is one, saved in a binder field, then given a listener.
    View view;
    // The description names both the field and the method, so a missing iv_read reports that both
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_read, "field 'mIvRead' and method 'onViewClicked'");
    target.mIvRead = Utils.castView(view, R.id.iv_read, "field 'mIvRead'", ImageView.class);
    // Saved so unbind can still detach the listener after target.mIvRead has already been nulled.
    ivReadView = view;
    // DebouncingOnClickListener uses one enabled flag shared by every instance and re-enables it
    // by posting to the clicked view's main-thread queue. A second tap on any debounced view
    // before that post runs is dropped. For example, tapping iv_read and then iv_recite before the
    // queue catches up opens only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked must tell the fourteen sources
        // apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recite, "field 'mIvRecite' and method 'onViewClicked'");
    target.mIvRecite = Utils.castView(view, R.id.iv_recite, "field 'mIvRecite'", ImageView.class);
    ivReciteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dictation, "field 'mIvDictation' and method 'onViewClicked'");
    target.mIvDictation = Utils.castView(view, R.id.iv_dictation, "field 'mIvDictation'", ImageView.class);
    ivDictationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playerKill, "field 'mLavPlayerKill' and method 'onViewClicked'");
    target.mLavPlayerKill = Utils.castView(view, R.id.playerKill, "field 'mLavPlayerKill'", LottieAnimationView.class);
    playerKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passModule, "field 'mLavPassModule' and method 'onViewClicked'");
    target.mLavPassModule = Utils.castView(view, R.id.passModule, "field 'mLavPassModule'", LottieAnimationView.class);
    passModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get no listener and no binder field; unbind only nulls them
    // on target.
    target.mWonderfulReciteRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wonderful_recite, "field 'mWonderfulReciteRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_wonderful_reading_more, "field 'mRlWonderfulReadingMore' and method 'onViewClicked'");
    target.mRlWonderfulReadingMore = Utils.castView(view, R.id.rl_wonderful_reading_more, "field 'mRlWonderfulReadingMore'", RelativeLayout.class);
    rlWonderfulReadingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTaskMarquee = Utils.findRequiredViewAsType(source, R.id.tv_task_marquee, "field 'mTvTaskMarquee'", TextView.class);
    target.mTvTaskStartOver = Utils.findRequiredViewAsType(source, R.id.tv_task_start_over, "field 'mTvTaskStartOver'", TextView.class);
    target.mRlTaskMarquee = Utils.findRequiredViewAsType(source, R.id.rl_task_marquee, "field 'mRlTaskMarquee'", RelativeLayout.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    target.mTvAddGold = Utils.findRequiredViewAsType(source, R.id.tv_add_gold, "field 'mTvAddGold'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mRlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'mRlTask'", RelativeLayout.class);
    target.mTvHomepageReading = Utils.findRequiredViewAsType(source, R.id.tv_homepage_reading, "field 'mTvHomepageReading'", TextView.class);
    target.mTvHomepageRecite = Utils.findRequiredViewAsType(source, R.id.tv_homepage_recite, "field 'mTvHomepageRecite'", TextView.class);
    target.mTvHomepageDictation = Utils.findRequiredViewAsType(source, R.id.tv_homepage_dictation, "field 'mTvHomepageDictation'", TextView.class);
    target.mTvHomepagePK = Utils.findRequiredViewAsType(source, R.id.tv_homepage_pk, "field 'mTvHomepagePK'", TextView.class);
    target.mTvHomepagePass = Utils.findRequiredViewAsType(source, R.id.tv_homepage_pass, "field 'mTvHomepagePass'", TextView.class);
    target.mRvEloquence = Utils.findRequiredViewAsType(source, R.id.rv_eloquence_vertical, "field 'mRvEloquence'", RecyclerView.class);
    target.mRvBigChinese = Utils.findRequiredViewAsType(source, R.id.rv_big_chinese_vertical, "field 'mRvBigChinese'", RecyclerView.class);
    target.mRvReadWrite = Utils.findRequiredViewAsType(source, R.id.rv_read_write_vertical, "field 'mRvReadWrite'", RecyclerView.class);
    target.mRvPoem = Utils.findRequiredViewAsType(source, R.id.rv_poem_vertical, "field 'mRvPoem'", RecyclerView.class);
    target.mRvChineseBase = Utils.findRequiredViewAsType(source, R.id.rv_chinese_base_vertical, "field 'mRvChineseBase'", RecyclerView.class);
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'mTvTitleThree'", TextView.class);
    target.mTvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'mTvTitleFour'", TextView.class);
    target.mTvTitleFive = Utils.findRequiredViewAsType(source, R.id.tv_title_five, "field 'mTvTitleFive'", TextView.class);
    target.mIvBannerCenter = Utils.findRequiredViewAsType(source, R.id.iv_banner_center, "field 'mIvBannerCenter'", ImageView.class);
    // From here on the clickable views have no fragment field: the description names only the
    // method, and the binder field is the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_chinese_base_grade, "method 'onViewClicked'");
    llChineseBaseGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_poem_grade, "method 'onViewClicked'");
    llPoemGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_write_grade, "method 'onViewClicked'");
    llReadWriteGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_chinese_grade, "method 'onViewClicked'");
    llBigChineseGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eloquence_grade, "method 'onViewClicked'");
    llEloquenceGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "method 'onViewClicked'");
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mission, "method 'onViewClicked'");
    tvMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the rest of the method can still reach
    // the fragment.
    HomePageFragment target = this.target;
    // A second unbind throws here, before any listener field is touched; without this check it
    // would fail with a NullPointerException on ivReadView instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment itself
    // lives on; fragment code that reads these fields afterwards sees null.
    target.bannerTop = null;
    target.rvHotVertical = null;
    target.rvHotHorizontal = null;
    target.bannerBottom = null;
    target.bannerCenter = null;
    target.swipeView = null;
    target.nslview = null;
    target.mRlHomeapgeTitle70 = null;
    target.srl = null;
    target.tvGourseGrade = null;
    target.mIvRead = null;
    target.mIvRecite = null;
    target.mIvDictation = null;
    target.mLavPlayerKill = null;
    target.mLavPassModule = null;
    target.mWonderfulReciteRecyclerView = null;
    target.mRlWonderfulReadingMore = null;
    target.mTvTaskMarquee = null;
    target.mTvTaskStartOver = null;
    target.mRlTaskMarquee = null;
    target.mTvExp = null;
    target.mTvAddGold = null;
    target.mTvActive = null;
    target.mRlTask = null;
    target.mTvHomepageReading = null;
    target.mTvHomepageRecite = null;
    target.mTvHomepageDictation = null;
    target.mTvHomepagePK = null;
    target.mTvHomepagePass = null;
    target.mRvEloquence = null;
    target.mRvBigChinese = null;
    target.mRvReadWrite = null;
    target.mRvPoem = null;
    target.mRvChineseBase = null;
    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mTvTitleThree = null;
    target.mTvTitleFour = null;
    target.mTvTitleFive = null;
    target.mIvBannerCenter = null;

    // Each listener is an anonymous class capturing target, so removing it drops the view's path
    // back to the fragment; the binder field is then cleared too.
    ivReadView.setOnClickListener(null);
    ivReadView = null;
    ivReciteView.setOnClickListener(null);
    ivReciteView = null;
    ivDictationView.setOnClickListener(null);
    ivDictationView = null;
    playerKillView.setOnClickListener(null);
    playerKillView = null;
    passModuleView.setOnClickListener(null);
    passModuleView = null;
    rlWonderfulReadingMoreView.setOnClickListener(null);
    rlWonderfulReadingMoreView = null;
    llChineseBaseGradeView.setOnClickListener(null);
    llChineseBaseGradeView = null;
    llPoemGradeView.setOnClickListener(null);
    llPoemGradeView = null;
    llReadWriteGradeView.setOnClickListener(null);
    llReadWriteGradeView = null;
    llBigChineseGradeView.setOnClickListener(null);
    llBigChineseGradeView = null;
    llEloquenceGradeView.setOnClickListener(null);
    llEloquenceGradeView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvMissionView.setOnClickListener(null);
    tvMissionView = null;
    // llGrade is the fourteenth and last clickable view. A new clickable binding needs its own
    // field, a listener in the constructor and a matching pair of lines here.
    llGradeView.setOnClickListener(null);
    llGradeView = null;
  }
}
