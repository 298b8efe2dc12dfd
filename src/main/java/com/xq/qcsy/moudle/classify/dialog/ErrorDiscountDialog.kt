/*
 * A centered popup that shows the desc text it is given. Tapping kefu calls
 * AppNavigator.checkLoginState and then dismisses the popup.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogErrorDiscountBinding
import com.xq.zkc.R
import app.util.click
import app.util.AppNavigator

/**
 * The constructor requires an Activity rather than any Context.
 */
class ErrorDiscountDialog(context: Activity, val desc: String) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = DialogErrorDiscountBinding.bind(popupImplView)
        binding.desc.text = desc
        binding.kefu.click {
            // Runs before dismiss(), while the popup is still showing.
            AppNavigator.checkLoginState(context)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_error_discount
    }
}
