/*
 * Holds static popup defaults, set once in a static initializer, and a Builder that fills a
 * PopupInfo and attaches it to a popup view. The Builder's setters write straight into its own
 * PopupInfo. applyTo hands over that same object, so setters called after applyTo still change the
 * attached view.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;

import com.lxj.xpopup.core.BasePopupView;

import ui.popup.PopupInfo;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class PopupConfig {
    /**
     * These fields are public and non-final, so other code can change a default after class
     * loading. navigationBarLightFlag has no initializer and stays 0.
     */
    public static int darkBgColor;
    public static int animDuration;
    public static int shadowColor;
    public static int defaultOffset;
    public static int maskColor;
    public static int minWidth;
    public static int minHeight;
    public static PointF touchPoint;
    public static int navigationBarLightFlag;

    static {
        darkBgColor = Color.parseColor("#121212");
        animDuration = 300;
        // Colors in #AARRGGBB form; the two with a leading alpha byte are translucent black.
        shadowColor = Color.parseColor("#55000000");
        defaultOffset = 0;
        maskColor = Color.parseColor("#7F000000");
        minWidth = 0;
        minHeight = 0;
        touchPoint = null;
    }

    public static int getAnimDuration() {
        return animDuration;
    }

    public static int getDefaultOffset() {
        return defaultOffset;
    }

    public static int getDarkBgColor() {
        return darkBgColor;
    }

    public static int getMaskColor() {
        return maskColor;
    }

    public static int getShadowColor() {
        return shadowColor;
    }

    public static class Builder {
        public final PopupInfo popupInfo = new PopupInfo();
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Replaces any PopupInfo the view already has and returns the same view for chaining.
         */
        public BasePopupView applyTo(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public Builder setDismissOnTouchOutside(boolean z) {
            popupInfo.dismissOnTouchOutside = z;
            return this;
        }

        public Builder setCancelable(Boolean bool) {
            popupInfo.isCancelable = bool;
            return this;
        }

        public Builder setHasBlur(Boolean bool) {
            popupInfo.hasBlurBg = bool;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.popupCallback = callback;
            return this;
        }

        public Builder setBgColor(int i) {
            popupInfo.bgColor = i;
            return this;
        }
    }
}
