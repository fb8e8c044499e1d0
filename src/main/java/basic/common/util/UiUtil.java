/*
 * Static helpers with no state; toast works from any thread because it goes through ToastUtil's
 * main-looper post.
 */
package basic.common.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltavan.school.R;

public class UiUtil {
    public static void toast(String text) {
        ToastUtil.show(text);
    }

    /** The text, or "" for null. */
    public static String getUnNullVal(String text) {
        return text == null ? "" : text;
    }

    public static void setSwipeColor(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.colorPrimary);
    }
}
