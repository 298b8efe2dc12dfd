/*
 * Shows the invite image screen by supplying its view binding, and all other behaviour comes from
 * BaseActivity.
 */
package com.xq.qcsy.moudle.personal.activity

import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityInviteImgBinding

/**
 * 邀请图片Activity
 */
class InviteActivity : BaseActivity<ActivityInviteImgBinding>() {

    override fun getViewBinding(): ActivityInviteImgBinding = ActivityInviteImgBinding.inflate(layoutInflater)

}
