/*
 * Reports itself as focused at all times, so focus-dependent TextView behavior such as marquee
 * scrolling runs without real focus.
 */
package com.xq.qcsy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public final class MarqueeTextView extends TextView {

    @Override
    public boolean isFocused() {
        return true;
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
