package com.xq.qcsy.moudle.personal.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogExitBinding
import com.xq.zkc.R
import config.AppConfig
import config.ApiUrls
import ext.click
import http.HttpClient
import http.flowParse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.Logger
import app.util.SpUtil
import util.toast

class ExitDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {

        super.onCreate()

        val binding = DialogExitBinding.bind(popupImplView)

        binding.concel.click {
            dismiss()
        }

        binding.confirm.click {
            // The request suspends, so it runs in the popup's lifecycle scope rather than blocking
            // the click.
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
            .cache(false)
            .addParam("usertoken", SpUtil.getSharedString("token"))
            .addParam("userid", SpUtil.getSharedString("userid"))
            .flowParse<String>()
            .catch {
                // Any request or parse failure ends here with a toast; the dialog stays open so
                // the user can retry.
                R.string.NETWORK_FAIL.toast()
            }
            .collect {
                // Logged out on the server: drop the local session and close
                Logger.log(AppConfig.logTag(), it)
                // The session is cleared only after the server answers, so a failed request leaves
                // the user logged in.
                SpUtil.clearSession()
                dismiss()
            }

    }

}
