/*
 * Centered popup that SelectPayTypeDialog shows on error code 10005. It offers a close button and
 * a recharge button that opens WalletActivity.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import app.util.AppNavigator
import app.util.click
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogWalletBinding
import com.xq.qcsy.moudle.personal.activity.WalletActivity
import com.xq.zkc.R

class WalletDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wallet
    }

    override fun onCreate() {
        super.onCreate()

        val binding = DialogWalletBinding.bind(popupImplView)

        binding.close.click { dismiss() }
        // Dismisses the popup first, then starts WalletActivity with no extra data.
        binding.recharge.click {
            dismiss()

            AppNavigator.startActivityWithData(
                context,
                WalletActivity::class.java
            )
        }
    }
}
