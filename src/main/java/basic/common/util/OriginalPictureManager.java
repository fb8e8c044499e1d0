package basic.common.util;

import android.content.Context;

import java.io.File;

/**
 * Where original (full-size) pictures are kept: a folder in the app's cache.
 */
public class OriginalPictureManager {
    private static final OriginalPictureManager INSTANCE = new OriginalPictureManager();
    private File folder;

    public static OriginalPictureManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        folder = new File(context.getCacheDir(), "original");
        folder.mkdirs();
    }
}
