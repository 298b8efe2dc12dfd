/*
 * Shows a bottom popup for requesting a game, prefilled with the search key. Once a name is
 * entered, report posts the game and platform names in a coroutine. The popup closes with a toast
 * only when the request emits a result.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.databinding.DialogRequestGameBinding
import com.xq.zkc.R
import app.config.ApiUrls
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.http.HttpClient
import app.http.toFlow
import app.util.ErrorLogger
import app.util.showToast

class RequestGameDialog(var searchKey: String, context: Context) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val viewBinding = DialogRequestGameBinding.bind(popupImplView)
        // searchKey is copied in once at creation, and later edits change only the field.
        viewBinding.edName.setText(searchKey)
        viewBinding.report.setOnClickListener {
            // Only the game name is required. An empty platform field is sent as an empty string.
            if(TextUtils.isEmpty(viewBinding.edName.text)){
                "请输入游戏名称".showToast()
            }else{
                // This scope belongs to the popup's lifecycle, so the request is cancelled with
                // it. The text is read inside the coroutine at launch.
                lifecycleScope.launch {
                    val name = viewBinding.edName.text.toString()
                    val platName = viewBinding.edPlatform.text.toString()
                    submitRequest(name, platName)
                }
            }
        }

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_request_game

    private suspend fun submitRequest(name: String, platName: String) {
            // Failures are logged by catch and the flow then completes without emitting, so the
            // popup stays open with no toast.
            HttpClient.post(ApiUrls.requestGameUrl())
                .add("game_name", name)
                .add("platform_name", platName)
                .toFlow<String>()
                .catch { throwable ->
                    ErrorLogger.log(throwable)
                }
                .collect {
                    // This runs once for each emitted response, dismissing before the success
                    // toast.
                    dismiss()
                    "申请已提交".showToast()
                }
    }
}
