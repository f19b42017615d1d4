/*
 * Stand-in for UMeng socialize's platform names (a sign-in service that cannot be had here).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
