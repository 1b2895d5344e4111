package com.dorrofen.appbox.android;

/**
 * 一些静态常量
 */
public class Constants {
    /**
     * qq包名
     */
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    /**
     * qq轻聊版包名
     */
    public static final String QQ_LITE_PACKAGE_NAME= "com.tencent.qqlite";
    /**
     * 微信的包名
     */
    public static final String WX_PACKAGE_NAME = "com.tencent.mm";
    /**
     * 百度地图的包名
     */
    public static final String BAIDU_MAP_PACKAGE_NAME= "com.baidu.BaiduMap";
}
