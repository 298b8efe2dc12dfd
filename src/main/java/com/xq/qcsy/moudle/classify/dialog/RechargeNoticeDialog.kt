/*
 * A centered notice popup that shows the recharge rules before the quick-recharge screen. Its
 * enter button is the only path from the notice to that screen.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogRechargeNoticeBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.zkc.R
import app.util.click
import app.util.AppNavigator

@SuppressLint("ViewConstructor")
class RechargeNoticeDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recharge_notice
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRechargeNoticeBinding.bind(popupImplView)
        // The app name is read from resources, so the first rule names whichever app label the
        // build carries.
        val spanText0 = "1、游戏折扣是" + resources.getString(R.string.app_name) + "平台为用户争取的专属福利，严禁以任何形式外泄；"
        binding.firstRule.text = spanText0

        // dismiss() runs before the recharge screen is started, in this order, on every tap of the enter
        // button.
        binding.enter.click {
            dismiss()
            AppNavigator.startActivityWithData(context, QuickRechargeActivity::class.java)
        }
    }

}
