/*
 * A screen for the new-user benefit: it styles the system bars, fills in the rule text and wires a
 * claim button. Each tap launches a coroutine that posts to the first-VIP endpoint. If the request
 * succeeds, the button image is swapped and the new-user flag is cleared. If it fails, a toast
 * shows the error.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityFirstVipBinding
import com.xq.zkc.R
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.config.ApiUrls
import app.config.AppConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.click
import app.util.showToast
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FirstVipActivity : BaseActivity<ActivityFirstVipBinding>() {

    override fun getViewBinding(): ActivityFirstVipBinding =
        ActivityFirstVipBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // The status bar uses a white background with light-mode styling. The navigation bar takes
        // a separate colour resource.
        statusBar {
            this.fitWindow = true
            this.light = true
            this.colorRes = R.color.white
        }
        navigationBar {
            this.fitWindow = true
            this.colorRes = R.color.color_CE2D20
        }

        val spanText6 =
            "6、此活动最终解释权归${resources.getString(R.string.app_name)}APP所有。"
        binding.sixRule.text = spanText6

        binding.title.title.text = "新人福利"
        binding.title.back.click { finish() }
        binding.allBtn.click {
            // lifecycleScope cancels the request when the activity is destroyed, so collect cannot
            // touch the binding afterwards. Every tap starts another launch, including taps after
            // a successful claim.
            lifecycleScope.launch {
                receiveNewUserGift()
            }
        }
    }

    // 领取新人福利，成功后把按钮换成已领取的图片
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun receiveNewUserGift() {
        // The response body is parsed as a String, and collect does not use its value. Only the
        // arrival of a successful emission matters.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.firstVipUrl()),
                ResponseParser.wrap<String>(typeOf<String>().javaType)
            )
        )
            .catch {
                // On failure only the exception message (or the exception itself when it has no
                // message) is shown. The button image and the new-user flag stay unchanged.
                (it.message ?: it.toString()).showToast()
            }.collect {
                "领取成功".showToast()
                // Glide is bound to this activity, so the image load stops along with the
                // activity's lifecycle.
                Glide.with(this@FirstVipActivity)
                    .load(R.mipmap.firstvip_btn_al_bg)
                    .into(binding.allBtn)
                // The flag is cleared only on this success path.
                AppConfig.setNewUser(false)
            }
    }
}
