/*
 * Shows a paged list of activities for one game, fetched by posting the stored token and user id,
 * the current page and the game id taken from the launching intent. Pull-to-refresh calls
 * paging.reset() and reloads, while load-more reloads with the current page counter. Both go
 * through loadList, which checks paging.isRefresh to choose between replacing and appending items
 * and which spinner to stop. Tapping a row opens the detail screen with that item's id.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.adapter.ActivityListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.ActivityListData
import com.xq.qcsy.databinding.ActivityActivityBinding
import app.config.ApiUrls
import app.config.PageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.click
import app.util.AppNavigator
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import app.http.toFlow

class ActivityActivity : BaseActivity<ActivityActivityBinding>() {
    private val paging = PageInfo()
    private var gameAppId = ""
    private val adapter = ActivityListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {

        statusBar()
        // A missing "id" extra turns into the text "null" through toString, and that text is what
        // gets sent as game_app_id.
        gameAppId = intent.getStringExtra("id").toString()
        binding.title.title.text = "活动列表"
        binding.title.back.click {
            finish()
        }

        binding.smart.autoRefresh()
        binding.activityList.layoutManager = LinearLayoutManager(this)

        binding.smart.setOnRefreshListener { handleRefresh(it) }
        binding.smart.setOnLoadMoreListener { handleLoadMore(it) }
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        paging.reset()
        lifecycleScope.launch {
            loadList()
        }
    }

    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        lifecycleScope.launch {
            loadList()
        }
    }

    private suspend fun loadList() {
        HttpClient.post(ApiUrls.activityListUrl())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("page", paging.page)
            .add("game_app_id", gameAppId)
            .toFlow<BaseListResponseData<ActivityListData>>()
            .catch {
                // On failure the message is shown and the spinner for the current mode is stopped.
                // The page counter is not advanced, so the next attempt asks for the same page.
                ToastUtils.show(it.message ?: it.toString())
                if (paging.isRefresh) {
                    binding.smart.finishRefresh()
                } else {
                    binding.smart.finishLoadMore()
                }
            }
            .collect { data ->
                if (paging.isRefresh) {
                    adapter.submitList(data.list)
                    binding.smart.run { finishRefresh() }
                } else {
                    adapter.addAll(data.list)
                    binding.smart.run { finishLoadMore() }
                }
                binding.activityList.adapter = adapter
                adapter.setOnItemClickListener { adapter, view, position ->
                    // Position refers to all loaded items, not only the latest page
                    AppNavigator.startActivityWithData(
                        this@ActivityActivity,
                        GameActivityDetilActivity::class.java, "id",
                        this@ActivityActivity.adapter.items[position].id.toString()
                    )
                }

                // The counter is checked before it advances. With total_page 3, loading page 3
                // moves the counter to 4. The next load-more then requests page 4, and only that
                // response sets no-more-data.
                if (paging.page > data.total_page) {
                    binding.smart.setNoMoreData(true)
                } else {
                    paging.nextPage()
                }
            }
    }

    /**
     * BaseActivity uses this inflated binding as the `binding` that initView and loadList access.
     */
    override fun getViewBinding(): ActivityActivityBinding {
        return ActivityActivityBinding.inflate(layoutInflater)
    }
}
