/*
 * Holds the dialog, the clicked view and the join point in the inherited state array. run ignores
 * its own argument and calls AddErrorDialog.onClick_aroundBody0 with them, returning null.
 */
package basic.common.widget.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddErrorDialog$AjcClosure1 extends AroundClosure {
    public AddErrorDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddErrorDialog.onClick_aroundBody0((AddErrorDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
