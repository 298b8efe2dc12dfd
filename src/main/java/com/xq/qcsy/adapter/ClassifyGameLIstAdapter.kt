/*
 * Binds game rows for a category list and reuses the rank list's row holder. Each bind fills the
 * icon, name, open time, game types, discount label and up to three tags from one GameApp. A click
 * on the discount icon does one of two things: it sends an unlock request when a token is stored,
 * or it opens one-key login when none is. When the unlock succeeds, the returned discount is
 * written into that same GameApp and its row is bound again. The row then swaps the icon for the
 * discount text.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.login.LoginActivity

import app.config.ApiUrls

import popup.PopupConfig

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import app.util.click

import app.image.RoundedCornersTransform

import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.showToast

import app.http.HttpClient

import com.bumptech.glide.request.RequestOptions

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is kept for work started from discount clicks: theming the login screen, showing
 * the error dialog and opening LoginActivity.
 */
class ClassifyGameLIstAdapter(private val activity: FragmentActivity) :
    BaseQuickAdapter<GameApp, RankListAdapter.IndexGameListViewHolder>() {


    override fun onBindViewHolder(
        holder: RankListAdapter.IndexGameListViewHolder,
        position: Int,
        item: GameApp?
    ) {

        // The icon corners are rounded by 12dp, converted to pixels for the current screen
        // density.
        val options =
            RequestOptions.bitmapTransform(RoundedCornersTransform(DensityUtils.dp2px(QinCaiGameApplication.context, 12f)))
        Glide.with(context).load(item?.icon).apply(options).into(holder.binding.gameListTitleImg)
        holder.binding.gameName.maxEms = 7
        holder.binding.gameName.text = item?.name

        //上市时间为0则显示动态开服
        if (item?.open_time == 0L) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            // A non-zero open_time is formatted by DateUtils and gets the 开服 suffix. A null item
            // also lands here, because null is not equal to 0L, and the text becomes null.
            holder.binding.gameTime.text =
                item?.let { DateUtils.formatTimestamp(it.open_time, true) + "开服" }
        }

        // Joins types with a leading "丨" before each one, then drops the first character. For
        // example, ["RPG","Card"] becomes "RPG丨Card". game_type must be non-null, or the `!!`
        // throws; an empty list gives an empty string.
        var gameType = ""
        for (type in item?.game_type!!) {
            gameType += "丨$type"
        }
        gameType = gameType.drop(1)
        holder.binding.gameTypeText.text = gameType

        // Matching is done on the exact string. Only null and "10.0" keep the icon. Any other
        // value, such as "3.5", hides the icon and shows "3.5折".
        when (item?.discount_ratio) {

            //折扣价为空
            null -> {
                holder.binding.downmoneyIcon.visibility = View.VISIBLE
                holder.binding.discountText.visibility = View.GONE
            }

            "10.0" -> {
                holder.binding.downmoneyIcon.visibility = View.VISIBLE
                holder.binding.discountText.visibility = View.GONE
            }

            else -> {
                holder.binding.downmoneyIcon.visibility = View.GONE
                holder.binding.discountText.visibility = View.VISIBLE
                holder.binding.discountText.text = item!!.discount_ratio + "折"
            }
        }

        //只有已登录的状态 就直接请求领取折扣接口 未登录状态调起一键登录
        holder.binding.downmoneyIcon.click(action = DiscountClickListener(item, this))


        // All three tags are made visible first because a recycled holder may have hidden some of
        // them in an earlier bind. Each branch below then hides only the tags it leaves unused.
        holder.binding.gameTag1.visibility = View.VISIBLE
        holder.binding.gameTag2.visibility = View.VISIBLE
        holder.binding.gameTag3.visibility = View.VISIBLE
        // A null tag list, zero tags or more than three tags all fall to the else branch, which
        // hides every tag.
        when (item?.tags?.size) {
            1 -> {
                holder.binding.gameTag1.text = item!!.tags!![0]
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }

            2 -> {
                holder.binding.gameTag1.text = item!!.tags!![0]
                holder.binding.gameTag2.text = item.tags!![1]
                holder.binding.gameTag3.visibility = View.GONE
            }

            3 -> {
                holder.binding.gameTag1.text = item!!.tags!![0]
                holder.binding.gameTag2.text = item.tags!![1]
                holder.binding.gameTag3.text = item.tags!![2]
            }

            else -> {
                holder.binding.gameTag1.visibility = View.GONE
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RankListAdapter.IndexGameListViewHolder = RankListAdapter.IndexGameListViewHolder(parent)


    /**
     * Holds the row's item and adapter so the click can store the discount in the item and bind
     * its row again once the unlock request returns.
     */
    private class DiscountClickListener(
        private val app: GameApp?,
        private val adapter: ClassifyGameLIstAdapter,
    ) : (View) -> Unit {

        // Implementing (View) -> Unit lets an instance be passed as the click action.
        override fun invoke(v: View) {
            onDiscountClick(v)
        }

        @OptIn(ExperimentalStdlibApi::class)
        private fun onDiscountClick(view: View) {
            // Login state is judged only by whether a stored token is non-empty.
            val isLogIn = SpUtil.getSharedString("token").isNotEmpty()
            if (isLogIn) {
                // Requests the discount unlock for this game's id. The result is delivered through
                // the main thread, and errors go to a toast.
                val request = HttpClient.get(ApiUrls.unlockDiscountUrl())
                request.add("game_id", app?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onUnlockResponse(adapter, app, response)
                    }, { error ->
                        showError(error)
                    })
            } else {
                // With no token, the one-key login screen opens with a theme built for the
                // adapter's activity. The first callback goes to onAuthNotSuccess and the second
                // to onOneKeyLoginSuccess.
                val mLoginPrefetchManager: OneKeyLoginManager = OneKeyLoginManager.getInstance()
                val authThemeConfig = OneKeyLoginHelper.buildUiConfig(adapter.activity)

                mLoginPrefetchManager.setAuthThemeConfig(authThemeConfig, null)
                mLoginPrefetchManager.openLoginAuth(false, { code, result ->
                    onAuthNotSuccess(adapter, code, result)
                }) { code, result ->
                    onOneKeyLoginSuccess(adapter, code, result)
                }
            }
        }
        companion object {
            private fun onUnlockResponse(
                adapter: ClassifyGameLIstAdapter,
                app: GameApp?,
                response: BaseResponse<UnLockData>
            ) {
                // The unlocking dialog appears at once. The outcome follows 1200 ms later through
                // a Handler on the current thread's looper, which is the main thread because the
                // response is observed there.
                PopupConfig.Builder(adapter.context).setHasBlur(false)
                    .applyTo(UnLockDiscountDialog(adapter.context))
                    .show()

                Handler().postDelayed({ showUnlockResult(response, adapter, app) }, 1200)
            }

            private fun showUnlockResult(
                response: BaseResponse<UnLockData>,
                adapter: ClassifyGameLIstAdapter,
                app: GameApp?
            ) {
                // data is asserted non-null. A non-empty error shows the error dialog with that
                // text and leaves the item unchanged.
                val data = response.data
                if (data!!.error.isNotEmpty()) {
                    PopupConfig.Builder(adapter.context)
                        .applyTo(ErrorDiscountDialog(adapter.activity, data.error))
                        .show()
                } else {
                    //更新折扣价字段
                    app?.discount_ratio = data.discount
                    // The item's position is looked up now rather than taken from the bind, so the
                    // row that gets refreshed follows the item even if the list shifted during the
                    // request.
                    adapter.notifyItemChanged(adapter.items.indexOf(app))
                }
            }

            private fun showError(error: Throwable) {
                // Falls back to the error's string form when it has no message.
                (error.message ?: error.toString()).showToast()
            }

            private fun onAuthNotSuccess(adapter: ClassifyGameLIstAdapter, code: Int, result: String?) {
                // Code 1000 is ignored here. Any other code opens LoginActivity with the extra
                // "data" set to "0".
                if (code != 1000) {
                    AppNavigator.startActivityWithData(adapter.activity, LoginActivity::class.java, "data", "0")
                }
            }

            private fun onOneKeyLoginSuccess(adapter: ClassifyGameLIstAdapter, code: Int, result: String?) {
                // Only code 1000 is handled. The result JSON is parsed into OneKeyData, and its
                // token is passed to loginWithPhoneToken inside a coroutine on the main
                // dispatcher.
                if (code == 1000) {
                    val data = Gson().fromJson(result, OneKeyData::class.java)
                    CoroutineScope(Dispatchers.Main).launch {
                        OneKeyLoginHelper.loginWithPhoneToken(adapter.activity, data.token)
                    }
                }
            }
        }
    }
}
