/*
 * Holds the listener, clicked view and join point given to SingleClickAspect; when the aspect
 * proceeds, run ignores its own argument and calls GradeItemClickListener.onClickBody with them.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GradeItemClickClosure extends AroundClosure {

    public GradeItemClickClosure(Object[] args) { super(args); }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GradeItemClickListener.onClickBody((GradeItemClickListener) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
