/*
 * Shows the withdrawal form: each time the screen resumes it fetches the withdrawal config from
 * the server and fills in the balance, the description list and the settlement-account views. One
 * click listener handles every button. The fields total_money and hasSettleAccount are written
 * only by loadConfig and read by onClick. Confirm is therefore gated on the latest response. A
 * successful submit opens the record list and closes this screen.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ApiUrls
import com.xq.qcsy.adapter.DescListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.WithDrawConfigData
import com.xq.qcsy.databinding.ActivityWithdrawBinding
import com.xq.zkc.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.http.toFlow
import rxhttp.wrapper.param.RxHttp
import app.util.AppNavigator
import app.util.SpUtil
import app.util.ToastUtils

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>(), View.OnClickListener {

    /**
     * Mirrors is_set_settle_account from the last config response; stays false until one arrives
     * or if the request fails, so confirm refuses to submit.
     */
    private var hasSettleAccount = false
    /**
     * Set only by loadConfig; until the first response arrives it holds "0.00", so "all" and
     * "confirm" treat the balance as zero.
     */
    private var total_money: String = "0.00"

    private var configDescriptions = ArrayList<String>()
    /**
     * Created once and reused; each config response replaces its list through submitList.
     */
    private val descAdapter = DescListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so returning from the settlement-account
        // screen re-reads the flag and balance.
        lifecycleScope.launch {
            loadConfig()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.title.back -> finish()

            binding.settingSettlementAccountNo -> AppNavigator.startActivityWithData(this, SettlementAccountNoActivity::class.java)

            binding.allWithdraw -> {
                // The balance is compared as text, so only the exact string "0.00" counts as
                // empty; for example "0" would be copied into the field.
                if (total_money != "0.00"){
                    binding.edMoney.setText(Editable.Factory.getInstance().newEditable(total_money))
                }
            }

            binding.confirm -> {
                if (total_money == "0.00") {
                    ToastUtils.show("可提现金额为0")
                    return
                }
                if (!hasSettleAccount) {
                    ToastUtils.show("请先配置结算账户")
                    return
                }
                // The typed text is only trimmed before sending; no numeric parsing or comparison
                // with total_money happens on this side.
                lifecycleScope.launch {
                    val text = binding.edMoney.text
                    submitWithdraw(text.trim().toString())
                }
            }

            binding.title.rightText -> AppNavigator.startActivityWithData(this, WithdrewListActivity::class.java)
        }
    }

    private suspend fun loadConfig() {
        // The token and user id are read from shared preferences on every call and sent as form
        // fields.
        RxHttp.postForm(ApiUrls.withdrawConfigUrl())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .toFlow<WithDrawConfigData>()
            .catch {
                // On failure only a toast is shown; the views and both state fields keep their
                // previous values.
                ToastUtils.show(it.message ?: it.toString())
            }.collect {
                hasSettleAccount = it.is_set_settle_account
                if (it.is_set_settle_account){
                    binding.settingSettlementAccountNo.visibility = View.GONE
                    binding.title.rightText.text = "提现记录"
                } else {
                    binding.title.rightText.text = ""
                    binding.settingSettlementAccountNo.visibility = View.VISIBLE
                }
                configDescriptions = it.config_descr as ArrayList<String>
                descAdapter.submitList(configDescriptions)
                // The adapter is attached here rather than in initViews, so the list stays empty
                // until the first successful response.
                binding.descList.adapter = descAdapter

                binding.money.text = "当前余额：${it.income}"
                total_money = it.income
            }
    }

    private suspend fun submitWithdraw(amount: String) {
        RxHttp.postForm(ApiUrls.withdrawUrl())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("amount", amount)
            .toFlow<String>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }.collect {
                ToastUtils.show("发起提现成功，请等待审核")
                AppNavigator.startActivityWithData(this, WithdrewListActivity::class.java)
                // Finishing after starting the record list means Back from the list does not
                // return to this filled-in form.
                finish()
            }
    }

    private fun initViews() {
        statusBar()
        binding.title.title.text = "提现"
        binding.title.rightText.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_919AA5))

        binding.title.back.setOnClickListener(this)
        binding.title.rightText.setOnClickListener(this)

        binding.settingSettlementAccountNo.setOnClickListener(this)
        binding.allWithdraw.setOnClickListener(this)
        binding.descList.layoutManager = LinearLayoutManager(this)
        binding.confirm.setOnClickListener(this)


    }

    override fun getViewBinding(): ActivityWithdrawBinding = ActivityWithdrawBinding.inflate(layoutInflater)
}
