package com.xq.qcsy.moudle.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityForgetPasswordBinding
import com.xq.zkc.R
import f4.ApiUrls
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.Logger
import app.util.ResendCountDownTimer
import app.util.SpUtil
import app.util.toast
import w7.HttpClient
import w7.ResponseParser
import w7.toAwait
import w7.toFlow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Both buttons and the back arrow share this listener, dispatched by view identity in onClick.
 */
class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        statusBar(R.color.white)
        binding.titleBar.title.text = "忘记密码"
        binding.titleBar.backButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.sendSms.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.titleBar.backButton -> {
                finish()
            }
            binding.sendSms -> {
                if (binding.phoneInput.text.toString().isEmpty()) {
                    "手机号码不能为空".toast()
                    return
                }
                // The number is read inside the coroutine, so it reflects the field at launch
                // time; empty input is rejected before launching.
                lifecycleScope.launch {
                    val mobile = binding.phoneInput.text.toString()
                    sendSmsCode(mobile)
                }
            }
            binding.confirmButton -> {
                // Checks run in field order and stop at the first empty one, so only one toast is
                // shown per tap.
                if (binding.phoneInput.text.toString().isEmpty()) {
                    "手机号码不能为空".toast()
                    return
                }
                if (binding.smsInput.text.toString().isEmpty()) {
                    "验证码不能为空".toast()
                    return
                }
                if (binding.passwordInput.text.toString().isEmpty()) {
                    "密码不能为空".toast()
                    return
                }
                lifecycleScope.launch {
                    val mobile = binding.phoneInput.text.toString()
                    val captcha = binding.smsInput.text.toString()
                    val password = binding.passwordInput.text.toString()
                    resetPassword(mobile, captcha, password)
                }
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun sendSmsCode(mobile: String) {
        // The user token and id headers are read from shared preferences on every call and may be
        // absent before login.
        HttpClient.postForm(ApiUrls.sendSms())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("scene", "user_forget_pass")
            .add("mobile", mobile)
            .toAwait(ResponseParser.wrap<String>(typeOf<String>().javaType))
            .toFlow()
            .catch {
                // A failed request is reported only as a toast of its message; the countdown is
                // not started.
                it.message!!.toast()
            }
            .collect {
                val sendSms: TextView = binding.sendSms
                val timer = ResendCountDownTimer(this@ForgetPasswordActivity, 60000L, 1000L, sendSms)
                // render the initial countdown state right away
                timer.onTick(60000L)
                timer.start()
                Logger.log("sendSms", it)
                "发送成功".toast()
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun resetPassword(mobile: String, captcha: String, password: String) {
        // The same password is sent as both password and password_confirmation, so the form has a
        // single password field and no mismatch check.
        HttpClient.postForm(ApiUrls.resetPassword())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("mobile", mobile)
            .add("captcha", captcha)
            .add("password", password)
            .add("password_confirmation", password)
            .toAwait(ResponseParser.wrap<String>(typeOf<String>().javaType))
            .toFlow()
            .catch {
                it.message!!.toast()
            }
            .collect {
                "修改成功".toast()
                // The screen closes only after the server accepts the reset; on failure it stays
                // open with the inputs kept.
                finish()
            }
    }
}
