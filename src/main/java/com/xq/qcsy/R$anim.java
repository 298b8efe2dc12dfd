/*
 * Three animation ids from 2130772000 to 2130772045, read by name.
 */
package com.xq.qcsy;

public final class R$anim {
    public static final int dialog_in_anim = 2130772000;
    public static final int dialog_out_anim = 2130772001;
    public static final int roate_loading = 2130772045;
}
