/*
 * Shows the first-launch privacy-consent popup. Its body HTML is turned into text whose links are
 * FirstOpenDialogLinkSpan instances that open the agreement screen. Cancel reports refusal to
 * UMConfigure and ends the process. Enter reports consent, stores the agreed flag through
 * AppConfig, and only closes the popup.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.commonsdk.UMConfigure
import com.xq.qcsy.databinding.DialogFirstOpenBinding
import com.xq.zkc.R
import app.config.AppConfig
import app.util.click
import app.util.Logger
import kotlin.system.exitProcess

class FirstOpenDialog(context: Context): CenterPopupView(context) {
    /**
     * Html.fromHtml turns each anchor into a URLSpan. The result is copied into a mutable builder
     * so the spans can be swapped. With the two anchors passed in onCreate, two URLSpans are found
     * and both are replaced.
     */
    fun linkify(text: String): CharSequence {
        val html: Spanned = Html.fromHtml(text)
        val ssb = SpannableStringBuilder(html)
        val spans: Array<out URLSpan> = ssb.getSpans(0, html.length, URLSpan::class.java)
        for (span in spans) {
            applyClickSpan(ssb, span)
            Logger.log("eeeee")
        }
        return ssb
    }

    // 显示链接文本，并处理点击事件
    fun applyClickSpan(ssb: SpannableStringBuilder, urlSpan: URLSpan) {
        // The range and flags must be read before removeSpan. Once a span is detached,
        // getSpanStart and getSpanEnd return -1.
        val start = ssb.getSpanStart(urlSpan)
        val end = ssb.getSpanEnd(urlSpan)
        val flags = ssb.getSpanFlags(urlSpan)

        // The dialog is passed in so the span can reach its context and resources when clicked or
        // drawn.
        val clickSpan = FirstOpenDialogLinkSpan(urlSpan, this)
        ssb.removeSpan(urlSpan)
        ssb.setSpan(clickSpan, start, end, flags)
    }

    override fun onCreate() {
        super.onCreate()
        val vb = DialogFirstOpenBinding.bind(popupImplView)
        vb.desc.text = linkify("请您务必审慎阅读、充分理解<a href='https:www.baidu.com'>《服务协议》</a>和<a href='https:www.google.com'>《隐私协议》</a>各条款内容，包括但不限于：为 了向您提供内容分享和安全风控，我们可能需要收集、使用、储存个人信息（非强制获取，若无权限则可能导致部分功能无法正常使用点击同意按钮代表您已经同意签署协议和以下约定。")
        // 设置下划线和点击事件
        vb.desc.movementMethod = LinkMovementMethod.getInstance()
        // The app name comes from the string resource, so both permission lines follow that
        // resource.
        vb.text1.text = "1、允许"+ resources.getString(R.string.app_name)+"申请存储空间权限，用于下载和安装游戏；"
        vb.text2.text = "2、允许"+ resources.getString(R.string.app_name)+"申请设备信息权限，用于屏幕适配、设备识别和安全风控。"
        vb.concel.click {
            // Refusal is submitted before exitProcess(0). That call ends the process at once, so
            // nothing after it runs.
            UMConfigure.submitPolicyGrantResult(context, false)
            dismiss()
            exitProcess(0)
        }
        vb.enter.click {
            UMConfigure.submitPolicyGrantResult(context, true)
            // The flag is stored before dismissing. Unlike cancel, the app keeps running.
            AppConfig.setPrivacyAgreed(true)
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int = R.layout.dialog_first_open
}
