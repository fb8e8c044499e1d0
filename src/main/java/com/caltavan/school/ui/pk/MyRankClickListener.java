/*
 * Handles taps on the user's own rank row by scrolling the ranking list to that user's row.
 * onClick does not run the scroll itself. It builds a join point, packs this listener, the view
 * and the join point into a MyRankClickClosure, and passes it to SingleClickAspect, so
 * onClick_aroundBody0 runs only when the aspect proceeds.
 */
package com.caltavan.school.ui.pk;

import android.view.View;

import basic.common.model.BaseBean;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.model.pk.PKRankBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyRankClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused by every onClick to describe this method's
     * execution.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final RankListCallback callback;

    final BaseBean data;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyRankClickListener.java", MyRankClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.caltavan.school.ui.pk.MyRankClickListener",
                        "android.view.View", "view", "", "void"), 114);
    }

    MyRankClickListener(final RankListCallback callback, final BaseBean data) {
        this.callback = callback;
        this.data = data;
    }

    // Scrolls the list to the current user's entry
    static final void onClick_aroundBody0(MyRankClickListener listener, View view, JoinPoint joinPoint) {
        // Compares each row's user id with the user's own id and scrolls to the first match; a
        // match at index 4 scrolls to position 4, and no match leaves the list where it is.
        for (int i = 0; i < listener.callback.activity.adapter.getData().size(); i++) {
            if (((PKRankBean) listener.data.getData()).getUserRankingInfo().getUserId()
                    .equals(((PKRankBean.RankingBean) listener.callback.activity.adapter.getData().get(i)).getUserId())) {
                listener.callback.activity.recyclerView.smoothScrollToPosition(i);
                return;
            }
        }
    }

    // The click is routed through SingleClickAspect
    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MyRankClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast is erased, so the original Throwable is rethrown as it is, checked ones
     * included, and the declared RuntimeException return is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
