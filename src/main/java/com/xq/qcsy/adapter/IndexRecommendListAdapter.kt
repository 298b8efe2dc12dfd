/*
 * Binds game rows for a recommendation list, reusing the row holder of IndexJinxuanAdapter, and
 * lets a signed-in user unlock a game's discount from its row. Each bind loads the rounded icon,
 * then fills in the name, open time, joined game types and discount, and shows up to three tag
 * views. Tapping the unlock icon branches on the stored token. With a token, it posts an unlock
 * request, shows an unlock dialog and, 1200 ms later, either shows the server's error or writes
 * the new discount into the item and rebinds that row. Without a token, it opens one-key login,
 * falls back to LoginActivity when the auth page fails, and signs in with the phone token on
 * success.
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
import com.xq.qcsy.bean.IndexListGameApp
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.login.LoginActivity
import app.config.ApiUrls
import popup.PopupConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.util.ClickUtil
import app.image.RoundedCornersTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import com.bumptech.glide.request.RequestOptions

/**
 * The activity is kept to build the error dialog, the one-key login theme and the fallback login
 * screen.
 */
class IndexRecommendListAdapter(private val activity: FragmentActivity): BaseQuickAdapter<IndexListGameApp, IndexJinxuanAdapter.GameListViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): IndexJinxuanAdapter.GameListViewHolder {
        // Rows share the binding of IndexJinxuanAdapter.GameListViewHolder, so that layout must
        // hold every view used in onBindViewHolder.
        return IndexJinxuanAdapter.GameListViewHolder(parent)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: IndexJinxuanAdapter.GameListViewHolder, position: Int, item: IndexListGameApp?) {
        // A 12 dp corner radius is converted to pixels, and the transform is built again on each
        // bind.
        val transformations = RequestOptions.bitmapTransform(
            RoundedCornersTransform(
                DensityUtils.dp2px(
                    QinCaiGameApplication.context,
                    12f
                )
            )
        )
        Glide.with(context).load(item?.icon).apply(transformations).into(holder.binding.gameListTitleImg)
        holder.binding.gameName.text = item?.name
        // An open_time of 0 shows a fixed "dynamic opening" label; a null item fails this check
        // and gets null text from the else branch.
        if (item?.open_time == 0L) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            holder.binding.gameTime.text = item?.let { DateUtils.formatTimestamp(it.open_time, true) + "开服" }
        }
        var gameTypes = ""
        // Throws when item or its game_type is null, and from here on item is treated as non-null;
        // for example ["A","B"] builds "丨A丨B".
        item?.game_type!!.forEach {
            gameTypes += "丨" + it
        }
        // Drops the leading separator, turning "丨A丨B" into "A丨B"; an empty game_type list gives
        // an empty text.
        holder.binding.gameTypeText.text = gameTypes.drop(1)
        // A null ratio or the exact string "10.0" counts as no discount and shows the unlock icon
        // instead; "9.5", for example, shows "9.5折". The check compares strings, so "10" shows as
        // a discount.
        if (item?.discount_ratio == null || item.discount_ratio == "10.0") {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        } else {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.visibility = View.VISIBLE
            holder.binding.discountText.text = "${item.discount_ratio}折"
        }
        // The listener is set again on each bind and captures this row's item, so an unlock
        // changes that item.
        ClickUtil.click(holder.binding.downmoneyIcon) {
            // A non-empty saved token is the sign-in test; an empty one leads to the login branch.
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // Sends the item's id as game_id and parses the reply as BaseResponse<UnLockData>
                // through its reified Java type, then delivers it on the main thread.
                HttpClient.post(ApiUrls.unlockDiscountUrl())
                    .add("game_id", item.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The unlock dialog opens as soon as any reply arrives, before the result
                        // is read.
                        PopupConfig.Builder(context)
                            .setHasBlur(false)
                            .applyTo(UnLockDiscountDialog(context))
                            .show()
                        // Handler() with no looper uses the calling thread's looper, which is the
                        // main thread here because of observeOn; the result is read 1200 ms later.
                        Handler().postDelayed({
                            val unlockResponseData = it.data as UnLockData
                            // A non-empty error opens the error dialog; otherwise the returned
                            // discount goes into the item, whose row is bound again.
                            if (unlockResponseData.error.isNotEmpty()) {
                                PopupConfig.Builder(context)
                                    .applyTo(ErrorDiscountDialog(activity,unlockResponseData.error))
                                    .show()
                            } else {
                                item.discount_ratio = unlockResponseData.discount
                                // The row is found by the item's current index in items rather
                                // than the bound position, which may have changed.
                                notifyItemChanged(items.indexOf(item))
                            }
                        }, 1200)
                    }, {
                        // A failed request shows the throwable's message, or its toString when the
                        // message is null.
                        ToastUtils.show(it.message ?: it.toString())
                    })
            } else {
                // The auth page theme is set from the activity before the page is opened.
                OneKeyLoginManager.getInstance().setAuthThemeConfig(
                    OneKeyLoginHelper.buildUiConfig(activity),
                    null
                )
                // The first callback gets the result of opening the auth page; any code other than
                // 1000 opens LoginActivity with "data" set to "0".
                OneKeyLoginManager.getInstance().openLoginAuth(false,
                    { code, result ->
                        if (code != 1000) {
                            AppNavigator.startActivityWithData(
                                activity,
                                LoginActivity::class.java,
                                "data",
                                "0"
                            )
                        }
                    }
                ) { code, result ->
                    if (code == 1000) {
                        // On code 1000 the second callback's result is JSON holding the token,
                        // which is parsed into OneKeyData.
                        val oneKeyData = Gson().fromJson(result, OneKeyData::class.java)
                        // The sign-in runs on the main dispatcher in a new scope that is not tied
                        // to the activity.
                        CoroutineScope(Dispatchers.Main).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(activity, oneKeyData.token)
                        }
                    }
                }
            }
        }
        // The tag count picks how many tag views show; a null list, an empty list or more than
        // three tags hides all three.
        when (item.tags?.size) {
            1 -> {
                // Used tag views are made visible again here, since a recycled holder may have
                // hidden them for a row with fewer tags.
                holder.binding.gameTag1.visibility = View.VISIBLE
                holder.binding.gameTag1.text = item.tags!![0]
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }
            2 -> {
                holder.binding.gameTag1.visibility = View.VISIBLE
                holder.binding.gameTag2.visibility = View.VISIBLE
                holder.binding.gameTag1.text = item.tags!![0]
                holder.binding.gameTag2.text = item.tags!![1]
                holder.binding.gameTag3.visibility = View.GONE
            }
            // With exactly three tags, every tag view is shown and filled in order.
            3 -> {
                holder.binding.gameTag1.visibility = View.VISIBLE
                holder.binding.gameTag2.visibility = View.VISIBLE
                holder.binding.gameTag3.visibility = View.VISIBLE
                holder.binding.gameTag1.text = item.tags!![0]
                holder.binding.gameTag2.text = item.tags!![1]
                holder.binding.gameTag3.text = item.tags!![2]
            }
            else -> {
                // Hidden views keep their old text, which is harmless because they are not drawn.
                holder.binding.gameTag1.visibility = View.GONE
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }
        }
    }
}
