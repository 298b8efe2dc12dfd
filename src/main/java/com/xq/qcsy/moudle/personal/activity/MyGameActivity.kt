/*
 * Shows the user's games as a paged list inside a pull-to-refresh layout. initView sets up the
 * title bar, triggers an automatic refresh, attaches the adapter and wires the refresh and
 * load-more gestures to loadList, which runs in lifecycleScope. The shared pageInfo decides which
 * page is requested and whether results replace or extend the list: refresh resets it first, while
 * load-more keeps the page left by the last successful load. Row buttons either store the chosen
 * game id in AppConfig and close the screen, or send a delete request and drop the row.
 */
package com.xq.qcsy.moudle.personal.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.adapter.MyGameAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.databinding.ActivityMygameBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.AppConfig
import app.config.PageInfo
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.Logger
import app.util.showToast
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MyGameActivity: BaseActivity<ActivityMygameBinding>(), View.OnClickListener{
    /**
     * Holds the page number sent to the server and the isRefresh flag that loadList branches on;
     * reset and nextPage are the only calls that change it here.
     */
    private val pageInfo = PageInfo()
    private val myGameAdapter = MyGameAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun refreshList() {
        binding.smartRefresh.autoRefresh()
    }

    /**
     * Failures surface as a toast, using the message or falling back to toString; a successful
     * response is only logged.
     */
    private suspend fun deleteGame(id: Int){
        RequestFlow.wrap(RequestFlow.create(
            HttpClient.post(ApiUrls.deleteUserGame())
                .add("id", id),ResponseParser.wrap<String>(typeOf<String>().javaType)))
            .catch {
                (it.message ?: it.toString()).showToast()
            }.collect {
                Logger.log("deleteItem", it.toString())
            }
    }

    private suspend fun loadList(){
        // Posts the current page number, and the parser gets the Java type of
        // UserGameListItemData; the collected value is then used as a list.
        RequestFlow.wrap(RequestFlow.create(
            HttpClient.post(ApiUrls.userGameList())
                .add("page", pageInfo.page),ResponseParser.wrap<UserGameListItemData>(typeOf<UserGameListItemData>().javaType)))
            .catch {
                (it.message ?: it.toString()).showToast()
                // On failure the matching spinner is stopped so the layout does not stay in its
                // loading state; pageInfo is not advanced, so a retry asks for the same page.
                if (pageInfo.isRefresh){
                    binding.smartRefresh.finishRefresh()
                } else{
                    binding.smartRefresh.finishLoadMore()
                }
            }.collect {
                // An empty page marks no more data; on the first page it also clears the list and
                // finishes the refresh, while the load-more spinner is not finished here.
                if (it.isNotEmpty() && pageInfo.isRefresh){
                    pageInfo.nextPage()
                    binding.smartRefresh.finishRefresh()
                    // The first page replaces the list, later pages are appended, and pageInfo
                    // advances only after a non-empty page.
                    myGameAdapter.submitList(it)
                }else if(it.isNotEmpty() && !pageInfo.isRefresh){
                    pageInfo.nextPage()
                    binding.smartRefresh.finishLoadMore()
                    myGameAdapter.addAll(it)
                } else {
                    if (pageInfo.isRefresh){
                        binding.smartRefresh.finishRefresh()
                        myGameAdapter.submitList(it)
                    }
                    binding.smartRefresh.setNoMoreData(true)
                }
                myGameAdapter.addOnItemChildClickListener(R.id.recharge
                ) { adapter, _, i ->
                    val intent = Intent(applicationContext,
                        QuickRechargeActivity::class.java)
                    // Saves the tapped row's id as the game id in AppConfig, then closes this
                    // screen.
                    AppConfig.setGameId(adapter.items[i].id.toString())
                    finish()
                }
                // The row is dropped from the list at once with removeAt(i), without waiting for the
                // delete request started just above.
                myGameAdapter.addOnItemChildClickListener(R.id.delete) { adapter, _, i ->
                    Logger.log("personal myGameAdapter", i.toString())
                    lifecycleScope.launch {
                        // user_game_id, not id, is sent; lifecycleScope starts on the main thread
                        // immediately, so adapter.items[i] is read before removeAt(i) below shifts
                        // the list.
                        deleteGame(adapter.items[i].user_game_id)
                    }
                    myGameAdapter.removeAt(i)
                }
            }
    }

    private fun initView(){
        statusBar()
        binding.title.title.text = "我的游戏"
        binding.title.back.setOnClickListener(this)
        refreshList()
        binding.mygameList.layoutManager = LinearLayoutManager(applicationContext)
        binding.mygameList.adapter = myGameAdapter
        binding.smartRefresh.setOnRefreshListener {
            // The reset must come before loadList so that the request asks for the first page and
            // the result goes through submitList instead of addAll.
            pageInfo.reset()
            lifecycleScope.launch {
                loadList()
            }
        }

        binding.smartRefresh.setOnLoadMoreListener {
            // No reset here, so the request uses the page that the last non-empty load advanced
            // to.
            lifecycleScope.launch {
                loadList()
            }
        }
    }

    override fun onClick(v: View?) {
        when(v){
            // Only the title's back button is handled; clicks from any other view do nothing.
            binding.title.back -> { finish() }
        }
    }

    override fun getViewBinding(): ActivityMygameBinding {
        return ActivityMygameBinding.inflate(layoutInflater)
    }
}
