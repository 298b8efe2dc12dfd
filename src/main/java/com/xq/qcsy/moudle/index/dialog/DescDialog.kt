/*
 * Shows a centered popup whose description text is filled in once during onCreate and whose close
 * button dismisses it; nothing else reacts to input.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogRechargeDescBinding
import com.xq.zkc.R
import app.util.click

class DescDialog(context: Context): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recharge_desc
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRechargeDescBinding.bind(popupImplView)
        // The app_name string resource is prefixed to a fixed sentence, so the text follows the
        // name defined in resources.
        binding.desc.text=resources.getString(R.string.app_name)+"客服会优先处理备注清晰的订单哦！您可以参考以下填写："
        binding.close.click {
            dismiss()
        }
    }
}
