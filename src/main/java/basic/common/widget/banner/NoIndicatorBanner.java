package basic.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner area of a page, without page dots.
 */
public class NoIndicatorBanner extends FrameLayout {
    public NoIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
