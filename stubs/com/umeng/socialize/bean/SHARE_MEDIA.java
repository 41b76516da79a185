/*
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize, not served by Maven Central): the
 * platforms the app shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
