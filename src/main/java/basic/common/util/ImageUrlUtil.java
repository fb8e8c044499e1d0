package basic.common.util;

import com.caltavan.school.config.Config;

public class ImageUrlUtil {

    /** A picture path of the app server made absolute; absolute URLs stay as they are. */
    public static String formatPictureUrl(String path) {
        if (StrUtil.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return Config.serverUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }
}
