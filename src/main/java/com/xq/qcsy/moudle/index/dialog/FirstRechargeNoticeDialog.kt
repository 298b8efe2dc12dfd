/*
 * Notice popup with no state of its own: its layout is bound once in onCreate, and both of its
 * buttons are wired there and end in dismiss().
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import app.util.AppNavigator
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogRechargeFirstNoticeBinding
import com.xq.zkc.R
import app.util.click

class FirstRechargeNoticeDialog(context: Context): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recharge_first_notice
    }

    override fun onCreate() {
        super.onCreate()
        // bind attaches to the already inflated popupImplView rather than inflating a second copy
        // of the layout.
        val binding = DialogRechargeFirstNoticeBinding.bind(popupImplView)
        binding.recharge.click { dismiss() }
        binding.kefu.click {
            // The kefu button calls checkLoginState and then dismiss(); the recharge button only calls
            // dismiss().
            AppNavigator.checkLoginState(context)
            dismiss()
        }

    }
}
