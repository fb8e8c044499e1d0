/*
 * Carries one click from onClick into SingleClickAspect and, if the aspect proceeds, runs
 * OrderFormManagerActivity.handleClick with the stored arguments.
 */
package com.caltavan.school.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderFormManagerActivityClickClosure extends AroundClosure {
    public OrderFormManagerActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; state holds the activity, view and join point in the
        // order onClick built them.
        Object[] state = this.state;
        OrderFormManagerActivity.handleClick((OrderFormManagerActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
