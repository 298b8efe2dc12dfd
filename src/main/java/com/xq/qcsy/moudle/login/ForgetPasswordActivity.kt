/*
 * Lets a user reset a forgotten password with an SMS code. Clicks on the back, send-code and
 * confirm views all go through one onClick, which checks the inputs on the main thread and then
 * starts a coroutine in lifecycleScope. Each request is a form post with usertoken and userid
 * headers read from shared preferences. The response comes back as a flow: any failure is caught
 * and shown as a toast, and only a successful result reaches collect. A sent code starts a
 * countdown on the send button, and a successful reset closes the screen.
 */
package com.xq.qcsy.moudle.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityForgetPasswordBinding
import com.xq.zkc.R
import app.config.ApiUrls
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.Logger
import app.util.ResendCountDownTimer
import app.util.SpUtil
import app.util.showToast
import app.http.HttpClient
import app.http.toFlow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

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
        binding.top.title.text = "忘记密码"
        binding.top.back.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        binding.sendSms.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Matches the clicked view against the binding's views; a view that matches none of the
        // three branches does nothing.
        when (v) {
            binding.top.back -> {
                finish()
            }
            binding.sendSms -> {
                // Only a completely empty field is rejected, so a phone number made of spaces is
                // still sent.
                if (binding.edPhone.text.toString().isEmpty()) {
                    "手机号码不能为空".showToast()
                    return
                }
                // Launching in lifecycleScope cancels the request if the activity is destroyed
                // before it finishes.
                lifecycleScope.launch {
                    val mobile = binding.edPhone.text.toString()
                    sendSmsCode(mobile)
                }
            }
            binding.confirm -> {
                // The fields are checked in order: phone, code, password. Only the first empty one
                // gets a toast before returning.
                if (binding.edPhone.text.toString().isEmpty()) {
                    "手机号码不能为空".showToast()
                    return
                }
                if (binding.edSms.text.toString().isEmpty()) {
                    "验证码不能为空".showToast()
                    return
                }
                if (binding.edPassword.text.toString().isEmpty()) {
                    "密码不能为空".showToast()
                    return
                }
                lifecycleScope.launch {
                    val mobile = binding.edPhone.text.toString()
                    val captcha = binding.edSms.text.toString()
                    val password = binding.edPassword.text.toString()
                    resetPassword(mobile, captcha, password)
                }
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun sendSmsCode(mobile: String) {
        // Because of catch, the collect block runs only when the request succeeds, so a failed
        // send never starts the countdown.
        HttpClient.post(ApiUrls.sendSms())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("scene", "user_forget_pass")
            .add("mobile", mobile)
            .toFlow<String>()
            .catch {
                (it.message ?: it.toString()).showToast()
            }
            .collect {
                val sendSms: TextView = binding.sendSms
                // With 60000 ms total and 1000 ms steps, the timer ticks about 60 times on the
                // send button over one minute.
                val timer = ResendCountDownTimer(this@ForgetPasswordActivity, 60000L, 1000L, sendSms)
                // render the initial countdown state right away
                timer.onTick(60000L)
                timer.start()
                // Logs the raw response string under the sendSms tag.
                Logger.log("sendSms", it)
                "发送成功".showToast()
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun resetPassword(mobile: String, captcha: String, password: String) {
        // The one password is sent as both password and password_confirmation, so the two fields
        // always match.
        HttpClient.post(ApiUrls.resetPassword())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("mobile", mobile)
            .add("captcha", captcha)
            .add("password", password)
            .add("password_confirmation", password)
            .toFlow<String>()
            .catch {
                (it.message ?: it.toString()).showToast()
            }
            .collect {
                "修改成功".showToast()
                // The screen closes only after a successful reset; on failure it stays open with
                // the user's input intact.
                finish()
            }
    }
}
