package com.xq.qcsy.moudle.classify.activity

import android.media.MediaRouter
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch
import l2.d

/**
 * Popup callback for the game detail screen; only f acts, the other hooks are no-ops.
 */
class PopupListener(private val activity: GameDetilActivity) : MediaRouter.SimpleCallback(),
    d {
    override fun a(view: BasePopupView) {
    }

    override fun b(view: BasePopupView, position: Int, offset: Float, flag: Boolean) {

    }

    override fun c(view: BasePopupView, position: Int) {
    }

    override fun d(view: BasePopupView) {
    }

    /**
     * Returning false leaves the popup's default handling in place.
     */
    override fun e(view: BasePopupView): Boolean {
        return false
    }

    /**
     * Reloads coupons on the activity's lifecycle scope, so the load is cancelled if the activity
     * is destroyed.
     */
    override fun f(view: BasePopupView) {
        activity.lifecycleScope.launch {
            activity.loadCouponsAsync()
        }
    }

    override fun g(view: BasePopupView) {
    }

    override fun h(view: BasePopupView) {
    }

    override fun i(view: BasePopupView) {
    }
}
