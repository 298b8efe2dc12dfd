/*
 * Handles a tap on a game's unlock-discount icon. With a stored token, it posts the game id to the
 * unlock endpoint and shows an unlock dialog. After 1.2 seconds it either shows the returned error
 * in a dialog, or writes the new discount into the item and asks RankListAdapter to rebind the
 * row. Without a token, it opens the one-key login auth page. If that page reports any code but
 * 1000, it falls back to LoginActivity.
 */
package com.xq.qcsy.adapter

import android.os.Handler
import android.view.View
import app.config.ApiUrls
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.RankListData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.login.LoginActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.http.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import popup.PopupConfig
import app.util.AppNavigator
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.showToast
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RankListDiscountClick(
    val data: RankListData?,
    private val adapter: RankListAdapter
) : (View) -> Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(p1: View) {
        // An empty stored token is treated as logged out and leads to the login branch.
        if (SpUtil.getSharedString("token").isNotEmpty())
            // The Java Type built with typeOf keeps the generic arguments, so the response can be
            // parsed as BaseResponse<UnLockData> and not as a raw type.
            HttpClient.post(ApiUrls.unlockDiscountUrl())
                .add("game_id", data?.id)
                .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    PopupConfig.Builder(adapter.context).setHasBlur(false).applyTo(
                        UnLockDiscountDialog(
                            adapter.context
                        )
                    ).show()
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main thread after observeOn. The result is acted on 1200 ms after the unlock
                    // dialog appears.
                    Handler().postDelayed({
                        // 更新UI逻辑
                        if (it.data.error.isNotEmpty()) {
                            // A non-empty error string takes precedence over any discount and is
                            // shown in its own dialog, with the activity as its owner.
                            PopupConfig.Builder(adapter.context).applyTo(
                                ErrorDiscountDialog(
                                    adapter.activity, it.data.error
                                )
                            ).show()
                        } else {
                            // The discount goes into the item and its row is bound again, as
                            // the row's holder may show another game by now.
                            data?.discount_ratio = it.data.discount
                            // indexOf looks up the item's position at the moment the result is
                            // handled, which may differ from its position when the tap happened.
                            adapter.notifyItemChanged(adapter.items.indexOf(data))
                        }
                    }, 1200)
                }, { e ->
                    (e.message ?: e.toString()).showToast()
                })
        else {
            val manager = OneKeyLoginManager.getInstance()
            //设置自定义授权界面
            val config = OneKeyLoginHelper.buildUiConfig(adapter.activity)
            manager.setAuthThemeConfig(config, null)
            //调用授权界面
            manager.openLoginAuth(false, { code, result ->
                if (code != 1000) {
                    // Any code other than 1000 from opening the auth page sends the user to
                    // LoginActivity with "0" as the data extra.
                    AppNavigator.startActivityWithData(
                        adapter.activity, LoginActivity::class.java, "data", "0"
                    )
                }
            }, { code, result ->
                if (code == 1000) {
                    // Only a result code of 1000 is parsed, and the token from the JSON result is
                    // used for the phone-token login.
                    val loginResult = Gson().fromJson(result, OneKeyData::class.java)
                    // The phone-token login runs in a new coroutine on the main dispatcher, so it
                    // can update UI from that coroutine.
                    CoroutineScope(Dispatchers.Main).launch {
                        OneKeyLoginHelper.loginWithPhoneToken(
                            adapter.activity, loginResult.token
                        )
                    }
                }
            })

        }
    }

}
