package basic.common.widget.view.flingswipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A stack of cards that are swiped away.
 */
public class SwipeFlingAdapterView extends FrameLayout {
    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
