/*
 * Posting to the main looper lets worker threads, such as the BaseCallback error path, show
 * toasts. Using the application context means no activity is held.
 */
package basic.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import basic.common.widget.application.LXApplication;

/**
 * Short toasts through the application, from any thread.
 */
public class ToastUtil {
    public static void show(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LXApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
