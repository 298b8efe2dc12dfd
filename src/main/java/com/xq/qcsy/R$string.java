/*
 * Seven string ids; NETWORK_ERROR and NETWORK_FAIL (2131755008, 2131755009) sort first because
 * capitals precede lower-case letters.
 */
package com.xq.qcsy;

public final class R$string {
    public static final int NETWORK_ERROR = 2131755008;
    public static final int NETWORK_FAIL = 2131755009;
    public static final int app_name = 2131755038;
    public static final int index_str = 2131755066;
    public static final int loading = 2131755069;
    public static final int personal_str = 2131755163;
    public static final int type_str = 2131755320;
}
