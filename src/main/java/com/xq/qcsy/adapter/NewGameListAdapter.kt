/*
 * Binds a list of NewGameItemData rows into GameListViewHolder views taken from
 * IndexJinxuanAdapter. Each row gets a date header, a rounded icon, a discount badge or unlock
 * icon, the open-time text, a line of game types and up to three tags. With a stored token,
 * tapping the unlock icon posts the game id to the unlock-discount endpoint and opens
 * UnLockDiscountDialog on the main thread. 1200 ms later it either shows ErrorDiscountDialog or
 * writes the returned discount into the item and rebinds that row. Without a token the tap starts
 * one-key login instead.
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
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.bean.OneKeyData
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
import app.util.click
import app.image.RoundedCornersTransform
import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import com.bumptech.glide.request.RequestOptions
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Feed adapter for the game list; the passed FragmentActivity hosts the login flow and error
 * dialogs, while the adapter's context serves Glide and the unlock dialog.
 */
class NewGameListAdapter(
    private val activity: FragmentActivity,
    ) : BaseQuickAdapter<NewGameItemData, IndexJinxuanAdapter.GameListViewHolder>() {

    /**
     * The holder is built from parent alone, so viewType and context do not change the layout of
     * any row.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): IndexJinxuanAdapter.GameListViewHolder {
        return IndexJinxuanAdapter.GameListViewHolder(parent)
    }

    /**
     * The opt-in covers typeOf<...>().javaType, which passes the full generic response type to
     * toObservable below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: IndexJinxuanAdapter.GameListViewHolder, position: Int, item: NewGameItemData?) {
        // Row 0 has no row above it, so its header always shows; created_at is parsed with toLong,
        // so a non-numeric value throws NumberFormatException instead of hiding the header.
        if (position < 1) { // 默认第一条显示时间
            holder.binding.title.visibility = View.VISIBLE
            holder.binding.title.text = item?.created_at?.toLong()?.let { DateUtils.getFriendlyDate(it) }
        } else { // 否则控制显示重复日期
            // A date header shows only when this row's friendly date differs from the row above,
            // so rows with the same day share one header. Both reads come from items, not item.
            if (DateUtils.getFriendlyDate(items[position].created_at.toLong()).equals(DateUtils.getFriendlyDate(items[position - 1].created_at.toLong()))) {
                holder.binding.title.visibility = View.GONE
            } else {
                holder.binding.title.visibility = View.VISIBLE
                holder.binding.title.text = item?.created_at?.toLong()?.let { DateUtils.getFriendlyDate(it) }
            }
        }

        // Glide loads with the adapter's context, while the 12 dp corner radius is converted to
        // pixels with the application context, so the rounding follows screen density.
        Glide.with(context)
            .load(item?.icon)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransform(
                        DensityUtils.dp2px(QinCaiGameApplication.context, 12f)
                    )
                )
            )
            .into(holder.binding.gameListTitleImg)
        // The check is on the string: only null or the exact text "10.0" counts as no discount.
        // Any other value, e.g. "3.5", hides the unlock icon and shows "3.5折".
        if (item?.discount_ratio != null && item.discount_ratio != "10.0") {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.visibility = View.VISIBLE
            val discount = item.discount_ratio +"折"
            holder.binding.discountText.text = discount
        } else {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        }

        holder.binding.downmoneyIcon.click {
            // 已登录则请求解锁折扣，否则走一键登录
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // The response is parsed as BaseResponse<UnLockData> using the reflected generic
                // type, and observeOn delivers it on the main thread, where both dialogs are
                // built.
                HttpClient.post(ApiUrls.unlockDiscountUrl())
                    .add("game_id", item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        PopupConfig.Builder(context)
                            .setHasBlur(false)
                            .applyTo(
                                UnLockDiscountDialog(context)
                            )
                            .show()
                        // The result is shown 1200 ms after the unlock dialog opens. By then the
                        // holder may be bound to another row, so the discount goes into the item and
                        // the item's own row is bound again.
                        Handler().postDelayed({
                            // A non-empty error string takes priority over any discount in the
                            // same response; ErrorDiscountDialog is built with activity, while its
                            // popup builder uses the adapter context.
                            if (response.data.error.isNotEmpty()) {
                                PopupConfig.Builder(context)
                                    .applyTo(ErrorDiscountDialog(activity, response.data.error))
                                    .show()
                            } else {
                                // The item is changed in place so every later bind reads the new
                                // ratio, and its row position is looked up by indexOf now instead
                                // of using the position bound earlier.
                                item?.discount_ratio = response.data.discount
                                notifyItemChanged(items.indexOf(item))
                            }
                        }, 1200)
                    }, { e ->
                        ToastUtils.show(e.message ?: e.toString())
                    })
            } else {
                // The auth page theme is rebuilt from activity on every tap before openLoginAuth
                // runs; null is passed as the second argument.
                OneKeyLoginManager.getInstance().setAuthThemeConfig(
                    OneKeyLoginHelper.buildUiConfig(activity), null
                )
                // The first callback opens LoginActivity with data "0" for any code other than
                // 1000. The second callback parses the result JSON into OneKeyData only on code
                // 1000 and passes its token to loginWithPhoneToken from a coroutine on
                // Dispatchers.Main.
                OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
                    if (code != 1000) {
                        AppNavigator.startActivityWithData(activity, LoginActivity::class.java, "data", "0")
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val data = Gson().fromJson(result, OneKeyData::class.java)
                        CoroutineScope(Dispatchers.Main).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(activity, data.token)
                        }
                    }
                }
            }
        }
        holder.binding.gameName.text = item?.name
        // An open_time of exactly 0 shows the fixed text "动态开服". Any other value is formatted by
        // formatTimestamp with true and suffixed with "开服"; a null item or open_time leaves the
        // text null.
        if (item?.open_time == 0L) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            holder.binding.gameTime.text = item?.open_time?.let { DateUtils.formatTimestamp(it, true) + "开服" }
        }
        var types = ""
        // game_type must be non-null here. The loop adds "丨" before each type and drop(1) drops
        // the first one, e.g. ["RPG","卡牌"] gives "RPG丨卡牌"; an empty list gives an empty text.
        item?.game_type!!.forEach {
            types += "丨$it"
        }
        holder.binding.gameTypeText.text = types.drop(1)
        // Tags fill the three fixed views in order, and any unused views are hidden. A null list,
        // an empty list or more than three tags hides all three views.
        if (item?.tags?.size == 1) {
            holder.binding.gameTag1.visibility = View.VISIBLE
            holder.binding.gameTag1.text = item.tags[0]
            holder.binding.gameTag2.visibility = View.GONE
            holder.binding.gameTag3.visibility = View.GONE
        } else if (item?.tags?.size == 2) {
            holder.binding.gameTag1.visibility = View.VISIBLE
            holder.binding.gameTag2.visibility = View.VISIBLE
            holder.binding.gameTag1.text = item.tags[0]
            holder.binding.gameTag2.text = item.tags[1]
            holder.binding.gameTag3.visibility = View.GONE
        } else if (item?.tags?.size == 3) {
            holder.binding.gameTag1.visibility = View.VISIBLE
            holder.binding.gameTag2.visibility = View.VISIBLE
            holder.binding.gameTag3.visibility = View.VISIBLE
            holder.binding.gameTag1.text = item.tags[0]
            holder.binding.gameTag2.text = item.tags[1]
            holder.binding.gameTag3.text = item.tags[2]
        } else {
            holder.binding.gameTag1.visibility = View.GONE
            holder.binding.gameTag2.visibility = View.GONE
            holder.binding.gameTag3.visibility = View.GONE
        }
    }
}
