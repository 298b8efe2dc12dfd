/*
 * Home screen fragment with two switchable sections: a recommend section (banner, category grid,
 * new-game carousel and recommended list) and a paged discount game list with pull-to-refresh and
 * load-more. Each section's data comes from a suspend loader. The loader posts a request through
 * RequestFlow, parses the JSON into a bean type and, on success, binds the result into
 * view-binding widgets; failures show a toast or are logged. setUserVisibleHint and onResume
 * launch the loaders in lifecycleScope, while the tab clicks in onClick mainly swap which section
 * is visible. pageInfo is state shared by the discount loader, its refresh and load-more listeners
 * and the tab handlers. The VIP badge and recharge entry open their screens directly when a token
 * is stored, or go through one-key login first.
 */
package com.xq.qcsy.moudle.index

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.adapter.IndexListAdapter
import com.xq.qcsy.adapter.IndexTopBannerAdapter
import com.xq.qcsy.adapter.NewGameBannerAdapter
import com.xq.qcsy.adapter.SearchListAdapter
import com.xq.qcsy.base.BaseFragment
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.BannerDataItem
import com.xq.qcsy.bean.DefaultSearchData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.IndexListData
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.databinding.FragmentIndexBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.index.activity.NewGameFirstActivity
import com.xq.qcsy.moudle.index.activity.OpenServiceActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.index.activity.RankListActivity
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.public_.activity.SearchHistoryActivity
import com.xq.zkc.R
import com.xq.qcsy.adapter.IndexClassifyAdapter
import app.config.ApiUrls
import app.config.AppConfig
import app.config.PageInfo
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import app.util.AppNavigator
import app.util.DateUtils
import app.util.ErrorLogger
import app.util.ListUtils
import app.util.Logger
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class IndexFragment : BaseFragment<FragmentIndexBinding>(R.layout.fragment_index), View.OnClickListener {
    override fun initBinding(view: View): FragmentIndexBinding {
        return FragmentIndexBinding.bind(view)
    }

    /**
     * Created in init. Any getDiscountList call before init reaches this lateinit field and
     * throws.
     */
    private lateinit var discountListAdapter: SearchListAdapter
    /**
     * Reused across reloads: getClassifyList fills it and attaches it to the grid again each time.
     */
    private val indexClassifyListAdapter = IndexClassifyAdapter()
    /**
     * Paging state shared by getDiscountList, the refresh and load-more listeners and the tab
     * handlers. Its page value is sent with each discount request.
     */
    private val pageInfo = PageInfo()


    private suspend fun getBannerData() {
        // Each successful load registers the lifecycle observer again and replaces the adapter, so
        // every visible hint rebuilds the banner from the newest list.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.banner()),
                ResponseParser.wrap<MutableList<BannerDataItem>>(typeOf<MutableList<BannerDataItem>>().javaType)
            )
        ).catch {
            // An exception with no message is shown by its string form. The same applies to the
            // other toast handlers in this class.
            ToastUtils.show(it.message ?: it.toString())
        }.collect { list ->
            binding.recommend.banner.addBannerLifecycleObserver(this@IndexFragment)
            binding.recommend.banner.setBannerRound(20F)
            binding.recommend.banner.setAdapter(IndexTopBannerAdapter(list))
            // The click handler reads list from this same response, so position lines up with the
            // adapter built from it. The game id goes to the detail screen as the "id" extra.
            binding.recommend.banner.setOnBannerListener { data, position ->
                AppNavigator.startActivityWithData(
                    requireActivity(),
                    GameDetilActivity::class.java,
                    "id",
                    list[position].id.toString()
                )
            }
        }
    }

    private suspend fun getClassifyList() {
        // The request carries the stored token and user id and asks for at most 8 categories.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.classify())
                    .add("usertoken", SpUtil.getSharedString("token"))
                    .add("userid", SpUtil.getSharedString("userid"))
                    .add("limit", 8),
                ResponseParser.wrap<BaseListResponseData<TypeData>>(typeOf<BaseListResponseData<TypeData>>().javaType)
            )
        ).catch {
            ToastUtils.show(it.message ?: it.toString())
        }.collect { data ->
            activity?.let { activity ->
                indexClassifyListAdapter.setData(activity, data.list)
            }
            // The adapter is attached even when no activity is present, and in that case it keeps
            // its previous data.
            binding.recommend.classifyList.adapter = indexClassifyListAdapter
        }
    }


    private suspend fun getDiscountList() {
        // Requests a fixed search term, the current pageInfo.page and 10 items per page.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.gameList()).add("search", "0.1折")
                    .add("page", pageInfo.page).add("limit", 10),
                ResponseParser.wrap<BaseListResponseData<GameApp>>(typeOf<BaseListResponseData<GameApp>>().javaType)
            )
        ).catch {
            // On failure the matching refresh or load-more indicator is still closed, so the
            // spinner does not stay open.
            if (pageInfo.isRefresh) {
                binding.discountList.refreshLayout.finishRefresh()
            } else {
                binding.discountList.refreshLayout.finishLoadMore()
            }
            ToastUtils.show(it.message ?: it.toString())
        }.collect { data ->
            if (pageInfo.isRefresh) {
                binding.discountList.refreshLayout.finishRefresh()
                discountListAdapter.submitList(data.list)
            } else {
                binding.discountList.refreshLayout.finishLoadMore()
                discountListAdapter.addAll(data.list)
            }
            // Reading adapter.items at click time gives the item shown in that row, even after
            // later pages were appended.
            discountListAdapter.setOnItemClickListener { adapter, view, position ->
                AppNavigator.startActivityWithData(
                    requireActivity(),
                    GameDetilActivity::class.java,
                    "id",
                    adapter.items[position].id.toString()
                )
            }
            // pageInfo only advances after a successful page, so a failed load-more retries the
            // same page. Once page exceeds total_page, the footer switches to no more data instead
            // of calling nextPage.
            if (pageInfo.page > data.total_page) {
                binding.discountList.refreshLayout.setNoMoreData(true)
            } else {
                pageInfo.nextPage()
            }
        }
    }

    private suspend fun getFirstVipInfo() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.isReceive()),
                ResponseParser.wrap<IsReceiveData>(typeOf<IsReceiveData>().javaType)
            )
        ).catch {
            ToastUtils.show(it.message ?: it.toString())
        }.collect { data ->
            Logger.log("getFirstVipInfo", data.is_received.toString())
            // Only is_received equal to 1 hides the badge. Any other value, including 0, shows it.
            if (data.is_received == 1) {
                binding.fab.visibility = View.GONE
            } else {
                binding.fab.visibility = View.VISIBLE
            }
        }
    }

    private suspend fun getIndexRecommendListInfo() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.recommend()),
                ResponseParser.wrap<List<IndexListData>>(typeOf<List<IndexListData>>().javaType)
            )
        ).catch {
            ToastUtils.show(it.message ?: it.toString())
        }.collect { list ->
            Logger.log("getIndexRecommendListInfo")
            // A new layout manager and adapter are created on every call, and this loader runs
            // from both onResume and setUserVisibleHint.
            binding.recommend.indexList.layoutManager = LinearLayoutManager(activity)
            val adapter = IndexListAdapter(requireActivity(), list.toMutableList())
            binding.recommend.indexList.adapter = adapter
        }
    }

    private suspend fun getSearchDesc() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.defaultSearch),
                ResponseParser.wrap<DefaultSearchData>(typeOf<DefaultSearchData>().javaType)
            )
        ).catch {
            // Failures here are only logged, with no toast, so the search box keeps whatever text
            // it already had.
            ErrorLogger.log(it)
        }.collect { data ->
            binding.searchDesc.setText(data.default_search)
        }
    }

    private suspend fun getTodayNewGameList() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.gameList()).add("page", "1").add("limit", "21")
                    .add("type", 1),
                ResponseParser.wrap<BaseListResponseData<NewGameItemData>>(typeOf<BaseListResponseData<NewGameItemData>>().javaType)
            )
        ).catch {
            ToastUtils.show(it.message ?: it.toString())
        }.collect { data ->
            var list: ArrayList<List<NewGameItemData>> =
                ArrayList()
            // temp gathers the games of the current group, and list holds the finished groups.
            var temp: ArrayList<NewGameItemData> = ArrayList()
            // Close a group wherever two neighbouring games were created on different days
            data.list.forEachIndexed { index, newGameItemData ->
                val nextIndex = index + 1
                // Only games that have a next neighbour are handled inside the loop.
                if (nextIndex < data.list.size) {
                    temp.add(data.list[index])
                    if (!DateUtils.isSameDay(
                            data.list[index].created_at.toLong(),
                            data.list[nextIndex].created_at.toLong()
                        )
                    ) {
                        // A day group with fewer than three games is padded with the next one or
                        // two games, so those games also start the following group. Example: days
                        // A,A,B,B,B give groups [0,1,2,3] and [2,3,4].
                        if (temp.size < 3) {
                            temp.add(data.list[nextIndex])
                            if (nextIndex + 1 < data.list.size) {
                                temp.add(data.list[nextIndex + 1])
                            }
                        }
                        list.add(temp)
                        temp = ArrayList()
                    }
                }
            }
            // This adds the final game, which the loop skips because it has no neighbour. An empty
            // list has none, so its one group stays empty and the banner shows no page.
            data.list.lastOrNull()?.let { temp.add(it) }
            // For a one-game list the loop adds nothing, and this yields the single group [0].
            list.add(temp)
            Logger.log("getTodayNewGameList", list.toString())
            binding.recommend.newgameFirstList.addBannerLifecycleObserver(this@IndexFragment)
            binding.recommend.newgameFirstList.setBannerRound(20F)
            // Only the first group reaches the banner, handed to ListUtils.splitListWithTriples
            // with size 3. Later groups appear only in the log line above.
            binding.recommend.newgameFirstList.setAdapter(
                NewGameBannerAdapter(
                    requireActivity(),
                    ListUtils.splitListWithTriples(list[0], 3)
                )
            )
        }
    }

    private fun initFresh() {
        // Pull-to-refresh resets paging before loading, while load-more keeps pageInfo as it is so
        // the current page is fetched.
        binding.discountList.refreshLayout.setOnRefreshListener {
            refreshDiscountList()
        }
        binding.discountList.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                getDiscountList()
            }
        }
    }

    /**
     * Used by both the refresh listener and the discount tab click.
     */
    private fun refreshDiscountList() {
        pageInfo.reset()
        lifecycleScope.launch {
            getDiscountList()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun init() {
        stautsbar(R.color.color_F5F5F5)
        // The VIP badge shows an animated GIF loaded from the app's assets.
        Glide.with(this).load("file:///android_asset/vipflag.gif").into(binding.fab)
        binding.recommendClassify.setOnClickListener(this)
        binding.recharge.setOnClickListener(this)
        binding.searchLayout.setOnClickListener(this)
        binding.fab.setOnClickListener(this)
        binding.disountImgTab.setOnClickListener(this)
        binding.recommend.newgameFirst.setOnClickListener(this)
        binding.recommend.rankList.setOnClickListener(this)
        binding.recommend.newopenservice.setOnClickListener(this)

        initFresh()
        // The category grid uses four columns with 20 spacing in both directions.
        binding.recommend.classifyList.setNumColumns(4)
        binding.recommend.classifyList.setHorizontalSpacing(20)
        binding.recommend.classifyList.setVerticalSpacing(20)

        binding.discountList.discountList.layoutManager = LinearLayoutManager(activity)
        // Assigned here, before any discount load can run. The list uses a vertical linear layout
        // manager.
        discountListAdapter = SearchListAdapter(requireActivity())
        binding.discountList.discountList.adapter = discountListAdapter
        // The caption is a fixed prefix followed by the app name resource.
        binding.recommend.newGameOpenDesc.setText("劲爆新服尽在" + resources.getString(R.string.app_name))
    }


    @SuppressLint("ResourceAsColor")
    override fun onClick(v: View) {
        if (v == binding.recommend.newgameFirst) {
            AppNavigator.startActivityWithData(requireActivity(), NewGameFirstActivity::class.java)
        } else if (v == binding.recommend.newopenservice) {
            AppNavigator.startActivityWithData(requireActivity(), OpenServiceActivity::class.java)
        } else if (v == binding.recommend.rankList) {
            AppNavigator.startActivityWithData(requireActivity(), RankListActivity::class.java)
        } else if (v == binding.fab) {
            // A stored non-empty token counts as logged in and opens the first-VIP screen
            // directly.
            var allow: Boolean = true
            if (SpUtil.getSharedString("token").isNotEmpty()) allow = false
            if (!allow) {
                AppNavigator.startActivityWithData(requireActivity(), FirstVipActivity::class.java)
            } else {
                // Without a token, the one-key login UI is configured before it is opened. The
                // first callback sends any code other than 1000 to LoginActivity with a firstvip
                // extra. On code 1000, the trailing callback parses the result JSON into
                // OneKeyData and logs in with its token on the IO dispatcher.
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance()
                    .openLoginAuth(false, { code, result ->
                        if (code != 1000) {
                            AppNavigator.startActivityWithData(
                                requireActivity(),
                                LoginActivity::class.java,
                                "firstvip",
                                "firstvip"
                            )
                        }
                    }) { code, result ->
                        if (code == 1000) {
                            val gson = Gson()
                            val oneKeyData = gson.fromJson(result, OneKeyData::class.java)
                            CoroutineScope(Dispatchers.IO).launch {
                                OneKeyLoginHelper.loginWithPhoneToken(
                                    requireActivity(),
                                    oneKeyData.token
                                )
                            }
                        }
                    }

            }
        } else if (v == binding.disountImgTab) {
            // Switching to the discount tab reloads from the first page through
            // refreshDiscountList. It also styles the recommend tab as inactive and shows only the
            // discount section.
            pageInfo.reset()
            refreshDiscountList()
            binding.disountImgTab.setImageResource(R.mipmap.index_discount_tab_img)
            binding.recommendClassify.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_86909C
                )
            )
            binding.recommendClassify.setTypeface(Typeface.DEFAULT)
            binding.recommendClassify.textSize = 14F
            binding.recommend.root.visibility = View.GONE
            binding.discountList.root.visibility = View.VISIBLE
        } else if (v == binding.recommendClassify) {
            // Switching back resets paging, restyles the tabs and swaps visibility. Recommend data
            // is not reloaded here, and the next discount tab click loads from the start again.
            pageInfo.reset()
            binding.recommendClassify.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1D2129
                )
            )
            binding.recommendClassify.setTypeface(Typeface.DEFAULT_BOLD)
            binding.recommendClassify.textSize = 18F
            binding.disountImgTab.setImageResource(R.mipmap.index_discount_tab_un_img)
            binding.recommend.root.visibility = View.VISIBLE
            binding.discountList.root.visibility = View.GONE
        } else if (v == binding.recharge) {
            // Same login gate as the badge. A logged-in user goes to QuickRechargeActivity, and
            // the fallback login screen gets a data extra of 0.
            var allow: Boolean = true
            if (SpUtil.getSharedString("token").isNotEmpty()) allow = false
            if (!allow) {
                AppNavigator.startActivityWithData(
                    requireActivity(),
                    QuickRechargeActivity::class.java
                )
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance()
                    .openLoginAuth(false, { code, result ->
                        if (code != 1000) {
                            AppNavigator.startActivityWithData(
                                requireActivity(),
                                LoginActivity::class.java,
                                "data",
                                "0"
                            )
                        }
                    }) { code, result ->
                        if (code == 1000) {
                            val gson = Gson()
                            val oneKeyData = gson.fromJson(result, OneKeyData::class.java)
                            CoroutineScope(Dispatchers.IO).launch {
                                OneKeyLoginHelper.loginWithPhoneToken(
                                    requireActivity(),
                                    oneKeyData.token
                                )
                            }
                        }
                    }
            }
        } else if (v == binding.searchLayout) {
            AppNavigator.startActivityWithData(requireActivity(), SearchHistoryActivity::class.java)
        }
    }

    /**
     * Only logs the lifecycle event, and onPause below does the same.
     */
    override fun onDetach() {
        super.onDetach()
        Logger.log("onDetach")
    }

    override fun onPause() {
        super.onPause()
        Logger.log("onPause")
    }

    override fun onResume() {
        super.onResume()
        // Each loader runs in its own coroutine, so a failure in one does not stop the others.
        lifecycleScope.launch {
            getIndexRecommendListInfo()
        }
        lifecycleScope.launch {
            getSearchDesc()
        }
        // When the first-VIP feature is off, the badge is hidden without any request.
        if (AppConfig.isFirstVipEnabled()) {
            lifecycleScope.launch {
                getFirstVipInfo()
            }
        } else {
            binding.fab.visibility = View.GONE
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // These loads run one after another in a single coroutine. A flow that throws past its
        // catch, such as an empty new-game list, stops the loads after it. The pager may report
        // visibility before the fragment has its view, so the loads wait until it is started.
        if (isVisibleToUser) {
            lifecycleScope.launchWhenStarted {
                getBannerData()
                getIndexRecommendListInfo()
                getClassifyList()
                getTodayNewGameList()
            }
        }
    }
}
