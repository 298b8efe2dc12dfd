/*
 * Shows the user's coupons in one of two modes, chosen by whether the launching intent carries a
 * "money" extra. With an amount, it sends the account, platform game id and amount once to the
 * discount endpoint and fills a second list with the returned coupons; tapping one stores its id
 * through AppConfig and closes the screen. Without an amount, it pages through the user's own
 * coupons with pull-to-refresh and load-more. A shared PageInfo tracks the page, and its refresh
 * flag decides whether each page replaces or extends the list. Coupon detail dialogs are fetched
 * on demand through the same request-and-flow helper.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import popup.PopupConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xq.qcsy.adapter.CoupnoAdapter
import com.xq.qcsy.adapter.KeYongCouPonAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.CouponData
import com.xq.qcsy.bean.GetOrderInfoData
import com.xq.qcsy.bean.YouhuiquanDescData
import com.xq.qcsy.databinding.ActivityCouponListBinding
import com.xq.qcsy.moudle.personal.dialog.YouhuiquanDescDialog
import com.xq.zkc.R
import app.config.AppConfig
import app.config.ApiUrls
import app.config.PageInfo
import app.util.Logger
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import app.http.toFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CouponListActivity : BaseActivity<ActivityCouponListBinding>(), View.OnClickListener,
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Backs the paged list of the user's coupons and is filled only by fetchCouponList.
     */
    private val couponAdapter = CoupnoAdapter()
    /**
     * Backs the order-picking list and is attached to keyongCouponList only after the discount
     * response arrives.
     */
    private val usableCouponAdapter = KeYongCouPonAdapter()
    /**
     * Shared paging state: loadFirstPage resets it, and fetchCouponList advances it after each
     * page that is not the last.
     */
    private val pager = PageInfo()
    /**
     * Empty unless the intent had "money". A non-empty value switches initView into order-picking
     * mode and enables item taps in the paged list.
     */
    private var money: String = ""
    private var platformGameId: String = ""
    private var account: String = ""

    override fun getViewBinding(): ActivityCouponListBinding =
        ActivityCouponListBinding.inflate(layoutInflater)

    /**
     * The right text only gets this listener when a "money" extra was passed, so its branch runs
     * only in order-picking mode.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.title.back -> finish()
            binding.title.rightText -> {
                // 0 selects no coupon
                AppConfig.setCouponId(0)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * No page number is worked out here; fetchCouponList requests whatever page the previous
     * response left in the pager.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        lifecycleScope.launch {
            fetchCouponList()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    /**
     * Sends the user coupon id along with the stored token and userid, then opens a description
     * dialog. On an error it only shows a toast and opens no dialog.
     */
    private suspend fun showCouponDesc(id: Int) {
        HttpClient.post(ApiUrls.youhuiquanDesc())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("user_coupon_id", id)
            .toFlow<YouhuiquanDescData>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect {
                Logger.log("getCouponFanwei", it.end_time.toString())
                // valid_type 1 uses valid_time_text as the validity line. Any other value joins
                // the start and end texts with '-', so "A" and "B" give "A-B".
                if (it.valid_type == 1) {
                    PopupConfig.Builder(this@CouponListActivity).applyTo(
                        YouhuiquanDescDialog(
                            it.type_text,
                            it.game_platform,
                            it.game_app,
                            it.valid_time_text,
                            this@CouponListActivity
                        )
                    ).show()
                } else {
                    PopupConfig.Builder(this@CouponListActivity).applyTo(
                        YouhuiquanDescDialog(
                            it.type_text,
                            it.game_platform,
                            it.game_app,
                            it.start_time_text + '-' + it.end_time_text,
                            this@CouponListActivity
                        )
                    ).show()
                }
            }
    }

    /**
     * Requests pager.page and decides from pager.isRefresh whether the returned items replace the
     * adapter's list or are appended to it.
     */
    private suspend fun fetchCouponList() {
        HttpClient.post(ApiUrls.myCouponList())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("page", pager.page)
            .toFlow<BaseListResponseData<CouponData>>()
            .catch {
                // Stops whichever spinner matches the current mode, so a failed request does not
                // leave the layout busy.
                if (pager.isRefresh) binding.smartRefresh.finishRefresh()
                else binding.smartRefresh.finishLoadMore()
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect {
                if (it.list.isNotEmpty()) {
                    binding.smartRefresh.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    if (pager.isRefresh) {
                        couponAdapter.submitList(it.list)
                        binding.smartRefresh.finishRefresh()
                    } else {
                        couponAdapter.addAll(it.list)
                        binding.smartRefresh.finishLoadMore()
                    }
                } else {
                    // An empty page hides the whole refresh layout and shows emptyView instead.
                    binding.smartRefresh.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
                // Example: with total_page 3, the responses for pages 1 and 2 advance the pager,
                // and page 3 sets no-more-data so load-more stops.
                if (pager.page >= it.total_page) {
                    binding.smartRefresh.setNoMoreData(true)
                } else {
                    pager.nextPage()
                }

                couponAdapter.addOnItemChildClickListener(R.id.fanwei) { _, _, position ->
                    val getCouponInfo = couponAdapter.items[position]
                    Logger.log("addOnItemChildClickListener", getCouponInfo.status.toString())
                    // Range taps open the description only for coupons whose status is 1; other
                    // statuses do nothing.
                    if (getCouponInfo.status == 1) {
                        lifecycleScope.launch {
                            showCouponDesc(couponAdapter.items[position].id)
                        }
                    }
                }

                couponAdapter.setOnItemClickListener { _, _, position ->
                    if (money.isNotEmpty()) {
                        AppConfig.setCouponId(couponAdapter.items[position].id)
                        finish()
                    }
                }
            }
    }

    /**
     * Makes a single request for page 1 with limit 50 and never asks for later pages.
     */
    private suspend fun fetchOrderCoupons() {
        HttpClient.post(ApiUrls.discount())
            .add("game_account", account)
            .add("platform_game_id", platformGameId)
            .add("recharge_money", money)
            .add("page", 1)
            .add("limit", 50)
            .toFlow<GetOrderInfoData>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect {
                usableCouponAdapter.submitList(it.coupon_list)
                // The adapter is set only after the first data arrives, so the list stays blank
                // until the response comes back.
                binding.keyongCouponList.adapter = usableCouponAdapter
                usableCouponAdapter.addOnItemChildClickListener(R.id.fanwei) { _, _, position ->
                    lifecycleScope.launch {
                        // The position indexes it.coupon_list, the same list that was submitted to
                        // the adapter.
                        showCouponDesc(it.coupon_list[position].id)
                    }
                }
                usableCouponAdapter.setOnItemClickListener { _, _, position ->
                    AppConfig.setCouponId(it.coupon_list[position].id)
                    finish()
                }
            }
    }

    private fun initView() {
        statusBar()
        if (intent.hasExtra("money")) {
            // The id and account extras are read with toString on a nullable result, so a missing
            // extra becomes the text "null".
            money = intent.getStringExtra("money").toString()
            platformGameId = intent.getStringExtra("id").toString()
            account = intent.getStringExtra("account").toString()

            binding.title.rightText.text = "暂不使用"
            binding.title.rightText.setOnClickListener(this)
        }
        binding.title.title.text = "优惠券列表"
        binding.title.back.setOnClickListener(this)
        // With a recharge amount the screen picks a usable coupon for the order
        if (money.isNotEmpty()) {
            binding.smartRefresh.visibility = View.GONE
            binding.keyongCouponList.visibility = View.VISIBLE
            binding.keyongCouponList.layoutManager = LinearLayoutManager(this)
            Logger.log("listinfo", money.toString())
            lifecycleScope.launch {
                fetchOrderCoupons()
            }
        } else {
            binding.smartRefresh.visibility = View.VISIBLE
            binding.keyongCouponList.visibility = View.GONE
            binding.smartRefresh.setOnRefreshListener(this)
            binding.smartRefresh.setOnLoadMoreListener(this)
            binding.couponList.layoutManager = LinearLayoutManager(this)
            binding.couponList.adapter = couponAdapter
            loadFirstPage()
        }
    }

    /**
     * Resets the shared pager before fetching, so both the initial load and pull-to-refresh start
     * from PageInfo's first page.
     */
    private fun loadFirstPage(){
        pager.reset()
        lifecycleScope.launch {
            fetchCouponList()
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
