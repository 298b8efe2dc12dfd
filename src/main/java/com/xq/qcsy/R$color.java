/*
 * Maps colour names to fixed int ids, so code can refer to a colour resource through a checked
 * symbol instead of a raw number. Every field is a static final int set from a literal, which
 * makes it a compile-time constant: javac copies the number into each class that reads it, so a
 * changed value reaches callers only after they are recompiled too. Values rise with the names in
 * sorted order, from black at 2131034154 to white at 2131035005, so no two fields here share a
 * value.
 */
package com.xq.qcsy;

/**
 * Holds only constant fields and no methods, so reading one runs no code and needs no set-up
 * first; because every value is a plain int, the compiler cannot stop a colour id from being
 * passed where a drawable or view id is expected.
 */
public final class R$color {
    /**
     * Lowest value in the class at 2131034154, still above every value in R$anim and R$attr, so
     * ids taken from these classes never collide.
     */
    public static final int black = 2131034154;
    public static final int color_1D2129 = 2131034181;
    public static final int color_1DD061 = 2131034182;
    public static final int color_1FD062 = 2131034183;
    public static final int color_25D3C4 = 2131034184;
    /**
     * The suffix is only part of the name; like every field here it holds an ordinary id,
     * 2131034185, one above color_25D3C4, and nothing about its value can be read from the name.
     */
    public static final int color_30000000 = 2131034185;
    public static final int color_306AFF = 2131034186;
    public static final int color_333333 = 2131034187;
    public static final int color_34BB8E = 2131034188;
    public static final int color_3685F7 = 2131034189;
    public static final int color_4E5969 = 2131034190;
    public static final int color_555555 = 2131034193;
    public static final int color_61636A = 2131034194;
    public static final int color_626363 = 2131034195;
    public static final int color_666666 = 2131034196;
    public static final int color_6885AE = 2131034197;
    public static final int color_72529E = 2131034199;
    public static final int color_7990F6 = 2131034200;
    public static final int color_7A7A7B = 2131034201;
    public static final int color_7B8FA6 = 2131034202;
    public static final int color_86909C = 2131034203;
    public static final int color_8792A1 = 2131034204;
    public static final int color_8D9DF9 = 2131034205;
    public static final int color_8E9EF6 = 2131034206;
    public static final int color_919AA5 = 2131034207;
    public static final int color_96A8FC = 2131034208;
    public static final int color_9EB4D5 = 2131034209;
    public static final int color_A284CD = 2131034210;
    public static final int color_A2B9D8 = 2131034211;
    public static final int color_A5ADB5 = 2131034212;
    /**
     * color_AE5440 and color_AE553E differ only in their last three characters and hold the
     * neighbouring values 2131034213 and 2131034214, so a mistyped name still compiles and
     * silently picks the other entry; color_DBB460 and color_DCB461 at 2131034228 and 2131034229
     * carry the same risk.
     */
    public static final int color_AE5440 = 2131034213;
    public static final int color_AE553E = 2131034214;
    public static final int color_B2B2B2 = 2131034215;
    public static final int color_B6B7BA = 2131034216;
    public static final int color_BBC7FE = 2131034217;
    public static final int color_C2F4F0 = 2131034218;
    public static final int color_C6F8F4 = 2131034219;
    public static final int color_C79B3E = 2131034220;
    public static final int color_C98100 = 2131034221;
    public static final int color_C9CDD4 = 2131034222;
    public static final int color_CE2D20 = 2131034223;
    public static final int color_D1D1D3 = 2131034224;
    public static final int color_D1D6DB = 2131034225;
    public static final int color_D8DDE7 = 2131034226;
    public static final int color_DAFBF4 = 2131034227;
    public static final int color_DBB460 = 2131034228;
    public static final int color_DCB461 = 2131034229;
    public static final int color_E0E0E0 = 2131034230;
    public static final int color_E4E4E4 = 2131034231;
    public static final int color_E5481C = 2131034232;
    public static final int color_E5E6EB = 2131034233;
    public static final int color_E5E9F2 = 2131034234;
    public static final int color_E5FFFD = 2131034235;
    public static final int color_E6E9F0 = 2131034236;
    public static final int color_E99143 = 2131034237;
    public static final int color_EA7758 = 2131034238;
    public static final int color_EC421F = 2131034239;
    public static final int color_EEEEEE = 2131034240;
    public static final int color_EFF0F0 = 2131034241;
    public static final int color_F1F6FF = 2131034242;
    public static final int color_F1FFFE = 2131034243;
    public static final int color_F2322A = 2131034244;
    public static final int color_F3C14C = 2131034245;
    public static final int color_F3F4F5 = 2131034246;
    public static final int color_F4FCFB = 2131034247;
    public static final int color_F53F3F = 2131034248;
    public static final int color_F5F5F5 = 2131034249;
    public static final int color_F5F5F6 = 2131034250;
    public static final int color_F5F6F8 = 2131034251;
    public static final int color_F7F8FA = 2131034252;
    public static final int color_F8F8F8 = 2131034253;
    public static final int color_F9DF82 = 2131034254;
    public static final int color_F9E3E2 = 2131034255;
    public static final int color_FAFAFA = 2131034256;
    public static final int color_FB4100 = 2131034257;
    public static final int color_FCFCFC = 2131034258;
    public static final int color_FE4F06 = 2131034259;
    public static final int color_FE5121 = 2131034260;
    public static final int color_FEAC2A = 2131034261;
    public static final int color_FEB442 = 2131034262;
    public static final int color_FF0033 = 2131034263;
    public static final int color_FF0606 = 2131034264;
    public static final int color_FF0F1D = 2131034265;
    /**
     * color_FF4A43, color_FF4B44 and color_FF4D44 sit on the consecutive values 2131034266 to
     * 2131034268; check the exact suffix when referring to one, since the compiler cannot catch a
     * swap among them.
     */
    public static final int color_FF4A43 = 2131034266;
    public static final int color_FF4B44 = 2131034267;
    public static final int color_FF4D44 = 2131034268;
    public static final int color_FF5647 = 2131034269;
    public static final int color_FF5700 = 2131034270;
    public static final int color_FF574D = 2131034271;
    public static final int color_FF6400 = 2131034272;
    public static final int color_FF664D = 2131034273;
    public static final int color_FF6804 = 2131034274;
    public static final int color_FF694E = 2131034275;
    public static final int color_FF6C4F = 2131034276;
    public static final int color_FF746A = 2131034277;
    public static final int color_FF7C55 = 2131034278;
    public static final int color_FF8156 = 2131034279;
    public static final int color_FF8B43 = 2131034280;
    public static final int color_FF8C3E = 2131034281;
    public static final int color_FF902E = 2131034282;
    public static final int color_FF925B = 2131034283;
    public static final int color_FF9362 = 2131034284;
    public static final int color_FF955D = 2131034285;
    public static final int color_FFA695 = 2131034286;
    public static final int color_FFB249 = 2131034287;
    public static final int color_FFB25B = 2131034288;
    public static final int color_FFB348 = 2131034289;
    public static final int color_FFB70F = 2131034290;
    public static final int color_FFBC5D = 2131034291;
    public static final int color_FFCD75 = 2131034292;
    public static final int color_FFD288 = 2131034293;
    public static final int color_FFE1DB = 2131034294;
    public static final int color_FFE6E6 = 2131034295;
    public static final int color_FFECE6 = 2131034296;
    public static final int color_FFECE8 = 2131034297;
    public static final int color_FFEDE1 = 2131034298;
    public static final int color_FFEED4 = 2131034299;
    public static final int color_FFEFD6 = 2131034300;
    public static final int color_FFF5E4 = 2131034301;
    public static final int color_FFF6F4 = 2131034302;
    public static final int color_FFF9F9 = 2131034303;
    /**
     * The value jumps from 2131034303 for color_FFF9F9 to 2131034677 here, so ids in this class
     * are not dense and one colour must never be reached by adding an offset to another.
     */
    public static final int main_color = 2131034677;
    /**
     * The three purple entries hold 2131034887 to 2131034889 and the two teal entries 2131034967
     * and 2131034968; each has to be read through its own field, because the numbers in the names
     * do not relate to the ids.
     */
    public static final int purple_200 = 2131034887;
    public static final int purple_500 = 2131034888;
    public static final int purple_700 = 2131034889;
    public static final int teal_200 = 2131034967;
    public static final int teal_700 = 2131034968;
    /**
     * transparent holds an id like the rest, 2131034974, rather than a colour value of zero, so it
     * has to be resolved through a resource lookup before it is used.
     */
    public static final int transparent = 2131034974;
    public static final int white = 2131035005;
}
