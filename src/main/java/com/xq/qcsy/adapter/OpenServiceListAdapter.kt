/*
 * Binds each open-server game item into a row of the shared game-list layout: its icon with
 * rounded corners, name, open time, genres, up to three tags, and either a discount label or a
 * price-drop icon. Tapping the price-drop icon with a stored token posts the game id to the
 * unlock-discount endpoint and shows a waiting dialog. 1200 ms later it either shows an error
 * dialog or writes the returned discount into the item and rebinds that item's row. Without a
 * token it starts one-key login and exchanges the returned token on an IO coroutine.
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
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.TodayOpenServiceData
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
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.util.ClickUtil
import app.image.RoundedCornersTransform
import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import com.bumptech.glide.request.RequestOptions

/**
 * Reuses the view holder of IndexJinxuanAdapter, so rows share that binding; the activity is kept
 * for the login UI config, LoginActivity navigation and ErrorDiscountDialog.
 */
class OpenServiceListAdapter(private val activity: FragmentActivity) :
    BaseQuickAdapter<TodayOpenServiceData, IndexJinxuanAdapter.GameListViewHolder>() {

    /**
     * The opt-in is needed for typeOf(...).javaType, which passes the full generic response type
     * to the HTTP parser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(
        holder: IndexJinxuanAdapter.GameListViewHolder,
        position: Int,
        data: TodayOpenServiceData?
    ) {



        // The radius is 12 dp converted to pixels with the application context, and the options
        // are rebuilt on every bind.
        val options =
            RequestOptions.bitmapTransform(RoundedCornersTransform(DensityUtils.dp2px(QinCaiGameApplication.context, 12F))) // 设置圆角半径

        val icon = data?.icon
        Glide.with(context).load(icon).apply(options).into(holder.binding.gameListTitleImg)
        holder.binding.gameName.text = data?.name
        // An open_time of 0 shows the fixed 动态开服 text. Any other value goes through
        // DateUtils.formatTimestamp with true and gets 开服 appended.
        if (data?.open_time == 0L) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            holder.binding.gameTime.text = if (data != null) {
                val openTime = data.open_time
                val formattedTime = DateUtils.formatTimestamp(openTime, true)
                "${formattedTime}开服"
            } else {
                null
            }
        }
        // Each element is prefixed with 丨, so ["RPG","卡牌"] folds to "丨RPG丨卡牌" and drop(1) drops
        // the leading separator. A null or empty list gives an empty text.
        val ss = data!!.game_type.orEmpty().fold("") { acc, element -> "${acc}丨$element" }
        holder.binding.gameTypeText.text = ss.drop(1)

        // The used tag views are set VISIBLE, since a recycled holder may have hidden them for a
        // shorter list.
        when (data?.tags?.size) {
            1 -> {
                holder.binding.gameTag1.visibility = View.VISIBLE
                holder.binding.gameTag1.text = data.tags[0]
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE

            }
            2 -> {
                holder.binding.gameTag1.visibility = View.VISIBLE
                holder.binding.gameTag2.visibility = View.VISIBLE
                holder.binding.gameTag1.text = data.tags[0]
                holder.binding.gameTag2.text = data.tags[1]
                holder.binding.gameTag3.visibility = View.GONE

            }
            3 -> {
                holder.binding.gameTag1.visibility = View.VISIBLE
                holder.binding.gameTag2.visibility = View.VISIBLE
                holder.binding.gameTag3.visibility = View.VISIBLE
                holder.binding.gameTag1.text = data.tags[0]
                holder.binding.gameTag2.text = data.tags[1]
                holder.binding.gameTag3.text = data.tags[2]
            }
            else -> {
                // Any other size hides all three tag views, so a null list or a list of four tags
                // shows no tags at all.
                holder.binding.gameTag1.visibility = View.GONE
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }
        }



        holder.binding.apply {
            // Only the exact text "10.0" counts as no discount, like null. For example, "8.5"
            // hides the icon and shows 8.5折, while "10" would still show 10折, because the
            // comparison is on the string.
            if (data?.discount_ratio != null && data.discount_ratio != "10.0") {
                downmoneyIcon.visibility = View.GONE
                discountText.visibility = View.VISIBLE
                val zk = "${data.discount_ratio}折"
                discountText.text = zk
            } else {
                downmoneyIcon.visibility = View.VISIBLE
                discountText.visibility = View.GONE
            }
        }

        //点击降价
        ClickUtil.click(holder.binding.downmoneyIcon) {
            // An empty stored token routes the tap to login instead of the unlock request.
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // Results are observed on the main thread, so the dialogs, the Handler and
                // notifyItemChanged all run on the UI thread.
                HttpClient.post(ApiUrls.unlockDiscountUrl())
                    .add("game_id", data?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response ->
                                PopupConfig.Builder(context)
                                    .setHasBlur(false)
                                    .applyTo(UnLockDiscountDialog(context))
                                    .show()
                                // Apply the result after a short delay
                                Handler().postDelayed({
                                    // This runs 1200 ms after the waiting dialog is shown, so the
                                    // holder may already be rebound to another row; the discount
                                    // goes into the item, whose own row is bound again.
                                    val discount = response.data.discount
                                    // A non-empty error takes precedence: the error dialog is
                                    // shown and the item keeps its old ratio.
                                    val error = response.data.error
                                    if (error.isNotEmpty()) {
                                        PopupConfig.Builder(context)
                                            .applyTo(ErrorDiscountDialog(activity, error))
                                            .show()
                                    } else {
                                        // The item itself is mutated, so every later bind of this
                                        // row shows the discount label instead of the icon.
                                        data?.discount_ratio = discount
                                        // The position is looked up in the current list by the
                                        // item rather than taken from the holder, because the
                                        // holder may be showing another row by now.
                                        notifyItemChanged(items.indexOf(data))
                                    }
                                }, 1200)
                            },
                            { throwable ->
                                ToastUtils.show(throwable.message ?: throwable.toString())
                            }
                    )
            } else {
                // The theme must be set before openLoginAuth so that the authorization screen uses
                // the config built from the activity.
                val oneKeyLoginManager = OneKeyLoginManager.getInstance()
                oneKeyLoginManager.setAuthThemeConfig(
                        OneKeyLoginHelper.buildUiConfig(activity),
                        null
                )
                oneKeyLoginManager.openLoginAuth(
                        false,
                        { code, result ->
                            if (code != 1000) {
                                // When the first callback's code is not 1000, the app falls back
                                // to LoginActivity and passes the extra "data" as "0".
                                AppNavigator.startActivityWithData(
                                        activity,
                                        LoginActivity::class.java,
                                        "data","0"
                                )
                            }
                        }
                ) { code, result ->
                    if (code == 1000) {
                        // On code 1000 the result is JSON; its token field is read through
                        // OneKeyData.
                        val oneKeyData = Gson().fromJson(result, OneKeyData::class.java)
                        // The token exchange runs on the IO dispatcher, off the main thread that
                        // delivers this callback.
                        CoroutineScope(Dispatchers.IO).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                    activity, oneKeyData.token
                            )
                        }
                    }
                }
            }
        }

    }





    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): IndexJinxuanAdapter.GameListViewHolder {
        // Every row uses the same holder type, so viewType is ignored and the holder is built from
        // the parent.
        return IndexJinxuanAdapter.GameListViewHolder(parent)
    }

}
