package com.xq.qcsy.moudle.personal.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.adapter.NoticeAdapter
import com.xq.qcsy.adapter.SystemNewsAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.MessageCountData
import com.xq.qcsy.bean.NoticeData
import com.xq.qcsy.bean.SystemNewsData
import com.xq.qcsy.databinding.ActivitySystemNewsBinding
import com.xq.zkc.R
import app.util.Logger
import app.util.SpUtil
import app.util.ToastUtils
import app.config.ApiUrls
import app.config.PageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.http.HttpClient
import app.http.RequestFlow
import app.http.toFlow

/**
 * 系统消息列表
 */
class SystemNewsActivity : BaseActivity<ActivitySystemNewsBinding>(), View.OnClickListener {

    private var showingNotices = false

    private val pageInfo = PageInfo()
    private val systemNewsAdapter = SystemNewsAdapter()
    private val noticeAdapter = NoticeAdapter()

    override fun getViewBinding(): ActivitySystemNewsBinding {
        return ActivitySystemNewsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            getMessageCount()
        }
    }

    private fun loadNews() {
        pageInfo.reset()
        lifecycleScope.launch {
            fetchNewsList()
        }
    }

    private fun loadNotices() {
        pageInfo.reset()
        lifecycleScope.launch {
            fetchNoticeList()
        }
    }

    private suspend fun getMessageCount() = RequestFlow.wrap(
        HttpClient.post(ApiUrls.messageCount())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .toFlow<MessageCountData>(),
    ).catch {
        Logger.log("getMessageCount", it.message.toString())
    }.collect { data ->
        binding.noticeDot.visibility = if (data.message > 0) View.VISIBLE else View.GONE
        binding.newsDot.visibility = if (data.notice > 0) View.VISIBLE else View.GONE
    }

    private suspend fun fetchNewsList() = RequestFlow.wrap(
        HttpClient.post(ApiUrls.systemNewsListUrl())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("page", pageInfo.page)
            .toFlow<BaseListResponseData<SystemNewsData>>(),
    ).catch { e ->
        ToastUtils.show(e.message ?: e.toString())
        if (pageInfo.isRefresh) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }
    }.collect { data ->
        Logger.log("RequestNewsList", data.list.toString())

        if (pageInfo.isRefresh && data.list.isNotEmpty()) {
            binding.smartRefresh.finishRefresh()
            binding.newsList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            systemNewsAdapter.submitList(data.list)
        } else if (pageInfo.isRefresh && data.list.isEmpty()) {
            binding.smartRefresh.finishRefresh()
            binding.newsList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE

        } else if (!pageInfo.isRefresh) {
            binding.smartRefresh.finishLoadMore()
            systemNewsAdapter.addAll(data.list)
        }

        if (pageInfo.page > data.total_page) {
            binding.smartRefresh.setNoMoreData(true)
        } else {
            pageInfo.nextPage()
        }
    }

    private suspend fun fetchNoticeList() = RequestFlow.wrap(
        HttpClient.post(ApiUrls.noticeListUrl())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("page", pageInfo.page)
            .toFlow<BaseListResponseData<NoticeData>>(),
    ).catch { e ->
        if (pageInfo.isRefresh) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }
        ToastUtils.show(e.message ?: e.toString())
    }.collect { data ->
        Logger.log("RequestNoticeList", data.list.toString())

        if (pageInfo.isRefresh && data.list.isNotEmpty()) {
            binding.smartRefresh.finishRefresh()
            binding.noticeList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            noticeAdapter.submitList(data.list)
        } else if (pageInfo.isRefresh && data.list.isEmpty()) {
            binding.smartRefresh.finishRefresh()
            binding.noticeList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE

        } else if (!pageInfo.isRefresh) {
            noticeAdapter.addAll(data.list)
            binding.smartRefresh.finishLoadMore()
        }

        if (pageInfo.page > data.total_page) {
            binding.smartRefresh.setNoMoreData(true)
        } else {
            pageInfo.nextPage()
        }
    }

    private fun initViews() {
        statusBar()

        binding.title.title.text = "系统消息"

        binding.title.back.setOnClickListener(this)
        binding.noticeLayout.setOnClickListener(this)
        binding.newsLayout.setOnClickListener(this)

        binding.newsList.layoutManager = LinearLayoutManager(this)
        binding.newsList.adapter = systemNewsAdapter

        binding.noticeList.layoutManager = LinearLayoutManager(this)
        binding.noticeList.adapter = noticeAdapter


        binding.smartRefresh.autoRefresh()
        binding.smartRefresh.setOnRefreshListener {
            //刷新
            if (showingNotices) {
                loadNotices()
            } else {
                loadNews()
            }
        }
        binding.smartRefresh.setOnLoadMoreListener {
            lifecycleScope.launch {
                //加载更多
                if (showingNotices) {
                    fetchNoticeList()
                } else {
                    fetchNewsList()
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.title.back) {
            finish()
        } else if (v == binding.newsLayout) {
            showingNotices = true
            binding.emptyView.visibility = View.GONE
            binding.smartRefresh.autoRefresh()
            binding.newsList.visibility = View.GONE
            binding.noticeList.visibility = View.VISIBLE
            binding.newsLayoutImg.visibility = View.VISIBLE
            binding.newsLayoutText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_1D2129
                )
            )
            binding.newsLayoutText.typeface = Typeface.DEFAULT_BOLD
            binding.noticeLayoutImg.visibility = View.GONE
            binding.noticeLayoutText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_919AA5
                )
            )
            binding.noticeLayoutText.typeface = Typeface.DEFAULT
        } else if (v == binding.noticeLayout) {
            showingNotices = false
            binding.emptyView.visibility = View.GONE
            binding.smartRefresh.autoRefresh()
            binding.newsList.visibility = View.VISIBLE
            binding.noticeList.visibility = View.GONE
            binding.noticeLayoutImg.visibility = View.VISIBLE
            binding.noticeLayoutText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_1D2129
                )
            )
            binding.noticeLayoutText.typeface = Typeface.DEFAULT_BOLD
            binding.newsLayoutImg.visibility = View.GONE
            binding.newsLayoutText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_919AA5
                )
            )
            binding.newsLayoutText.typeface = Typeface.DEFAULT
        }
    }
}
