/*
 * Each one-entry attribute array is read at index 0:
 * circleProgressbarAttrs[CircleProgressbar_in_circle_color] is 2130903579, the value of
 * R$attr.in_circle_color.
 */
package com.xq.qcsy;

public final class R$styleable {
    public static final int CircleProgressbar_in_circle_color = 0;
    public static final int RotateTextView_degree = 0;
    public static final int[] circleProgressbarAttrs = {2130903579};
    public static final int[] rotateTextViewAttrs = {2130903398};
}
