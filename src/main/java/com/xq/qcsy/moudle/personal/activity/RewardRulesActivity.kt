/*
 * Shows the reward rules page with a title, a back button, two rule lines that insert the app name
 * from resources, and a support entry that hands off to AppNavigator.checkLoginState.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityRewardRulesBinding
import com.xq.zkc.R
import app.util.click
import app.util.AppNavigator

class RewardRulesActivity : BaseActivity<ActivityRewardRulesBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        statusBar()
        binding.title.title.text = "奖励规则"
        binding.title.back.click {
            finish()
        }

        // The first and sixth rules are built in code, not taken from the layout, so that they
        // carry the app_name string resource.
        val firstRule = "1、被邀请人的设备需为首次安装${resources.getString(R.string.app_name)}；"
        binding.firstRule.text = firstRule

        val sixRule = "6、本次活动最终解释权归${resources.getString(R.string.app_name)}所有。"
       binding.sixRule.text = sixRule

        binding.kefu.click {
            // The support entry goes through AppNavigator.checkLoginState; it does not open
            // anything here itself.
            AppNavigator.checkLoginState(this)
        }
    }

    override fun getViewBinding(): ActivityRewardRulesBinding = ActivityRewardRulesBinding.inflate(layoutInflater)
}
