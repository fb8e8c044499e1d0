package basic.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The title bar of a page.
 */
public class Topbar extends RelativeLayout {
    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
