/*
 * Holds the dialog, the clicked view and the join point in the inherited state array. run ignores
 * its own argument and calls BackReadingDialog.onClick_aroundBody0 with them, returning null.
 */
package basic.common.widget.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackReadingDialog$AjcClosure1 extends AroundClosure {
    public BackReadingDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackReadingDialog.onClick_aroundBody0((BackReadingDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
