/*
 * Shows a bottom popup that fetches an invite link when it is created and lets the user share that
 * link as a web page with a picture, either to a friend or to moments. onCreate binds the layout
 * and starts a coroutine POST that stores the response's invite_url in inviteUrl. Each of the two
 * click handlers loads picUrl into a bitmap and passes it, together with the current inviteUrl, to
 * ShareHelper.shareWebPage; isWichatFriend chooses the target.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.config.ApiUrls
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.bean.ShareData
import com.xq.qcsy.databinding.DialogShareBinding
import com.xq.zkc.R
import app.util.click
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.PhotoHelper
import app.util.ShareHelper
import app.util.SpUtil
import app.util.showToast
import app.http.HttpClient
import app.http.toFlow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 分享链接
 */
class ShareDialog(picurlcontext: String, context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_share

    private val picUrl: String = picurlcontext
    /**
     * Only the share-link response writes this, and both click handlers read it when they run, so
     * a click shares whatever value it holds at that moment.
     */
    private var inviteUrl: String = ""

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate() {
        super.onCreate()
        val binding = DialogShareBinding.bind(popupImplView)

        //获取分享链接
        lifecycleScope.launch {
            // The request is sent with the stored token and user id as headers. A request or parse
            // error shows a toast with the exception message, or with its toString when the
            // message is null, and inviteUrl keeps its value.
            HttpClient.post(ApiUrls.shareUrl())
                .setAssemblyEnabled(false)
                .addHeader("usertoken", SpUtil.getSharedString("token"))
                .addHeader("userid", SpUtil.getSharedString("userid"))
                .toFlow<ShareData>()
                .catch { (it.message ?: it.toString()).showToast() }
                .collect {
                    inviteUrl = it.invite_url
                }
        }

        //分享微信
        binding.wechat.click {
            // The popup's context is cast to Activity here, so the dialog must be built with an
            // Activity context or the cast throws ClassCastException.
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
        binding.comment.click {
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
