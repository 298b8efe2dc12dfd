/*
 * Promotes a first-VIP offer: tapping the main area opens FirstVipActivity when a saved token
 * exists, otherwise it starts the one-key login flow and falls back to LoginActivity on failure.
 * The login SDK reports through two callbacks; on success the result JSON is parsed into
 * OneKeyData and its token is handed to OneKeyLoginHelper on the main thread. Close only
 * dismisses.
 */
package com.xq.qcsy.moudle.index.dialog

import android.app.Activity
import app.util.AppNavigator
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.databinding.DialogFirstVipBinding
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.zkc.R
import app.util.click
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class FirstVipDialog(private val activity: Activity): CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_first_vip
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogFirstVipBinding.bind(popupImplView)
        binding.main.click {
            // An empty stored token counts as logged out; any non-empty string is treated as
            // logged in.
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                AppNavigator.startActivityWithData(activity, FirstVipActivity::class.java)
            } else {
                val mgr = OneKeyLoginManager.getInstance()
                val dto = OneKeyLoginHelper.buildUiConfig(activity)
                mgr.setAuthThemeConfig(dto, null)
                // Only code 1000 proceeds in either callback; the first callback sends every other
                // code to LoginActivity with the "firstvip" extra.
                mgr.openLoginAuth(false, { code, result ->
                    if (code != 1000) {
                        AppNavigator.startActivityWithData(activity, LoginActivity::class.java, "firstvip", "firstvip")
                    }
                }, { code, result ->
                    if (code == 1000) {
                        val data = Gson().fromJson(result, OneKeyData::class.java)
                        CoroutineScope(Dispatchers.Main).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(activity, data.token)
                        }
                    }
                })
            }
            // dismiss() runs right after openLoginAuth returns, before either callback fires.
            dismiss()
        }

        binding.close.click { dismiss() }

    }
}
