/*
 * Hosts a BasePopupView in a full-screen Dialog window and styles that window's status and
 * navigation bars from the view's popupInfo. When a flag is 0 or a colour is transparent, it falls
 * back to PopupConfig values. attachPopupView must be called before the dialog is created, because
 * onCreate returns early without a popupView and the style methods read popupView.popupInfo
 * directly. onCreate sets the window type, flags and layout, applies the bar styles and then sets
 * the view as content; onWindowFocusChanged reapplies the bar styles on each focus change. On
 * devices matched by hasVivoNotchBug, the window and incoming touch coordinates are shifted by the
 * status bar height.
 */
package ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

import popup.PopupConfig;

import popup.PopupStyles;

import ui.state.PopupState;

import ui.util.RomUtil;
import app.util.DisplayUtil;
import ui.util.ViewUtil;

public class PopupDialog extends Dialog {
    public BasePopupView popupView;

    public PopupDialog(Context context) {
        super(context, PopupStyles.POPUP_STYLE_ID);
    }

    /**
     * Makes invisible the decor child whose resource entry name is navigationBarBackground, then
     * ORs the hide-navigation, layout-hide-navigation and immersive-sticky flags into the existing
     * visibility, so flags set earlier are kept.
     */
    public void hideNavigationBar() {
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        for (int i = 0, count = root.getChildCount(); i < count; i++) {
            View child = root.getChildAt(i);
            int id = child.getId();
            // getResourceName returns an empty string for ids it cannot resolve, so such children
            // fail the name comparison instead of throwing.
            if (id != View.NO_ID && "navigationBarBackground".equals(getResourceName(id))) {
                // 隐藏背景条
                child.setVisibility(View.INVISIBLE);
            }
        }
        int uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        View decorView = root;
        int old = decorView.getSystemUiVisibility();
        int newUiOptions = old | uiOptions;
        decorView.setSystemUiVisibility(newUiOptions);
    }

    public final String getResourceName(int id) {
        try {
            return getContext().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }

    public boolean hasVivoNotchBug() {
        String model = Build.MODEL;

        // Only the first character of Build.MODEL is tested, in either case, against Y or V. The
        // result also needs the RomUtil check and API level 26 or 27.
        boolean isY = model.startsWith("Y") || model.startsWith("y") || model.startsWith("V") || model.startsWith("v");
        return RomUtil.isVivo() &&
                (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && isY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each event is moved down by the status bar height before normal dispatch. In portrait,
        // onCreate translates the decor view up by the same height; the touch shift applies in any
        // orientation.
        if (hasVivoNotchBug()) {
            // 按状态栏高度平移触摸坐标
            ev.setLocation(ev.getX(), ev.getY() + DisplayUtil.getStatusBarHeight());
        }
        return super.dispatchTouchEvent(ev);
    }

    public PopupDialog attachPopupView(BasePopupView popupView) {
        // A view can have only one parent, so it is detached from any previous container here;
        // otherwise setContentView in onCreate would throw.
        if (popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        this.popupView = popupView;
        return this;
    }

    public void updateNavigationBarStyle() {
        if (!popupView.popupInfo.isAutoOpenSoftInput) {
            hideNavigationBar();
        }

        int navigationBarLightFlag = popupView.popupInfo.navigationBarLightFlag;
        // A flag of 0 means unset and takes PopupConfig.navigationBarLightFlag. After that, a
        // positive value sets the light navigation bar flag, a negative value clears it, and 0
        // leaves visibility untouched; all of this applies only on API 26 and later.
        if (navigationBarLightFlag == 0) {
            navigationBarLightFlag = PopupConfig.navigationBarLightFlag;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (navigationBarLightFlag != 0) {
                View decorView = getWindow().getDecorView();
                int visibility = decorView.getSystemUiVisibility();
                if (navigationBarLightFlag > 0) {
                    visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                decorView.setSystemUiVisibility(visibility);
            }
        }
    }

    public final int getNavigationBarColor() {
        int navigationBarColor = popupView.popupInfo.navigationBarColor;
        // A value of 0 (Color.TRANSPARENT) is replaced by PopupConfig.getDefaultOffset(). onCreate
        // applies the result only when it is non-transparent.
        if (navigationBarColor == Color.TRANSPARENT) {
            navigationBarColor = PopupConfig.getDefaultOffset();
        }
        return navigationBarColor;
    }

    public final void updateStatusBarStyle() {
        // Without statusBarShadow, the status bar is hidden and content is laid out under it; no
        // colour or light flag is applied.
        if (!popupView.popupInfo.statusBarShadow) {
            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            int oldVis = decor.getSystemUiVisibility();
            int newVis = oldVis | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(newVis);
        } else {
            int finalLightStatusBar = popupView.popupInfo.statusBarLightFlag;
            // The light flag is resolved like the navigation one, with PopupConfig.minWidth as the
            // fallback for 0. The bit and statusBarColor are applied only on API 23 and later, and
            // only when the result is non-zero: positive sets the bit, negative clears it.
            if (finalLightStatusBar == 0) finalLightStatusBar = PopupConfig.minWidth;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && finalLightStatusBar != 0) {
                View decor = getWindow().getDecorView();
                int vis = decor.getSystemUiVisibility();
                if (finalLightStatusBar > 0) {
                    vis |= (0x00002000);
                } else {
                    vis &= (~0x00002000);
                }
                decor.setSystemUiVisibility(vis);
                getWindow().setStatusBarColor(popupView.popupInfo.statusBarColor);
            }
        }
    }

    /**
     * Reads, edits and writes back the whole LayoutParams, so bits outside the mask keep their
     * current state.
     */
    public void setWindowFlag(int bits, boolean on) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) winParams.flags |= bits;
        else winParams.flags &= ~bits;
        getWindow().setAttributes(winParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window, an attached view or popupInfo, the dialog is left unstyled and without
        // content.
        if (getWindow() == null || popupView == null || popupView.popupInfo == null) return;
        if (popupView.popupInfo.isOverlayWindow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Overlay windows use the overlay type from API 26; earlier releases use the
                // system alert type.
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        if (popupView.popupInfo.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        getWindow().setBackgroundDrawable(null);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This replaces rather than ORs the system UI visibility, so updateStatusBarStyle and
        // updateNavigationBarStyle must run after it to add their flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //去除半透明状态栏
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int navigationBarColor = getNavigationBarColor();
        if (navigationBarColor != Color.TRANSPARENT) {
            getWindow().setNavigationBarColor(navigationBarColor);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Without status bar padding, the window is made not focusable, and also alt-focusable-IM
        // when isLightStatusBar is set. With padding, only a light status bar adds
        // alt-focusable-IM.
        if (!popupView.popupInfo.hasStatusBarPadding) {
            setWindowFlag(popupView.popupInfo.isLightStatusBar ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, true);
        } else if (popupView.popupInfo.isLightStatusBar) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, true);
        }
        updateStatusBarStyle();
        updateNavigationBarStyle();
        // MATCH_PARENT comes first; the portrait case below may override it with explicit screen
        // dimensions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (hasVivoNotchBug() && isPortrait) {
            // 竖屏时平移整个窗口并重设窗口尺寸
            getWindow().getDecorView().setTranslationY(-DisplayUtil.getStatusBarHeight());
            // The height is the larger of screen height and app height, so the upward-shifted
            // window is at least as tall as either measure.
            getWindow().setLayout(DisplayUtil.getScreenWidth(getContext()),
                    Math.max(DisplayUtil.getScreenHeight(getContext()), DisplayUtil.getAppHeight(getContext())));
        }
        setContentView(popupView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bar styles are reapplied on every focus change, whether focus is gained or lost. Focus
        // and a refresh are requested only when focus is gained and the popup is already in the
        // Show state.
        updateStatusBarStyle();
        updateNavigationBarStyle();
        if (hasFocus && popupView != null) {
            if (popupView.popupStatus == PopupState.Show) {
                popupView.requestFocus();
                ViewUtil.refresh(popupView);
            }
        }
    }
}
