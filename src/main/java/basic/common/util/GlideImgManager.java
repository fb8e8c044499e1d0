/*
 * A single shared instance holds the default Config. The URL overload without pictures passes the
 * config's loading and error resources to the full overload, which applies them through
 * RequestOptions. Resource ids go straight to Glide with no placeholder.
 */
package basic.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide, with the app's default loading and error pictures.
 */
public class GlideImgManager {
    private static final GlideImgManager INSTANCE = new GlideImgManager();
    /**
     * Both resources are 0 until initDefaultConfig swaps in a whole new Config; fields are
     * replaced together, not merged.
     */
    private Config config = new Config();

    public static GlideImgManager getInstance() {
        return INSTANCE;
    }

    public void initDefaultConfig(Config config) {
        this.config = config;
    }

    public void showImg(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }

    public void showImg(Context context, ImageView view, String url) {
        showImg(context, view, url, config.loadingImgRes, config.errorImgRes);
    }

    public void showImg(Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    /** The default pictures shown while loading and when loading fails. */
    public static class Config {
        private int loadingImgRes;
        private int errorImgRes;

        /**
         * Each setter returns this, so a Config can be built in one chained expression.
         */
        public Config setLoadingImgRes(int loadingImgRes) {
            this.loadingImgRes = loadingImgRes;
            return this;
        }

        public Config setErrorImgRes(int errorImgRes) {
            this.errorImgRes = errorImgRes;
            return this;
        }
    }
}
