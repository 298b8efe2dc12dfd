/*
 * Four style ids, from Splash at 2131820990 through Transparent at 2131821309.
 */
package com.xq.qcsy;

public final class R$style {
    public static final int Splash = 2131820990;
    public static final int Theme_Base = 2131821128;
    public static final int Theme_Game_Box = 2131821135;
    public static final int Transparent = 2131821309;
}
