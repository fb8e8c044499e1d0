package basic.common.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares links through Umeng.
 */
public class ShareUtil {

    /** A recitation result: the lesson as title, its correct rate as text, its picture as thumb. */
    public static void shareReciteUrl(Activity activity, String title, String correctRate, SHARE_MEDIA platform,
                                      UMShareListener listener, String url, String imagePath) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription("背诵正确率：" + correctRate);
        web.setThumb(ImageUrlUtil.formatPictureUrl(imagePath));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    /** A PK result page. */
    public static void shareUrlPK(Activity activity, SHARE_MEDIA platform, UMShareListener listener, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle("PK对战");
        web.setDescription("来学习乐园和我一起PK吧");
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
