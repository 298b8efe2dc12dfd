/*
 * Wallet screen that shows the account balance and starts a recharge. The user picks one of six
 * preset amounts or types a custom one, and picks one of two payment channels. Tapping recharge
 * creates an order, stores its order number and hands off to a payment app. When the activity
 * resumes, it reloads the balance and, once an order exists, asks the server for that order's
 * status, which PayStatusCollector turns into a toast. The fields rechargeAmount, payType, orderNo
 * and paying carry state between onClick, createOrder and onResume, so createOrder must finish
 * collecting before a resume can query a real order.
 */
package com.xq.qcsy.moudle.personal.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.CheckPayStauts
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.bean.WalletInfoData
import com.xq.qcsy.databinding.ActivityWalletBinding
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.AppConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.util.AppNavigator
import app.util.DateUtils
import app.util.ErrorLogger
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser

/**
 * Registers itself as the single click listener for every interactive view, so onClick tells them
 * apart by comparing the clicked view against the binding's views.
 */
class WalletActivity :BaseActivity<ActivityWalletBinding>(), View.OnClickListener{

    /**
     * Preset amount, kept as a string and sent unchanged as recharge_money. It is used only when
     * the custom amount field is blank, and only the six amount buttons change it.
     */
    private var rechargeAmount: String = "50"//充值金额
    /**
     * Sent as pay_type and checked in createOrder. Only "wx_app" and "ali_app" are ever assigned
     * here, and the default matches the WeChat row.
     */
    private var payType: String = "wx_app"//支付方式
    /**
     * Stays empty until createOrder collects a response. queryPayStatus sends whatever value it
     * holds as order_no.
     */
    private var orderNo: String = ""


    /**
     * Context.getColor(int) requires API 23, which is why the method carries the M requirement.
     * The when block matches on view identity, so a view that is not registered in initView never
     * reaches it.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View?) {
        when(v){
            binding.title.back ->{
                finish()
            }
            binding.title.rightText ->{//跳转到收支记录
                AppNavigator.startActivityWithData(this@WalletActivity, RevenueAndExpenditureRecordsActivity::class.java)
            }
            // Each amount branch sets rechargeAmount and then restyles all six buttons, giving the
            // tapped one white text and shape_wallet_money_bg and the rest the orange text and the
            // _un background. Adding an amount means adding a branch and a line to every other
            // branch.
            binding.money50 ->{
                rechargeAmount="50"
                binding.money50.setTextColor(applicationContext.getColor(R.color.white))
                binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))

                binding.money50.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg)
                binding.money100.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money200.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money500.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money1000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money2000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)

            }
            binding.money100 ->{
                rechargeAmount="100"
                binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money100.setTextColor(applicationContext.getColor(R.color.white))
                binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))

                binding.money50.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money100.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg)
                binding.money200.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money500.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money1000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money2000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)

            }
            binding.money200 ->{
                rechargeAmount="200"
                binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money200.setTextColor(applicationContext.getColor(R.color.white))
                binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))

                binding.money50.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money100.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money200.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg)
                binding.money500.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money1000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money2000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)

            }
            binding.money500 ->{
                rechargeAmount="500"
                binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money500.setTextColor(applicationContext.getColor(R.color.white))
                binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))

                binding.money50.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money100.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money200.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money500.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg)
                binding.money1000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money2000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
            }
            binding.money1000 ->{
                rechargeAmount="1000"
                binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money1000.setTextColor(applicationContext.getColor(R.color.white))
                binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))

                binding.money50.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money100.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money200.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money500.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money1000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg)
                binding.money2000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)

            }
            binding.money2000 ->{
                rechargeAmount="2000"
                binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
                binding.money2000.setTextColor(applicationContext.getColor(R.color.white))

                binding.money50.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money100.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money200.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money500.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money1000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un)
                binding.money2000.background = applicationContext.getDrawable(R.drawable.shape_wallet_money_bg)

            }
            // The two channel rows only swap which select icon is shown and update payType. No
            // request is made until recharge is tapped.
            binding.weixinpay ->{
                payType="wx_app"
                binding.weixinImg.setImageResource(R.mipmap.wallet_paytype_select)
                binding.alipayImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            }
            binding.alipay ->{
                payType="ali_app"
                binding.weixinImg.setImageResource(R.mipmap.wallet_paytype_select_un)
                binding.alipayImg.setImageResource(R.mipmap.wallet_paytype_select)
            }
            binding.recharge ->{

                // This runs on every tap of recharge, before the click check, so it still runs
                // when no order request is sent.
                AppConfig.setPayFlag(false)
                // The order request is launched only when DateUtils.isFastClick is true. On any
                // other tap nothing is sent and the selection is left unchanged.
                if (DateUtils.isFastClick) {
                    lifecycleScope.launch {
                        // A typed amount takes priority over the preset. For example, " 1 00 " has
                        // its spaces removed and is sent as "100". A field that is empty or only
                        // whitespace falls back to rechargeAmount, for example "50" by default.
                        // The text is passed as is, with no numeric check here.
                        if (binding.edMoney.text.trim().toString().isEmpty()){
                            createOrder(rechargeAmount)
                        }else{
                            createOrder(binding.edMoney.text.toString().replace(" ",""))
                        }
                    }

                }


            }
        }
    }

    /**
     * The view is set up once per creation; balance loading is left to onResume, which also runs
     * after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Stays false until createOrder collects an order, then becomes true. No shown code sets it
     * back to false, so every later resume of this instance queries the status again.
     */
    private var paying=false


    /**
     * Both calls suspend in one coroutine, so the status query starts only after the balance flow
     * has finished, including its error handling. Returning from the payment app passes through
     * here, which is how a finished payment gets checked and the new balance shown.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            loadBalance()
            if (paying) {
                queryPayStatus()  // 这里就是需要的查询接口
            }
        }
    }



    /**
     * Posts the stored order_no to the check-pay endpoint and parses the reply as CheckPayStauts.
     * Each emitted value goes to PayStatusCollector for its toast. Failures are only logged, so
     * the user sees no toast when the check itself fails.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend  fun queryPayStatus() {

        // typeOf(...).javaType needs the ExperimentalStdlibApi opt-in. It gives the parser the
        // full reflected type of the bean.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(
                    ApiUrls.checkPay(),
                ).add(
                    "order_no",
                    orderNo,
                ), ResponseParser.wrap<CheckPayStauts>(typeOf<CheckPayStauts>().javaType),
            ),
        ).catch {
            ErrorLogger.log(it)
        }.collect(PayStatusCollector)


    }





    /**
     * Posts the saved token and userid from shared preferences with type "balance", then writes
     * the returned balance into the money text view.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend  fun loadBalance() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(
                    ApiUrls.walletInfo(),
                ).add(
                    "usertoken",
                    SpUtil.getSharedString("token"),
                ).add(
                    "userid",
                    SpUtil.getSharedString("userid"),
                ).add(
                    "type",
                    "balance",
                ), ResponseParser.wrap<WalletInfoData>(typeOf<WalletInfoData>().javaType),
            ),
        ).catch {
                // An error whose code is 888 opens LoginActivity with the extra "data" set to "2".
                // Every other error is shown as a toast.
                if (ErrorLogger.getCode(it) == 888) {
                    AppNavigator.startActivityWithData(
                        this@WalletActivity,
                        LoginActivity::class.java, "data", "2"
                    )
                } else {
                    // An error without a message is shown by its string form instead.
                    ToastUtils.show(it.message ?: it.toString())
                }
        }.collect {
            // The balance is shown exactly as the server sends it, with no formatting.
            binding.money.text = it.balance
        }
    }

    /**
     * Sets the status bar and title texts, then registers this activity as the click listener for
     * eleven views: the right title text, back, both payment rows, the six amount buttons and
     * recharge.
     */
    private fun initView() {

        statusBar()
        binding.title.title.text = "我的钱包"
        binding.title.rightText.text = "收支记录"
        binding.title.rightText.setOnClickListener(this@WalletActivity)

        binding.title.back.setOnClickListener(this@WalletActivity)

        binding.weixinpay.setOnClickListener(this@WalletActivity)
        binding.alipay.setOnClickListener(this@WalletActivity)

        binding.money50.setOnClickListener(this@WalletActivity)
        binding.money100.setOnClickListener(this@WalletActivity)
        binding.money200.setOnClickListener(this@WalletActivity)
        binding.money500.setOnClickListener(this@WalletActivity)
        binding.money1000.setOnClickListener(this@WalletActivity)
        binding.money2000.setOnClickListener(this@WalletActivity)

        binding.recharge.setOnClickListener(this@WalletActivity)

    }



    /**
     * Inflates the wallet layout to supply the binding the base class works with.
     */
    override fun getViewBinding(): ActivityWalletBinding = ActivityWalletBinding.inflate(layoutInflater)



    /**
     * Posts recharge_money and pay_type to the create-order endpoint. On a response it stores
     * order_no, opens the payment app with pay_extend and marks the activity as paying. If the
     * request fails, the error is only logged, so orderNo and paying keep their previous values.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun createOrder(money:String){

        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(
                    ApiUrls.getCreateOrderUrl(),
                ).add(
                    "recharge_money",
                    money,
                ).add(
                    "pay_type",
                    payType,
                ), ResponseParser.wrap<CreatOrderData>(typeOf<CreatOrderData>().javaType),
            ),
        ).catch {
            ErrorLogger.log(it)
        }.collect {
            orderNo=it.order_no
            // Both channels pass pay_extend the same way. A payType other than the two known
            // values opens nothing but still reaches the paying flag below.
            if (payType=="wx_app"){
                AppNavigator.openPaymentApp(this@WalletActivity, it.pay_extend)
            }else{
                if (payType=="ali_app"){
                    AppNavigator.openPaymentApp(this@WalletActivity, it.pay_extend)

                }
            }

            // This is set after the handoff so that the next onResume, usually on return from the
            // payment app, runs queryPayStatus with the new orderNo.
            paying = true

        }

    }

}
