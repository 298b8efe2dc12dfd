/*
 * Lists withdrawal records page by page, with pull-to-refresh and load-more on the same refresh
 * layout. Resume and pull-to-refresh reset the shared paging state before loading, while load-more
 * keeps it. loadRecords uses paging.isRefresh to choose between replacing and appending items, and
 * to decide which indicator to stop. A successful page either advances the page number or marks
 * the list as having no more data.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ApiUrls
import app.config.PageInfo
import com.xq.qcsy.adapter.WithDrewListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.WithdrewListData
import com.xq.qcsy.databinding.ActivityWithdrewlistBinding
import app.util.click
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.http.toFlow
import rxhttp.wrapper.param.RxHttp
import app.util.SpUtil
import app.util.ToastUtils

/**
 * 提现记录
 */
class WithdrewListActivity : BaseActivity<ActivityWithdrewlistBinding>() {

    private val adapter = WithDrewListAdapter()
    private val paging = PageInfo()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Resetting before every resume load makes the first response replace the list instead of
        // appending to stale items.
        paging.reset()
        lifecycleScope.launch {
            loadRecords()
        }
    }

    private suspend fun loadRecords() {
        RxHttp.postForm(ApiUrls.withdrawListUrl())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("page", paging.page)
            .toFlow<BaseListResponseData<WithdrewListData>>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
                // The matching indicator is stopped on failure too; otherwise the refresh or
                // load-more spinner would keep running.
                if (paging.isRefresh) binding.smartRefresh.finishRefresh() else binding.smartRefresh.finishLoadMore()
            }.collect {
                if (paging.isRefresh) {
                    binding.smartRefresh.finishRefresh()
                    adapter.submitList(it.list)
                } else {
                    binding.smartRefresh.finishLoadMore()
                    adapter.addAll(it.list)
                }

                // The check uses the page just requested: with total_page 3, loading page 3 gives
                // 3 > 3 false, so nextPage is called; no-more-data is set only once a requested
                // page number exceeds total_page.
                if (paging.page > it.total_page) binding.smartRefresh.setNoMoreData(true) else paging.nextPage()
            }
    }

    private fun initViews() {
        statusBar()
        binding.title.title.text = "提现记录"
        binding.title.back.click { finish() }
        binding.withdrewList.layoutManager = LinearLayoutManager(this)
        binding.withdrewList.adapter = adapter
        binding.smartRefresh
            .setOnRefreshListener {
                paging.reset()
                lifecycleScope.launch {
                    loadRecords()
                }
            }
            .setOnLoadMoreListener {
                // No reset here, so the request uses the page number advanced by the previous
                // successful load.
                lifecycleScope.launch {
                    loadRecords()
                }
            }
    }

    override fun getViewBinding(): ActivityWithdrewlistBinding = ActivityWithdrewlistBinding.inflate(layoutInflater)
}
