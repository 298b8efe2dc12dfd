/*
 * Shows a paged list of new games fetched from the game-list endpoint with type 1 and ten items
 * per page. Pull-to-refresh resets the shared pager and reloads, while load-more requests
 * whichever page the pager now holds. Both paths launch loadData in lifecycleScope, which either
 * replaces or appends the adapter's items depending on pager.isRefresh and closes the matching
 * spinner. After each successful page, loadData either advances the pager or marks the end of the
 * data, so load-more depends on that earlier step.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ApiUrls
import app.config.PageInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.adapter.NewGameListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.databinding.ActivityNewgameFirstBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import app.util.click
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.AppNavigator
import app.util.ErrorLogger
import app.util.Logger
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser

class NewGameFirstActivity : BaseActivity<ActivityNewgameFirstBinding>() {

    override fun getViewBinding(): ActivityNewgameFirstBinding
        = ActivityNewgameFirstBinding.inflate(layoutInflater)

    private val gameItems = ArrayList<Any>()
    /**
     * Shared by onRefresh, onLoadMore and loadData; it supplies the requested page and decides
     * whether a result replaces or extends the list.
     */
    private val pager = PageInfo()

    private lateinit var newGameListAdapter: NewGameListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.title.title.text = "新游首发"
        statusBar()
        binding.title.back.click {
            finish()
        }

        // Initialize RecyclerView
        binding.gameLayout.alreadyOpenList.layoutManager = LinearLayoutManager(applicationContext)
        newGameListAdapter = NewGameListAdapter(this)
        binding.gameLayout.alreadyOpenList.adapter = newGameListAdapter

        // Set refresh and load more listeners
        binding.gameLayout.refreshLayout.autoRefresh()
        // The listener is set after autoRefresh on the line above.
        binding.gameLayout.refreshLayout.setOnRefreshListener { onRefresh(this@NewGameFirstActivity, it) }
        binding.gameLayout.refreshLayout.setOnLoadMoreListener { onLoadMore(this@NewGameFirstActivity, it) }
    }

    private fun onRefresh(activity: NewGameFirstActivity, it: RefreshLayout) {
        // Reset runs before the launch so the request and the replace-or-append choice in loadData
        // both see the refreshed pager state.
        activity.pager.reset()
        activity.lifecycleScope.launch {
            activity.loadData()
        }
    }

    /**
     * The pager is not touched here; the page requested is whatever the previous successful load
     * advanced it to.
     */
    private fun onLoadMore(activity: NewGameFirstActivity, it: RefreshLayout) {
        activity.lifecycleScope.launch {
            activity.loadData()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadData() {
        // The limit of 10 must match the page size used in the end-of-data check below.
        val localParams = HttpClient.post(ApiUrls.gameList()).add("page", pager.page).add("limit", 10).add("type", 1)
        RequestFlow.wrap(RequestFlow.create(localParams, ResponseParser.wrap<BaseListResponseData<NewGameItemData>>(typeOf<BaseListResponseData<NewGameItemData>>().javaType)))
            .catch { e: Throwable ->
                if (pager.isRefresh) {
                    // On failure the spinner still has to be closed, or the layout stays in its
                    // loading state.
                    binding.gameLayout.refreshLayout.finishRefresh()
                } else {
                    binding.gameLayout.refreshLayout.finishLoadMore()
                }
                ErrorLogger.log(e)
            }
            .collect(object : FlowCollector<BaseListResponseData<NewGameItemData>> {
                override suspend fun emit(listData: BaseListResponseData<NewGameItemData>) {
                    if (pager.isRefresh) {
                        binding.gameLayout.refreshLayout.finishRefresh()
                        newGameListAdapter.submitList(listData.list)
                    } else {
                        binding.gameLayout.refreshLayout.finishLoadMore()
                        newGameListAdapter.addAll(listData.list)
                    }
                    Logger.log("page", pager.page.toString())
                    // With 25 items in total, page 2 gives 20 > 25, which is false, so the pager
                    // advances. Page 3 gives 30 > 25, so load-more is disabled.
                    if (pager.page * 10 > listData.count) {
                        Logger.log("111111111111")
                        binding.gameLayout.refreshLayout.setNoMoreData(true)
                    } else {
                        Logger.log("222222222222222")
                        pager.nextPage()
                    }

                    // The listener is installed again on every emitted page. The tapped row is
                    // read back from the adapter's items and cast to NewGameItemData to get its
                    // id.
                    newGameListAdapter.setOnItemClickListener { adapter, view, position ->
                        AppNavigator.startActivityWithData(this@NewGameFirstActivity, GameDetilActivity::class.java, "id", (newGameListAdapter.items[position] as NewGameItemData).id.toString())
                    }
                }
            })
    }
}
