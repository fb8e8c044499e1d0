/*
 * Handles a tap on one grade cell in the popup. Like the other click listeners, onClick sends the
 * call through SingleClickAspect by way of a GradeItemClickClosure. When the aspect proceeds,
 * onClickBody selects the tapped grade and refreshes the grid. It then updates the fragment's
 * label and mDataType, the stored preference and the cover images, and closes the popup.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.View;

import basic.common.util.SharedPreferencesUtils;
import basic.common.widget.application.LXApplication;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.config.ActionKey;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GradeItemClickListener implements View.OnClickListener {
    final GradeAdapter  adapter;
    /**
     * This is the adapter position captured at bind time; onClickBody marks this index as the only
     * selected grade.
     */
    final int position;

    GradeItemClickListener(GradeAdapter  adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Runs the click through SingleClickAspect, which suppresses repeated clicks
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new GradeItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }
    /**
     * Order matters. Selection flags are set first because setSelectedGrade derives mDataType from
     * them, and the preference and cover images then use that mDataType. Choosing grade two stores
     * "21". A position outside the list clears every selection and leaves mDataType as it was.
     */
    static final void onClickBody(GradeItemClickListener listener, View v,JoinPoint joinPoint){
        // Every flag is cleared before one is set, so at most one grade stays selected and
        // setSelectedGrade cannot pick up an earlier choice.
        for (int i = 0; i < listener.adapter.fragment.gradeList.size(); i++) {
            listener.adapter.fragment.gradeList.get(i).setSelect(false);
            if (i == listener.position) {
                listener.adapter.fragment.gradeList.get(i).setSelect(true);
            }
        }
        listener.adapter.notifyDataSetChanged();
        listener.adapter.fragment.setSelectedGrade();
        // The stored value is the grade key followed by "1", the same format the fragment's up
        // cover stores.
        SharedPreferencesUtils.put(LXApplication.getInstance(),ActionKey.GRADE_SELECT_RECITE,ActionKey.GRADE,listener.adapter.fragment.mDataType+"1");
        listener.adapter.fragment.updateCoverImg(listener.adapter.fragment.mDataType);
        listener.adapter.fragment.dissPop();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReciteSyncFragment.java", GradeItemClickListener.class);
        // This static part describes an execution of onClick(View) returning void, and the aspect
        // reads it through the join point it receives.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.caltavan.school.ui.homepage.recite.ui.ReciteSyncFragment$2$2", "android.view.View", "view", "", "void"), 131);
    }
}
