/*
 * A mutable set of public settings for one popup, covering window, bar, dismissal and animation
 * behaviour. PopupDialog reads its bar and window fields when it styles its window, and
 * getTargetBounds derives the on-screen rectangle of targetView.
 */
package ui.popup;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import com.lxj.xpopup.interfaces.XPopupCallback;
import ui.listener.PopupStatusListener;
import ui.state.PopupAnimator;
import ui.state.Side;

public class PopupInfo {
    public Lifecycle lifecycle;
    public PointF clickPoint;
    public boolean hasStatusBar;

    public View targetView;
    public int popupX, popupY;
    public PopupAnimator popupAnimator;
    public int animationStyle = -1;
    public boolean isTouchThrough;
    public boolean isCancelable = true;
    public XPopupCallback popupCallback;
    public Side popupAnimation;
    public boolean isDraggable;
    public int popupGravity = Gravity.NO_GRAVITY;
    public Boolean destroyOnDismiss = true;
    public boolean keepScreenOn;

    public int marginTop, marginBottom, marginLeft, marginRight;
    public boolean hasStatusBarPadding = true;
    public boolean isFullScreen;
    public float cornerRadius = 15f;
    public  boolean isNavBarVisible;

    public PopupStatusListener popupStatus;
    public Boolean isDarkTheme = false;

    public Boolean hasAnimation = true;

    public Boolean hasShadow = false, hasShadowBg = true;
    public int bgColor;

    public Boolean hasBlurBg = false;

    public boolean isForceDismiss;
    public boolean isOverlayWindow;


    /**
     * statusBarShadow, isLightStatusBar and isAutoOpenSoftInput are unboxed by PopupDialog, so
     * they must stay non-null while a dialog uses them.
     */
    public Boolean statusBarShadow = true;
    public int statusBarColor;
    public Boolean isLightStatusBar = false;

    public Boolean isAutoOpenSoftInput = true;

    public Boolean autoOpenSoftInput = true;
    public boolean isHasNavBar;
    /**
     * A value of 0 in these three fields means unset, and PopupDialog then falls back to
     * PopupConfig. For the two light flags, a positive value turns light bars on and a negative
     * value turns them off.
     */
    public int navigationBarColor = 0, navigationBarLightFlag = 0;
    public int statusBarLightFlag = 0;

    public Boolean dismissOnTouchOutside = true
            , dismissOnBackPressed = true;


    public boolean isRtl;

    public ArrayList itemList;
    /**
     * targetView must be non-null and already measured. The rect starts at its screen location and
     * extends by the measured size; for example, a 200×80 view at (40, 300) gives Rect(40, 300,
     * 240, 380).
     */
    public Rect getTargetBounds() {
        // 获取 targetView 在屏幕上的位置
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        // 计算矩形的边界
        int left = location[0];
        int top = location[1];
        int right = left + targetView.getMeasuredWidth();
        int bottom = top + targetView.getMeasuredHeight();

        return new Rect(left, top, right, bottom);
    }
}
