/*
 * Closes the grade popup when the strip below its grid is tapped. onClick builds a join point from
 * the static part prepared when the class loads. It wraps this listener and the view in a
 * DissPopClickClosure and hands that to SingleClickAspect. Only when the aspect proceeds does
 * onClickBody run and call the fragment's dissPop.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DissPopClickListener implements View.OnClickListener {
    final ReciteSyncFragment fragment;

    DissPopClickListener(ReciteSyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Runs the click through SingleClickAspect, which suppresses repeated clicks
        try {
            // clickJoinPoint is already set here, because the static initializer runs when the
            // class loads, before any instance exists.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new DissPopClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundJoinPoint may throw any Throwable, and sneakyThrow rethrows it unchanged,
            // checked ones included.
            throw sneakyThrow(throwable);
        }
    }
    static final void onClickBody(DissPopClickListener listener, View v, JoinPoint joinPoint){
        listener.fragment.dissPop();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static private JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }

    static private void initJoinPoints() {
        Factory factory = new Factory("ReciteSyncFragment.java", DissPopClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.caltavan.school.ui.homepage.recite.ui.ReciteSyncFragment$1","android.view.View","view","","void"),105);
    }
}
