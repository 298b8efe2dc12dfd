/*
 * Binds game search results into rows that reuse the rank list's holder. Each bind loads a rounded
 * icon and sets the name, same-name note, discount, opening time, type text and up to three tags.
 * The unlock icon, shown when no discount applies, drives the rest. A logged-in user posts an
 * unlock request; its reply first shows an unlock dialog and, after a delay, either an error
 * dialog or the new discount written back into the item. A user without a token goes through
 * one-key login, falling back to LoginActivity.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config.ApiUrls
import app.util.click
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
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
import app.http.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import popup.PopupConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.showToast
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SearchListAdapter(
    private val activity: FragmentActivity,
) : BaseQuickAdapter<GameApp, RankListAdapter.IndexGameListViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RankListAdapter.IndexGameListViewHolder {
        return RankListAdapter.IndexGameListViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RankListAdapter.IndexGameListViewHolder,
        position: Int,
        item: GameApp?,
    ) {
        // The 12 dp corner radius is converted to pixels because RoundedCorners takes its radius
        // in pixels.
        val drawableOption =
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    DensityUtils.dp2px(
                        QinCaiGameApplication.context, 12f
                    )
                )
            )
        Glide.with(context).load(item?.icon).apply(drawableOption).into(holder.binding.gameListTitleImg)
        // A null or empty same_game_app hides the label, so a recycled row does not keep an
        // earlier item's text.
        if ((item?.same_game_app?.length ?: 0) > 0) {
            holder.binding.sameAppName.visibility = View.VISIBLE
            holder.binding.sameAppName.text = "同名：${item?.same_game_app}"
        }else{
            holder.binding.sameAppName.visibility = View.GONE
        }
        holder.binding.gameName.text = item?.name
        // A ratio of exactly "10.0" counts as no discount and shows the unlock icon instead, while
        // "8.5" would show as "8.5折". Other spellings of ten, such as "10", take the discount
        // branch.
        if (item?.discount_ratio != null && item?.discount_ratio != "10.0") {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.visibility = View.VISIBLE
            holder.binding.discountText.text = item?.discount_ratio + "折"
        } else {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        }
        // An open_time of 0 gets the fixed text; any other value is formatted by DateUtils with
        // the opening suffix appended.
        if (item?.open_time == 0L) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            holder.binding.gameTime.text =
                item?.open_time?.let { DateUtils.formatTimestamp(it, only = true) + "开服" }
        }
        var gameType = ""
        // Each type is prefixed with the separator, so ["A", "B"] builds "丨A丨B" before the leading
        // separator is dropped.
        item?.game_type!!.forEach {
            gameType = gameType + "丨" + it

        }
        // Drop the leading separator; an empty list leaves the text empty
        holder.binding.gameTypeText.text = gameType.drop(1)
        // Login state is judged only by a non-empty stored token.
        holder.binding.downmoneyIcon.click {
            val isLogin = SpUtil.getSharedString("token").isNotEmpty()
            if (isLogin) {
                // The reply is parsed as BaseResponse<UnLockData> and handled on the main thread;
                // a failed request only shows its message as a toast.
                HttpClient
                    .post(ApiUrls.unlockDiscountUrl())
                    .add("game_id", item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The unlock dialog opens on every successful reply, before the reply's
                        // error field is checked.
                        PopupConfig.Builder(context)
                            .setHasBlur(false)
                            .applyTo(UnLockDiscountDialog(context)).show()
                        // Handler() takes the current thread's looper, which is the main thread
                        // here because of observeOn, so the outcome is shown 1200 ms after the
                        // unlock dialog opens.
                        Handler().postDelayed({
                            if (it.data?.error!!.isNotEmpty()) {
                                PopupConfig.Builder(context)
                                    .applyTo(
                                        ErrorDiscountDialog(activity,it.data?.error!!)
                                    ).show()
                            } else {
                                // The discount goes into the item and the item's row is bound
                                // again, wherever the holder has moved meanwhile.
                                item?.discount_ratio = it.data?.discount!!
                                notifyItemChanged(items.indexOf(item))
                            }
                        }, 1200)
                    }, {
                        (it.message ?: it.toString()).showToast()
                    })
            } else {
                // Without a token, the one-key login page is themed from the activity and opened.
                // The first callback sends the user to LoginActivity with "data" set to "0"
                // whenever its code is not 1000.
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(activity), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
                    if (code != 1000) {
                        AppNavigator.startActivityWithData(
                            activity,
                            LoginActivity::class.java,
                            "data",
                            "0"
                        )

                    }
                }, { code, result ->
                    if (code == 1000) {

                        // On code 1000 the result JSON is parsed into OneKeyData, and its token is
                        // passed to OneKeyLoginHelper inside a coroutine on the main dispatcher.
                        val gson = Gson()
                        val data = gson.fromJson(result, OneKeyData::class.java)
                        CoroutineScope(Dispatchers.Main).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                activity, data.token
                            )
                        }
                    }

                })

            }
        }
        // Tags past the third are ignored. All three tag views are shown first and the branches
        // hide the unused ones; a null or empty list hides all three.
        holder.binding.gameTag1.visibility = View.VISIBLE
        holder.binding.gameTag2.visibility = View.VISIBLE
        holder.binding.gameTag3.visibility = View.VISIBLE
        when (item?.tags?.size) {
            1 -> {
                holder.binding.gameTag1.text = item.tags!![0]
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE

            }
            2 -> {
                holder.binding.gameTag1.text = item.tags!![0]
                holder.binding.gameTag2.text = item.tags!![1]
                holder.binding.gameTag3.visibility = View.GONE
            }
            3 -> {
                holder.binding.gameTag1.text = item.tags!![0]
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

}
