// Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent): records the signed-in
// account only; nothing is sent anywhere.
package com.umeng.analytics;

public class MobclickAgent {
    private static String profileId;

    public static void onProfileSignIn(String userId) {
        profileId = userId;
    }
}
