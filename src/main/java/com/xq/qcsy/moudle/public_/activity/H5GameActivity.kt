package com.xq.qcsy.moudle.public_.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityH5GameBinding

/**
 * description ：H5 game: plays a platform game's h5 link (extra "h5game"; "id" is the platform game).
 * Its binding has no views or inflate, so the page is built here and handed to it as rootView.
 */
class H5GameActivity : BaseActivity<ActivityH5GameBinding>() {

    private lateinit var webView: WebView

    /**
     * webView is assigned only here, so loadUrl in onCreate needs this to have run inside
     * super.onCreate.
     */
    override fun getViewBinding(): ActivityH5GameBinding {
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        val root = LinearLayout(this)
        root.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        return ActivityH5GameBinding().apply { rootView = root }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString() turns a missing extra into the text "null", which is then passed to loadUrl.
        webView.loadUrl(intent.getStringExtra("h5game").toString())
    }

    override fun onDestroy() {
        // The guard covers an activity destroyed before getViewBinding assigned webView.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
        super.onDestroy()
    }
}
