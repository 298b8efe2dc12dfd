/*
 * Shows a paged list of games matching the keyword passed in the intent, inside an editable search
 * box, and lets the user request a missing game. initView wires the list through
 * QuickAdapterHelper and loads the first page. Refresh, load-more and the keyboard search action
 * all end in fetchSearchList, which shares one PageInfo to decide whether results replace or
 * extend the list and whether to advance the page. Once the server count is reached, a one-row
 * footer adapter offering a game request is attached, and each reload removes it again. Requesting
 * a game needs a stored token; without one, one-key login opens and falls back to LoginActivity.
 */
package com.xq.qcsy.moudle.public_.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.adapter.FootRequestGameAdapter
import com.xq.qcsy.adapter.SearchListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.databinding.ActivitySearchListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.public_.dialog.RequestGameDialog
import com.xq.zkc.R
import com.chad.library.adapter.base.QuickAdapterHelper
import app.config.ApiUrls
import app.config.AppConfig
import app.config.ConfigUtils
import app.config.PageInfo
import popup.PopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.AppNavigator
import app.util.ErrorLogger
import app.util.Logger
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.http.HttpClient
import app.http.toFlow

class SearchListActivity : BaseActivity<ActivitySearchListBinding>(), View.OnClickListener {
    private lateinit var searchListAdapter: SearchListAdapter
    private lateinit var footRequestGameAdapter: FootRequestGameAdapter
    private lateinit var build: QuickAdapterHelper
    /**
     * Shared by every fetch: page is the page to request next, and isRefresh picks whether a
     * response replaces or extends the list.
     */
    private val paging = PageInfo()

    private fun initView() {
        statusBar(R.color.color_F5F6F8)
        binding.tvKeyword.text = Editable.Factory.getInstance().newEditable(intent.getStringExtra("keyword"))
        binding.searchList.layoutManager = LinearLayoutManager(applicationContext)
        searchListAdapter = SearchListAdapter(this)
        footRequestGameAdapter = FootRequestGameAdapter(this)
        build = QuickAdapterHelper.Builder(searchListAdapter).build()
        binding.searchList.adapter = build.adapter

        reloadSearchList()

        binding.back.setOnClickListener(this)
        binding.tvKeyword.setOnEditorActionListener(this::onSearchEditorAction)
        Logger.log("SearchListActivity", intent.getStringExtra("keyword"))

        binding.smartLayout.setOnRefreshListener(this::onRefresh)
        binding.smartLayout.setOnLoadMoreListener(this::onLoadMore)
    }

    /**
     * The search term sent is whatever the text box holds when the request is built, not the
     * keyword argument.
     */
    private suspend fun fetchSearchList(keyword: String) {
        HttpClient.get(ApiUrls.gameList())
            .add("limit", 10)
            .add("search", binding.tvKeyword.text.toString())
            .add("page", paging.page)
            .toFlow<BaseListResponseData<GameApp>>()
            .catch { e ->
                ErrorLogger.log(e)
                // Stops whichever spinner is running so a failed request does not leave the layout
                // stuck loading.
                if (paging.isRefresh) {
                    binding.smartLayout.finishRefresh()
                } else {
                    binding.smartLayout.finishLoadMore()
                }
            }
            .collect { response ->
                // 空态 / 列表显隐
                if (response.list.isNotEmpty()) {
                    binding.smartLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.smartLayout.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    // The request button is only wired here, when a response comes back empty.
                    binding.requestGame.setOnClickListener(this)
                }

                if (paging.isRefresh) {
                    // A refresh replaces the list and clears the no-more-data flag so load-more
                    // works again.
                    searchListAdapter.submitList(response.list)
                    binding.smartLayout.finishRefresh()
                    binding.smartLayout.resetNoMoreData()
                } else {
                    searchListAdapter.addAll(response.list)
                    binding.smartLayout.finishLoadMore()
                }
                Logger.log("getSearchList:" + response.count + "==" + paging.page)
                // 没有更多数据
                if (paging.page * 10 >= response.count) {
                    binding.smartLayout.setNoMoreData(true)
                    // Added each time the end is reached; reloadSearchList removes it before
                    // fetching again.
                    build.addAfterAdapter(footRequestGameAdapter)
                    // A single element makes the footer show exactly one row.
                    val newList = arrayListOf("")
                    footRequestGameAdapter.submitList(newList)
                } else {
                    paging.nextPage()
                }

                // Re-set on every response so the click passes the search_id of the latest result.
                searchListAdapter.setOnItemClickListener { adapter, _, position ->
                    AppNavigator.startActivityWithData(
                        this@SearchListActivity,
                        GameDetilActivity::class.java,
                        "id",
                        adapter.items[position].id.toString(),
                        "search_id",
                        response.search_id.toString()
                    )
                }
                footRequestGameAdapter.setOnItemClickListener { _, _, _ ->
                    requestGame()
                }
            }
    }

    private fun runSearch(keyword: String) {
        lifecycleScope.launch {
            fetchSearchList(keyword)
        }
    }

    /**
     * Paging and the no-more-data flag are reset before the coroutine starts, so the fetch runs in
     * refresh mode.
     */
    private fun reloadSearchList() {
        paging.reset()
        binding.smartLayout.resetNoMoreData()
        lifecycleScope.launch {
            // Removes the end-of-list footer so it does not trail the new first page.
            build.removeAdapter(footRequestGameAdapter)
            fetchSearchList(binding.tvKeyword.text.toString())
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        reloadSearchList()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Does not reset paging, so it requests the page advanced by the previous response.
        runSearch(binding.tvKeyword.text.toString())
    }

    private fun requestGame() {
        val token = SpUtil.getSharedString("token")
        // A non-empty stored token opens the request dialog directly; otherwise the user must log
        // in first.
        if (token.isNotEmpty()) {
            PopupConfig.Builder(this).setDismissOnTouchOutside(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView?) {
                    }

                }).applyTo(RequestGameDialog(binding.tvKeyword.text.toString(), this)).show()
        } else {
            val instance = OneKeyLoginManager.getInstance()
            val uiConfig = OneKeyLoginHelper.buildUiConfig(this)
            instance.setAuthThemeConfig(uiConfig, null)
            // The first callback gets the result of opening the auth page, the second the result
            // of the one-key login itself.
            instance.openLoginAuth(false, { i, s -> redirectToLogin(i, s) }, { i, s -> onOneKeyLoginResult(i, s) })
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> {
                finish()
            }

            binding.requestGame -> {
                requestGame()
            }
        }
    }


    override fun getViewBinding(): ActivitySearchListBinding {
        return ActivitySearchListBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun redirectToLogin(code: Int, result: String) {
        // Any code other than 1000 sends the user to the normal login screen.
        if (code != 1000) {
            AppNavigator.startActivityWithData(this, LoginActivity::class.java)
        }
    }

    private fun onOneKeyLoginResult(code: Int, result: String) {
        if (code == 1000) {
            // Only a 1000 result is parsed; its token is passed to the helper on the main thread.
            val data: OneKeyData =
                Gson().fromJson<OneKeyData>(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.Main).launch {
                OneKeyLoginHelper.loginWithPhoneToken(this@SearchListActivity, data.token)
            }
        }
    }

    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //保存数据
            if (binding.tvKeyword.text.toString().isNotBlank()) {
                // Spaces are stripped before saving; blank input is not saved but still triggers a
                // reload.
                ConfigUtils.search_history_list.add(binding.tvKeyword.text.toString().replace(" ", ""))
            }
            reloadSearchList()
            Logger.log("setOnEditorActionListener" + ConfigUtils.search_history_list.toArray().toList())
            // The whole history is written again after every search action, under the key "list".
            val sharedPreferences: SharedPreferences = getSharedPreferences(AppConfig.prefsName(), MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // The history is saved as a JSON array, the form MainActivity reads back.
            editor.putString("list", Gson().toJson(ConfigUtils.search_history_list))
            editor.apply()
        }
        // Returns true for every action id, so the editor treats each action as handled.
        return true
    }
}
