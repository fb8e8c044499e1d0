/*
 * Carries the fragment, clicked view and join point for SingleClickAspect; when the aspect
 * proceeds, run ignores its own argument and passes them to ReciteSyncFragment.onClickBody.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) { super(args); }

    public Object run(Object[] args) {
        // The state array holds the fragment, the view and the join point, in that order.
        Object[] state = this.state;
        ReciteSyncFragment.onClickBody((ReciteSyncFragment) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
