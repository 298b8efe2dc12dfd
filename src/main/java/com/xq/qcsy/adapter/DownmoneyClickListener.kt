/*
 * Handles a tap on a game row's discount icon. If a token is stored, it posts an unlock request
 * for the item and shows the result. If not, it starts one-key login. After a successful unlock,
 * an unlock dialog appears at once, and 1200 ms later either an error dialog appears or the
 * returned discount is written into the item and its row is rebound. The companion helpers take
 * the adapter as a parameter and use its activity and context for dialogs and navigation.
 */
package com.xq.qcsy.adapter

import android.os.Handler
import android.view.View
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.PlateListDataItem
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.login.LoginActivity
import app.config.ApiUrls
import popup.PopupConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppNavigator
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Implements the function type (View) -> Unit, so an instance can be passed straight to the
 * adapter's click extension, which builds one per bind.
 */
open class DownmoneyClickListener(
    private val item: PlateListDataItem?,
    private val adapter: SearchShuHotListAdapter
) : (View) -> Unit {

    override fun invoke(view: View) {
        onDownmoneyClick(view)
    }

    @OptIn(ExperimentalStdlibApi::class)
    protected fun onDownmoneyClick(view: View) {
        var token = SpUtil.getSharedString("token")
        // Any non-empty stored token takes the unlock-request path; only an empty one leads to
        // one-key login.
        if (token.length > 0) {
            val requestBuilder = HttpClient.post(ApiUrls.unlockDiscountUrl())
            // Results are observed on the main thread because both callbacks show dialogs or
            // toasts and touch the adapter.
            requestBuilder.add("game_id", item?.id).toObservable<BaseResponse<UnLockData>>(
                typeOf<BaseResponse<UnLockData>>().javaType
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onUnlockSuccess(adapter, item, it)
                }, {
                    showError(it)
                })
        } else {
            val manager = OneKeyLoginManager.getInstance()
            manager.setAuthThemeConfig(
                OneKeyLoginHelper.buildUiConfig(adapter.activity),
                null
            )
            // The first callback goes to onAuthFailed and the second to onOneKeyLoginResult; each
            // gets a code and an optional result string from the SDK.
            manager.openLoginAuth(false, { code, result ->
                onAuthFailed(adapter, code, result)
            }, { code, result ->
                onOneKeyLoginResult(adapter, code, result)
            })
        }
    }

    companion object {

        private fun onAuthFailed(adapter: SearchShuHotListAdapter, code: Int, result: String?) {
            // Any code other than 1000 falls back to the regular login screen, passing "data" =
            // "0"; code 1000 does nothing here.
            if (code != 1000) {
                AppNavigator.startActivityWithData(
                    adapter.activity,
                    LoginActivity::class.java,
                    "data",
                    "0"
                )
            }
        }

        private fun onOneKeyLoginResult(adapter: SearchShuHotListAdapter, code: Int, result: String?) {
            if (code == 1000) {
                // The result string is parsed as JSON into OneKeyData, and its token goes to the
                // login helper in a new main-dispatcher scope that is not tied to any lifecycle.
                val oneKeyData = Gson().fromJson(result, OneKeyData::class.java)
                CoroutineScope(Dispatchers.Main).launch {
                    OneKeyLoginHelper.loginWithPhoneToken(
                        adapter.activity, oneKeyData.token
                    )
                }
            }
        }

        fun showError(it: Throwable) {
            // Falls back to the throwable's description if the error has no message.
            ToastUtils.show(it.message ?: it.toString())
        }

        private fun showUnlockResult(
            it: BaseResponse<UnLockData>,
            adapter: SearchShuHotListAdapter,
            item: PlateListDataItem?
        ) {
            // A non-empty error string shows the error dialog and leaves the item unchanged.
            // Otherwise the discount is stored, for example "8.5", and the row at the item's
            // current index (say 3) is rebound, where the adapter now shows "8.5折".
            if (it.data.error.length > 0) {
                PopupConfig.Builder(adapter.context)
                    .applyTo(
                        ErrorDiscountDialog(
                            adapter.activity,
                            it.data.error
                        )
                    )
                    .show()
            } else {
                item?.discount_ratio = it.data.discount
                adapter.notifyItemChanged(adapter.items.indexOf(item))
            }
        }

        /**
         * Shows the unlock dialog first, then applies the result 1200 ms later to the item, whose
         * row is bound again, wherever the holder has moved meanwhile.
         */
        fun onUnlockSuccess(
            adapter: SearchShuHotListAdapter,
            item: PlateListDataItem?,
            it: BaseResponse<UnLockData>
        ) {
            PopupConfig.Builder(adapter.context)
                .setHasBlur(false)
                .applyTo(UnLockDiscountDialog(adapter.context))
                .show()
            // Handler() binds to the calling thread's looper, which is main here because
            // onUnlockSuccess runs from the main-thread subscriber.
            Handler().postDelayed({
                showUnlockResult(it, adapter, item)
            }, 1200)
        }
    }

}
