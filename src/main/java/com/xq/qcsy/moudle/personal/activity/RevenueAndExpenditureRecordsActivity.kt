/*
 * Shows a paged list of income or expense records, switched by two tabs, fetched by a form POST
 * that carries the stored token and user id. onCreate builds the views, the adapter and a
 * QuickAdapterHelper whose trailing-load listener pulls further pages. loadRecords restarts from
 * the first page, and fetchRecords handles each page's response. The inOut field holds "in" or
 * "out" and every fetch reads it, while pagingState carries the page number from call to call. The
 * SwipeRefreshLayout's refreshing flag also stops trailing loads while a first-page load runs.
 */
package com.xq.qcsy.moudle.personal.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ApiUrls
import app.config.PageInfo
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.xq.qcsy.adapter.RevenueRecordAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.RevenueAndExpenditureRecordsData
import com.xq.qcsy.bean.RevenueAndExpenditureRecordsListData
import com.xq.qcsy.databinding.ActivityRevenueAndExpenditureRecordsBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFlowResponse
import app.util.Logger
import app.util.SpUtil
import app.util.showToast

class RevenueAndExpenditureRecordsActivity : BaseActivity<ActivityRevenueAndExpenditureRecordsBinding>(), View.OnClickListener {
    private var adapter = RevenueRecordAdapter()
    private var records = arrayListOf<RevenueAndExpenditureRecordsListData>()

    private var totalPage:Int = 0
    /**
     * Tab filter sent as in_out; it starts on revenue, and only onClick changes it.
     */
    private var inOut:String = "in"

    private lateinit var helper: QuickAdapterHelper

    private val pagingState = PageInfo()
    override fun getViewBinding(): ActivityRevenueAndExpenditureRecordsBinding = ActivityRevenueAndExpenditureRecordsBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }


    /**
     * Sends the current page for the given type and collects the response. On any error the
     * spinner stops and the trailing footer switches to its error state, which lets the helper's
     * onFailRetry call this again.
     */
    suspend fun fetchRecords(type: String) {
        RxHttp.postForm(ApiUrls.revenueRecordsUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", SpUtil.getSharedString("token"))
            .addHeader("userid", SpUtil.getSharedString("userid"))
            .add("in_out", type)
            .add("page", pagingState.page)
            .toFlowResponse<RevenueAndExpenditureRecordsData>()
            .catch {
                (it.message ?: it.toString()).showToast()
                binding.refreshLayout.isRefreshing = false
                helper.trailingLoadState = LoadState.Error(it)
            }
            .collect {
                binding.refreshLayout.isRefreshing = false
                totalPage = it.total_page

                val newData = it.list as ArrayList<RevenueAndExpenditureRecordsListData>
                records = newData

                // After pagingState.reset() the response replaces the whole list with a copy of
                // records; otherwise the page is appended under the existing rows.
                if (pagingState.isRefresh){
                    adapter.submitList(ArrayList(records))
                } else {
                    adapter.addAll(records)
                }
                adapter.notifyDataSetChanged()

                // 当前页码超过总页数时，没有更多数据
                val page = pagingState.page
                // Example: with total_page 2, a response for page 3 marks the footer as having no
                // more data, while page 2 keeps it loadable.
                if (page > totalPage) {
                    helper.trailingLoadState = LoadState.NotLoading(true)
                }else{
                    helper.trailingLoadState = LoadState.NotLoading(false)
                }
                // Advances only after a successful response, so a failed page is requested again
                // on retry.
                pagingState.nextPage()
            }
    }

    private fun setupRefresh(){

        // 设置下拉刷新时候的颜色
        binding.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // 设置下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
    }

    private fun reload(){
        loadRecords(inOut)
    }


    private fun initViews() {
        statusBar()
        binding.title.title.text = "收支记录"
        binding.title.back.setOnClickListener(this)
        binding.expend.setOnClickListener(this)
        binding.revenue.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(applicationContext)
        binding.list.layoutManager = layoutManager

        adapter = RevenueRecordAdapter()
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    lifecycleScope.launch {
                        fetchRecords(inOut)
                    }
                    Logger.log("onload")

                }

                override fun isAllowLoading(): Boolean {
                    // Blocks footer paging while a first-page load or pull-to-refresh is running,
                    // since loadRecords sets that flag and only fetchRecords clears it.
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    lifecycleScope.launch {
                        fetchRecords(inOut)
                    }
                }
            })
            .build()
        binding.list.adapter = helper.adapter

        // Must run after the helper is built, because loadRecords writes helper.trailingLoadState
        // and the lateinit helper would throw before that.
        loadRecords(inOut)

        setupRefresh()
    }

    private fun loadRecords(type:String) {

        // Setting the flag first both shows the spinner and keeps isAllowLoading false until the
        // response arrives.
        binding.refreshLayout.isRefreshing = true
        // Reset before launching so that fetchRecords treats the response as a refresh and
        // replaces the rows instead of appending them.
        pagingState.reset()
        helper.trailingLoadState = LoadState.Loading
        lifecycleScope.launch {
            fetchRecords(type)
        }
    }


    override fun onClick(v: View?) {
        if (v == binding.title.back) {
            finish()
        } else if (v == binding.revenue) {
            // Switching tabs shows the indicator under the chosen tab, sets the filter, reloads
            // its first page and scrolls the list back to the top.
            binding.revenueImg.visibility = View.VISIBLE
            binding.expendImg.visibility = View.GONE
            inOut = "in"
            records.clear()
            loadRecords(inOut)
            binding.list.scrollToPosition(0)

        } else if (v == binding.expend) {
            // Same steps as the revenue tab, with "out" as the filter.
            binding.revenueImg.visibility = View.GONE
            binding.expendImg.visibility = View.VISIBLE
            inOut = "out"
            records.clear()
            loadRecords(inOut)
            binding.list.scrollToPosition(0)
        }
    }


}
