/*
 * Shows a centered popup with a customer-service contact line chosen by the stored "customer_type"
 * and "customer_account" values. Its confirm button copies the account, shows a toast matching the
 * type, and opens the chat app half a second later.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogCustomerBinding
import com.xq.zkc.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.click
import app.util.AppNavigator
import app.util.ClipboardHelper
import app.util.SpUtil
import app.util.showToast

class CustomerDialog(context: Context): CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val vb = DialogCustomerBinding.bind(this.popupImplView)
        // Type 1 and type 2 each get their own label before the account. Any other value shows the
        // contact-the-administrator message.
        when (SpUtil.getSharedInt("customer_type")) {
            1 -> vb.desc.text = "客服QQ：${SpUtil.getSharedString("customer_account")}"
            2 -> vb.desc.text = "客服微信：${SpUtil.getSharedString("customer_account")}"
            else -> vb.desc.text = "请联系管理员"
        }
        vb.confirm.click {
            // The account is copied whatever the type is, so the else branch still copies it.
            ClipboardHelper.copyToClipboard(SpUtil.getSharedString("customer_account"), context)
            when (SpUtil.getSharedInt("customer_type")) {
                1 -> "复制成功，前往QQ添加".showToast()
                2 -> "复制成功，前往微信添加".showToast()
                else -> "请联系管理员".showToast()
            }
            // This is a new Main-dispatcher scope that is not tied to the dialog. The 500 ms delay
            // runs openChatApp after the toast is posted, even if the popup is dismissed
            // meanwhile.
            val c = CoroutineScope(Dispatchers.Main)
            c.launch {
                delay(500)
                AppNavigator.openChatApp(context)
            }
        }
    }
    override fun getImplLayoutId(): Int = R.layout.dialog_customer
}
