/*
 * Wraps the listener, the clicked view and the join point so the click aspect can later run the
 * listener's onClick body through run.
 */
package com.caltavan.school.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original onClick body for the click aspect
public class FragmentRecommendReadingBindingImpl$OnClickListenerImpl$AjcClosure1 extends AroundClosure {
   public FragmentRecommendReadingBindingImpl$OnClickListenerImpl$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Ignores args and reads state in the order onClick built it: listener, view, join point. A
      // change to that order breaks these casts.
      FragmentRecommendReadingBindingImpl.OnClickListenerImpl.onClick_aroundBody0((FragmentRecommendReadingBindingImpl.OnClickListenerImpl)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
