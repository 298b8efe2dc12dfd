/*
 * Renders account_info HTML in a WebView added to the desc container, after rewriting every img
 * tag so images scale to the view's width; the close button dismisses the popup.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import android.webkit.WebView
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogFindAccountBinding
import com.xq.zkc.R
import app.util.click
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class FindAccountDialog(context: Context, private val account_info:String): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_find_account
    }

    /**
     * Jsoup.parse wraps a fragment in a full html, head and body document, so the string returned
     * is always a whole document even when the input was a bare fragment.
     */
    fun fitImagesToWidth(htmlText: String): String {
        val document: Document =Jsoup.parse(htmlText)

        // 获取所有的img标签
        val imgElements: Elements = document.getElementsByTag("img")
        if (imgElements.size > 0) {
            // 遍历所有的img标签，设置它们的宽度为100%
            for (img in imgElements) {
                // attr replaces any existing style attribute, so other inline styles on an image
                // are lost.
                img.attr("style", "width: 100%")
            }
        }
        // 返回处理后的HTML字符串
        return document.toString()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogFindAccountBinding.bind(popupImplView)
        val webView= WebView(context)
        webView.loadDataWithBaseURL(null, fitImagesToWidth(account_info), "text/html", "utf-8", null)
        binding.desc.addView(webView)
        binding.close.click { dismiss() }

    }
}
