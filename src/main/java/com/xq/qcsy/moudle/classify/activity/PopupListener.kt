/*
 * Listens to a popup shown from the game detail screen and, each time it is dismissed, starts the
 * activity's getYouhuiquan call in a coroutine.
 */
package com.xq.qcsy.moudle.classify.activity

import com.lxj.xpopup.interfaces.SimpleCallback
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Popup callback for the game detail screen; only onDismiss acts, the other hooks are no-ops.
 */
class PopupListener(private val activity: GameDetilActivity) : SimpleCallback(),
    XPopupCallback {
    override fun onCreated(view: BasePopupView) {
    }

    override fun onDrag(view: BasePopupView, position: Int, offset: Float, flag: Boolean) {

    }

    override fun onKeyBoardStateChanged(view: BasePopupView, position: Int) {
    }

    override fun beforeShow(view: BasePopupView) {
    }

    /**
     * Returns false, so this callback does not claim the back press.
     */
    override fun onBackPressed(view: BasePopupView): Boolean {
        return false
    }

    /**
     * The coroutine runs in the activity's lifecycleScope, so it is cancelled if the activity is
     * destroyed.
     */
    override fun onDismiss(view: BasePopupView) {
        activity.lifecycleScope.launch {
            activity.getYouhuiquan()
        }
    }

    override fun beforeDismiss(view: BasePopupView) {
    }

    override fun onClickOutside(view: BasePopupView) {
    }

    override fun onShow(view: BasePopupView) {
    }
}
