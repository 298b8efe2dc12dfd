/*
 * Two attribute ids, each repeated as the sole entry of an R$styleable array.
 */
package com.xq.qcsy;

public final class R$attr {
    public static final int degree = 2130903398;
    public static final int in_circle_color = 2130903579;
}
