/*
 * Holds the listener, view and join point for one click and, when run, passes them to
 * MyRankClickListener's click body, returning null.
 */
package com.caltavan.school.ui.pk;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//AjcClosure
public class MyRankClickClosure extends AroundClosure {
	public MyRankClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MyRankClickListener.onClick_aroundBody0((MyRankClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
