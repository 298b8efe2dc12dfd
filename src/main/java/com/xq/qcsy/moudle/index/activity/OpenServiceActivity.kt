/*
 * Shows a server-opening list with two tabs, sent as type "2" or "3", fetched ten items a page
 * into a pull-to-refresh list. Tab clicks and pull-to-refresh go through loadData, which cancels
 * any running load, resets the shared paging state and launches fetchPage in lifecycleScope.
 * Load-more launches fetchPage without a reset, so it continues from the page left by the last
 * result. fetchPage replaces or appends items depending on paging.isRefresh, then either advances
 * the page or marks the list as having no more data.
 */
package com.xq.qcsy.moudle.index.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.adapter.OpenServiceListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.TodayOpenServiceData
import com.xq.qcsy.databinding.ActivityOpenserviceBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.PageInfo
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.AppNavigator
import app.util.ErrorLogger
import app.util.Logger

class OpenServiceActivity: BaseActivity<ActivityOpenserviceBinding>(), View.OnClickListener {
    /**
     * Starts as "2" to match the tab styled as selected first; refresh and load-more read this
     * field, so it must track the chosen tab.
     */
    private var type: String = "2"
    private lateinit var openServiceListAdapter: OpenServiceListAdapter
    private val paging = PageInfo()
    /**
     * Holds the single running load; every new load cancels it first so two fetches never update
     * paging and the adapter at the same time.
     */
    private var loadJob: Job? = null

    override fun onClick(v: View) {
        when (v) {
            binding.title.back -> { finish()}

            binding.openservice.todayOpen -> {
                paging.reset()
                loadData("2")
                // loadData gets the type as an argument, so setting the field afterwards still
                // affects only later refreshes and load-mores.
                type = "2"
                // The chosen tab gets the dark colour, 16sp bold text and a visible indicator, and
                // the other tab gets grey 14sp normal text with its indicator gone.
                binding.openservice.todayText.setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.color_1D2129
                    )
                )
                binding.openservice.todayText.setTextSize(16.0f)
                binding.openservice.todayView.setVisibility(View.VISIBLE)
                binding.openservice.todayText.setTypeface(null, Typeface.BOLD)
                binding.openservice.jijiangText.setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.color_86909C
                    )
                )
                binding.openservice.jijiangText.setTextSize(14.0f)
                binding.openservice.jijiangView.setVisibility(View.GONE)
                binding.openservice.jijiangText.setTypeface(null, Typeface.NORMAL)
            }
            binding.openservice.jijiangOpen -> {
                paging.reset()
                loadData("3")
                type = "3"
                // Mirror of the styling above, with the two tabs swapped.
                binding.openservice.jijiangText.setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.color_1D2129
                    )
                )
                binding.openservice.jijiangText.setTextSize(16.0f)
                binding.openservice.jijiangView.setVisibility(View.VISIBLE)
                binding.openservice.jijiangText.setTypeface(null, Typeface.BOLD)
                binding.openservice.todayText.setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.color_86909C
                    )
                )
                binding.openservice.todayText.setTextSize(14.0f)
                binding.openservice.todayView.setVisibility(View.GONE)
                binding.openservice.todayText.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun fetchPage(type: String){

        val request = HttpClient.get(ApiUrls.openServiceUrl())
        val typeInfo = typeOf<BaseListResponseData<TodayOpenServiceData>>()
        // The page size of 10 must match the 10 used in the end-of-list check below.
        request.add("limit", 10)
        request.add("type", type)
        request.add("page",paging.page)
        // Failures are caught so the spinner that started this fetch is still stopped, chosen by
        // the same isRefresh flag that success uses.
        RequestFlow.wrap(
            RequestFlow.create(request, ResponseParser.wrap<BaseListResponseData<TodayOpenServiceData>>(typeInfo.javaType))
        )
            .catch { e ->
                if (paging.isRefresh){
                    binding.openservice.smartRefresh.finishRefresh()
                }else{
                    binding.openservice.smartRefresh.finishLoadMore()
                }
                ErrorLogger.log(e)
            }
            .collect { result ->
                if (paging.isRefresh){
                    // A refresh replaces the whole list, while a load-more appends to it.
                    openServiceListAdapter.submitList(result.list)
                    binding.openservice.smartRefresh.finishRefresh()
                }else{
                    openServiceListAdapter.addAll(result.list)
                    binding.openservice.smartRefresh.finishLoadMore()
                }

                // End-of-list check against the server's total count: with count 25, page 1 gives
                // 10>25, so the page goes to 2, page 2 gives 20>25, so it goes to 3, and page 3
                // gives 30>25, so loading stops. With count exactly 20, page 3 is still requested
                // before loading stops.
                if ((paging.page * 10) > result.count) {
                    Logger.log("111111111111")
                    Logger.log("total_num", result.total_page.toString())
                    binding.openservice.smartRefresh.setNoMoreData(true)

                } else {
                    // 增加一页
                    paging.nextPage()
                    Logger.log("222222222222222")
                }

                // Re-registered on every result, and each registration replaces the last; a tap
                // opens the detail screen and passes the item id as a string under "id".
                openServiceListAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = adapter.items[position]
                    AppNavigator.startActivityWithData(
                        this@OpenServiceActivity, GameDetilActivity::class.java, "id", data.id.toString()
                    )
                }
            }
    }

    override fun getViewBinding(): ActivityOpenserviceBinding {
        return ActivityOpenserviceBinding.inflate(layoutInflater)
    }
    private fun setupViews() {
        // 设置标题
        binding.title.title.setText("最新开服")

        binding.title.back.setOnClickListener(this)
        statusBar()
        binding.openservice.openGameList.setLayoutManager(LinearLayoutManager(applicationContext))
        binding.openservice.todayOpen.setOnClickListener(this)
        binding.openservice.jijiangOpen.setOnClickListener(this)
        // Turns off over-scroll dragging, so the list no longer stretches past its ends.
        binding.openservice.smartRefresh.setEnableOverScrollDrag(false)
        openServiceListAdapter = OpenServiceListAdapter(this)
        binding.openservice.openGameList.setAdapter(openServiceListAdapter)

        // 开始加载数据
        binding.openservice.smartRefresh.autoRefresh()

        // Refresh reloads the current type from the first page, and load-more asks for the next
        // page.
        binding.openservice.smartRefresh.setOnRefreshListener { refreshLayout ->
            handleRefresh(refreshLayout) // 调用处理刷新逻辑的方法
        }

        binding.openservice.smartRefresh.setOnLoadMoreListener { refreshLayout ->
            handleLoadMore(refreshLayout) // 调用处理加载更多逻辑的方法
        }
        
    }

    // 处理刷新逻辑
    private fun handleRefresh(refreshLayout: RefreshLayout) {
        loadData(type)
    }

    // 处理加载更多逻辑
    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        // The paging state is not reset here, so the page number already advanced by fetchPage is
        // sent; this also cancels a refresh that is still running.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            fetchPage(type)
        }
    }

    private fun loadData(type:String) {
        loadJob?.cancel()
        // Stops any load-more spinner, because the job cancelled just above may never reach its
        // own finishLoadMore.
        binding.openservice.smartRefresh.finishLoadMore()
        // The paging state is reset before the new job reads it, so the fetch takes the refresh
        // path from the first page.
        paging.reset()
        loadJob = lifecycleScope.launch {
            fetchPage(type)
        }

    }
 
}
