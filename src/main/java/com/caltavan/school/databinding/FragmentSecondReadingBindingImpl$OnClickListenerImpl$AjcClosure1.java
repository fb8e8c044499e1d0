/*
 * Holds the listener, the clicked view and the join point, and hands them back to the listener's
 * onClick body when the aspect calls run.
 */
package com.caltavan.school.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original onClick body for the click aspect
public class FragmentSecondReadingBindingImpl$OnClickListenerImpl$AjcClosure1 extends AroundClosure {
   public FragmentSecondReadingBindingImpl$OnClickListenerImpl$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Ignores args. state must keep the order set in onClick (listener, view, join point) or
      // these casts fail.
      FragmentSecondReadingBindingImpl.OnClickListenerImpl.onClick_aroundBody0((FragmentSecondReadingBindingImpl.OnClickListenerImpl)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
