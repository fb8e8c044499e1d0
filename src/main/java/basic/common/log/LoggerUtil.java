/*
 * Thin static wrappers over android.util.Log at error and info level, passing tag and message
 * unchanged.
 */
package basic.common.log;

import android.util.Log;

public class LoggerUtil {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
