/*
 * Wraps the click body of FragmentInterestReadingBindingImpl.OnClickListenerImpl as an AspectJ
 * around closure, so that SingleClickAspect can decide whether that body runs.
 */
package com.caltavan.school.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentInterestReadingBindingImpl$OnClickListenerImpl$AjcClosure1 extends AroundClosure {public FragmentInterestReadingBindingImpl$OnClickListenerImpl$AjcClosure1(Object[] args) { super(args); }
 /**
  * run ignores its args. It unpacks listener, view and join point from the state array given at
  * construction, in that order, runs the click body and returns null.
  */
 @Override public Object run(Object[] args) { Object[] state = this.state; FragmentInterestReadingBindingImpl.OnClickListenerImpl.onClick_aroundBody0((FragmentInterestReadingBindingImpl.OnClickListenerImpl) state[0], (View) state[1], (JoinPoint) state[2]);  return null;  }
 }
