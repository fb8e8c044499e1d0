package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;

import com.caltavan.school.R;

/**
 * Common share sheet; only its type is referenced.
 */
public class SelfCommonShareDialog extends Dialog {
    public SelfCommonShareDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }
}
