package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UpdataData
import com.xq.qcsy.databinding.ActivitySettingBinding
import com.xq.qcsy.moudle.personal.dialog.UpdataDialog
import app.util.AppVersion
import app.util.CacheCleaner
import app.util.ChannelInfo
import app.util.DeviceInfo
import app.util.ToastUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import popup.PopupConfig
import http.HttpClient
import http.RequestFlow
import http.ResponseParser
import http.toFlow
import config.ApiUrls

/**
 * 设置
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getViewBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    private fun initView() {
        statusBar()

        // The cache size is read once here, so the label is not refreshed after the cache is
        // cleared.
        binding.cacheText.text = CacheCleaner.getCacheSizeText(applicationContext)
        binding.titleBar.title.text = "设置"
        binding.titleBar.back.setOnClickListener(this)
        binding.edition.setOnClickListener(this)
        binding.cache.setOnClickListener(this)
        // An empty channel code reads the name from DeviceInfo, otherwise from AppVersion.
        if (ChannelInfo.getVersionCode().isEmpty()) {
            binding.versionName.text = DeviceInfo.getAppVersionName()
        } else {
            binding.versionName.text = AppVersion.getVersionName(this)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleBar.back -> finish()
            binding.edition -> {
                // The request runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    // A channel code of "0" falls back to the app's own version code. An empty
                    // channel code is sent to the server unchanged.
                    if (ChannelInfo.getVersionCode() == "0") {
                        checkUpdate(AppVersion.getVersionCode(this@SettingActivity))
                    } else {
                        checkUpdate(ChannelInfo.getVersionCode())
                    }
                }
            }
            binding.cache -> {
                CacheCleaner.clearCache(applicationContext)
            }
        }
    }

    private suspend fun checkUpdate(code: String) {
        RequestFlow.of(
            HttpClient.request(ApiUrls.versionUrl())
                .prepare()
                .addQuery("code", code),
            ResponseParser.parser<UpdataData>()
        ).toFlow()
            .catch { ToastUtil.show(it.message!!) }
            .collect {
                // Update only when the installed code is not greater than the server code, so an
                // equal code still shows the dialog. toInt() throws if the local version code is
                // not numeric.
                if (AppVersion.getVersionCode(this@SettingActivity).toInt() > it.code) {
                    ToastUtil.show("已经是最新版本了")
                } else {
                    // force_update 1 makes the dialog non-cancelable with no blur. Any other value
                    // gives a default dialog that can be dismissed.
                    when (it.force_update) {//是否强制更新 1.强制
                        1 -> {
                            PopupConfig.Builder(this@SettingActivity)
                                .setCancelable(false)
                                .setHasBlur(false)
                                .applyTo(UpdataDialog(this@SettingActivity))
                                .show()
                        }
                        else -> {//不强制
                            PopupConfig.Builder(this@SettingActivity)
                                .applyTo(UpdataDialog(this@SettingActivity))
                                .show()
                        }
                    }
                }
            }
    }

}
