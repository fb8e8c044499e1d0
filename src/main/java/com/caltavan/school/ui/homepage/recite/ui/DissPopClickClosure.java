/*
 * Holds the listener, clicked view and join point given to SingleClickAspect; when the aspect
 * proceeds, run ignores its own argument and calls DissPopClickListener.onClickBody with them.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DissPopClickClosure extends AroundClosure {

    public DissPopClickClosure(Object[] args) { super(args); }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DissPopClickListener.onClickBody((DissPopClickListener) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
