/*
 * Carries CampusTeacherInfoDialog's click arguments to the aspect. run unpacks state in the order
 * onClick packed it (dialog, view, join point), calls the click body and returns null.
 */
package basic.common.widget.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CampusTeacherInfoDialog$AjcClosure1 extends AroundClosure {
    public CampusTeacherInfoDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CampusTeacherInfoDialog.onClick_aroundBody0((CampusTeacherInfoDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
