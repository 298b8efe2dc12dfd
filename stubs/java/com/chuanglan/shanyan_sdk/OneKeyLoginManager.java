// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.OneKeyLoginManager): only the members this app calls.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Carrier one-key login. There is no carrier here: openLoginAuth reports it unavailable
 * (CODE_UNAVAILABLE) so the app falls back to password login, unless a test has called
 * setPhoneNumber; then it reports 1000 and logs in with token "onekey-" + number.
 * Listeners run on the main looper after openLoginAuth returns, as with the real SDK.
 */
public class OneKeyLoginManager {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static String phoneNumber;

    private ShanYanUIConfig uiConfig;
    private ShanYanUIConfig landscapeUiConfig;
    private boolean debug;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests: the number the "carrier" reports; null = one-key login unavailable. */
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /** Reports 1000 when a test has set a number, else CODE_UNAVAILABLE. */
    public void init(Context context, String appId, InitListener listener) {
        String number = phoneNumber;
        new Handler(Looper.getMainLooper()).post(() -> listener.getInitStatus(number != null ? CODE_SUCCESS : CODE_UNAVAILABLE,
                number != null ? "{\"innerDesc\":\"init ok\"}" : "{\"innerDesc\":\"one-key login unavailable\"}"));
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.uiConfig = portrait;
        this.landscapeUiConfig = landscape;
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        String number = phoneNumber;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (number == null) {
                openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, "{\"innerDesc\":\"one-key login unavailable\"}");
                return;
            }
            openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "{\"innerDesc\":\"auth page opened\"}");
            loginListener.getOneKeyLoginStatus(CODE_SUCCESS, "{\"token\":\"onekey-" + number + "\"}");
        });
    }

    /** Closes the auth page; the stand-in opens none. */
    public void finishAuthActivity() {
    }
}
