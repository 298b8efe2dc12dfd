/*
 * Lets the user view, enter or change an Alipay settlement account, and open the withdrawal record
 * list. initView picks one of two layouts from AppConfig.aliName(): a saved name shows the stored
 * name and account with the bind button relabelled "修改", while an empty name shows the entry form.
 * The bind button does double duty: with a saved account it only swaps in the edit form and the
 * separate update button, otherwise it validates and submits. Both submit paths build the same
 * JSON body and hand it to saveAccount, which posts it with the stored token and user id, then
 * toasts and closes the screen on success.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivitySettlementAccountNoBinding
import app.util.AppNavigator
import app.util.Logger
import app.util.SpUtil
import app.util.ToastUtils
import app.config.ApiUrls
import app.config.AppConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.http.HttpClient
import app.http.RequestFlow
import app.http.toFlow

/**
 * 设置结算账号
 */
class SettlementAccountNoActivity : BaseActivity<ActivitySettlementAccountNoBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getViewBinding(): ActivitySettlementAccountNoBinding = ActivitySettlementAccountNoBinding.inflate(layoutInflater)

    private fun initView() {
        statusBar()
        if (AppConfig.aliName().isNotEmpty()) {
            binding.alreadySettle.visibility = View.VISIBLE
            binding.aliNameText.text = AppConfig.aliName()
            binding.aliNumText.text = AppConfig.aliAccount()
            binding.bindAli.text = "修改"
        } else {
            // Entry mode: the form is visible and the bind button submits directly, so the update
            // button stays hidden.
            binding.settle.visibility = View.VISIBLE
            binding.bindAliUpdata.visibility = View.GONE
            binding.bindAli.visibility = View.VISIBLE
        }
        binding.title.title.text = "设置结算账号"
        binding.title.rightText.text="提现记录"
        binding.bindAli.setOnClickListener(this)
        binding.title.rightText.setOnClickListener(this)
        binding.title.back.setOnClickListener(this)
        binding.bindAliUpdata.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.title.back -> {
                finish()
            }
            binding.title.rightText -> {
                AppNavigator.startActivityWithData(this, WithdrewListActivity::class.java)
            }
            binding.bindAli -> {
                // With a saved account this tap only switches into edit mode and sends nothing;
                // the save then happens through bindAliUpdata.
                if (AppConfig.aliName().isNotEmpty()) {
                    binding.bindAliUpdata.visibility = View.VISIBLE
                    binding.bindAli.visibility = View.GONE
                    binding.alreadySettle.visibility = View.GONE
                    binding.settle.visibility = View.VISIBLE
                } else {
                    // Inputs are trimmed before the check, so whitespace-only text is rejected the
                    // same as empty text.
                    if (binding.aliName.text.toString().trim().isEmpty()) {
                        ToastUtils.show("请输入支付宝姓名")
                        return
                    }

                    if (binding.aliNum.text.toString().trim().isEmpty()) {
                        ToastUtils.show("请输入支付宝账号")
                        return
                    }

                    // Serializes to
                    // {"settle_account":{"ali":{"name":...,"account":...,"phone":...}}}; the phone
                    // field reuses the account input.
                    val pams = mapOf(
                        "settle_account" to mapOf(
                            "ali" to mapOf(
                                "name" to binding.aliName.text.toString().trim(),
                                "account" to binding.aliNum.text.toString().trim(),
                                "phone" to binding.aliNum.text.toString().trim(),
                            )
                        )
                    )
                    val json = Gson().toJson(pams)
                    Logger.log(AppConfig.getUserId(), json)
                    // Launched in lifecycleScope so the request is cancelled if the activity is
                    // destroyed before it completes.
                    lifecycleScope.launch { saveAccount(json) }
                }
            }
            binding.bindAliUpdata -> {
                if (binding.aliName.text.toString().trim().isEmpty()) {
                    ToastUtils.show("请输入支付宝姓名")
                    return
                }

                if (binding.aliNum.text.toString().trim().isEmpty()) {
                    ToastUtils.show("请输入支付宝账号")
                    return
                }

                // Builds the same body as the first-time bind path, from the fields shown in edit
                // mode.
                val pams = mapOf(
                    "settle_account" to mapOf(
                        "ali" to mapOf(
                            "name" to binding.aliName.text.toString().trim(),
                            "account" to binding.aliNum.text.toString().trim(),
                            "phone" to binding.aliNum.text.toString().trim(),
                        )
                    )
                )
                val json = Gson().toJson(pams)
                Logger.log(AppConfig.getUserId(), json)
                lifecycleScope.launch { saveAccount(json) }
            }
        }
    }

    private suspend fun saveAccount(body: String) {
        // The body is sent as given, with the token and user id read from shared preferences added
        // as query parameters.
        RequestFlow.wrap(HttpClient
            .post(ApiUrls.settleUrl())
            .setAssemblyEnabled(false)
            .addQuery("usertoken", SpUtil.getSharedString("token"))
            .addQuery("userid", SpUtil.getSharedString("userid"))
            .setBody(body).toFlow<String>())
            .catch { ToastUtils.show(it.message ?: it.toString()) }
            .collect {
                // The response string is not inspected: any emitted value counts as success and
                // closes the screen, while failures only toast and leave it open.
                ToastUtils.show("设置成功")
                finish()
            }
    }

}
