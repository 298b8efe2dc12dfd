/*
 * Shows a centered logout confirmation. Cancel only dismisses. Confirm runs logout(), which posts
 * the stored token and user id to the logout endpoint. On success the popup logs the response,
 * clears the local session and closes; if the request fails it shows a network toast and stays
 * open.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogExitBinding
import com.xq.zkc.R
import app.config.AppConfig
import app.config.ApiUrls
import app.util.click
import app.http.HttpClient
import app.http.toFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.Logger
import app.util.SpUtil
import app.util.ToastUtils

class ExitDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {

        super.onCreate()

        val binding = DialogExitBinding.bind(popupImplView)

        binding.concel.click {
            dismiss()
        }

        binding.confirm.click {
            // logout() suspends while collecting the network flow, so it must run inside a
            // coroutine.
            lifecycleScope.launch {
                logout()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit
    }


    suspend fun logout() {

        HttpClient.post(ApiUrls.logout())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .toFlow<String>()
            .catch {
                // catch ends the flow without emitting anything, so collect never runs and the
                // session is kept.
                ToastUtils.show(R.string.NETWORK_FAIL)
            }
            .collect {
                // Logged out on the server: drop the local session and close
                Logger.log(AppConfig.logTag(), it)
                SpUtil.clearSession()
                dismiss()
            }

    }

}
