/*
 * Rounds dp times the screen density to whole pixels: 10 dp at density 2.75 gives 28.
 */
package basic.common.widget.view.jdaddressselector.utils;

import android.content.Context;

public class Dev {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
