/*
 * Shows the page named by the url and title extras in a WebView with JavaScript and DOM storage
 * enabled. Links using the weixin scheme are intercepted: they go to Custom Tabs when
 * isAppInstalled finds the app, otherwise a toast is shown. All other links load in place. The
 * optional type extra, kept in targetType, decides whether leaving returns to MainActivity. The
 * hardware back key does this for any non-empty type, while the title back button does it only for
 * splash, the value SplashActivity sends.
 */
package com.xq.qcsy.moudle.public_.activity

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import com.xq.qcsy.MainActivity
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityWebviewBinding
import app.util.AppNavigator
import app.util.Logger
import app.util.ToastUtils
import app.util.PackageChecker.Companion.isAppInstalled

class WebviewActivity : BaseActivity<ActivityWebviewBinding>(), View.OnClickListener {

    /**
     * Empty unless the caller passed a type extra; read by both exit paths to decide whether to
     * open MainActivity before finishing.
     */
    private var targetType = ""


    override fun getViewBinding(): ActivityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initWebView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (targetType.isNotEmpty()) {
                    AppNavigator.startActivityWithData(this, MainActivity::class.java)
                    finish()
                } else {
                    finish()
                }
                // Returning true consumes the back key, so it never steps back through the page
                // history and always leaves the activity.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initWebView() {
        statusBar()

        if (intent.hasExtra("type")) {
            // The hasExtra guard keeps targetType empty when the caller passed no type.
            targetType = intent.getStringExtra("type").toString()
        }
        binding.title.title.text = intent.getStringExtra("title")

        binding.title.back.setOnClickListener(this);
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.supportZoom()
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.loadsImagesAutomatically = true //支持自动加载图片

        // Remote debugging of page contents is switched on only for debuggable builds. The setting
        // is static, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true

        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webview.loadUrl(intent.getStringExtra("url").toString())
        Logger.log("initView", "name:" + intent.getStringExtra("title") + "url:" + intent.getStringExtra("url"))

        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                Logger.log("shouldOverrideUrlLoading", request.url.toString())

                if (request.url.toString().startsWith("weixin://")) {
                    if (isAppInstalled("com.tencent.mm")) {
                        val custom = CustomTabsIntent.Builder().build()
                        custom.launchUrl(
                            this@WebviewActivity, Uri.parse(request.url.toString())
                        )
                    } else {
                        ToastUtils.show("请安装微信")
                    }

                    // Returning true stops the WebView from loading the weixin URL itself, whether
                    // or not the app was found.
                    return true


                } else {
                    // Returning false lets the WebView load any other URL itself.
                    return false
                }
            }
        }


    }

    override fun onClick(v: View?) {
        if (v == binding.title.back) {
            if (targetType == "splash") {
                AppNavigator.startActivityWithData(this, MainActivity::class.java);
                finish()
            } else {
                finish()
            }
        }
    }


}
