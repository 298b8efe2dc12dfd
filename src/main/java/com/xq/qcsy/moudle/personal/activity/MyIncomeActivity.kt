/*
 * Shows the user's income summary and two paged lists, income records and invite records, each in
 * its own pull-to-refresh layout that the header tabs switch between. The summary is fetched again
 * on every resume. Each list's load pulls the next page through HttpClient and RequestFlow,
 * finishes the matching refresh or load-more, and then either replaces or appends the adapter's
 * items. Both lists share one PageInfo and one totalPage field, so the page counter follows
 * whichever list was reset or loaded last.
 */
package com.xq.qcsy.moudle.personal.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.adapter.InviteAdapter
import com.xq.qcsy.adapter.InviteIncomeAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.IncomeInfoData
import com.xq.qcsy.bean.InviteIncomeListData
import com.xq.qcsy.bean.InviteListData
import com.xq.qcsy.databinding.ActivityMyIncomeBinding
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.PageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.AppNavigator
import app.util.Logger
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import app.http.RequestFlow
import app.http.toFlow

class MyIncomeActivity : BaseActivity<ActivityMyIncomeBinding>(), View.OnClickListener {

    /**
     * Single page cursor shared by both lists; the load methods reset it before a first-page
     * fetch, and the fetch methods read its page and isRefresh.
     */
    private val refreshHelper = PageInfo()
    /**
     * Last total_page from whichever list response came in most recently, compared against the
     * page cursor after each load.
     */
    private var totalPage=0
    override fun getViewBinding()=ActivityMyIncomeBinding.inflate(layoutInflater)
    /**
     * Each response overwrites these lists with only the page it carries; the adapters, not these
     * fields, hold the accumulated rows.
     */
    private var incomeList= arrayListOf<InviteIncomeListData>()
    private var inviteList= arrayListOf<InviteListData>()
    private val inviteAdapter=InviteAdapter()
    private val inviteIncomeAdapter=InviteIncomeAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the summary also updates after coming back from
        // the withdraw screen.
        lifecycleScope.launch { fetchIncomeInfo() }
    }

    /**
     * Requests wallet info with type "income" and writes the current, total and withdrawn amounts
     * into the header; failures only show a toast.
     */
    private suspend fun fetchIncomeInfo() {
        val request = HttpClient.get(ApiUrls.walletInfo())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("type", "income")
        RequestFlow.wrap(request.toFlow<IncomeInfoData>())
            .catch { e ->
                ToastUtils.show(e.message ?: e.toString())
            }
            .collect { info ->
                binding.nowIncomeMoney.setText(info.income)
                binding.totalIncome.setText("累计收益：" + info.total_income)
                binding.withdrawMoney.setText("已提现：" + info.total_withdraw)
            }
    }

    /**
     * Wires the click listeners, starts on the income tab with the invite layout hidden, and loads
     * the first income page right away.
     */
    private fun initViews() {
        statusBar()
        binding.title.title.setText("我的收益")
        binding.title.back.setOnClickListener(this)
        binding.incomeRecordLayout.setOnClickListener(this)
        binding.inviteRecordLayout.setOnClickListener(this)
        binding.withdraw.setOnClickListener(this)

        binding.incomeLayout.visibility=View.VISIBLE
        binding.inviteLayout.visibility=View.GONE
        binding.incomeList.layoutManager= LinearLayoutManager(this)
        binding.inviteList.layoutManager= LinearLayoutManager(this)
        binding.inviteList.adapter=inviteAdapter
        binding.incomeList.adapter=inviteIncomeAdapter
        loadIncomeList()
        bindRefreshListener()
        // Load-more calls the fetch directly without a reset, so it requests whatever page the
        // shared cursor currently holds.
        binding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch { fetchInviteIncomeList() }
        }
        // The invite list gets its pull-to-refresh here, while the income list gets its own
        // through bindRefreshListener().
        binding.refreshLayoutInvite.setOnRefreshListener {
            loadInviteList()
        }
        binding.refreshLayoutInvite.setOnLoadMoreListener {
            lifecycleScope.launch { fetchInviteList() }
        }

    }

    private fun bindRefreshListener() {
        binding.refreshLayout.apply {
            setOnRefreshListener {
                loadIncomeList()
            }
        }
    }

    /**
     * Resets the shared cursor before fetching, so the income fetch treats the response as a
     * refresh and replaces the adapter contents.
     */
    private fun loadIncomeList() {
        refreshHelper.reset()
        lifecycleScope.launch { fetchInviteIncomeList() }
    }

    private fun loadInviteList() {
        refreshHelper.reset()
        lifecycleScope.launch { fetchInviteList() }
    }

    /**
     * Loads one page of invite records for the current cursor page, using the same pattern as the
     * income fetch but on the invite layout and adapter.
     */
    private suspend fun fetchInviteList() {
        val request =
            HttpClient.get(ApiUrls.inviteList())
                .add("usertoken", SpUtil.getSharedString("token"))
                .add("userid", SpUtil.getSharedString("userid"))
                .add("page", refreshHelper.page)
        RequestFlow.wrap(request.toFlow<BaseListResponseData<InviteListData>>())
            .catch { e ->
                ToastUtils.show(e.message ?: e.toString())
                // The error path still has to end the spinner, or the refresh or load-more
                // indicator keeps running after a failed request.
                if (refreshHelper.isRefresh){
                    binding.refreshLayoutInvite.finishRefresh()
                }else{
                    binding.refreshLayoutInvite.finishLoadMore()
                }
            }
            .collect { data ->
                totalPage=data.total_page
                inviteList = data.list as ArrayList<InviteListData>
                // A refresh replaces the adapter's rows via submitList, and a load-more appends
                // the new page via addAll.
                if (refreshHelper.isRefresh){
                    binding.refreshLayoutInvite.finishRefresh()
                    inviteAdapter.submitList(inviteList)
                }else{
                    binding.refreshLayoutInvite.finishLoadMore()
                    inviteAdapter.addAll(inviteList)
                }
                // past the last page: stop offering load-more
                if ( refreshHelper.page> totalPage) {
                    binding.refreshLayoutInvite.setNoMoreData(true)
                } else {
                    // With page 2 and total_page 2 the check fails, so nextPage() runs; when the
                    // next load-more's page is above 2, no more data is set.
                    refreshHelper.nextPage()
                }
            }
    }

    /**
     * Loads one page of income records for the current cursor page and updates the income refresh
     * layout and adapter.
     */
    private suspend fun fetchInviteIncomeList() {

        val request =
                HttpClient.get(ApiUrls.inviteIncomeList())
                    .add("usertoken", SpUtil.getSharedString("token"))
                    .add("userid", SpUtil.getSharedString("userid"))
                    .add("page", refreshHelper.page)
        RequestFlow.wrap(request.toFlow<BaseListResponseData<InviteIncomeListData>>())
                    .catch { e ->
                        if (refreshHelper.isRefresh){
                            binding.refreshLayout.finishRefresh()
                        }else{
                            binding.refreshLayout.finishLoadMore()
                        }
                        ToastUtils.show(e.message ?: e.toString())
                    }
                    .collect { data ->
                        totalPage=data.total_page
                        // The cast requires the response list to be an ArrayList at runtime; any
                        // other list type throws here.
                        incomeList = data.list as ArrayList<InviteIncomeListData>
                        if (refreshHelper.isRefresh){
                            binding.refreshLayout.finishRefresh()
                            inviteIncomeAdapter.submitList(incomeList)
                        }else{
                            binding.refreshLayout.finishLoadMore()
                            inviteIncomeAdapter.addAll(incomeList)
                        }
                        // Logs the number of rows in the page just received.
                        Logger.log("getInviteIncomeList", data.list.size.toString())
                        // past the last page: stop offering load-more
                        if ( refreshHelper.page> totalPage) {
                            binding.refreshLayout.setNoMoreData(true)
                        } else {
                            // The cursor only moves forward after a successful page, so a failed
                            // request repeats the same page on the next load-more.
                            refreshHelper.nextPage()
                        }
                    }
            }

    /**
     * Back closes the screen, the two record tabs restyle the headers and reload their list from
     * the first page, and withdraw opens the withdraw screen.
     */
    override fun onClick(view: View?) {
        if (view==binding.title.back){
            finish()
        }else if (view==binding.incomeRecordLayout){
            // The chosen tab gets its indicator image, the dark colour and bold text, while the
            // other tab drops to the grey colour and normal weight.
            binding.incomeRecordImg.visibility=View.VISIBLE
            binding.incomeRecordText.setTextColor(ContextCompat.getColor(applicationContext,R.color.color_1D2129))
            binding.incomeRecordText.setTypeface(Typeface.DEFAULT_BOLD)
            binding.inviteRecordImg.visibility=View.GONE
            binding.inviteRecordText.setTextColor(ContextCompat.getColor(applicationContext,R.color.color_919AA5))
            binding.inviteRecordText.setTypeface(Typeface.DEFAULT)
            binding.incomeLayout.visibility=View.VISIBLE
            binding.inviteLayout.visibility=View.GONE
            // Each switch to the tab resets the shared cursor and reloads, so the list never
            // resumes from the page the other tab left behind.
            loadIncomeList()
        }else if (view==binding.inviteRecordLayout){
            binding.inviteRecordImg.visibility=View.VISIBLE
            binding.inviteRecordText.setTextColor(ContextCompat.getColor(applicationContext,R.color.color_1D2129))
            binding.inviteRecordText.setTypeface(Typeface.DEFAULT_BOLD)
            binding.incomeRecordImg.visibility=View.GONE
            binding.incomeRecordText.setTextColor(ContextCompat.getColor(applicationContext,R.color.color_919AA5))
            binding.incomeRecordText.setTypeface(Typeface.DEFAULT)
            binding.incomeLayout.visibility=View.GONE
            binding.inviteLayout.visibility=View.VISIBLE
            loadInviteList()
        }else if (view==binding.withdraw){
            // Opens the withdraw screen without extra data; onResume refreshes the summary when it
            // returns.
            AppNavigator.startActivityWithData(this, WithdrawActivity::class.java)
        }
    }


}
