package com.caltavan.school.ui.pk;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//AjcClosure
public class PlayerKillRankListActivity$2$1$AjcClosure1 extends AroundClosure {
	public PlayerKillRankListActivity$2$1$AjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks the listener, view and join point that onClick packed, then runs the real click
	 * body.
	 */
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		PlayerKillRankListActivity$2$1.onClick_aroundBody0((PlayerKillRankListActivity$2$1)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
