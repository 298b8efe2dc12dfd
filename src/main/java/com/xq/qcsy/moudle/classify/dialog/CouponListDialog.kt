/*
 * A bottom popup that, once created, posts a coupon-list request for the id given to its
 * constructor, along with the stored token and userid, and shows the returned coupons in a
 * RecyclerView. Each row has two clickable child views. The fanwei view fetches that coupon's
 * details through loadCouponDesc and opens a YouhuiquanDescDialog. The confirm view posts a
 * receive request unless the row's is_receive is 1. Every request failure is shown as a toast of
 * the exception message.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.adapter.GameDetilCouponlistAdapter
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.YouhuiquanData
import com.xq.qcsy.bean.YouhuiquanDescData
import com.xq.qcsy.databinding.DialogCouponListBinding
import com.xq.qcsy.moudle.personal.dialog.YouhuiquanDescDialog
import com.xq.zkc.R
import app.config.ApiUrls
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.util.DisplayUtil
import app.util.click
import popup.PopupConfig
import app.util.Logger
import app.util.SpUtil
import app.util.showToast
import app.http.HttpClient
import app.http.toFlow

class CouponListDialog(context: Context, id: String) : BottomPopupView(context) {

    /**
     * Sent as game_app_id in the list request, not as a coupon id.
     */
    private val couponId = id

    /**
     * Kept as a field so that onCreate and its click listeners share one adapter instance.
     */
    private val adapter = GameDetilCouponlistAdapter()

    override fun onCreate() {
        super.onCreate()
        var mHelper = DialogCouponListBinding.bind(popupImplView)

        mHelper.close.click {
            dismiss()
        }

        // The request runs in the popup's lifecycleScope, so it is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch {
            // Passes limit 50, and no later page is requested here, so the popup shows only what
            // this one response returns.
            HttpClient.post(ApiUrls.couponList())
                .setAssemblyEnabled(false)
                .add("usertoken", SpUtil.getSharedString("token"))
                .add("userid", SpUtil.getSharedString("userid"))
                .add("game_app_id", couponId)
                .add("limit", 50)
                .toFlow<BaseListResponseData<YouhuiquanData>>()
                .catch {
                    (it.message ?: it.toString()).showToast()
                }.collect {
                    // The layout manager and adapter are attached inside collect, so the list
                    // stays empty until the first response arrives.
                    mHelper.couponList.layoutManager = LinearLayoutManager(context)
                    adapter.submitList(it.list)
                    mHelper.couponList.adapter = adapter
                    // The listeners capture this response's list, so position i indexes the list
                    // that was just submitted.
                    adapter.addOnItemChildClickListener(R.id.fanwei) { _, _, i ->
                        lifecycleScope.launch {
                            // loadCouponDesc suspends, so the click callback starts a new
                            // coroutine to run it.
                            loadCouponDesc(it.list[i].id)
                        }
                    }
                    adapter.addOnItemChildClickListener(R.id.confirm) { _, view, i ->
                        Logger.log("DialogCouponListBinding", it.list[i].is_receive.toString())
                        // An is_receive of 1 only shows a toast; any other value sends a receive
                        // request with the row's id.
                        if (it.list[i].is_receive == 1) {
                            "您已经领取过了".showToast()
                        } else {
                            lifecycleScope.launch {
                                HttpClient.post(ApiUrls.receiveCoupon())
                                    .setAssemblyEnabled(false)
                                    .add("usertoken", SpUtil.getSharedString("token"))
                                    .add("userid", SpUtil.getSharedString("userid"))
                                    .add("id", it.list[i].id)
                                    .toFlow<String>()
                                    .catch {
                                        (it.message ?: it.toString()).showToast()
                                    }.collect {
                                        // Changes only this row's button text, and the item's
                                        // is_receive field stays as it was.
                                        view.findViewById<TextView>(R.id.confirm)!!.text = "已领取"
                                        "领取成功".showToast()
                                    }
                            }
                        }
                    }
                }
        }
    }

    // Shows where and how long the given coupon can be used.
    private suspend fun loadCouponDesc(id: Int) {
        // Posts coupon_id with the stored token and userid, and opens one description popup for
        // each emitted result.
        HttpClient.post(ApiUrls.couponDesc())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("coupon_id", id)
            .toFlow<YouhuiquanDescData>()
            .catch {
                (it.message ?: it.toString()).showToast()
            }.collect {
                Logger.log("getCouponFanwei", it.toString())
                // A valid_type of 1 passes valid_time_text as the validity line. Any other value
                // joins start_time_text and end_time_text with a hyphen, so "A" and "B" become
                // "A-B".
                if (it.valid_type == 1) {
                    PopupConfig.Builder(context)
                        .applyTo(
                            YouhuiquanDescDialog(
                                it.type_text,
                                it.game_platform,
                                it.game_app,
                                it.valid_time_text,
                                context
                            )
                        ).show()
                } else {
                    PopupConfig.Builder(context)
                        .applyTo(
                            YouhuiquanDescDialog(
                                it.type_text,
                                it.game_platform,
                                it.game_app,
                                "${it.start_time_text}-${it.end_time_text}",
                                context
                            )
                        ).show()
                }
            }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_list
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of the screen height, so a 2000px screen gives 1200px.
        return (DisplayUtil.getScreenHeight(context) * 0.6).toInt()
    }
}
