/*
 * The target span, clicked view and join point are stored in the inherited state array. run
 * ignores its argument and passes those three to IntentSpan.onClick_aroundBody0, returning null.
 */
package basic.common.widget.normal;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntentSpan$AjcClosure1 extends AroundClosure {
    public IntentSpan$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IntentSpan.onClick_aroundBody0((IntentSpan) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
