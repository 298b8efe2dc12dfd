// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** Content centred in the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    /** Content that asks for the parent's width gets a share of the screen's, as in the library. */
    @Override
    protected int getPopupWidth() {
        return popupImplView.getLayoutParams().width == LayoutParams.MATCH_PARENT
                ? (int) (getResources().getDisplayMetrics().widthPixels * 0.8f) : 0;
    }

    @Override
    protected LayoutParams getImplLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
