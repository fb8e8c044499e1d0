/*
 * Shows a grade picker and two cover images that start ToReciteActivity. When the view is created,
 * the fragment binds its views and listens for clicks on the label and both images. It then builds
 * the six grades and selects the one matching the user's profile. The label opens a popup grid,
 * and a choice there updates gradeList, mDataType, the stored preference and the covers. Every
 * click passes through SingleClickAspect before onClickBody runs.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataFragment;
import basic.common.util.SharedPreferencesUtils;
import basic.common.util.StrUtil;
import basic.common.widget.application.LXApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;
import com.caltavan.school.config.ActionKey;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.user.GradeBean;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReciteSyncFragment extends BaseDataFragment implements View.OnClickListener{
    @BindView(R.id.tv_grade_type)
    TextView mTvGradeType;
    @BindView(R.id.iv_grade_up)
    ImageView mIvGradeUp;
    @BindView(R.id.iv_grade_down)
    ImageView mIvGradeDown;
    @BindView(R.id.rl_all)
    RelativeLayout mRlAll;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;

    private Unbinder mUnBinder;
    /**
     * GradeAdapter and GradeItemClickListener share this list and change its select flags
     * directly. Index order runs from grade one to grade six.
     */
    List<GradeBean> gradeList = new ArrayList<>();
    /**
     * Key of the currently selected grade, 1 to 6, set from the selected item by setSelectedGrade.
     */
    int mDataType = 1;
    /**
     * This holds the open grade popup; dissPop sets it to null, and showSelectGrade replaces it
     * each time the picker opens.
     */
    private PopupWindow pop;
    /**
     * This is the profile grade with "1" appended, read once when the fragment is built. A profile
     * grade of "3" gives "31", and getAllGradeList then selects key "3".
     */
    private String defaultGrade = UserModel.getUserInfo().getGrade() + "1";

    /**
     * It is built once when the class loads, so every click can create its join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReciteSyncFragment.java", ReciteSyncFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.caltavan.school.ui.homepage.recite.ui.ReciteSyncFragment", "android.view.View", "view", "", "void"), 261);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recite_sync, container, false);
        // Views must be bound before initAction, which sets listeners and label text on them.
        mUnBinder = ButterKnife.bind(this, view);
        initAction();
        return view;
    }

    private void initAction() {
        mTvGradeType.setOnClickListener(this);
        mIvGradeUp.setOnClickListener(this);
        mIvGradeDown.setOnClickListener(this);
        getAllGradeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            // mUnBinder is null if onCreateView never ran, and the check skips unbinding in that
            // case.
            mUnBinder.unbind();
        }
    }

    private void showSelectGrade() {
        // A popup still on screen is closed before the new one is built, so two popups never
        // stack.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_production_type_select, mRlAll, false);
        // The popup fills the width and wraps the grid's height; being focusable lets it receive
        // the back key.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setAnimationStyle(R.style.PopupWindowAnimStyle);
        // The label shows the up arrow while the popup is open, and each dismiss path switches it
        // back to the down arrow.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_course_select_grade_up);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrow would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvGradeType.setCompoundDrawables(null, null, drawable, null);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // Touches outside the popup dismiss it, together with setOutsideTouchable and this
        // background.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setClippingEnabled(false);
        pop.update();
        RecyclerView mRvGrade = contentView.findViewById(R.id.rv_grade);
        View mViewBottom = contentView.findViewById(R.id.view_bottom);
        mViewBottom.setOnClickListener(new DissPopClickListener(this));
        mRvGrade.setLayoutManager(new GridLayoutManager(getContext(),3));
        mRvGrade.setAdapter(new GradeAdapter(this));
        mRvGrade.getAdapter().notifyDataSetChanged();
        pop.setContentView(contentView);

        // This runs whenever the popup closes, including outside taps and back presses that never
        // reach dissPop, so the arrow is restored then too.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (pop != null) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvGradeType.setCompoundDrawables(null, null, drawable, null);
                    pop.dismiss();
                }
            }
        });
        if(!pop.isShowing()){
            pop.showAsDropDown(mRlTop,-45,0, Gravity.BOTTOM);
        }

    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    /**
     * When a popup is showing, this restores the down arrow, dismisses the popup and sets pop to
     * null; otherwise it does nothing.
     */
    final void dissPop() {
        if (pop != null && pop.isShowing()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvGradeType.setCompoundDrawables(null, null, drawable, null);
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Runs the click through SingleClickAspect, which suppresses repeated clicks
        try {
            // The aspect decides whether ClickClosure's run, and through it onClickBody, executes
            // for this click.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The method dispatches on the view id. The label opens the picker. Each cover saves mDataType
     * plus a suffix, "1" for the up image and "2" for the down image, then starts
     * ToReciteActivity, so grade four on the down image stores "42". Other ids do nothing.
     */
    static final void onClickBody(ReciteSyncFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_grade_type:
                fragment.showSelectGrade();
                break;
            case R.id.iv_grade_up:
                SharedPreferencesUtils.put(LXApplication.getInstance(),ActionKey.GRADE_SELECT_RECITE,ActionKey.GRADE,fragment.mDataType+"1");
                ToReciteActivity.start(fragment.getActivity());
                break;
            case R.id.iv_grade_down:
                SharedPreferencesUtils.put(LXApplication.getInstance(),ActionKey.GRADE_SELECT_RECITE,ActionKey.GRADE,fragment.mDataType+"2");
                ToReciteActivity.start(fragment.getActivity());
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Copies the selection from gradeList into mDataType and the label. If several flags are set,
     * the last one wins. If none is set, mDataType keeps its value and the label text becomes
     * null. The key is parsed with Integer.parseInt, so a non-numeric key throws
     * NumberFormatException.
     */
    final void setSelectedGrade(){
        String name = null;
        for (int i = 0; i < gradeList.size(); i++) {
            if (gradeList.get(i).isSelect()) {
                mDataType = Integer.parseInt(gradeList.get(i).getKeyData());
                name = gradeList.get(i).getValueData();
            }
        }
        mTvGradeType.setText(name);
    }

    /**
     * Grades 1 to 6 each replace both cover backgrounds; any other value leaves the current images
     * in place.
     */
    final void updateCoverImg(int grade){
        if(grade == 1){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_one_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_one_down));
        }else if(grade == 2){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_two_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_two_down));
        }else if(grade == 3){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_three_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_three_down));
        }else if(grade == 4){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_down));
        }else if(grade == 5){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_down));
        }else if(grade == 6){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_down));
        }
    }

    private void getAllGradeList() {
        // The list is cleared first, so it stays at six entries if this method runs again.
        gradeList.clear();
        GradeBean grade1 = new GradeBean();
        grade1.setKeyData("1");
        grade1.setValueData("一年级");
        gradeList.add(grade1);
        GradeBean grade2 = new GradeBean();
        grade2.setKeyData("2");
        grade2.setValueData("二年级");
        gradeList.add(grade2);
        GradeBean grade3 = new GradeBean();
        grade3.setKeyData("3");
        grade3.setValueData("三年级");
        gradeList.add(grade3);
        GradeBean grade4 = new GradeBean();
        grade4.setKeyData("4");
        grade4.setValueData("四年级");
        gradeList.add(grade4);
        GradeBean grade5 = new GradeBean();
        grade5.setKeyData("5");
        grade5.setValueData("五年级");
        gradeList.add(grade5);
        GradeBean grade6 = new GradeBean();
        grade6.setKeyData("6");
        grade6.setValueData("六年级");
        gradeList.add(grade6);

        // Each branch returns after selecting one grade. The one-character test does not depend on
        // i, so it fires on the first pass. The two-character branch scans for the key that
        // matches the first digit of defaultGrade. If neither branch matches, as with a profile
        // grade of "7" giving "71", nothing is selected, the label text is not set and mDataType
        // stays 1.
        for (int i = 0; i < gradeList.size(); i++) {
            if(!StrUtil.isEmpty(defaultGrade) && defaultGrade.trim().length() == 1){
                // No grade on the user profile: fall back to grade one
                gradeList.get(0).setSelect(true);
                mTvGradeType.setText("一年级");
                SharedPreferencesUtils.put(LXApplication.getInstance(),ActionKey.GRADE_SELECT_RECITE,ActionKey.GRADE,"11");
                // setSelectedGrade copies the flag just set into mDataType and the label before
                // the cover images are chosen.
                setSelectedGrade();
                updateCoverImg(1);
                return;
            }else if (!StrUtil.isEmpty(defaultGrade) && defaultGrade.trim().length() == 2
                    && defaultGrade.startsWith(gradeList.get(i).getKeyData())) {
                gradeList.get(i).setSelect(true);
                String name = gradeList.get(i).getValueData();
                mTvGradeType.setText(name);
                SharedPreferencesUtils.put(LXApplication.getInstance(),ActionKey.GRADE_SELECT_RECITE,ActionKey.GRADE,gradeList.get(i).getKeyData()+"1");
                setSelectedGrade();
                updateCoverImg(Integer.parseInt(gradeList.get(i).getKeyData()));
                return;
            }
        }
    }
}
