/*
 * Binds TopicApp items into list rows and handles unlocking a discount from a row's icon.
 * onBindViewHolder fills the icon, name, opening time, joined type labels, discount state and up
 * to three tags. It then attaches an IndexJinxuanItemClickHandler that holds the item. When a
 * token is stored, the handler posts an unlock request; otherwise it starts a one-key login flow.
 * A reply first shows an unlock dialog, then after a delay either an error dialog or the new
 * discount written into the item with that row rebound.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.TopicApp
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.databinding.ItemIndexListBinding
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.login.LoginActivity
import app.config.ApiUrls
import popup.PopupConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util.click
import app.image.RoundedCornersTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/**
 * The activity is kept so that click handlers can build the login UI config, show the error dialog
 * and navigate to login.
 */
class IndexJinxuanAdapter(private val activity: FragmentActivity) :
    BaseQuickAdapter<TopicApp, IndexJinxuanAdapter.GameListViewHolder>() {

    override fun onBindViewHolder(holder: GameListViewHolder, position: Int, app: TopicApp?) {
        Glide.with(context).load(app?.icon).apply(
            RequestOptions.bitmapTransform(
                RoundedCornersTransform(
                    DensityUtils.dp2px(
                        QinCaiGameApplication.context,
                        12F
                    )
                )
            )
        )
            .into(holder.binding.gameListTitleImg)
        holder.binding.gameName.text = app?.name
        // An open_time of 0 shows a fixed label instead of a date; any other value is formatted by
        // DateUtils.formatTimestamp with true and given a suffix, and a null open_time leaves the
        // text null.
        if (app?.open_time == 0.toLong()) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            holder.binding.gameTime.text =
                app?.open_time?.let { DateUtils.formatTimestamp(it, true) + "开服" }
        }

        // Each type gets a "丨" separator in front and the first one is then dropped, so ["RPG",
        // "Card"] builds "丨RPG丨Card" and shows "RPG丨Card"; an empty list shows "". app and
        // game_type must be non-null here because of !!.
        var gameTypeText = ""
        for (tag in app?.game_type!!) {
            gameTypeText += "丨" + tag
        }
        holder.binding.gameTypeText.text = gameTypeText.drop(1)
        // A null or "10.0" ratio shows the unlock icon and hides the text; any other value, even
        // an empty one, hides the icon and shows the value followed by 折.
        if (app?.discount_ratio == null) {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        } else {
            if (app?.discount_ratio == "10.0") {
                holder.binding.downmoneyIcon.visibility = View.VISIBLE
                holder.binding.discountText.visibility = View.GONE
            } else {
                holder.binding.downmoneyIcon.visibility = View.GONE
                holder.binding.discountText.visibility = View.VISIBLE
                holder.binding.discountText.text = app?.discount_ratio + "折"

            }
        }

        // A new handler is built on every bind, so the icon's click always refers to the item this
        // row currently shows.
        holder.binding.downmoneyIcon.click(action = IndexJinxuanItemClickHandler(app, this))
        // Only one to three tags fill the tag views; other counts hide all three. All three are
        // made visible first so recycled views show their tags again.
        holder.binding.gameTag1.visibility = View.VISIBLE
        holder.binding.gameTag2.visibility = View.VISIBLE
        holder.binding.gameTag3.visibility = View.VISIBLE
        if (app?.tags?.size != null) {
            if (app?.tags?.size == 1) {
                holder.binding.gameTag1.text = app?.tags!![0]
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            } else if (app?.tags?.size == 2) {
                holder.binding.gameTag1.text = app?.tags!![0]
                holder.binding.gameTag2.text = app?.tags!![1]
                holder.binding.gameTag3.visibility = View.GONE
            } else if (app?.tags?.size == 3) {
                holder.binding.gameTag1.text = app?.tags!![0]
                holder.binding.gameTag2.text = app?.tags!![1]
                holder.binding.gameTag3.text = app?.tags!![2]
            } else {
                holder.binding.gameTag1.visibility = View.GONE
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }

        } else {
            holder.binding.gameTag1.visibility = View.GONE
            holder.binding.gameTag2.visibility = View.GONE
            holder.binding.gameTag3.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): GameListViewHolder {
        return GameListViewHolder(parent)
    }

    /**
     * Click handler for the unlock icon; it holds the item captured at bind time.
     */
    class IndexJinxuanItemClickHandler(
        val app: TopicApp?,
        val adapter: IndexJinxuanAdapter,
    ) : (View) -> Unit {
        /**
         * typeOf(...).javaType is an experimental stdlib API, hence the opt-in.
         */
        @OptIn(ExperimentalStdlibApi::class)
        override fun invoke(p1: View) {

            // A non-empty stored token counts as logged in. The request sends game_id, and the
            // full generic type is passed so the response parses into BaseResponse<UnLockData>.
            // Results are observed on the main thread because both callbacks touch dialogs and the
            // adapter.
            if (SpUtil.getSharedString("token").length > 0) {
                HttpClient.post(ApiUrls.unlockDiscountUrl())
                    .add("game_id", app?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            onUnlockResponse(adapter, app, response)
                        }, { error ->
                            showError(error)
                        })
            } else {
                // Without a token, the one-key login page is themed from the activity and opened;
                // the first callback goes to navigateToLogin and the second to
                // onOneKeyLoginResult.
                val oneKeyLoginManager = OneKeyLoginManager.getInstance()
                val uiConfig = OneKeyLoginHelper.buildUiConfig(adapter.activity)
                oneKeyLoginManager.setAuthThemeConfig(uiConfig, null)
                oneKeyLoginManager.openLoginAuth(
                    false, { code: Int, result: String? ->
                        navigateToLogin(adapter, code, result)
                    }, { code, result ->
                        onOneKeyLoginResult(adapter, code, result)
                    }
                )
            }
        }

        companion object {
            private fun onUnlockResponse(
                adapter: IndexJinxuanAdapter,
                app: TopicApp?,
                response: BaseResponse<*>,
            ) {
                // The unlock dialog appears at once, and the result is handled 1200 ms later
                // through a Handler on the current (main) thread, so the result follows that
                // dialog.
                PopupConfig.Builder(adapter.context).setHasBlur(false)
                    .applyTo(UnLockDiscountDialog(adapter.context)).show()
                Handler().postDelayed({
                    showUnlockResult(response, adapter, app)
                }, 1200)
            }

            private fun showUnlockResult(
                it1: BaseResponse<*>,
                adapter: IndexJinxuanAdapter,
                app: TopicApp?,
            ) {
                // A non-empty error opens the error dialog; otherwise the returned discount goes
                // into the item and the item's row is bound again.
                if ((it1.data as UnLockData).error.isNotEmpty()) {
                    PopupConfig.Builder(adapter.context).applyTo(
                        ErrorDiscountDialog(
                            adapter.activity,
                            (it1.data as UnLockData).error
                        )
                    ).show()
                } else {
                    // The TopicApp instance captured at bind time is changed in place and then
                    // found in items by indexOf, so only its row is bound again.
                    app?.discount_ratio = (it1.data as UnLockData).discount
                    adapter.notifyItemChanged(adapter.items.indexOf(app))
                }
            }

            private fun navigateToLogin(
                adapter: IndexJinxuanAdapter,
                code: Int,
                result: String?,
            ) {
                // Any code other than 1000 opens LoginActivity with "data" set to "0"; code 1000
                // does nothing in this callback.
                if (code != 1000) {
                    AppNavigator.startActivityWithData(
                        adapter.activity,
                        LoginActivity::class.java,
                        "data",
                        "0"
                    )
                }
            }

            private fun onOneKeyLoginResult(
                adapter: IndexJinxuanAdapter,
                code: Int,
                result: String?,
            ) {
                // Only code 1000 is handled here. The result is parsed as OneKeyData JSON and its
                // token is passed to loginWithPhoneToken inside a main-dispatcher coroutine; other
                // codes are ignored.
                if (code == 1000) {
                    val data = Gson().fromJson(result, OneKeyData::class.java)

                    CoroutineScope(Dispatchers.Main).launch {
                        OneKeyLoginHelper.loginWithPhoneToken(adapter.activity, data.token)

                    }
                }
            }

            private fun showError(e: Throwable) {
                // Falls back to the error's string form if it has no message.
                (e.message ?: e.toString()).showToast()
            }
        }
    }

    /**
     * The binding is inflated without attaching to parent, because RecyclerView attaches the row's
     * root view itself.
     */
    class GameListViewHolder(
        parent: ViewGroup,
        val binding: ItemIndexListBinding = ItemIndexListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
