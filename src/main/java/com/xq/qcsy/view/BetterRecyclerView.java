/*
 * Adds nothing to RecyclerView; the three constructors pass their arguments straight through, so
 * the view can be built in code or inflated from layout XML.
 */
package com.xq.qcsy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal game list in the index "hengban" row (ItemIndexListHengbanBinding.elseGame):
 * a plain RecyclerView.
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BetterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle reaches RecyclerView as its default style attribute.
     */
    public BetterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
