/*
 * Shows one game activity's detail page. On creation it sets up the title bar and reads the "id"
 * extra. Inside a lifecycle-bound coroutine it posts a request carrying that id plus the stored
 * token and user id as headers. Each parsed response's HTML is rewritten so images fill the width,
 * then loaded into a new WebView added to the content container.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.GameActivityDetilData
import com.xq.qcsy.databinding.ActivityGameActivityDetilBinding
import app.config.ApiUrls
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.click
import org.jsoup.Jsoup
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser

class GameActivityDetilActivity : BaseActivity<ActivityGameActivityDetilBinding>() {
    override fun getViewBinding(): ActivityGameActivityDetilBinding
        = ActivityGameActivityDetilBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initView() {
        statusBar()
        binding.title.back.click {
            finish()
        }
        binding.title.title.text="活动详情"
        // The coroutine is tied to the activity's lifecycle, so an unfinished request is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {

            // The id may be null when the launching intent has no "id" extra; then no request
            // is made.
            var id=intent.getStringExtra("id")
            loadDetail(id)
        }
    }

    // Requests the activity detail and renders its HTML content into a new WebView
    @OptIn(ExperimentalStdlibApi::class)
     private suspend fun loadDetail(id: String?) {
            if (id == null) return
            RequestFlow.wrap(
                RequestFlow.create(
                        HttpClient.post(ApiUrls.getGameDetil())
                            .setAssemblyEnabled(false)
                            .addHeader("usertoken", SpUtil.getSharedString("token"))
                            .addHeader("userid", SpUtil.getSharedString("userid"))
                            .addHeader("id", id),
                        ResponseParser.wrap<GameActivityDetilData>(typeOf<GameActivityDetilData>().javaType)
                )
            )
                .catch {
                    // Failures whose message is null show no toast at all.
                    it.message?.let { it2 -> ToastUtils.show(it2) }
                }.collect { it ->
                val webview = WebView(this)
                val content: String = fitImagesInHtml(it.content)
                webview.loadDataWithBaseURL(null
                    ,  content, "text/html", "utf-8", null)
                binding.content.addView(webview)

            }


    }

    /**
     * 自适应图片
     * @param htmlText 需要处理的html内容
     * @return 处理完成的html内容
     */
    private fun fitImagesInHtml(htmlText: String?): String {
        val document = Jsoup.parse(htmlText)

        val images = document.getElementsByTag("img")
        if (images.size > 0) {
            for (image in images) {
                // This overwrites any existing style attribute, e.g. style="height:50px" becomes
                // style="width: 100%".
                image.attr("style", "width: 100%")
            }
        }
        // Jsoup serialises the whole parsed document, so a bare fragment comes back wrapped in
        // html, head and body elements.
        return document.toString()
    }
}
