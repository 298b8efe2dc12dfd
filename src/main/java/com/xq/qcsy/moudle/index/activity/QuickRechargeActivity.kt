/*
 * Runs a quick game-recharge form. It resolves a platform game id, loads that game's recharge
 * rules and checks the typed account with the server. It then prices the typed amount with a
 * server discount and an optional coupon, and passes the filled form to a pay-type dialog. State
 * is split between fields here and AppConfig values (coupon id, photo URL, game id, order number,
 * game account), which onResume reads again each time. The flags skipReset and recheckPending are
 * set in onClick before the page is left, and they decide whether the next resume clears the form
 * and whether it checks a payment.
 */
package com.xq.qcsy.moudle.index.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.xq.qcsy.adapter.DiscountStepAdapter
import com.xq.qcsy.adapter.RechargeInfoAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.CheckAccountData
import com.xq.qcsy.bean.CheckPayStauts
import com.xq.qcsy.bean.CouponData
import com.xq.qcsy.bean.GetOrderInfoData
import com.xq.qcsy.bean.PayTypeData
import com.xq.qcsy.bean.PlateGameIdData
import com.xq.qcsy.bean.QucikRechargeData
import com.xq.qcsy.bean.UploadImgData
import com.xq.qcsy.databinding.ActivityQucikRechargeBinding
import com.xq.qcsy.moudle.index.dialog.DescDialog
import com.xq.qcsy.moudle.index.dialog.FindAccountDialog
import com.xq.qcsy.moudle.index.dialog.FirstRechargeNoticeDialog
import com.xq.qcsy.moudle.index.dialog.SelectPayTypeDialog
import com.xq.qcsy.moudle.personal.activity.MyGameActivity
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.zkc.R
import app.config.AppConfig
import app.config.ApiUrls
import customservice.ImageLoader
import app.util.click
import app.http.HttpClient
import app.http.ResponseParser
import app.http.toFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import popup.PopupConfig
import rx.bindLife
import app.util.Logger
import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.MoneyCalculator
import app.util.PhotoHelper
import app.util.PriceFormatter
import app.util.ToastUtils
import app.util.SpUtil
import app.floating.FloatingView
import app.floating.WatermarkDrawable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.xq.qcsy.moudle.personal.activity.CouponListActivity

@OptIn(ExperimentalStdlibApi::class)
class QuickRechargeActivity : BaseActivity<ActivityQucikRechargeBinding>(), View.OnClickListener {

    /**
     * Order number posted by checkPayStatus; it is public and never assigned in this class, so its
     * value has to be set from outside before a status check means anything.
     */
    var orderNo: String = ""
    /**
     * Platform game id sent with account checks, discount queries, the coupon list and the pay
     * dialog; filled from AppConfig in onResume or from fetchPlateGameId.
     */
    private var platformGameId: String = ""


    /**
     * Account-lookup text from the order info; the notice and the error view both pass it to
     * FindAccountDialog, and neither opens anything while it is null.
     */
    private var accountInfo: String? = ""
    /**
     * Discount on a 10-point scale as the server returns it, so 8.5 means paying 100 * 8.5 / 10 =
     * 85 of 100; 0.0 stands for no discount found.
     */
    private var discount=0.0
    /**
     * Copy of the amount field kept by its TextWatcher; fetchCoupons prices from this copy rather
     * than from the field.
     */
    private var rechargeMoney:String=""

    /**
     * First-recharge bounds as decimal strings from the order info; the notice treats exactly
     * "0.00" as no limit, and the recharge check skips the maximum when its value is not above
     * zero.
     */
    private var minFirstRecharge="0.0"
    private var maxFirstRecharge="0.0"
    /**
     * URL of the last image uploaded successfully, also copied into AppConfig by onPhotoUploaded.
     */
    private var uploadedPhotoUrl:String = ""

    /**
     * When true, the next onResume reloads order info, which clears the form. It starts true so
     * that the first resume loads. onClick sets it false before opening the gallery or the pay
     * flow, and fetchDiscountInfo's coupon click does the same, so the typed entries survive the
     * return.
     */
    private var skipReset:Boolean=true
    /**
     * Result of the last checkAccount reply; false until a reply with status 1 arrives, and
     * recharge is refused while it is false.
     */
    private var accountValid:Boolean=false
    /**
     * Assigned in onActivityResult before the upload starts, so onPhotoUploaded can load it into
     * the preview.
     */
    private lateinit var photo: Uri

    /**
     * Set once a recharge tap passes validation; after that, every onResume asks for the payment
     * status of orderNo.
     */
    var recheckPending:Boolean = false

    /**
     * Stays -1 until fetchDiscountInfo classifies the account; only the value 1 turns on the
     * first-recharge limit checks in onClick.
     */
    private var rechargeType:Int = -1 //0续充，1首充

    private var discountStepAdapter = DiscountStepAdapter()
    private val rechargeInfoAdapter = RechargeInfoAdapter()

    override fun getViewBinding(): ActivityQucikRechargeBinding {
        return ActivityQucikRechargeBinding.inflate(layoutInflater)
    }

    // 账号输入框失去焦点后刷新金额并校验账号
    private fun onAmountFocusChanged(v: View, hasFocus: Boolean) {
        // Only losing focus triggers work; gaining focus does nothing.
        if (!hasFocus) {
            if (binding.edMoney.text.isNotEmpty()) {
                binding.moneyReal.text = "￥" + MoneyCalculator.applyDiscount(binding.edMoney.text.toString(), discount)
                // The discount line is the difference between the discounted and the original
                // amount, both computed by MoneyCalculator from the field text.
                binding.moneyInfo.text = "折扣：-"+ MoneyCalculator.subtractMoney(MoneyCalculator.applyDiscount(binding.edMoney.text.toString(), discount),binding.edMoney.text.toString())
            } else {
                binding.moneyReal.text = "￥--"
                binding.moneyInfo.text = ""
            }
            val userNum = binding.edUserNum.text.toString()
            if (userNum.isEmpty()) {
                // An empty account drops any chosen coupon by storing -1, and onResume does no
                // coupon repricing for a negative id.
                AppConfig.setCouponId(-1)
                Logger.log("edUserNum")
            }
            // The check is launched even when the account is empty; its reply alone sets
            // accountValid.
            lifecycleScope.launch { checkAccount(binding.edUserNum.text.toString()) }
        }
    }

    // 图片上传结果处理
    private fun onPhotoUploaded(response: BaseResponse<UploadImgData>) {
        // On success the returned URL is kept in the field and in AppConfig, and the preview shows
        // the picked local image, not the remote URL; on failure only the server message is shown.
        if (response.code == ResponseParser.SUCCESS) {
            uploadedPhotoUrl = response.data.url
            AppConfig.setPhotoUrl(response.data.url)
            Logger.log("photourl", response.data.url)
            Glide.with(this)
                .load(photo)
                .into(binding.descImg)
        } else {
            ToastUtils.show(response.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // 禁止截屏和录屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        statusBar()
        // One watermark drawable instance is used as the background of all four frames.
        val drawable = WatermarkDrawable(this)
        drawable.text = AppConfig.getWatermarkText()
        drawable.textColor = Color.parseColor("#E4E4E4")
        drawable.textSize = 18f
        drawable.angle = -25f
        drawable.colorRes = R.color.transparent
        binding.titleFrame.background = drawable
        binding.frameInputTop.background = drawable
        binding.frameInputBottom.background = drawable
        binding.beizhuLine.background = drawable
        binding.selectImg.setOnClickListener(this)

        binding.title.title.text = "快速充值"
        binding.title.rightText.text = "充值记录"
        binding.title.rightText.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_86909C))
        binding.descList.layoutManager = LinearLayoutManager(this)
        binding.title.rightText.setOnClickListener(this)
        binding.title.back.setOnClickListener(this)
        binding.notice.setOnClickListener(this)
        binding.numError.setOnClickListener(this)
        binding.select.setOnClickListener(this)
        binding.selectImg.setOnClickListener(this)
        binding.descImg.setOnClickListener(this)
        binding.recharge.setOnClickListener(this)

        // The saved account is set before the TextWatcher below is added, so pre-filling it starts
        // no discount request.
        if (AppConfig.getGameAccount().isNotEmpty()) {
            binding.edUserNum.setText(Editable.Factory.getInstance().newEditable(AppConfig.getGameAccount()))
        }
        binding.edUserNum.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onAmountFocusChanged(v, hasFocus)
        }

        binding.edUserNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Logger.log("beforeTextChanged")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.log("onTextChanged")

                // Discount info is fetched only when both account and amount are filled. Otherwise
                // the price falls back to the raw amount and the coupon row stops responding to
                // clicks.
                if (s.toString().isNotEmpty() && binding.edMoney.text.toString().isNotEmpty()) {
                    lifecycleScope.launch {
                        fetchDiscountInfo(binding.edUserNum.text.toString(), binding.edMoney.text.toString())
                    }
                    return
                }
                // Without a discount the shown price is the raw amount text, so 100 shows as ￥100.
                binding.moneyReal.text = "￥" + binding.edMoney.text
                binding.moneyInfo.text = ""
                binding.couponMoneyText.setText("请选择优惠券")
                binding.couponMoneyText.setTextColor(ContextCompat.getColor(this@QuickRechargeActivity, R.color.color_C9CDD4))
                binding.coupon.isClickable = false
                binding.couponSize.text = ""
                binding.discountMoney.text = "--"

            }

            override fun afterTextChanged(s: Editable?) {
                Logger.log("afterTextChanged")

            }
        })

        binding.edMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.log("onTextChanged",s.toString())

                // Updated first so that a later fetchCoupons prices from the current amount.
                rechargeMoney = s.toString()

                // Any amount change resets the coupon id to -1, so a coupon chosen for an earlier
                // amount is not applied on the next resume.
                AppConfig.setCouponId(-1)
                binding.couponMoneyText.setText("请选择优惠券")
                binding.couponMoneyText.setTextColor(ContextCompat.getColor(this@QuickRechargeActivity, R.color.color_C9CDD4))

                if (rechargeMoney.isNotEmpty() && binding.edUserNum.text.toString().isNotEmpty()) {
                    lifecycleScope.launch {
                        fetchDiscountInfo(binding.edUserNum.text.toString(), binding.edMoney.text.toString())
                    }
                    return
                }
                // Unlike the account watcher, this fallback shows ￥-- instead of the raw amount.
                binding.moneyReal.text = "￥--"
                binding.moneyInfo.text = ""
                binding.coupon.isClickable = false
                binding.couponSize.text = ""
                binding.discountMoney.text = "--"
            }

            override fun afterTextChanged(s: Editable?) {
                Logger.log("edmoney", s.toString())

            }
        })


    }


    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        FloatingView.getInstance(this@QuickRechargeActivity).show()

        // All resume work runs in order in one coroutine: payment recheck, coupon repricing, then
        // the optional full reload.
        lifecycleScope.launch {
            // After a recharge attempt, returning here asks for the payment status; checkPayStatus
            // then opens the result screen and finishes this page.
            if(recheckPending){
                checkPayStatus()

            }
            // A coupon id above 0 makes fetchCoupons reprice with that coupon's deduction.
            if(AppConfig.getCouponId()>0){
                //拿优惠券信息
                fetchCoupons()
            }
            else if(AppConfig.getCouponId()==0){
                // Id 0 reprices without a coupon: amount 100 at discount 8.5 gives 100 * 8.5 / 10
                // = 85 to pay and 100 - 85 = 15 on the discount line, before formatting.
                Logger.log("couponid", AppConfig.getCouponId().toString())

                binding.moneyReal.text="￥" + PriceFormatter.formatPrice(binding.edMoney.text.toString().toDouble() * discount/10)
                binding.moneyInfo.text="折扣：-"+ PriceFormatter.formatPrice(binding.edMoney.text.toString().toDouble() - binding.edMoney.text.toString().toDouble() * discount/10)

                binding.couponMoneyText.setText("请选择优惠券")
                binding.couponMoneyText.setTextColor(ContextCompat.getColor(this@QuickRechargeActivity, R.color.color_C9CDD4))
            }

            // Only a resume meant to start fresh reloads. An empty game id in AppConfig sends it
            // through fetchPlateGameId, which loads order info itself once it has an id.
            if(skipReset) {
                //拿游戏平台id
                binding.discountMoney.text = "--"

                Logger.log("gameid", AppConfig.getGameId())
                if (AppConfig.getGameId().isEmpty()) {
                    fetchPlateGameId()
                }else{
                    Logger.log("gameid2", AppConfig.getGameId())

                    // The stored id is copied into platformGameId before loading, so later account
                    // and discount requests send it.
                    platformGameId = AppConfig.getGameId()
                    fetchOrderInfo(AppConfig.getGameId())
                    Logger.log("getPlateGameId1",AppConfig.getGameId())
                }
            }

            Logger.log("onResume",AppConfig.getCouponId().toString())
            Logger.log("photourl",uploadedPhotoUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        // The floating view is shown in onResume and dismissed here, so it only appears while this
        // page is in front.
        FloatingView.getInstance(this).dismiss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the held intent so later getIntent calls see the newest one.
        setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared AppConfig values, so the next instance starts with no coupon, order,
        // photo or game id, and its first resume fetches the platform game id.
        AppConfig.setCouponId(-1)
        AppConfig.setOrderNo("")
        AppConfig.setPhotoUrl("")
        AppConfig.setGameId("")
    }

    override fun onClick(v: View) {
        if (v == binding.title.back) {
            finish()
        } else if (v == binding.title.rightText) {
            // Going to the record list or to game selection keeps skipReset true, so the page
            // reloads when the user comes back.
            skipReset = true
            AppNavigator.startActivityWithData(this@QuickRechargeActivity, RechargeRecordActivity::class.java, "type", "1")
        } else if (v == binding.notice) {
            // The notice and the error view open the same account-lookup dialog.
            accountInfo?.let {
                Logger.log("account_info1", it)

                PopupConfig.Builder(this).applyTo(FindAccountDialog(this, it)).show()
            }
        } else if (v == binding.numError) {
            accountInfo?.let {
                Logger.log("account_info1", it)
                PopupConfig.Builder(this).applyTo(FindAccountDialog(this, it)).show()
            }
        } else if (v == binding.select) {
            skipReset = true
            AppNavigator.startActivityWithData(this@QuickRechargeActivity,MyGameActivity::class.java)
        } else if (v == binding.selectImg) {
            PopupConfig.Builder(this@QuickRechargeActivity).applyTo(DescDialog(this@QuickRechargeActivity)).show()
        } else if (v == binding.descImg) {
            // The picked image comes back through onActivityResult with request code 101;
            // skipReset false keeps the typed form when the picker closes.
            skipReset = false
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .setImageEngine(ImageLoader.getInstance())
                .forResult(101)
        } else if (v == binding.recharge) {
            skipReset = false

            // Checks run in this order: account present, amount present, length, first-recharge
            // bounds, then account validity; the first failure shows a toast and stops the tap.
            if(binding.edUserNum.text.toString().isEmpty()){
                ToastUtils.show("请输入游戏账号")
                return
            }
            if(binding.edMoney.text.toString().isEmpty()){
                ToastUtils.show("请输入充值金额")
                return
            }
            // The limit counts characters, so "1000000000" (10 characters) fails while "99999.99"
            // (8) passes.
            if(binding.edMoney.text.toString().length>9){
                ToastUtils.show("充值金额不得大于9位数")
                return
            }
            // Bounds apply only to a first recharge. With a minimum of "50.00" an amount of 30 is
            // refused. A maximum of "0.00" skips the upper check, while a maximum of "500.00"
            // refuses 600.
            if (rechargeType == 1){
                Logger.log("recharge_stauts", binding.edMoney.text.toString().toDouble().toString())

                if(binding.edMoney.text.toString().toDouble() < minFirstRecharge.toDouble()){
                    ToastUtils.show("首充最低限额${minFirstRecharge}元")
                    return
                }
                if(maxFirstRecharge.toDouble()>0&& binding.edMoney.text.toString().toDouble() > maxFirstRecharge.toDouble()){
                    ToastUtils.show("首充最大限额${maxFirstRecharge}元")
                    return
                }
            }
            if(!accountValid){
                ToastUtils.show("账号有误")
                return
            }
            // Set only after validation passes, so returning to the page after a rejected tap does
            // not trigger a status check.
            recheckPending = true
            lifecycleScope.launch {
                // The pay-type request is sent only when DateUtils.isFastClick is true.
                if (DateUtils.isFastClick) {
                    fetchPayTypes()
                }
            }
        }
    }

    /**
     * Posts the account with platformGameId. Status 0 shows the error view and marks the account
     * invalid, and 1 shows the lookup notice and marks it valid. Any other status, or a failed
     * request (only printed), leaves accountValid as it was.
     */
    private suspend fun checkAccount(account: String) {
        //校验游戏账号
        HttpClient.post(ApiUrls.checkAccount())
            .add("game_account", account)
            .add("platform_game_id", platformGameId)
            .toFlow<CheckAccountData>()
            .catch { it.printStackTrace() }
            .collect { bean ->
                when (bean.check_status) {
                    0 -> {
                        binding.notice.visibility = View.GONE
                        binding.numError.visibility = View.VISIBLE
                        accountValid = false
                    }
                    1 -> {
                        binding.notice.visibility = View.VISIBLE
                        binding.numError.visibility = View.GONE
                        accountValid = true
                    }
                }
            }
    }

    private suspend fun fetchCoupons() {
        //拿优惠券信息
        HttpClient.post(ApiUrls.coupons())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("id", AppConfig.getCouponId())
            .toFlow<CouponData>()
            .catch { it.printStackTrace() }
            .collect { bean ->
            Logger.log("deduction_amount", bean.deduction_amount.toDouble().toString())
            // With an account, the coupon deduction comes off before the discount: amount 100,
            // deduction 20 and discount 8.5 give (100 - 20) * 8.5 / 10 = 68 to pay and 100 - 68 =
            // 32 shown as savings.
            if (binding.edUserNum.text.toString().isNotEmpty()){
                binding.moneyReal.text = "￥" + PriceFormatter.formatPrice(
                    (rechargeMoney.toDouble() - bean.deduction_amount.toDouble()) * discount / 10
                )
                binding.moneyInfo.text = "折扣：-" + PriceFormatter.formatPrice(
                    rechargeMoney.toDouble() - (rechargeMoney.toDouble() - bean.deduction_amount.toDouble()) * discount / 10
                )
            }else{
                // Without an account only the deduction applies: 100 - 20 = 80 to pay and 20
                // saved.
                Logger.log("money", PriceFormatter.formatPrice(rechargeMoney.toDouble() - bean.deduction_amount.toDouble()))
                binding.moneyReal.text = "￥" + PriceFormatter.formatPrice(rechargeMoney.toDouble() - bean.deduction_amount.toDouble())
                binding.moneyInfo.text = "折扣：-" + PriceFormatter.formatPrice(rechargeMoney.toDouble() - (rechargeMoney.toDouble() - bean.deduction_amount.toDouble()))
            }
            Logger.log("quick", binding.edUserNum.text.toString())
            Logger.log("Coupondetil", "$rechargeMoney--${bean.deduction_amount}--$discount")
            // The coupon label turns into the deduction amount in red.
            binding.couponMoneyText.setText("-" + bean.deduction_amount)
            binding.couponMoneyText.setTextColor(ContextCompat.getColor(this@QuickRechargeActivity, R.color.color_FF0F1D))        }
    }

    private suspend fun fetchPlateGameId() {
        //拿游戏平台id
        HttpClient.post(ApiUrls.plateGameId())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .toFlow<PlateGameIdData>()
            .catch { it.printStackTrace() }
            .collect { bean ->
            if (bean.game_platform_app_id==0){
                // An app id of 0 swaps the form for the empty view, and no order info is loaded.
                binding.emptyView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                binding.gameInfo.visibility = View.GONE
            }else {
                // The fetched id is stored before loading order info, so the account check
                // launched from there sends it.
                platformGameId = bean.game_platform_app_id.toString()
                fetchOrderInfo(bean.game_platform_app_id.toString())
                Logger.log("getPlateGameId", bean.game_platform_app_id.toString())
            }
        }
    }

    private suspend fun fetchOrderInfo(platformGameId: String) {
        //拿订单信息
        Logger.log("getOrderInfo",platformGameId)

        // Runs on each fresh load and rebuilds the whole form from the server's rules for this
        // game.
        HttpClient.post(ApiUrls.quickRecharge())
            .add("platform_game_id", platformGameId)
            .toFlow<QucikRechargeData>()
            .catch { it.printStackTrace() }
            .collect { bean ->
            AppConfig.setCouponId(-1)
            AppConfig.setPhotoUrl("")
            // The account field is kept only when AppConfig holds a saved account.
            if(AppConfig.getGameAccount().isEmpty())
                binding.edUserNum.text.clear()

            binding.emptyView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.gameInfo.visibility = View.VISIBLE
            binding.edQufu.text.clear()
            binding.edJuese.text.clear()
            // Clearing the amount fires its TextWatcher, which again resets the coupon id and the
            // price labels.
            binding.edMoney.text.clear()
            binding.edPwd.text.clear()
            binding.edDesc.text.clear()
            binding.moneyReal.text="￥--"
            binding.moneyInfo.text=""
            binding.couponMoneyText.setText("请选择优惠券")
            binding.couponMoneyText.setTextColor(ContextCompat.getColor(this@QuickRechargeActivity, R.color.color_C9CDD4))


            // A kept account is checked again against the newly loaded game.
            if(binding.edUserNum.text.toString().isNotEmpty()) {
                lifecycleScope.launch { checkAccount(binding.edUserNum.text.toString()) }
            }

            // The stepped-discount list is shown only when the server sends steps.
            if(bean.step_discount.isNotEmpty()){
                binding.discountListLayout.visibility = View.VISIBLE
                binding.discountList.layoutManager = LinearLayoutManager(this@QuickRechargeActivity)
                binding.discountList.adapter = discountStepAdapter
                discountStepAdapter.submitList(bean.step_discount)
            }else{
                binding.discountListLayout.visibility = View.GONE

            }
            // These limits feed both the notice text here and the checks in onClick.
            minFirstRecharge = bean.first_recharge_start
            maxFirstRecharge = bean.first_recharge_limit

            // The limits are compared as strings, so only exactly "0.00" counts as no limit: both
            // unset hides the notice, and the other three cases pick a sentence naming the
            // minimum, the maximum or both.
            if(minFirstRecharge=="0.00"){
                if(maxFirstRecharge=="0.00"){
                    binding.recahrgeNotice.visibility= View.GONE
                }else {
                    binding.rechargeNoticeText.text = "首充最低起充无限制，最大限制" + maxFirstRecharge + "元，续充无限制"
                    binding.recahrgeNotice.visibility= View.VISIBLE
                }
            }else{
                if(maxFirstRecharge=="0.00") {
                    binding.rechargeNoticeText.text = "首充最低起充" + minFirstRecharge + "元，续充无限制"
                    binding.recahrgeNotice.visibility = View.VISIBLE
                }else{
                    binding.rechargeNoticeText.text = "首充最低起充"+minFirstRecharge+"元，最大限制"+maxFirstRecharge+"元，续充无限制"
                    binding.recahrgeNotice.visibility= View.VISIBLE
                }
            }
            accountInfo = bean.account_search
            Logger.log("account_info",accountInfo)

            // An is_first value of 1 shows the first-recharge notice dialog on every load.
            if(bean.is_first==1){
                PopupConfig.Builder(this@QuickRechargeActivity).applyTo(FirstRechargeNoticeDialog(this@QuickRechargeActivity)).show()
            }

            // Resets the upload preview to its placeholder, in step with the photo URL cleared
            // above.
            binding.descImg.setImageResource(R.mipmap.quick_recharge_upload_img_icon)


            Logger.log("quickcharge")

            // Rounds the game icon's corners by 12dp, converted to pixels.
            val options = RequestOptions.bitmapTransform(
                RoundedCorners(DensityUtils.dp2px(QinCaiGameApplication.context, 12f))
            )
            Glide.with(applicationContext).load(bean.icon).apply(options).into(binding.titleImg)
            Glide.with(applicationContext).load(bean.platform_icon).into(binding.gamePlateIcon)
            binding.gameName.text=bean.name
            binding.gamePlateName.text=bean.platform_name

            val detail = ArrayList<String>()
            // recharge_mode picks the help text. Modes 1 and 2 differ only in the delivery-time
            // line. Mode 3 makes ImgLayout, beizhuLayout, passwordLayout, qufuLayout, jueseLayout
            // and their lines visible and uses its own list. Any other value leaves the list
            // empty.
            when(bean.recharge_mode){
                1 -> {
                    detail.add("使用APP下载${bean.platform_name}平台游戏，使用游戏中注册的账号在此充值，点击上方账号处“如何查账号”查看如何正确填写账号；")
                    // template_code 2 adds the same-day first-recharge line.
                    if(bean.template_code == 2) {
                        detail.add("${bean.platform_name}平台仅限账号注册当天享受首充折扣，过期按续充折扣；")
                    }
                    detail.add("充值时间为5-20分钟；01:00-09:00订单延迟至9点后处理")
                    // An expiry of 0 reads as permanent and any other value as that many days;
                    // is_repeat 1 says tokens stack on a repeat recharge.
                    detail.add(
                        (if (bean.first_recharge_expired == 0)
                            "首充代币有效期为永久有效，"
                        else
                            "首充代币有效期为${bean.first_recharge_expired}天，") +
                                (if (bean.second_recharge_expired == 0)
                                    "续充代币有效期为永久有效；"
                                else
                                    "续充代币有效期为${bean.second_recharge_expired}天；") +
                                (if (bean.is_repeat == 1)
                                    "代币使用可拆分，再次充值可叠加。"
                                else
                                    "代币使用可拆分，再次充值不可叠加。")

                    )
                    detail.add("非售后原因不支持退换；")
                    detail.add("如有任何问题请联系${resources.getString(R.string.app_name)}官方客服。")
                }
                2 -> {

                    detail.add("使用APP下载${bean.platform_name}平台游戏，使用游戏中注册的账号在此充值，点击上方账号处“如何查账号”查看如何正确填写账号；")
                    if(bean.template_code == 2) {
                        detail.add("${bean.platform_name}平台仅限账号注册当天享受首充折扣，过期按续充折扣；")
                    }
                    detail.add("充值时间为实时到账；24小时立即到账")
                    detail.add(
                        (if (bean.first_recharge_expired == 0)
                            "首充代币有效期为永久有效，"
                        else
                            "首充代币有效期为${bean.first_recharge_expired}天，") +
                                (if (bean.second_recharge_expired == 0)
                                    "续充代币有效期为永久有效；"
                                else
                                    "续充代币有效期为${bean.second_recharge_expired}天；") +
                                (if (bean.is_repeat == 1)
                                    "代币使用可拆分，再次充值可叠加。"
                                else
                                    "代币使用可拆分，再次充值不可叠加。")

                    )
                    detail.add("非售后原因不支持退换；")
                    detail.add("如有任何问题请联系${resources.getString(R.string.app_name)}官方客服。")
                }
                3 -> {
                    binding.ImgLayout.visibility = View.VISIBLE
                    binding.beizhuLayout.visibility = View.VISIBLE
                    binding.passwordLayout.visibility = View.VISIBLE
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.gameDiscount.visibility = View.VISIBLE
                    binding.imgLine.visibility = View.VISIBLE
                    binding.qufuLayout.visibility = View.VISIBLE
                    binding.passwordLine.visibility = View.VISIBLE
                    binding.userLine.visibility = View.VISIBLE
                    binding.jueseLayout.visibility = View.VISIBLE

                    detail.add("使用APP下载${bean.platform_name}平台游戏，使用游戏中注册的账号在此充值，点击上方账号处“如何查账号”查看如何正确填写账号；")

                    detail.add("充值时间为5-20分钟；01:00-09:00订单延迟至9点后处理")
                    detail.add("充值登录账号按照备注要求购买游戏内对应道具礼包等；")
                    detail.add("订单充值成功后登录游戏核验查收；")
                    detail.add("非售后原因不支持退换；")
                    detail.add("如有任何问题请联系${resources.getString(R.string.app_name)}官方客服。")

                }
                else -> {}

            }


            // The list is submitted before the adapter is attached; in an unknown mode the list is
            // empty and the help area shows nothing.
            rechargeInfoAdapter.submitList(detail)
            binding.descList.adapter = rechargeInfoAdapter



        }
    }

    private suspend fun checkPayStatus() {
        // Opens the result screen with the returned status as the "type" extra and finishes this
        // page; a failed request is only printed, and the page stays.
        HttpClient.post(ApiUrls.checkPay())
            .add("order_no", orderNo)
            .toFlow<CheckPayStauts>()
            .catch { it.printStackTrace() }
            .collect { bean ->
            AppNavigator.startActivityWithData(
                this@QuickRechargeActivity,
                QuickRechargeResultActivity::class.java,
                "type", bean.status.toString()
            )
            this@QuickRechargeActivity.finish()
        }
    }

    /**
     * Loads the offered pay channels and passes them, with every form field, to
     * SelectPayTypeDialog; the field texts are read when the reply arrives, not when recharge was
     * tapped.
     */
    private suspend fun fetchPayTypes() {
        //拿支付方式
        HttpClient.post(ApiUrls.payType())
            .toFlow<PayTypeData>()
            .catch { it.printStackTrace() }
            .collect { bean ->
                PopupConfig.Builder(this@QuickRechargeActivity).applyTo(
                    SelectPayTypeDialog(
                        platformGameId,
                        bean.ali_app,
                        bean.wx_app,
                        bean.balance,
                        binding.edUserNum.text.toString(),
                        binding.edMoney.text.toString(),
                        binding.edDesc.text.toString(),
                        binding.edPwd.text.toString(),
                        binding.edQufu.text.toString(),
                        binding.edJuese.text.toString(),
                        this@QuickRechargeActivity
                    )
                ).show()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 101, the gallery opened in onClick, is handled.
        if (resultCode == RESULT_OK && requestCode == 101) {
            val result = PictureSelector.obtainSelectorList(data)
            // Only the first selected item is used, matching setMaxSelectNum(1).
            photo = result[0].path.toUri()
            val bitmap = PhotoHelper.decodeUri(QinCaiGameApplication.context, photo)
            // If decoding or saving yields null, the method returns quietly and nothing is
            // uploaded.
            val file = (if (bitmap != null) PhotoHelper.saveBitmap(QinCaiGameApplication.context, bitmap) else null) ?: return

            // The upload is an Observable bound to this activity's lifecycle; errors are only
            // printed.
            HttpClient.post(ApiUrls.uploadImage())
                .add("usertoken", SpUtil.getSharedString("token"))
                .add("userid", SpUtil.getSharedString("userid"))
                .add("type", "image")
                .addFile("file", file)
                .toObservable<BaseResponse<UploadImgData>>(typeOf<BaseResponse<UploadImgData>>().javaType)
                .bindLife(this)
                .subscribe({
                    onPhotoUploaded(it)
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Queries the discount for the given account and amount, then updates the discount label,
     * coupon count, price, rechargeType and the shared discount text.
     */
    private suspend fun fetchDiscountInfo(account: String, amount: String) {
        //拿折扣信息
        HttpClient.post(ApiUrls.discount())
            .add("game_account", account)
            .add("platform_game_id", platformGameId)
            .add("recharge_money", amount)
            .add("page", 1)
            .add("limit", 10)
            .toFlow<GetOrderInfoData>()
            .catch { it.printStackTrace() }
            .collect { bean ->
            //折扣列表数据
            binding.discountMoney.text = bean.discount+"折"
            binding.couponSize.text = bean.coupon_count.toString() + "张可用"
            // The coupon click is installed only when coupons came back. It sets skipReset false
            // and opens the coupon list with the amount, game id and account.
            if (bean.coupon_list.isNotEmpty())
                binding.coupon.click {
                    skipReset = false
                    AppNavigator.startActivityWithData(this@QuickRechargeActivity, CouponListActivity::class.java, "money", amount, "id", platformGameId, "account", account)
                }

            // Stored before repricing, so MoneyCalculator here and a later onResume both use the
            // new rate.
            discount = bean.discount.toDouble()

            if(amount.isNotEmpty()){
                binding.moneyReal.text="￥" + MoneyCalculator.applyDiscount(amount, discount)
                binding.moneyInfo.text="折扣：-"+ MoneyCalculator.subtractMoney(MoneyCalculator.applyDiscount(amount, discount),amount)
            }
            // A discount of 0 shows "--" and leaves rechargeType unchanged. Otherwise
            // is_first_recharge 1 marks a first recharge, which turns on the bounds checks, and
            // any other value marks a renewal.
            if(bean.discount.toDouble()==0.0)
            {
                binding.discountMoney.text = "--"
                discount=0.0
            }
            else if(bean.is_first_recharge==1){
                rechargeType = 1
                binding.discountMoney.text = "首充："+bean.discount+"折"
                // The label is also saved in AppConfig together with the page text.
                AppConfig.setGameDiscount("首充："+bean.discount +" 折 ")

            }
            else {
                rechargeType = 0
                binding.discountMoney.text = "续充："+bean.discount+"折"
                AppConfig.setGameDiscount("续充："+bean.discount +" 折 ")
            }

        }
    }


}
