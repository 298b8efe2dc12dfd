/*
 * Opens the url extra in a WebView with JavaScript and DOM storage turned on. Links over http or
 * https stay in the WebView; any other scheme is handed to the system as an ACTION_VIEW intent,
 * and the activity closes.
 */
package com.xq.qcsy.moudle.public_.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.Logger
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityH5payBinding

/**
 * description ：支付: loads the order's pay_extend page; weixin:// and alipays:// links hand the
 * payment to the wallet app. The caller rechecks the order when it resumes.
 */
class H5PayActivity : BaseActivity<ActivityH5payBinding>() {

    override fun getViewBinding(): ActivityH5payBinding = ActivityH5payBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Logger.log("H5PayActivity", request.url.toString())
                // Returning false lets the WebView load the page itself; returning true below
                // stops it from trying to load a scheme it cannot show.
                if (request.url.scheme == "http" || request.url.scheme == "https") return false
                startActivity(Intent(Intent.ACTION_VIEW, request.url))
                // finish removes the pay page from the back stack once the payment app has been
                // started.
                finish()
                return true
            }
        }
        binding.webview.loadUrl(intent.getStringExtra("url").toString())
    }
}
