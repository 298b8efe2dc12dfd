/*
 * Collects a real name and an ID number, submits them for real-name verification, and switches
 * between the entry form (realAuth1) and a masked verified view (realAuth2). Each time the screen
 * resumes, onResume picks the view from the state stored in AppConfig. A successful submit stores
 * the values and switches to the verified view directly. Back and submit share one onClick that
 * compares the clicked view.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityCertificationBinding
import app.config.ApiUrls
import app.config.AppConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.Logger
import app.util.SpUtil
import app.util.showToast
import app.http.HttpClient
import app.http.toFlow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 实名认证Activity
 */
class CertificationActivity : BaseActivity<ActivityCertificationBinding>(), View.OnClickListener {

    override fun getViewBinding(): ActivityCertificationBinding = ActivityCertificationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        statusBar()

        binding.title.title.text = "实名认证"
        binding.title.back.setOnClickListener(this)
        binding.bindRealAuth.setOnClickListener(this)
    }

    /**
     * Views are matched against the binding's views, so only the back button and the submit button
     * registered in initViews do anything here.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.title.back -> {
                finish()
            }

            binding.bindRealAuth -> {
                // Input made only of whitespace counts as empty, and the checks stop at the first
                // missing field with its own toast.
                if (binding.edRealName.text.trim().isEmpty()) {
                    "请输入真实姓名".showToast()
                    return
                }

                if (binding.edIdNum.text.trim().isEmpty()) {
                    "请输入身份证号码".showToast()
                    return
                }

                // The submission suspends on the network call, so it runs in the activity's
                // lifecycleScope and is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    val real_name = binding.edRealName.text.trim().toString()
                    val id_card = binding.edIdNum.text.trim().toString()
                    submitVerification(real_name, id_card)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 如果已经认证过了
        if (AppConfig.realNameState() == 1) {
            binding.realAuth1.visibility = View.GONE
            binding.realAuth2.visibility = View.VISIBLE

            val name = AppConfig.realName()

            // Only the last character is left visible: "张三丰" becomes "**丰", "李四" becomes "*四", and
            // a four-character name becomes "*" plus its last character.
            if (name.length == 3) {
                binding.realName.text = name.replaceRange(0, name.length - 1, "**")
            } else {
                binding.realName.text = name.replaceRange(0, name.length - 1, "*")
            }

            val num = AppConfig.idCardNumber()
            // Keeps the first two characters and everything from index 16 on, so an 18-character
            // number shows 2 characters, 13 asterisks and its last 2.
            binding.idNum.text = num.replaceRange(2, 16, "*************")
        } else {
            binding.realAuth1.visibility = View.VISIBLE
            binding.realAuth2.visibility = View.GONE
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun submitVerification(realName: String, idCard: String) {
        HttpClient.post(ApiUrls.certificationUrl())
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("real_name", realName)
            .add("id_card", idCard)
            .toFlow<String>()
            .catch {
                // Any failure is shown as its message, or as the exception itself when it has none.
                (it.message ?: it.toString()).showToast()
            }
            .collect {
                // Every value the flow emits is treated as success, and the response text is only
                // logged, not checked.
                Logger.log(AppConfig.logTag(), it)

                // The submitted values are stored through AppConfig before the view switches.
                AppConfig.setRealName(realName)
                AppConfig.setIdCardNumber(idCard)

                binding.realAuth1.visibility = View.GONE
                binding.realAuth2.visibility = View.VISIBLE

                // Uses the same name masking as onResume, applied to the name just submitted.
                if (realName.length == 3) {
                    binding.realName.text = realName.replaceRange(0, realName.length - 1, "**")
                } else {
                    binding.realName.text = realName.replaceRange(0, realName.length - 1, "*")
                }
                // Keeps three leading characters here, against two in onResume, so an 18-character
                // number becomes its first 3 characters, 13 asterisks and its last 2.
                binding.idNum.text = idCard.replaceRange(3, 16, "*************")
            }
    }

}
