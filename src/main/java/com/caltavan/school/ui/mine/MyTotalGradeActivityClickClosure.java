/*
 * Carries one click from onViewClicked into SingleClickAspect and, if the aspect proceeds, runs
 * MyTotalGradeActivity.handleViewClick with the stored arguments.
 */
package com.caltavan.school.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyTotalGradeActivityClickClosure extends AroundClosure {
    public MyTotalGradeActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; state is the constructor's array of activity, view and
        // join point, in that order.
        Object[] state = this.state;
        MyTotalGradeActivity.handleViewClick((MyTotalGradeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
