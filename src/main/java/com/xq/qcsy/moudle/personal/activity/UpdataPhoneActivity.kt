/*
 * Guides the user through changing the bound mobile number across three panels: the current
 * number, verification of the old number by SMS code, and entry of a new number with its own code.
 * onClick routes each button to a suspend request launched in lifecycleScope. Every request
 * carries usertoken and userid headers read from shared preferences, and any failure is shown as a
 * toast. The step 1 verification stores a _token in AppConfig, and the step 2 binding request
 * reads that token back when it is sent. After step 2 succeeds, the stored mobile and both masked
 * labels are updated and the form is cleared.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UpdatePhoneConfirmData
import com.xq.qcsy.databinding.ActivityUpdataPhoneBinding
import app.config.ApiUrls
import app.config.AppConfig
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.SpUtil
import app.util.showToast
import app.http.HttpClient
import app.http.toFlow

class UpdataPhoneActivity: BaseActivity<ActivityUpdataPhoneBinding>(), View.OnClickListener {
    override fun getViewBinding() = ActivityUpdataPhoneBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        statusBar()

        binding.title.title.text = "换绑手机"

        if (AppConfig.getMobile().isNotEmpty()) {
            // replaceRange(3, 7, "****") replaces the characters at indices 3 to 6. For example,
            // 13812345678 becomes 138****5678. The stored number needs at least 7 characters for
            // this call.
            binding.phoneNow.text = AppConfig.getMobile().replaceRange(3, 7, "****")
            binding.secPhone.text = AppConfig.getMobile().replaceRange(3, 7, "****")
        }

        binding.title.back.setOnClickListener(this)
        binding.updataPhoneNow.setOnClickListener(this)
        binding.secSendSms.setOnClickListener(this)
        binding.secUpdataPhoneBtn.setOnClickListener(this)
        binding.newSendSms.setOnClickListener(this)
        binding.newConfirm.setOnClickListener(this)
    }

    /**
     * Each view is matched by equality against the bound views. A click from any other view does
     * nothing.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.title.back -> {
                finish()
            }
            // Only swaps the visible panel and sends no request.
            v == binding.updataPhoneNow -> {
                binding.NowPhoneLayout.visibility = View.GONE
                binding.secUpdataPhone.visibility = View.VISIBLE
            }
            v == binding.secSendSms -> {
                // lifecycleScope cancels the request if the activity is destroyed before it
                // finishes.
                lifecycleScope.launch {
                    sendOldPhoneCode()
                }
            }
            v == binding.secUpdataPhoneBtn -> {
                lifecycleScope.launch {
                    var text = binding.secEdSms.text.trim().toString()

                    verifyOldCode(text)
                }
            }
            v == binding.newSendSms -> {
                // The return leaves onClick before any coroutine is launched, so no request is
                // sent for a blank number.
                if (binding.edNewPhone.text.trim().toString().isEmpty()) {
                    "请输入手机号码".showToast()
                    return
                }

                lifecycleScope.launch {
                    var text = binding.edNewPhone.text.trim().toString()

                    sendNewPhoneCode(text)
                }
            }
            v == binding.newConfirm -> {
                if (binding.edNewPhone.text.trim().toString().isEmpty()) {
                    "请输入手机号码".showToast()
                    return
                }

                if (binding.edNewSms.text.trim().toString().isEmpty()) {
                    "请输入验证码".showToast()
                    return
                }

                lifecycleScope.launch {
                    val text = binding.edNewPhone.text.trim().toString()
                    val text1 = binding.edNewSms.text.toString()
                    // Reads the token saved by verifyOldCode's step 1 response at the moment of
                    // the click.
                    var t = AppConfig.getMobileToken()

                    bindNewPhone(text, text1, t)
                }
            }
        }
    }

    /*
    * 发送老的手机短信验证码
    * */
    private suspend fun sendOldPhoneCode() {
        // The "user_change_mobile" scene sends the code to the mobile already stored in AppConfig,
        // not to anything typed on screen.
        HttpClient.post(ApiUrls.sendSms())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("scene", "user_change_mobile")
            .add("mobile", AppConfig.getMobile())
            .toFlow<String>()
            .catch {
                // Any failure in the request chain is shown as a toast; an exception without
                // a message is shown by its string form.
                (it.message ?: it.toString()).showToast()
            }
            .collect(SendOldCodeSuccessCollector)
    }

    /**
     * Stateless collector that runs once for each value emitted after a successful send. It
     * ignores the response body and only shows a toast.
     */
    private object SendOldCodeSuccessCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            "发送成功".showToast()
        }
    }

    /*
    * 验证老的手机码
    * */
    private suspend fun verifyOldCode(code: String) {
        // Step 1 of the change-mobile endpoint checks the code sent to the old number.
        HttpClient.post(ApiUrls.changeMobile())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("step", 1)
            .add("captcha", code)
            .toFlow<UpdatePhoneConfirmData>()
            .catch {
                (it.message ?: it.toString()).showToast()
            }
            .collect {
                // The collect block runs only when a response is emitted. After a failure, catch
                // shows a toast and the current panel stays on screen.
                binding.secUpdataPhone.visibility = View.GONE
                binding.edUdataPhoneLayout.visibility = View.VISIBLE

                // Saves the step 1 token so bindNewPhone can send it as _token.
                AppConfig.setMobileToken(it._token)

                // Clears the code field so the panel starts empty if it is shown again.
                binding.secEdSms.text.clear()
            }
    }

    /*
    * 发送新的的手机短信验证码
    * */
    private suspend fun sendNewPhoneCode(mobile: String) {
        // Uses the same request shape as sendOldPhoneCode. The differences are the
        // "user_change_mobile_new" scene and the number typed by the user.
        HttpClient.post(ApiUrls.sendSms())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("scene", "user_change_mobile_new")
            .add("mobile", mobile)
            .toFlow<String>()
            .catch {
                (it.message ?: it.toString()).showToast()
            }
            .collect(SendNewCodeSuccessCollector)
    }

    /**
     * Shows the same success toast for the code sent to the new number.
     */
    private object SendNewCodeSuccessCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            "发送成功".showToast()
        }
    }

    /*
    * 提交新手机号和验证码，完成换绑
    * */
    private suspend fun bindNewPhone(newPhone: String, captcha: String, t: String) {
        // Step 2 sends the new number, its code and the step 1 token together.
        HttpClient.post(ApiUrls.changeMobile())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("step", 2)
            .add("captcha", captcha)
            .add("new_mobile", newPhone)
            .add("_token", t)
            .toFlow<String>()
            .catch {
                (it.message ?: it.toString()).showToast()
            }
            .collect {
                binding.edUdataPhoneLayout.visibility = View.GONE
                binding.NowPhoneLayout.visibility = View.VISIBLE

                // Saves the new number first, so the masked labels below read the updated value.
                AppConfig.setMobile(newPhone)
                binding.phoneNow.text = AppConfig.getMobile().replaceRange(3, 7, "****")
                binding.secPhone.text = AppConfig.getMobile().replaceRange(3, 7, "****")

                // Clears both inputs so the next change starts with empty fields.
                binding.edNewPhone.text.clear()
                binding.edNewSms.text.clear()
            }
    }
}
