package com.xq.qcsy.moudle.public_.dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.bean.ShareData
import com.xq.qcsy.databinding.DialogShareBinding
import com.xq.zkc.R
import ext.setDebouncedClick
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.PhotoHelper
import app.util.ShareHelper
import app.util.SpUtil
import util.show
import w7.a
import w7.c_2
import w7.h_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 分享链接
 */
class ShareDialog(picurlcontext: String, context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_share

    private val picUrl: String = picurlcontext
    private var inviteUrl: String = ""

    @OptIn(ExperimentalStdlibApi::class)
    override fun z() {
        super.z()
        val binding = DialogShareBinding.bind(popupImplView)

        //获取分享链接
        lifecycleScope.launch {
            h_2.j.b(ApiUrls.shareUrl)
                .q(false)
                .j("usertoken", SpUtil.getSharedString("token"))
                .j("userid", SpUtil.getSharedString("userid"))
                .a(c_2.a.a(typeOf<ShareData>().javaType))
                .a()
                .catch { it.message!!.show() }
                .collect {
                    inviteUrl = it.invite_url
                }
        }

        //分享微信
        binding.wechat.setDebouncedClick {
            PhotoHelper.loadImageInto(context, picUrl) { bitmap ->
                ShareHelper.shareWebPage(
                    context as Activity,
                    inviteUrl,
                    isWichatFriend = true,
                    bitmap
                )
            }
        }
        //分享朋友圈
        binding.comment.setDebouncedClick {
            PhotoHelper.loadImageInto(context, picUrl) { bitmap ->
                ShareHelper.shareWebPage(
                    context as Activity,
                    inviteUrl,
                    isWichatFriend = false,
                    bitmap
                )
            }
        }
    }
}
