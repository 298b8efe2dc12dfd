/*
 * Shows a centered popup for permission confirmation. Its only behavior is that the enter button
 * closes it.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogPermssionConfirmBinding
import com.xq.zkc.R
import app.util.click

class PermissionConfirmDialog(context: Context): CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val vb = DialogPermssionConfirmBinding.bind(popupImplView)
        // No result or callback is passed on; tapping only dismisses.
        vb.enter.click {
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int = R.layout.dialog_permssion_confirm
}
