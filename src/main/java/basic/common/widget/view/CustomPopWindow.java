/*
 * The builder collects the content view, the size and two flags, and create passes them to the
 * private constructor, which makes a focusable PopupWindow. Showing dims the activity's window to
 * alpha 0.6 when that flag is set. The dismiss listener always restores alpha 1, so the dim ends
 * however the popup closes.
 */
package basic.common.widget.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built by PopupWindowBuilder; it can dim the screen behind it while shown.
 */
public class CustomPopWindow {
    private final Activity activity;
    private final PopupWindow window;
    private final boolean backgroundDark;

    private CustomPopWindow(PopupWindowBuilder builder) {
        activity = builder.activity;
        backgroundDark = builder.backgroundDark;
        // The fourth argument makes the popup focusable, so it takes key events such as back.
        window = new PopupWindow(builder.view, builder.width, builder.height, true);
        if (builder.outsideTouchableDismiss) {
            // A transparent background (colour 0) goes with outside touch, because PopupWindow
            // needs a background for outside touches to dismiss it on some platform versions.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setOutsideTouchable(true);
        }
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (backgroundDark) {
            // The dim is applied before showing and changes the whole activity window, not the
            // popup.
            setBackgroundAlpha(0.6f);
        }
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dissmiss() {
        window.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Activity activity;
        private View view;
        private int width;
        private int height;
        private boolean outsideTouchableDismiss;
        private boolean backgroundDark;

        public PopupWindowBuilder(Activity activity) {
            this.activity = activity;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * The values reach PopupWindow as given, so constants such as WRAP_CONTENT work. Both stay
         * 0 when size is never called.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean enable) {
            outsideTouchableDismiss = enable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            backgroundDark = enable;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
