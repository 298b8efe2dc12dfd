/*
 * Shows one agreement document fetched from the server, picked by the "type" extra. The reply's
 * name becomes the screen title. Its HTML value has its images widened by formatHtml and is
 * rendered in a WebView added to the content container.
 */
package com.xq.qcsy.moudle.login

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.config.ApiUrls
import app.http.HttpClient
import app.http.toFlow
import app.util.SpUtil
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.XieYiData
import com.xq.qcsy.databinding.ActivityGameActivityDetilBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import app.util.ToastUtils
import app.util.ClickUtil

class XieyiActivity : BaseActivity<ActivityGameActivityDetilBinding>() {
    override fun getViewBinding(): ActivityGameActivityDetilBinding =
        ActivityGameActivityDetilBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        statusBar()
        ClickUtil.click(binding.title.back) { finish() }
        // RegisterActivity passes "register" or "privacy" as the type. A missing extra passes null
        // to add as the agreement value.
        lifecycleScope.launch { fetchAgreement(intent.getStringExtra("type")) }
    }

    suspend fun fetchAgreement(type: String?) {
        val params = HttpClient.post(ApiUrls.agreement)
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("agreement", type)
        params.toFlow<XieYiData>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect {
                binding.title.title.text = it.name
                // A new WebView is created for each collected result and appended to content. The
                // HTML is loaded with no base URL, so relative links and image paths have no site
                // to resolve against.
                val mWebView = WebView(this)
                mWebView.loadDataWithBaseURL(
                    null,
                    formatHtml(it.value),
                    "text/html",
                    "utf-8",
                    null
                )
                binding.content.addView(mWebView)
            }
    }

    // Stretches every image in the agreement HTML to the full width
    private fun formatHtml(htmlText: String): String {
        // Jsoup wraps a fragment in html, head and body, so the returned string is a full page.
        // attr replaces any existing inline style on an image rather than adding to it.
        val doc = Jsoup.parse(htmlText)
        val elements = doc.getElementsByTag("img")
        if (elements.isNotEmpty()) {
            for (element in elements) {
                element.attr("style", "width: 100%")
            }
        }
        return doc.toString()
    }


    override fun onResume() {
        super.onResume()
    }
}
