/*
 * Shows one topic page: a header image, an HTML description shown once in a WebView, and a paged
 * list of games from the topic detail endpoint. initViews reads the intent extras, sets up the
 * list and adapter, then starts the first load. Pull-to-refresh resets the pager before loading,
 * while load-more reuses the pager as the last successful response left it. Both go through
 * loadTopicData, which moves to the next page after each response until the reported count is
 * covered. Back, by button or key, opens MainActivity when a "type" extra was given and otherwise
 * just finishes.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.xq.qcsy.MainActivity
import com.xq.qcsy.adapter.IndexJinxuanAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.TopicData
import com.xq.qcsy.databinding.ActivityTopicBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import app.config.ApiUrls
import app.config.PageInfo
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import app.util.AppNavigator
import app.util.ErrorLogger
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TopicActivity : BaseActivity<ActivityTopicBinding>(),
    View.OnClickListener {
    private lateinit var indexJinxuanAdapter: IndexJinxuanAdapter
    private var topicId = ""
    /**
     * Non-empty only when the activity was started with a "type" extra; it decides whether leaving
     * reopens MainActivity.
     */
    private var topicType = ""
    private val pager = PageInfo()

    // The topic description is added to the page only once.
    private var webContentPending = true

    override fun onClick(v: View?) {
        if (v == binding.title.back) {
            if (topicType.isNotEmpty()) {
                AppNavigator.startActivityWithData(this, MainActivity::class.java)
                finish()
            } else {
                finish()
            }
        }
    }

    override fun getViewBinding(): ActivityTopicBinding {
        return ActivityTopicBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (topicType.isNotEmpty()) {
                    AppNavigator.startActivityWithData(this, MainActivity::class.java)
                    finish()
                } else {
                    finish()
                }
                // Returning true keeps super.onKeyDown from also handling this back press.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // Stretches every image in the HTML to the full width of the view.
    private fun rewriteHtmlImages(htmlText: String): String {
        // Jsoup wraps the fragment in a full html, head and body document, and toString returns
        // that whole document.
        val document = Jsoup.parse(htmlText)
        val imageElements = document.getElementsByTag("img")
        if (imageElements.size > 0) {
            for (img in imageElements) {
                // This overwrites any style the image already had.
                img.attr("style", "width: 100%")
            }
        }
        return document.toString()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadTopicData() {
        val params = HttpClient.post(ApiUrls.topicDetail())
            .add("id", topicId)
            .add("page", pager.page)
            .add("limit", 10)
        // typeOf with javaType hands the parser the full reflected type of TopicData, which is why
        // the method opts in to ExperimentalStdlibApi.
        RequestFlow.wrap(RequestFlow.create(params, ResponseParser.wrap<TopicData>(typeOf<TopicData>().javaType)))
            .catch { e ->
                ErrorLogger.log(e)
                // On failure only the indicator for the current mode is stopped, and the pager is
                // not advanced, so a retry asks for the same page.
                if (pager.isRefresh) {
                    binding.smartLayout.finishRefresh()
                } else {
                    binding.smartLayout.finishLoadMore()
                }
            }
            .collect { topicData ->
                Glide.with(this)
                    .load(topicData.image)
                    .into(binding.topImg)
                if (topicData.content.isNotEmpty() && webContentPending) {
                    // The flag is cleared before the view is added, so later refreshes or pages
                    // never add a second WebView.
                    webContentPending = false
                    val webView = WebView(this)
                    val rewrittenHtml = rewriteHtmlImages(topicData.content)
                    webView.loadDataWithBaseURL(null, rewrittenHtml, "text/html", "utf-8", null)
                    binding.desc.visibility = View.VISIBLE
                    binding.desc.addView(webView)
                }
                if (pager.isRefresh) {
                    binding.smartLayout.finishRefresh()
                    // A refresh replaces the whole list; load-more appends to it.
                    indexJinxuanAdapter.submitList(topicData.game_app)
                } else {
                    binding.smartLayout.finishLoadMore()
                    indexJinxuanAdapter.addAll(topicData.game_app)
                }
                // With a limit of 10, page 2 and count 15 give 20 > 15, so loading stops. A count
                // of 20 gives 20 > 20 false, so the pager advances and one more request runs.
                if (pager.page * 10 > topicData.count) {
                    binding.smartLayout.setNoMoreData(true)
                } else {
                    pager.nextPage()
                }
                // This assignment and the listener below run again on every response.
                binding.gameList.adapter = indexJinxuanAdapter
                // The click handler reads the row from the adapter's whole list, so rows of earlier
                // pages still open their own game after load-more.
                indexJinxuanAdapter.setOnItemClickListener { adapter, _, position ->
                    AppNavigator.startActivityWithData(this, GameDetilActivity::class.java, "id", adapter.items[position].id.toString())
                }
            }
    }

    private fun initViews() {
        statusBar()
        if (intent.hasExtra("type")) {
            topicType = intent.getStringExtra("type")!!
        }
        // The "id" extra is required; the !! throws if it is missing.
        topicId = intent.getStringExtra("id")!!
        binding.gameList.isNestedScrollingEnabled = false
        binding.gameList.layoutManager = LinearLayoutManager(this)
        binding.title.title.text = "资讯专题"
        binding.title.back.setOnClickListener(this@TopicActivity)
        indexJinxuanAdapter = IndexJinxuanAdapter(this)
        lifecycleScope.launch { loadTopicData() }
        binding.smartLayout.setOnRefreshListener { refreshLayout ->
            pager.reset()
            lifecycleScope.launch { loadTopicData() }
        }
        binding.smartLayout.setOnLoadMoreListener { refreshLayout ->
            lifecycleScope.launch { loadTopicData() }
        }
    }
}
