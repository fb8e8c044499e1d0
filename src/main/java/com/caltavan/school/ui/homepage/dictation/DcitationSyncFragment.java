/*
 * Shows a dictation screen where the user picks a school grade from one to six and then opens the
 * dictation list for one of two entries of that grade. When the view is created, the layout is
 * bound, click listeners are attached and the six grade entries are built, with one preselected
 * from the user's stored grade. Tapping the grade label opens a popup grid backed by the shared
 * grade list. Choosing an entry there updates the selection, the label, the cover images and
 * mDataType, then closes the popup. The two cover images start the list activity with mDataType as
 * part of the extra.
 */
package com.caltavan.school.ui.homepage.dictation;

import android.content.Intent;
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
import basic.common.util.StrUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.caltavan.school.R;
import com.caltavan.school.config.ActionKey;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.user.GradeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener itself, so the grade label and both cover images share one
 * onClick.
 */
public class DcitationSyncFragment extends BaseDataFragment implements View.OnClickListener {

    /**
     * These views are assigned by DcitationSyncFragment_ViewBinding in onCreateView and set back
     * to null when onDestroyView unbinds.
     */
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
     * Holds the grade popup that is currently open, or null. showSelectGrade sets it and dissPop
     * clears it.
     */
    private PopupWindow pop;
    /**
     * Holds the six grade entries shared by getAllGradeList, the popup adapter and the selection
     * logic. After a tap in the popup, exactly one entry is flagged as selected.
     */
    List<GradeBean> mGradeBeanList = new ArrayList<>();
    /**
     * Stores the selected grade number, 1 to 6, which both cover clicks use to build their intent
     * extra.
     */
    int mDataType = 1;


    /**
     * Computed once when the fragment is constructed by appending "1" to the stored grade, so
     * grade "5" gives "51". getAllGradeList reads only its length and its leading characters.
     */
    private String mStrGrade = UserModel.getUserInfo().getGrade() + "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView=inflater.inflate(R.layout.fragment_dictation_sync,container,false);
        // Binding must happen before initAction, because its listeners and the grade preselection
        // use the bound views.
        mUnBinder = ButterKnife.bind(this,rootView);

         initAction();
        return rootView;
    }

    private void initAction() {
        mTvGradeType.setOnClickListener(this);
        mIvGradeUp.setOnClickListener(this);
        mIvGradeDown.setOnClickListener(this);
        // Runs after the listeners are attached; it also sets the label text and the cover images
        // for the preselected grade.
        getAllGradeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound; unbinding clears every view field.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }


    private void showSelectGrade() {
        // Only one popup exists at a time: an open one is dismissed and dropped before a new one
        // is built.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_production_type_select, mRlAll, false);
        // The last argument makes the popup focusable, so it receives touches and the back key.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setAnimationStyle(R.style.PopupWindowAnimStyle);
        // While the popup is open, the label's right arrow shows the up icon. Bounds must be set
        // because setCompoundDrawables draws with the drawable's existing bounds.
        Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_course_select_grade_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        mTvGradeType.setCompoundDrawables(null, null, drawableUp, null);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setClippingEnabled(false);
        pop.update();

        RecyclerView recyclerView = popView.findViewById(R.id.rv_grade);
        View view = popView.findViewById(R.id.view_bottom);
        // The bottom view of the popup acts as a close area.
        view.setOnClickListener(new BottomClickListener());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // A fresh adapter reads mGradeBeanList directly, so the current selection flags show as
        // highlighted.
        recyclerView.setAdapter(new GradeAdapter());
        recyclerView.getAdapter().notifyDataSetChanged();
        pop.setContentView(popView);
        // Handles dismissal by outside taps or the back key, which do not go through dissPop, by
        // restoring the down arrow.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (pop != null) {
                    Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    mTvGradeType.setCompoundDrawables(null, null, drawableUp, null);
                    pop.dismiss();
                }
            }
        });
        if (!pop.isShowing()) {
            // Places the popup below the top bar, shifted 45 pixels to the left.
            pop.showAsDropDown(mRlTop, -45, 0,  Gravity.BOTTOM);
        }
    }

    class BottomClickListener implements View.OnClickListener {


        @SingleClick
        @Override
        public void onClick(View v) {
            dissPop();
        }
    }

    /**
     * Grid adapter over mGradeBeanList. Item views are looked up by id on every bind, because
     * GradeViewHolder stores nothing.
     */
    class GradeAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_grade, parent, false);
            return new GradeViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ((TextView)holder.itemView.findViewById(R.id.tv_item)).setText(mGradeBeanList.get(position).getValueData());

            // The selected entry gets the blue filled shape with white text, and the others get
            // the grey shape with grey text. Both branches set both properties because recycled
            // views keep their old styling.
            if (mGradeBeanList.get(position).isSelect()){
                holder.itemView.findViewById(R.id.tv_item).setBackground(getContext().getResources().getDrawable(R.drawable.shape_4e76ff_4));
                ((TextView)holder.itemView.findViewById(R.id.tv_item)).setTextColor(getContext().getResources().getColor(R.color.white));
            }else {
                holder.itemView.findViewById(R.id.tv_item).setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_f1f1f1_4));
                ((TextView)holder.itemView.findViewById(R.id.tv_item)).setTextColor(getContext().getResources().getColor(R.color.black_666666));

            }

            holder.itemView.findViewById(R.id.tv_item).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Clears every flag and sets only the tapped position, so exactly one entry
                    // stays selected.
                    for (int i = 0; i <mGradeBeanList.size() ; i++) {
                        mGradeBeanList.get(i).setSelect(false);
                        if (i==position){
                            mGradeBeanList.get(i).setSelect(true);
                        }
                    }
                    notifyDataSetChanged();

                    String strGradeValue = null;
                   // Reads the selection back. For example, tapping position 3 finds key "4", so
                   // mDataType becomes 4, the label shows that entry's name and the grade-four
                   // covers load.
                   for (int j=0;j<mGradeBeanList.size();j++){
                       if (mGradeBeanList.get(j).isSelect()){
                           mDataType=Integer.parseInt(mGradeBeanList.get(j).getKeyData());
                           strGradeValue=mGradeBeanList.get(j).getValueData();
                           updateCoverImg(mDataType);
                       }
                   }

                    mTvGradeType.setText(strGradeValue);
                    dissPop();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mGradeBeanList.size();
        }
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        public GradeViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Sets both cover images for grades 1 to 6; any other value leaves them unchanged.
     */
    final void updateCoverImg(int grade){

        if (grade==1){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_one_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_one_down));
        }else if (grade==2){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_two_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_two_down));
        }else if (grade==3){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_three_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_three_down));
        }else if (grade==4){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_four_down));
        }else if (grade==5){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_five_down));
        }else if (grade==6){
            mIvGradeUp.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_up));
            mIvGradeDown.setBackground(getResources().getDrawable(R.mipmap.icon_recite_grade_six_down));
        }
    }


    /**
     * Rebuilds the fixed six grades with keys "1" to "6", then preselects one from mStrGrade.
     */
    private void getAllGradeList(){

        mGradeBeanList.clear();
        GradeBean gradeBean1=new GradeBean();
        gradeBean1.setKeyData("1");
        gradeBean1.setValueData("一年级");
        mGradeBeanList.add(gradeBean1);
        GradeBean gradeBean2=new GradeBean();
        gradeBean2.setKeyData("2");
        gradeBean2.setValueData("二年级");
        mGradeBeanList.add(gradeBean2);
        GradeBean gradeBean3=new GradeBean();
        gradeBean3.setKeyData("3");
        gradeBean3.setValueData("三年级");
        mGradeBeanList.add(gradeBean3);
        GradeBean gradeBean4=new GradeBean();
        gradeBean4.setKeyData("4");
        gradeBean4.setValueData("四年级");
        mGradeBeanList.add(gradeBean4);
        GradeBean gradeBean5=new GradeBean();
        gradeBean5.setKeyData("5");
        gradeBean5.setValueData("五年级");
        mGradeBeanList.add(gradeBean5);
        GradeBean gradeBean6=new GradeBean();
        gradeBean6.setKeyData("6");
        gradeBean6.setValueData("六年级");
        mGradeBeanList.add(gradeBean6);




        for (int i = 0; i <mGradeBeanList.size() ; i++) {

            // A one-character mStrGrade selects grade one on the first pass and stops the loop.
            if (!StrUtil.isEmpty(mStrGrade) && mStrGrade.trim().length() == 1) {
                mGradeBeanList.get(0).setSelect(true);
                mTvGradeType.setText("一年级");
                mDataType =1;
                updateCoverImg(1);
                break;
            }else if (!StrUtil.isEmpty(mStrGrade) && mStrGrade.trim().length() == 2) {

                // "31" starts with "3", so grade three is selected. Any other length leaves
                // nothing selected and mDataType at 1.
                if (mStrGrade.startsWith( mGradeBeanList.get(i).getKeyData())) {

                    mGradeBeanList.get(i).setSelect(true);
                    String strGradeName = mGradeBeanList.get(i).getValueData();
                    mTvGradeType.setText(strGradeName);
                    mDataType=Integer.parseInt(mGradeBeanList.get(i).getKeyData());
                    updateCoverImg(Integer.parseInt(mGradeBeanList.get(i).getKeyData()));
                    break;
                }
            }

        }
    }

    final void dissPop(){
        // Does nothing when no popup is open. Otherwise it restores the down arrow, dismisses the
        // popup and clears pop, so the next showSelectGrade builds a new one.
        if (pop != null && pop.isShowing()) {
            Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_course_select_grade_down);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            mTvGradeType.setCompoundDrawables(null, null, drawableUp, null);
            pop.dismiss();
            pop = null;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            // A tap on the label opens the grade popup.
            case R.id.tv_grade_type:
                showSelectGrade();
                break;
            case R.id.iv_grade_up:
                // Extra is the grade followed by "1" or "2" for the two entries, e.g. grade 3
                // sends "31" or "32". With no grade selected it sends grade one's "11" or "12".
                startActivity(new Intent(getContext(), DictationListActivity.class).putExtra(ActionKey.GRADE,mDataType+"1"));
                break;
            case R.id.iv_grade_down:
                // Starts the same list activity, with the suffix "2" for the second cover.
                startActivity(new Intent(getContext(), DictationListActivity.class).putExtra(ActionKey.GRADE,mDataType+"2"));
                break;
            default:break;
        }
    }

}
