package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.adapter.RechargeRecordAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.RechargeRecordData
import com.xq.qcsy.databinding.ActivityRechargeRecordBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.zkc.R
import f4.ApiUrls
import f4.AppConfig
import f4.PageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import n3.click
import app.util.AppNavigator
import app.util.SpUtil
import app.util.toast
import w7.HttpClient
import w7.RequestFlow
import w7.ResponseParser
import w7.applyDefaults
import w7.wrap

class RechargeRecordActivity : BaseActivity<ActivityRechargeRecordBinding>() {
    var from_type: Boolean = false

    private val pager = PageInfo()
    private val adapter = RechargeRecordAdapter()

    override fun getViewBinding() = ActivityRechargeRecordBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        statusBar()
        binding.title.title.text = "充值记录"
        binding.recordList.layoutManager = LinearLayoutManager(this)
        binding.recordList.adapter = adapter
        binding.title.back.click { finish() }

        // 设置刷新
        binding.smartRefresh.autoRefresh()
        binding.smartRefresh.setOnRefreshListener(::onRefresh)
        binding.smartRefresh.setOnLoadMoreListener(::onLoadMore)
        // Only the presence of the "type" extra matters, not its value. It decides whether
        // confirming closes this screen or opens QuickRechargeActivity.
        if (intent.hasExtra("type")) {
            from_type = true
        }

    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The reset has to happen before the request starts, so that the "page" parameter and
        // isRefresh() both reflect the first page.
        pager.reset()
        lifecycleScope.launch { loadRecords() }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        lifecycleScope.launch { loadRecords() }
    }

    private suspend fun loadRecords() {
        RequestFlow.toFlow(
            HttpClient.request(ApiUrls.baseUrl())
                .setCache(false)
                .param("usertoken", SpUtil.getSharedString("token"))
                .param("userid", SpUtil.getSharedString("userid"))
                .param("page", pager.page()),
            ResponseParser.parseType<BaseListResponseData<RechargeRecordData>>()
        )
            .wrap()
            .applyDefaults()
            .catch {
                it.message!!.toast()
                // The indicator that matches the request type must be finished on failure too, or
                // the refresh or load-more animation keeps running.
                if (pager.isRefresh()) binding.smartRefresh.finishRefresh()
                else binding.smartRefresh.finishLoadMore()
            }
            .collect {
                // A reset pager counts as a refresh, so its result replaces the list. Any other
                // result is appended to the rows already shown.
                if (pager.isRefresh()) {
                    binding.smartRefresh.finishRefresh()
                    adapter.submitList(it.list)
                } else {
                    binding.smartRefresh.finishLoadMore()
                    adapter.addAll(it.list)
                }
                adapter.addOnItemChildClickListener(R.id.confirm) { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                    if (from_type) {
                        finish()
                    } else {
                        AppNavigator.startActivity(this, QuickRechargeActivity::class.java)
                    }
                    // The tapped record's app id is stored as a string and its account alongside
                    // it, both read from the item at the clicked position.
                    AppConfig.setGamePlatformAppId(
                        adapter.items[position].let { item -> (item as RechargeRecordData).game_platform_app_id }
                            .toString()
                    )
                    AppConfig.setGameAccount(adapter.items[position].let { item -> (item as RechargeRecordData).game_account_info.account })

                }
                // The page is advanced only while it does not exceed total_page. Once it passes
                // total_page, load-more is turned off instead, so the next scroll does not request
                // a page past the end.
                if (pager.page() > it.total_page) {
                    binding.smartRefresh.setNoMoreData(true)
                } else {
                    pager.nextPage()
                }
            }
    }

    override fun onResume() {
        super.onResume()
    }
}
