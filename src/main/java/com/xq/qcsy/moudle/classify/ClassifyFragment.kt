/*
 * Shows game categories beside a paged game list and fills the search box hint. Once the fragment
 * becomes visible, requestClassifyTextList fetches up to 50 categories, selects the first and
 * calls refreshList, which resets pageInfo and loads page 1 through getClassifyList.
 * Pull-to-refresh and category clicks go through refreshList. Load-more calls getClassifyList
 * directly with the shared pageInfo and type_id, so pages advance only after a successful
 * response. Tapping a game opens its detail screen with the game id.
 */
package com.xq.qcsy.moudle.classify

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.adapter.ClassifyGameLIstAdapter
import com.xq.qcsy.adapter.ClassifyListAdapter
import com.xq.qcsy.base.BaseFragment
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.DefaultSearchData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.databinding.FragmentClassifyBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.public_.activity.SearchHistoryActivity
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.PageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.click
import app.util.AppNavigator
import app.util.Logger
import app.util.SpUtil
import app.util.ErrorLogger
import app.util.showToast
import app.http.HttpClient
import app.http.toFlow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class ClassifyFragment : BaseFragment<FragmentClassifyBinding>(R.layout.fragment_classify) {

    /**
     * Shared paging state: refreshList resets it, and getClassifyList reads the page and advances
     * it after each successful load.
     */
    private val pageInfo = PageInfo()

    private lateinit var classifyListAdapter: ClassifyListAdapter
    private lateinit var jinxuanAdapter: ClassifyGameLIstAdapter
    /**
     * Stays 0 until categories arrive, so a load-more before that requests category 0.
     */
    var type_id = 0

    override fun init() {
        stautsbar(R.color.white)
        binding.clasifyTextList.layoutManager = LinearLayoutManager(activity)

        binding.smartRefresh.setOnRefreshListener {

            refreshList(type_id)

        }
        // Load-more skips refreshList and keeps pageInfo, so it asks for the page that the last
        // successful response moved to.
        binding.smartRefresh.setOnLoadMoreListener {
            lifecycleScope.launch {
                getClassifyList(type_id)
            }
        }
        binding.classifyList.layoutManager = LinearLayoutManager(activity)
        binding.search.click {
            AppNavigator.startActivityWithData(
                requireActivity(), SearchHistoryActivity::class.java
            )
        }
        lifecycleScope.launch {
            getSearchDesc()
        }
        jinxuanAdapter = ClassifyGameLIstAdapter(requireActivity())

        binding.classifyList.adapter = jinxuanAdapter

    }

    override fun initBinding(view: View): FragmentClassifyBinding {
        return FragmentClassifyBinding.bind(view)
    }

    /**
     * Each time the fragment becomes visible the categories are fetched again, which rebuilds the
     * category adapter and resets the selection and the game list to the first category.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lifecycleScope.launch {
                requestClassifyTextList()
            }
        }
    }

    private suspend fun requestClassifyTextList() {
        HttpClient.get(ApiUrls.classify())
            .setAssemblyEnabled(false)
            .add(
                "usertoken", SpUtil.getSharedString("token")
            )
            .add(
                "userid", SpUtil.getSharedString("userid")
            )
            .addQuery(
                "limit", "50"
            )
            .toFlow<BaseListResponseData<TypeData>>()
            .catch {
                // An exception with no message is shown by its string form.
                (it.message ?: it.toString()).showToast()
            }
            .collect { data ->
                // An empty list has no first category to select and load.
                if (data.list.isEmpty()) return@collect
                classifyListAdapter =
                    ClassifyListAdapter(data.list.toMutableList(), context!!)
                classifyListAdapter.setSelectedPosition(0)
                binding.clasifyTextList.adapter = classifyListAdapter
                refreshList(data.list[0].id)
                // type_id keeps the current category so pull-to-refresh and load-more reuse it.
                type_id = data.list[0].id
                // The listener reads ids from this response's list, so a position must match the
                // list handed to the adapter above.
                classifyListAdapter.setOnItemClickListener(object : ClassifyListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        type_id = data.list[position].id
                        refreshList(data.list[position].id)
                    }
                })
            }
    }

    fun refreshList(id: Int) {
        // Only the refresh animation is started, not the refresh listener, so the load below is
        // the one request for page 1. A new category may have more pages than the last one.
        binding.smartRefresh.autoRefreshAnimationOnly()
        binding.smartRefresh.setNoMoreData(false)
        pageInfo.reset()
        lifecycleScope.launch {
            getClassifyList(id)
        }
    }

    /**
     * Loads one page of 10 games for type_id at pageInfo.page. pageInfo.isRefresh chooses between
     * replacing the list and appending to it, and which spinner to finish.
     */
    private suspend fun getClassifyList(type_id: Int) {
        HttpClient.get(ApiUrls.gameList())
            .addQuery("game_type_id", type_id)
            .addQuery("page", pageInfo.page)
            .addQuery("limit", 10)
            .toFlow<BaseListResponseData<GameApp>>()
            .catch {
                // On failure the page is not advanced, so the next load-more requests the same
                // page again.
                ErrorLogger.log(it)
                if (pageInfo.isRefresh) {
                    binding.smartRefresh.finishRefresh()
                } else {
                    binding.smartRefresh.finishLoadMore()
                }
            }
            .collect { data ->
                if (pageInfo.isRefresh) {

                    // A first page replaces whatever the previous category showed, while later
                    // pages append below.
                    jinxuanAdapter.submitList(data.list)
                    binding.smartRefresh.finishRefresh()
                } else {

                    jinxuanAdapter.addAll(data.list)
                    binding.smartRefresh.finishLoadMore()
                }
                // With count 25, page 1 gives 10 <= 25 and moves to page 2, page 2 gives 20 <= 25
                // and moves to page 3, and page 3 gives 30 > 25 and marks no more data.
                val totalPage = data.total_page
                // Pages hold 10 items; stop loading once the loaded pages cover the total count
                if (pageInfo.page * 10 <= data.count) pageInfo.nextPage()
                else binding.smartRefresh.setNoMoreData(true)
                // The item is read from adapter.items at click time, so games on appended pages
                // open correctly. The id is passed as a string extra under "id".
                jinxuanAdapter.setOnItemClickListener { adapter, view, position ->
                    AppNavigator.startActivityWithData(
                        requireActivity(), GameDetilActivity::class.java, "id",
                        adapter.items[position].id.toString()
                    )
                }
                Logger.log("列表数据", data.list.toString())

            }
    }

    /**
     * A failure is only logged, and the hint keeps whatever the layout set.
     */
    private suspend fun getSearchDesc() {
        HttpClient.get(ApiUrls.defaultSearch)
            .toFlow<DefaultSearchData>()
            .catch {
                ErrorLogger.log(it)
            }
            .collect { data ->
                binding.searchDesc.setText(data.default_search)
            }
    }
}
