package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (not served by the registry): the share targets.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
