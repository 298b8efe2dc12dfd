/*
 * Shows a paged, pull-to-refresh list of games taken from one of two endpoints, chosen by which
 * intent extra started the screen. A non-empty gameId selects the recommend list; otherwise the
 * category list is loaded with gameTypeId. loadData resets the shared PageInfo and fetches from
 * the start, while load-more requests whatever page the last successful response moved to. Both
 * loaders feed the same adapter, replacing or appending according to paging.isRefresh, stop the
 * matching refresh-layout spinner, and then either mark no more data or advance the page.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.adapter.ClassifyGameLIstAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.TodayRecommendListData
import com.xq.qcsy.databinding.ActivityMoreGameBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import app.util.AppNavigator
import app.util.ErrorLogger
import app.util.Logger
import app.config.ApiUrls
import app.config.PageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.http.HttpClient
import app.http.toFlow

class MoreGameActivity : BaseActivity<ActivityMoreGameBinding>(), View.OnClickListener {

    //游戏 列表
    lateinit var indexJinxuanAdapter: ClassifyGameLIstAdapter

    // 推荐游戏列表  id
    var gameId: String = ""
    var gameTypeId: String = ""
    /**
     * The one page state read and advanced by both loaders; the page only moves forward after a
     * successful response.
     */
    val paging = PageInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getViewBinding() = ActivityMoreGameBinding.inflate(layoutInflater)

    private fun initViews() {
        statusBar()

        // Created before loadData runs, because the collect blocks of both loaders write into this
        // adapter.
        indexJinxuanAdapter = ClassifyGameLIstAdapter(this@MoreGameActivity)

        //推荐游戏
        if (intent.hasExtra("game_id")) {
            gameId = intent.getStringExtra("game_id").toString()
            Logger.log("type", gameId.toString())
            binding.gameList.layoutManager = LinearLayoutManager(this)
            binding.gameList.adapter = indexJinxuanAdapter
        }

        //分类 游戏列表
        if (intent.hasExtra("game_type_id")) {
            gameTypeId = intent.getStringExtra("game_type_id")!!
            binding.gameList.layoutManager = LinearLayoutManager(this)
            binding.gameList.adapter = indexJinxuanAdapter
        }

        // Runs after gameId and gameTypeId are set, since it reads gameId to pick the endpoint.
        loadData()

        binding.title.back.setOnClickListener(this@MoreGameActivity)
        binding.title.title.setText(intent.getStringExtra("title"))
        //刷新游戏
        binding.smartRefresh.setOnRefreshListener {
            refreshGames(it)
        }


        binding.smartRefresh.setOnLoadMoreListener {

            loadMoreGames(it)

        }
    }

    private fun refreshGames(refreshLayout: RefreshLayout) {
        loadData()

    }

    // 加载下一页，不重置页码
    private fun loadMoreGames(refreshLayout: RefreshLayout) {
        lifecycleScope.launch {
            if (gameId.length > 0) {
                loadRecommendPage()
            } else {
                loadGamesPage()
            }
        }


    }


    private fun loadData() {
        // Reset happens before the launch so the coroutine reads the starting page state rather
        // than the last load-more position.
        paging.reset()
        lifecycleScope.launch {
            if (gameId.length > 0) {
                loadRecommendPage()
            } else {
                loadGamesPage()
            }
        }
    }

    /**
     * 按分类加载游戏列表
     */
    private suspend fun loadGamesPage() {

        HttpClient.get(ApiUrls.gameList())
            .add("game_type_id", gameTypeId.substringBefore(","))
            .add("limit", 10)
            .add("page", paging.page)
            .toFlow<BaseListResponseData<GameApp>>()
            .catch {

                ErrorLogger.log(it)
                // On failure the page is not advanced, so the next load-more asks for the same
                // page again.
                if (paging.isRefresh) {
                    binding.smartRefresh.finishRefresh()
                } else {
                    binding.smartRefresh.finishLoadMore()
                }

            }
            .collect {

                // A refresh replaces the whole list; a load-more appends to what is already shown.
                if (paging.isRefresh) {
                    indexJinxuanAdapter.submitList(it.list)
                    binding.smartRefresh.finishRefresh()
                } else {
                    indexJinxuanAdapter.addAll(it.list)
                    binding.smartRefresh.finishLoadMore()
                }

                // Worked case with count 15: on page 1, 10 > 15 is false, so the page moves to the
                // next one; on page 2, 20 > 15 is true, so load-more is switched off.
                if (paging.page * 10 > it.count) {
                    binding.smartRefresh.setNoMoreData(true)
                } else {
                    paging.nextPage()
                }


                // Set again after every successful page; a tap opens the detail screen and passes
                // the tapped item's id under the key "id".
                indexJinxuanAdapter.setOnItemClickListener { adapter, view, position ->

                    AppNavigator.startActivityWithData(
                        this,
                        GameDetilActivity::class.java,
                        "id",
                        adapter.items[position].id.toString()
                    )

                }


            }

    }

    /**
     * 加载推荐页内容
     */
    private suspend fun loadRecommendPage() {

        HttpClient.get(ApiUrls.todayRecommendList)
            .add("id", gameId)
            .add("page", paging.page)
            .add("limit", 10)
            .toFlow<TodayRecommendListData>()
            .catch {
                ErrorLogger.log(it)

                if (paging.isRefresh) {
                    binding.smartRefresh.finishRefresh()
                } else {
                    binding.smartRefresh.finishLoadMore()
                }

            }
            .collect {

                // Same flow as loadGamesPage, except the spinner is finished before the list is
                // updated.
                if (paging.isRefresh) {

                    binding.smartRefresh.finishRefresh()
                    indexJinxuanAdapter.submitList(it.list)

                } else {

                    binding.smartRefresh.finishLoadMore()
                    indexJinxuanAdapter.addAll(it.list)

                }

                // The same 10-per-page check as the category loader, so limit and this multiplier
                // must change together.
                if (paging.page * 10 > it.count) {
                    binding.smartRefresh.setNoMoreData(true)
                } else {
                    paging.nextPage()
                }

                indexJinxuanAdapter.setOnItemClickListener { adapter, view, position ->

                    AppNavigator.startActivityWithData(
                        this,
                        GameDetilActivity::class.java,
                        "id",
                        adapter.items[position].id.toString()
                    )


                }

            }

    }


    override fun onClick(view: View?) {
        // Only the title bar's back view is handled; any other clicked view falls through and does
        // nothing.
        when (view) {
            binding.title.back -> {
                finish()
            }
        }
    }
}
