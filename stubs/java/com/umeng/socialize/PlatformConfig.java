// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): only the members this app calls.
package com.umeng.socialize;

/** Holds the WeChat app credentials and file-provider authority used for sharing. */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String wxFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
