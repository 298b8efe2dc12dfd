/*
 * Shows the user's membership screen. Each resume fetches the user's profile to fill the growth
 * progress bar, level text, icon and name, and then fetches the level coupon package. Depending on
 * the package's level, it shows either a claimable panel or a not-yet-available panel. Pressing
 * claim sends the claim request and then reloads the package in the same coroutine. A failed
 * request only shows a toast, and nothing after it in that chain runs.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.bean.UserLevelCouponInfoBeanData
import com.xq.qcsy.databinding.ActivityVipdetilBinding
import com.xq.zkc.R
import app.util.ClickUtil
import app.config.ApiUrls
import app.config.AppConfig
import app.http.HttpClient
import app.http.toFlow
import app.util.DeviceReporter
import app.util.Logger
import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VipDetilActivity : BaseActivity<ActivityVipdetilBinding>() {
    override fun getViewBinding() = ActivityVipdetilBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar(R.color.color_E5E9F2)
        initViews()
    }

    private fun initViews() {
        // The title and the growth-value description both embed the app_name string resource, so
        // renaming the app updates this text too.
        binding.title.text = "${resources.getString(R.string.app_name)}特权俱乐部"
        binding.chengzhangDesc.text = "成长值是指注册${resources.getString(R.string.app_name)}账号后，可通过平台活跃、消费等提升用户等级。用户等级升级可解锁更多游戏折扣，以及获取升级礼包等特权，更多特权将持续开放，敬请期待。"

        ClickUtil.click(binding.back){
            finish()
        }
    }






    /**
     * Reloading on every resume keeps the level and coupon state current after returning from
     * another screen. Each call launches a new coroutine in lifecycleScope.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            loadUserInfo()
        }
    }
    private suspend fun loadUserInfo() {
        HttpClient
            .get(ApiUrls.userInfo())
            .toFlow<UserInfoData>()
            .catch {
                // Falls back to the exception text if the failure carries no message.
                ToastUtils.show(it.message ?: it.toString())
            }.collect(object : FlowCollector<UserInfoData> {
                override suspend fun emit(value: UserInfoData) {
                    Logger.log("getUserInfo",value.user_level.toString())
                    AppConfig.setUserMark(value.user_mark)

                    if (value.has_device == 0){
                        // 没有设备绑定 绑定
                        DeviceReporter.requestPhonePermission(this@VipDetilActivity)
                    }
                    // When the scores differ, the bar runs up to the next threshold and the text
                    // shows the points still needed. For example, current 120, next 200 and level
                    // 3 give a bar at 120/200 and text saying Lv4 needs 80 more. Equal scores fill
                    // the bar and show the current level with 0 needed.
                    if ( value.current_score !=  value.next_score){
                        //会升级
                        binding.horiProgress.max = value.next_score
                        binding.horiProgress.progress = value.current_score
                        val descstr = "（"+"升级至Lv"+"${value.user_level+1}"+"还需要${value.next_score-value.current_score}"+"成长值）"
                        binding.vipDesc.text = descstr
                    }else{
                        binding.horiProgress.max = value.current_score
                        binding.horiProgress.progress = value.current_score
                        val descstr = "（"+"升级至Lv"+"${value.user_level}"+"还需要0"+"成长值）"
                        binding.vipDesc.text = descstr
                    }
                    Glide.with(this@VipDetilActivity).load(value.level_icon).into(binding.vipImg)
                    // The progress drawable is chosen by level band. Levels outside 0..13 match no
                    // branch and keep whatever drawable the bar already has.
                    when(value.user_level){
                        0 -> {
                            binding.horiProgress.progressDrawable=ContextCompat.getDrawable(this@VipDetilActivity,R.drawable.progerss_0_bg)
                        }
                        in 1..5  -> {
                            Logger.log("getUserInfo",value.user_level.toString())
                            binding.horiProgress.progressDrawable=ContextCompat.getDrawable(this@VipDetilActivity,R.drawable.progress_5_bg)
                        }
                        in 6..10 -> {
                            binding.horiProgress.progressDrawable=ContextCompat.getDrawable(this@VipDetilActivity,R.drawable.progress_10_bg)
                        }
                        in 11..13  -> {
                            binding.horiProgress.progressDrawable=ContextCompat.getDrawable(this@VipDetilActivity,R.drawable.progress_13_bg)
                        }
                    }

                    // An empty nickname falls back to the app name.
                    if (value.nickname.isNotEmpty()){
                        binding.name.text = value.nickname
                    }else{
                        binding.name.text = resources.getString(R.string.app_name)
                    }
                    // The coupon request starts only after the profile emits, because it needs
                    // user_level. If the profile request fails, the coupon section is never
                    // filled.
                    loadLevelCoupons(value.user_level)

                }
            })
    }

    private suspend fun loadLevelCoupons(userLevel: Int) {
        HttpClient
            .get(ApiUrls.getCouponLevelPakge)
            .toFlow<UserLevelCouponInfoBeanData>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }.collect(object : FlowCollector<UserLevelCouponInfoBeanData> {
                override suspend fun emit(value: UserLevelCouponInfoBeanData) {
                    val moneyList = mutableListOf<Int>()
                    // Level -1 hides both coupon panels and returns early, so the totals, expiry
                    // texts and click handlers below are not set.
                    if (value.level == -1){
                        binding.futureReceive.visibility = View.GONE
                        binding.nowReceive.visibility = View.GONE
                        return
                    }

                    // If the package level is above the user's level, the future panel is shown;
                    // otherwise the claimable panel is. For example, user level 4 with package
                    // level 5 shows the future panel.
                    if (value.level > userLevel) {
                        binding.futureReceive.visibility = View.VISIBLE
                        binding.nowReceive.visibility = View.GONE
                    } else {
                        binding.futureReceive.visibility = View.GONE
                        binding.nowReceive.visibility = View.VISIBLE
                    }

                    // The deduction amounts of all coupons are summed. For example, 5, 10 and 20
                    // give a total of 35, and an empty coupon list gives 0.
                    for (i in 0 until value.coupon.size){
                        moneyList.add(value.coupon[i].deduction_amount)
                    }
                    var totalmoney = 0
                    for (j in moneyList){
                        totalmoney+=j
                    }
                    Logger.log("moneylist",moneyList.toString())
                    Logger.log("totalmoney",totalmoney.toString())
                    binding.couponMoney.text = "${totalmoney}元券包"
                    binding.couponMoneyNext.text = "${totalmoney}元券包"

                    binding.couponTime.text = "领取后${value.expire}过期"
                    binding.couponNextTime.text = "领取后${value.expire}过期"

                    // The button on the future panel never calls the server; it only prompts the
                    // user to level up.
                    ClickUtil.click(binding.couponReceiveNext){
                        ToastUtils.show("请先升级")
                    }
                    ClickUtil.click(binding.couponReceive){
                        // Claim and reload run one after the other in one coroutine, so the reload
                        // sees the state after the claim. The reload also runs when the claim
                        // fails, because catch only shows a toast.
                        lifecycleScope.launch {
                            receiveLevelCoupon(value.level)
                            loadLevelCoupons(userLevel)
                        }

                    }

                }
            })
    }

    /**
     * The package level is sent as the "level" path parameter. The claim response is read as a
     * plain String whose content is not used.
     */
    private suspend fun receiveLevelCoupon(level: Int) {
        HttpClient
            .get(ApiUrls.receiveCouponLevelPakge)
            .addPath("level", level)
            .toFlow<String>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect(ReceiveSuccessCollector)
    }

    /**
     * A single stateless collector shared by every claim; each emitted value only triggers the
     * success toast.
     */
    object ReceiveSuccessCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            ToastUtils.show("领取成功")
        }
    }
}
