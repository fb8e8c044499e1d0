package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK (not served by the registry): told when a share is handed on.
 */
public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);
}
