// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: only the members this app calls.
// Built by popup.PopupConfig.Builder (options in ui.popup.PopupInfo), shown in ui.popup.PopupDialog.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.XPopupCallback;

import popup.PopupConfig;
import ui.popup.PopupDialog;
import ui.popup.PopupInfo;
import ui.state.PopupState;

/**
 * Full-window layer: a shadow background with the content layout (getImplLayoutId) placed by the
 * subclass. It is a LifecycleOwner so dialogs can use lifecycleScope; dismissing destroys it.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public View popupImplView;
    public PopupState popupStatus = PopupState.Dismiss;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private PopupDialog dialog;
    private FrameLayout implContainer;
    private Runnable afterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Height cap of the content in px; 0 = none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Width of the content in px; 0 = its own. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Called once, after the content layout is inflated into popupImplView. */
    protected void onCreate() {
    }

    /** Where the content sits in the window. */
    protected abstract LayoutParams getImplLayoutParams();

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        if (popupStatus == PopupState.Show || popupStatus == PopupState.Showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        popupStatus = PopupState.Showing;
        XPopupCallback callback = popupInfo.popupCallback;
        if (implContainer == null) {
            implContainer = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int max = getMaxHeight();
                    if (max > 0 && MeasureSpec.getSize(heightMeasureSpec) > max) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                    }
                    int width = getPopupWidth();
                    if (width > 0) widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            addView(implContainer, getImplLayoutParams());
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, false);
            implContainer.addView(popupImplView);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (callback != null) callback.onCreated(this);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            setBackgroundColor(popupInfo.bgColor != 0 ? popupInfo.bgColor : PopupConfig.getShadowColor());
        }
        if (callback != null) callback.beforeShow(this);
        dialog = new PopupDialog(getContext()).attachPopupView(this);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        });
        dialog.show();
        // The library marks the popup Show only after its show animation ends; this stub plays no
        // animation and sets Show as soon as the dialog is shown.
        popupStatus = PopupState.Show;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupState.Dismiss || popupStatus == PopupState.Dismissing) return;
        popupStatus = PopupState.Dismissing;
        XPopupCallback callback = popupInfo.popupCallback;
        if (callback != null) callback.beforeDismiss(this);
        if (dialog != null) dialog.dismiss();
        dialog = null;
        // As in the library, onDismiss comes once the popup has gone, after dismiss() returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            popupStatus = PopupState.Dismiss;
            if (callback != null) callback.onDismiss(this);
            Runnable r = afterDismiss;
            afterDismiss = null;
            if (r != null) r.run();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        });
    }

    /** Dismisses, then runs the action. */
    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    private void onBackKey() {
        XPopupCallback callback = popupInfo.popupCallback;
        if (callback != null && callback.onBackPressed(this)) return;
        if (popupInfo.isCancelable && Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) dismiss();
    }

    /** Touches the content does not take land here: a tap outside it may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && implContainer != null) {
            Rect rect = new Rect();
            implContainer.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                XPopupCallback callback = popupInfo.popupCallback;
                if (callback != null) callback.onClickOutside(this);
                if (popupInfo.isCancelable && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) dismiss();
            }
        }
        return true;
    }
}
