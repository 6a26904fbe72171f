// Stand-in for the UMeng share SDK (com.umeng.socialize), written for this project.
package com.umeng.socialize.bean;

/**
 * The share targets the app offers.
 */
public enum SHARE_MEDIA {
    /**
     * Only four targets here. UMeng's enum lists many more platforms.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
