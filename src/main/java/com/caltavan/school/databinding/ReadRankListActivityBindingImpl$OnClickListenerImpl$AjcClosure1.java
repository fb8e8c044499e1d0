/*
 * Packs the listener, the clicked view and the join point into an AspectJ around-closure, so an
 * aspect can decide whether the real click body runs. run unpacks the state in that order and
 * calls onClickAroundBody.
 */
package com.caltavan.school.databinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadRankListActivityBindingImpl$OnClickListenerImpl$AjcClosure1 extends AroundClosure {

     public ReadRankListActivityBindingImpl$OnClickListenerImpl$AjcClosure1(Object[] args) {
         super(args);
     }

     @Override
     public Object run(Object[] args) {
         Object[] state = this.state;
         ReadRankListActivityBindingImpl.OnClickListenerImpl.onClickAroundBody((ReadRankListActivityBindingImpl.OnClickListenerImpl)state[0], (android.view.View)state[1],(JoinPoint)state[2]);
         return null;
     }
}
