/*
 * Runs the settings screen: it shows the current cache size and app version name, clears the cache
 * on tap, and checks the server for a newer version. onCreate calls initView, which fills the
 * labels and registers this activity as the click listener for the back button, the version row
 * and the cache row. onClick then dispatches by comparing the clicked view with those binding
 * fields. A version tap launches checkUpdate in lifecycleScope, which posts a version code to the
 * version endpoint and either shows a toast or opens an UpdataDialog, blocking dismissal when the
 * server marks the update as forced.
 */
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
import app.util.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import popup.PopupConfig
import app.http.HttpClient
import app.http.RequestFlow
import app.http.toFlow
import app.config.ApiUrls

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

        // Read once here; the cache click handler recomputes it after clearing.
        binding.cacheText.text = CacheCleaner.getCacheSizeText(applicationContext)
        binding.title.title.text = "设置"
        binding.title.back.setOnClickListener(this)
        binding.edition.setOnClickListener(this)
        binding.cache.setOnClickListener(this)
        // An empty channel version code selects the device-info version name; any other value,
        // including "0", uses AppVersion's name.
        if (ChannelInfo.versionCode.isEmpty()) {
            binding.versionname.text = DeviceInfo.getAppVersionName()
        } else {
            binding.versionname.text = AppVersion.getVersionName(this)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.title.back -> finish()
            binding.edition -> {
                lifecycleScope.launch {
                    // A channel code of "0" falls back to the installed app's version code; any
                    // other channel code is sent as it is.
                    if (ChannelInfo.versionCode == "0") {
                        checkUpdate(AppVersion.getVersionCode(this@SettingActivity))
                    } else {
                        checkUpdate(ChannelInfo.versionCode)
                    }
                }
            }
            binding.cache -> {
                CacheCleaner.clearCache(applicationContext)
                // Recomputed after clearing so the label shows what remains.
                binding.cacheText.text = CacheCleaner.getCacheSizeText(applicationContext)
            }
        }
    }

    private suspend fun checkUpdate(code: String) {
        // Errors from the request surface as a toast with the exception message, or its toString
        // when the message is null, and no dialog opens.
        RequestFlow.wrap(
            HttpClient.post(ApiUrls.versionUrl())
                .addQuery("code", code)
                .toFlow<UpdataData>()
        )
            .catch { ToastUtils.show(it.message ?: it.toString()) }
            .collect {
                // Update only when the installed code is less than the server code, so an
                // equal code counts as current. toInt() throws if the local version code is
                // not numeric.
                if (AppVersion.getVersionCode(this@SettingActivity).toInt() >= it.code) {
                    ToastUtils.show("已经是最新版本了")
                } else {
                    when (it.force_update) {//是否强制更新 1.强制
                        // Forced update: the dialog cannot be cancelled and is shown without blur.
                        1 -> {
                            PopupConfig.Builder(this@SettingActivity)
                                .setCancelable(false)
                                .setHasBlur(false)
                                .applyTo(UpdataDialog(this@SettingActivity))
                                .show()
                        }
                        else -> {//不强制
                            // Optional update keeps the popup builder's default settings.
                            PopupConfig.Builder(this@SettingActivity)
                                .applyTo(UpdataDialog(this@SettingActivity))
                                .show()
                        }
                    }
                }
            }
    }

}
