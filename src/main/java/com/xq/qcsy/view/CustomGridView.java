/*
 * A GridView that measures against an almost unbounded height, so it reports the full height of
 * all its rows.
 */
package com.xq.qcsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public final class CustomGridView extends GridView {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits,
        // because the top two bits hold the mode.
        int i = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, i);
    }


    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
