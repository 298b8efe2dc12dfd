/*
 * Builds a recharge page on top of a view model. It loads the user's balance when the view is
 * built and checks the account typed in s when btnCheck is tapped. Tapping submit or selecting in
 * rv reloads discount info from the view model. Each discount result sets a coupon click that
 * opens CouponListActivity with the intent's id, the returned money and the current account. Flow
 * errors show as a toast of the message, or of the exception text when the message is null.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.AppNavigator
import app.util.logError
import app.util.showToast

/**
 * 快速充值页面
 * 提供账号输入、金额选择、优惠券使用等功能
 */
class QuickRechargeActivity : BaseVMActivity<ActivityQuickRechargeBinding, QuickRechargeViewModel>() {

    override val viewModel: QuickRechargeViewModel by viewModels()

    // 打开优惠券列表时传递的 id
    private var platformId: String = ""

    // 打开优惠券列表前置为 false
    private var useCoupon = true

    override fun initParams() {
        // A missing "id" extra becomes an empty string.
        platformId = intent.getStringExtra("id").orEmpty()
    }

    override fun viewBinding(): ActivityQuickRechargeBinding {
        return ActivityQuickRechargeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.simpletitlebar.setTitle("快速充值")

        // 加载用户余额
        lifecycleScope.launch {
            // The balance flow is collected only for its side effects; its errors are logged.
            viewModel.loadUserBalance()
                .catch { logError(it) }
                .collect { }
        }

        // 校验输入的账号
        binding.btnCheck.singleClick {
            lifecycleScope.launch {
                checkAccount(binding.s.text.toString())
            }
        }

        binding.btnQuickSubmit.singleClick {
            lifecycleScope.launch {
                // 1 账号
                val account = binding.s.text.toString()
                // 2 密码
                val pwd = binding.p.text.toString()
                loadDiscountInfo(account, pwd)
            }
        }

        // 改变金额 重新获取优惠信息
        binding.rv.doOnDataSelected { data, position ->
            lifecycleScope.launch {
                // 1 账号
                val account = binding.s.text.toString()
                // 2 密码
                val pwd = binding.p.text.toString()
                // The selected data and position are not used; the request is built again from the
                // s and p fields.
                loadDiscountInfo(account, pwd)
            }
        }
    }

    private suspend fun checkAccount(account: String) {
        viewModel.checkAccount(account)
            .catch { (it.message ?: it.toString()).showToast() }
            .collect { }
    }

    private suspend fun loadDiscountInfo(account: String, pwd: String) {
        // Each emission sets the coupon click again with that emission's money value.
        viewModel.fetchDiscountInfo(account, pwd)
            .catch { (it.message ?: it.toString()).showToast() }
            .collect { money ->
                // 选择优惠券
                binding.coupon.singleClick {
                    // The account is read from s at click time, not when the discount was loaded.
                    useCoupon = false
                    AppNavigator.startActivityWithData(
                        this@QuickRechargeActivity,
                        CouponListActivity::class.java,
                        "id",
                        platformId,
                        "money",
                        money,
                        "account",
                        binding.s.text.toString()
                    )
                }
            }
    }
}
