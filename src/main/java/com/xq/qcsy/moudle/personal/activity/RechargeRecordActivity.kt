/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more. Both
 * gestures run loadRecords, which posts the stored token, the user id and the current page.
 * Refresh results replace the list and load-more results are appended. The pager then advances or
 * is marked as having no more data. Tapping an item's confirm button stores that record's game id
 * and account in AppConfig, then either closes this screen or opens QuickRechargeActivity.
 */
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
import app.config.ApiUrls
import app.config.AppConfig
import app.config.PageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.click
import app.util.AppNavigator
import app.util.SpUtil
import app.util.showToast
import app.http.HttpClient
import app.http.RequestFlow
import app.http.toFlow

class RechargeRecordActivity : BaseActivity<ActivityRechargeRecordBinding>() {
    /**
     * Set to true when the launching intent has a "type" extra; it picks what the confirm button
     * does.
     */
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
        binding.smart.autoRefresh()
        binding.smart.setOnRefreshListener(::onRefresh)
        binding.smart.setOnLoadMoreListener(::onLoadMore)
        if (intent.hasExtra("type")) {
            from_type = true
        }

    }

    /**
     * The pager is reset before loading, so the request and the isRefresh branch in loadRecords
     * treat it as a fresh list.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        pager.reset()
        lifecycleScope.launch { loadRecords() }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        lifecycleScope.launch { loadRecords() }
    }

    private suspend fun loadRecords() {
        RequestFlow.wrap(
            HttpClient.post(ApiUrls.rechargeRecordList())
                .add("usertoken", SpUtil.getSharedString("token"))
                .add("userid", SpUtil.getSharedString("userid"))
                .add("page", pager.page)
                .toFlow<BaseListResponseData<RechargeRecordData>>()
        )
            .catch {
                (it.message ?: it.toString()).showToast()
                // On failure, the indicator that matches the current mode is finished so the
                // spinner stops. The list and page stay unchanged.
                if (pager.isRefresh) binding.smart.finishRefresh()
                else binding.smart.finishLoadMore()
            }
            .collect {
                if (pager.isRefresh) {
                    binding.smart.finishRefresh()
                    adapter.submitList(it.list)
                } else {
                    binding.smart.finishLoadMore()
                    adapter.addAll(it.list)
                }
                // The click listener reads adapter.items at tap time, so it matches whatever list
                // is showing then.
                adapter.addOnItemChildClickListener(R.id.confirm) { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                    if (from_type) {
                        finish()
                    } else {
                        AppNavigator.startActivityWithData(this, QuickRechargeActivity::class.java)
                    }
                    // The game id is converted to a string before it is stored, while the account
                    // is stored as it comes.
                    AppConfig.setGameId(
                        adapter.items[position].let { item -> (item as RechargeRecordData).game_platform_app_id }
                            .toString()
                    )
                    AppConfig.setGameAccount(adapter.items[position].let { item -> (item as RechargeRecordData).game_account_info.account })

                }
                // With total_page 3, page 4 turns on no-more-data and page 2 calls nextPage before
                // the next load.
                if (pager.page > it.total_page) {
                    binding.smart.setNoMoreData(true)
                } else {
                    pager.nextPage()
                }
            }
    }

    override fun onResume() {
        super.onResume()
    }
}
