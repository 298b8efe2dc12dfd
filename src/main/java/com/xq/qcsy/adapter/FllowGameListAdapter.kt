/*
 * Binds followed-game rows and drives the discount unlock flow from each row's unlock icon. A row
 * shows the game's name, its rounded icon, its service and type texts, and either a discount label
 * or the unlock icon. With a stored token, a tap posts the game id, shows an unlock dialog and
 * handles the result 1200 ms later. The result is either an error dialog, or a new discount
 * written into the item and that row rebound. Without a token, the one-key login screen opens, and
 * its result routes to LoginActivity or to a phone-token login.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.FllowGameListDataItem
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.databinding.ItemFollowGameListBinding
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
import app.util.AppNavigator
import app.util.DensityUtils
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The activity is kept, not just the adapter context, because the error dialog, the login UI
 * config and both login paths need it.
 */
class FllowGameListAdapter(private val activity: FragmentActivity) : BaseQuickAdapter<FllowGameListDataItem, FllowGameListAdapter.FllowGameListViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): FllowGameListViewHolder {
        return FllowGameListViewHolder(parent)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: FllowGameListViewHolder, position: Int, item: FllowGameListDataItem?) {


        //设置圆角
        val options: RequestOptions =
            RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(QinCaiGameApplication.context, 12f)))
        // The corner radius is 12 dp converted to pixels through the application context, so it
        // scales with screen density.
        holder.binding.gameName.text = item?.game_app_info?.name
        Glide.with(context)
            .load(item?.game_app_info?.icon)
            .apply(options)
            .into(holder.binding.gameListTitleImg)


        // This compares strings, so only null or exactly "10.0" hide the label; "10" or "10.00"
        // take the else branch and show "10折".
        if (item?.discount_ratio ==null || item?.discount_ratio =="10.0"){
            holder.binding.discountText.visibility = View.GONE
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
        }else{
            holder.binding.discountText.visibility = View.VISIBLE
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.text = "${item?.discount_ratio}折"

        }
        holder.binding.gameTime.text = item?.game_sevice_text
        holder.binding.gameTypeText.text = item?.game_type_text
        // This listener is set again on every bind, so it always uses the item bound last to this
        // holder.
        holder.binding.downmoneyIcon.click {

            // Any non-empty stored token counts as logged in; an empty one sends the user into the
            // one-key login flow.
            if (SpUtil.getSharedString("token").isNotEmpty()) {//判断是否登录

                // The reified type passed to toObservable lets the body parse into
                // BaseResponse<UnLockData>. observeOn moves both callbacks to the main thread,
                // where the dialogs are shown.
                HttpClient.post(ApiUrls.unlockDiscountUrl())
                    .add("game_id",item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {

                            // The unlock dialog is shown at once, and touching outside cannot
                            // close it.
                            PopupConfig.Builder(context)
                                .setDismissOnTouchOutside(false).applyTo(UnLockDiscountDialog(context)).show()
                            val handler = Handler()
                            // The result is handled 1200 ms after the response arrives, while the
                            // unlock dialog is on screen.
                            handler.postDelayed({
                                val result = it.data as UnLockData
                                // A non-empty error string means the unlock gave no discount, so
                                // only the error dialog is shown and the item is left unchanged.
                                if (result.error.isNotEmpty()) {
                                    PopupConfig.Builder(context).applyTo(
                                        ErrorDiscountDialog(
                                           context =  activity,
                                            result.error
                                        )
                                    ).show()
                                } else {
                                    // The discount goes into the item and the item's row is
                                    // bound again, as the holder may show another game by now.
                                    item?.discount_ratio = result.discount
                                    notifyItemChanged(items.indexOf(item))
                                }
                            },  1200)

                        },
                        {
                            // Falls back to the error's description when it carries no message.
                            ToastUtils.show(it.message ?: it.toString())
                        },
                    )
            } else {

                // The theme config is built from the activity and set on the manager before
                // openLoginAuth, so the auth screen uses it.
                val mAuthThemeConfig = OneKeyLoginHelper.buildUiConfig(activity)


                var oneKeyLoginManager = OneKeyLoginManager.getInstance()
                oneKeyLoginManager.setAuthThemeConfig(mAuthThemeConfig,null)
                // The first callback gets the result of opening the auth screen: any code other
                // than 1000 falls back to LoginActivity with extra "data" set to "0".
                oneKeyLoginManager.openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            activity,
                            LoginActivity::class.java,
                            dataname1 = "data",
                            data1 = "0",
                        )
                    }

                }, { i, s ->
                    if (i == 1000) {
                        // In the second callback, only code 1000 is handled: the JSON string is
                        // parsed into OneKeyData and its token is used for the phone-token login.
                        val json = s
                        val gson = Gson()
                        val data =
                            gson.fromJson(json, OneKeyData::class.java)
                        // A new main-thread coroutine scope is made on each success so
                        // loginWithPhoneToken can run as a coroutine from this callback.
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(activity, data.token)

                        }
                    }
                })

            }
        }

    }


    /**
     * The binding is inflated unattached from the parent's context; RecyclerView adds the root
     * view itself.
     */
    class FllowGameListViewHolder(parent: ViewGroup,val binding: ItemFollowGameListBinding = ItemFollowGameListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
