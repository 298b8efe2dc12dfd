/*
 * Fills the about screen once in onCreate. It sets the title and back button, the app version, and
 * two links that open the agreement screen. It also sets a description that starts with the app
 * name.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import androidx.core.view.isVisible
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityAboutUsBinding
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.zkc.R
import app.util.click
import app.util.AppNavigator
import app.util.DeviceInfo
import app.util.SpUtil

/**
 * 关于我们Activity
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun getViewBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        statusBar()

        binding.title.title.text = "关于我们"
        binding.title.back.click {
            finish()
        }

        // 设置版本号
        binding.versionname.text = DeviceInfo.getAppVersionName()

        binding.yonghu.click {
            // Both links open the same XieyiActivity, and the "type" extra ("register" here,
            // "privacy" below) chooses what that screen shows.
            AppNavigator.startActivityWithData(this, XieyiActivity::class.java, "type", "register")
        }

        binding.yinsi.click {
            AppNavigator.startActivityWithData(this, XieyiActivity::class.java, "type", "privacy")
        }
        // The official-site text is hidden only when the stored "is_oem" value is exactly 1, and
        // any other value shows it.
        binding.guanwangText.isVisible = SpUtil.getSharedInt("is_oem") != 1

        // The app name comes from the string resource, so the description follows whatever name
        // the build defines.
        val text = "${getString(R.string.app_name)}是一款专业游戏充值软件，汇聚3万余款热门游戏，聚合50家充值平台，24小时自助折扣充值，秒冲到账，致力于为用户提供最优惠的充值服务。"
        binding.appDesc.text = text
    }
}
