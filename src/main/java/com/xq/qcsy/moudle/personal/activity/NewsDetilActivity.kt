/*
 * Shows the detail of one notice or one system news item, chosen by the "type" and "id" intent
 * extras. initView sets the header and starts one of two loaders in lifecycleScope. Each loader
 * sends a GET with the stored token, user id and the item id, then fills the name and time fields.
 * It passes the HTML body through fitImageWidths and shows it in a newly created WebView. Request
 * or parsing errors are shown as a toast instead.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.config.ApiUrls
import app.http.HttpClient
import app.http.toFlow
import app.util.ClickUtil
import app.util.SpUtil
import app.util.ToastUtils
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.NoticeDetilData
import com.xq.qcsy.bean.SystemNewsData
import com.xq.qcsy.databinding.ActivityNewsdetilBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class NewsDetilActivity : BaseActivity<ActivityNewsdetilBinding>() {
    override fun getViewBinding(): ActivityNewsdetilBinding = ActivityNewsdetilBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        statusBar()
        // Kotlin's nullable equals returns false for a missing extra, so any type other than
        // "news", including none, opens the notice branch.
        if (intent.getStringExtra("type").equals("news")) {
            binding.title.title.text = "系统消息"
            lifecycleScope.launch {
                loadSystemNews(intent.getStringExtra("id"))
            }
        } else {
            binding.title.title.text = "系统通知"
            lifecycleScope.launch {
                loadNotice(intent.getStringExtra("id"))
            }
        }
        // The back arrow only closes this screen; nothing is returned to the caller.
        ClickUtil.click(binding.title.back) {
            finish()
        }
    }

    // Stretches every image in the HTML to the full width of the page
    private fun fitImageWidths(html: String): String {
        val document: Document = Jsoup.parse(html)
        val imageList: Elements = document.getElementsByTag("img")

        for (imageElement in imageList) {
            if (imageList.size > 0) {
                imageElement.attr("style", "width: 100%")
            }
        }
        // Jsoup.parse wraps fragments in html, head and body elements, so the returned string is a
        // complete document.
        return document.toString()
    }

    /**
     * Runs inside lifecycleScope, so the request and collection are cancelled when the activity is
     * destroyed. A null id is still passed to add.
     */
    private suspend fun loadNotice(id: String?) {
        HttpClient.get(ApiUrls.noticeUrl())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("id", id)
            .toFlow<NoticeDetilData>()
            .catch { throwable: Throwable ->
                ToastUtils.show(throwable.message ?: throwable.toString())
            }.collect { data: NoticeDetilData ->
                binding.detilName.setText(data.name)
                binding.detilTime.setText(data.updated_at_text)
                // A new WebView is added for each collected item, so content is appended to
                // detilContent rather than replacing what is there.
                val webView = WebView(this)
                webView.loadDataWithBaseURL(null, fitImageWidths(data.content), "text/html", "utf-8", null)
                binding.detilContent.addView(webView)
            }
    }

    /**
     * Works like loadNotice, but uses the system news URL and takes the heading from title instead
     * of name.
     */
    private suspend fun loadSystemNews(id: String?) {
        HttpClient.get(ApiUrls.systemNewsUrl())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("id", id)
            .toFlow<SystemNewsData>()
            .catch { throwable: Throwable ->
                ToastUtils.show(throwable.message ?: throwable.toString())
            }.collect { data: SystemNewsData ->
                binding.detilName.setText(data.title)
                binding.detilTime.setText(data.updated_at_text)
                val webView = WebView(this)
                webView.loadDataWithBaseURL(null, fitImageWidths(data.content), "text/html", "utf-8", null)
                binding.detilContent.addView(webView)
            }
    }
}
