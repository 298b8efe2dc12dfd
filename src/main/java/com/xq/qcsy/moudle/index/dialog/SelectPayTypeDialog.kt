/*
 * Bottom sheet where the user picks a payment channel for a game recharge, then posts a recharge
 * order and acts on the reply. onCreate stores the game id in AppConfig, picks up any saved
 * coupon, shows only the enabled pay rows and wires each row to update payType. Confirm launches
 * submitOrder with the current payType. On success, submitOrder writes the order number and the
 * recheckPending flag back into the hosting QuickRechargeActivity, then either opens the result
 * screen or the payment app. An error with code 10005 swaps this sheet for WalletDialog.
 */
package com.xq.qcsy.moudle.index.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.config.ApiUrls
import app.util.click
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import app.util.AppNavigator
import app.util.DateUtils
import app.util.ErrorLogger
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.databinding.DialogSelectPayTypeBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import com.xq.zkc.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import popup.PopupConfig
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SelectPayTypeDialog(
    private val id: String,
    private var x: Int,
    private var y: Int,
    private var z: Int,
    private var username: String,
    private var money: String,
    private var desc: String,
    private var password: String,
    private var qufu: String,
    private var juese: String,
    private var context: QuickRechargeActivity
) : BottomPopupView(context) {
    /**
     * Starts as WeChat, so confirm works without a row tap. Each row click overwrites it, and the
     * value is sent as pay_type.
     */
    private var payType = "wx_app"

    /**
     * Stays empty unless AppConfig holds a positive coupon id, so coupon_id is sent empty when no
     * coupon applies.
     */
    private var couponId = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_pay_type
    }

    override fun onCreate() {
        super.onCreate()
        AppConfig.setGameId(id)

        if (AppConfig.getCouponId() > 0) {
            couponId = AppConfig.getCouponId().toString()
        }

        val binding = DialogSelectPayTypeBinding.bind(popupImplView)

        // Each of x, y and z shows its row only when it equals 1. Any other value, including 0,
        // hides that row.
        if (x == 1) {
            binding.ali.visibility = View.VISIBLE
        } else {
            binding.ali.visibility = View.GONE
        }

        if (y == 1) {
            binding.wechat.visibility = View.VISIBLE
        } else {
            binding.wechat.visibility = View.GONE
        }

        if (z == 1) {
            binding.blance.visibility = View.VISIBLE
        } else {
            binding.blance.visibility = View.GONE
        }

        // The three row handlers keep exactly one check image selected and keep payType matching
        // it.
        binding.wechat.click {

            payType = "wx_app"

            binding.aliImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.wechatImg.setImageResource(R.mipmap.wallet_paytype_select)
            binding.blanceImg.setImageResource(R.mipmap.wallet_paytype_select_un)
        }

        binding.ali.click {

            payType = "ali_app"

            binding.aliImg.setImageResource(R.mipmap.wallet_paytype_select)
            binding.wechatImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.blanceImg.setImageResource(R.mipmap.wallet_paytype_select_un)
        }

        binding.blance.click {

            payType = "balance"

            binding.aliImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.wechatImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.blanceImg.setImageResource(R.mipmap.wallet_paytype_select)
        }

        binding.close.click { dismiss() }

        binding.confirm.click {
            // payType is read inside the launched coroutine, so the channel sent is the one
            // selected when confirm is handled.
            if (DateUtils.isFastClick) {
                // 使用协程执行异步请求
                lifecycleScope.launch {
                    // 在请求中收集响应，并处理错误
                    submitOrder(payType)
                }
            }
        }
    }

    /**
     * 提交支付订单请求
     *
     * @param type 支付方式
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun submitOrder(type: String) {
        // Posts the order form to the create-order endpoint, and the parser maps the body into
        // CreatOrderData. Failures from the request or the parsing go to catch below, and parsed
        // orders go to collect.
        RequestFlow.wrap(
                RequestFlow.create(
                    HttpClient
                        .post(ApiUrls.createRechargeOrder())
                        .add("game_account",this.username)
                        .add("platform_game_id",this.id) // 对接的平台游戏ID
                        .add("recharge_money",this.money)   // 充值金额
                        .add("pay_type",type) // 付款渠道 ( ali_app=支付宝支付, wx_app=微信支付 )
                        .add("coupon_id",couponId)  //  优惠券ID
                        .add("remark",this.desc)  //  备注
                        .add("account_info_password",this.password)  //  账号密码
                        .add("account_info_service",this.qufu)  //  区服
                        .add("account_info_role",this.juese)  //  角色
                        .add("account_info_images",AppConfig.getPhotoUrl())  //  截图
                    ,
                    ResponseParser.wrap<CreatOrderData>(typeOf<CreatOrderData>().javaType)
                )
            )
            // 错误处理：错误码 10005 时弹出钱包弹窗，其余异常交给日志处理
            .catch { e ->

                val code = ErrorLogger.getCode(e)

                // For code 10005, WalletDialog opens over the activity and this sheet closes.
                // Every other error is only logged, and the sheet stays open for another try.
                if (code == 10005) {
                    PopupConfig.Builder(context)
                        .applyTo(WalletDialog(context))
                        .show()

                    dismiss()
                } else {
                    ErrorLogger.log(e)
                }
            }
            // 数据收集：处理成功的响应数据，保存订单号并发起支付
            .collect { data ->

                context.orderNo = data.order_no

                // For status 2, the result screen opens with type "2" and the recharge activity is
                // finished, so no payment app is opened.
                if (data.status == 2) {
                    AppNavigator.startActivityWithData(context, QuickRechargeResultActivity::class.java,"type","2")
                    AppNavigator.finishActivity(context)
                } else {
                    // Only ali_app and wx_app open the payment app with pay_extend and set
                    // recheckPending on the activity. For balance, only the stored order number
                    // and the dismiss apply.
                    when (type) {
                        "ali_app" -> {
                            AppNavigator.openPaymentApp(context, data.pay_extend)
                            context.recheckPending = true
                        }
                        "wx_app" -> {
                            AppNavigator.openPaymentApp(context, data.pay_extend)
                            context.recheckPending = true
                        }
                    }
                }

                // Runs for each collected order whatever its status, so the sheet closes after any
                // successful reply.
                dismiss()
            }
    }
}
