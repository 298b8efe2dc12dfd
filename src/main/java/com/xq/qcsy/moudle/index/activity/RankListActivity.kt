/*
 * Shows a ranked list of games. Each time the screen resumes, it fetches the list from the
 * rank-list URL, parses it into RankListData items and fills the views. The first three entries go
 * into three fixed slots (guanjun, yajun, jijun), each with an icon, name, discount and type text,
 * and a tap on a slot opens GameDetilActivity. Entries from index 3 onward go to a RecyclerView
 * through RankListAdapter. initViews runs once in onCreate to set up the title bar and layout
 * manager, and the load then repeats on every resume.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.config.ApiUrls

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xq.qcsy.adapter.RankListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.RankListData
import com.xq.qcsy.databinding.ActivityRankListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity

import app.util.click

import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import app.image.RoundedCornersTransform

import app.util.DensityUtils
import app.util.ErrorLogger
import app.util.Logger
import app.util.AppNavigator

/**
 * description ：排行榜
 */
class RankListActivity : BaseActivity<ActivityRankListBinding>() {
    /**
     * Created anew on each load that has more than three entries, and stays uninitialized until
     * such a load happens.
     */
    private lateinit var rankListAdapter: RankListAdapter

    fun initViews() {
        binding.title.title.text = "排行榜"
        statusBar()
        binding.title.back.click {
            finish()
        }
        // Set once here, while the adapter is attached later by each load that has more than three
        // entries.
        binding.rankList.rankList.layoutManager = LinearLayoutManager(applicationContext)
    }

    /**
     * The opt-in covers KType.javaType, which turns typeOf<List<RankListData>>() into a Java Type
     * that keeps the element type for the parser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadRankList() {
        // Errors from the request or parsing go to ErrorLogger in catch, and collect is then
        // not reached, so the views keep whatever they showed before.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.get(ApiUrls.rankListUrl()),
                ResponseParser.wrap<List<RankListData>>(typeOf<List<RankListData>>().javaType)
            )
        )
            .catch {
                ErrorLogger.log(it)
            }
            .collect { list ->
                val requestOptions =
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransform(DensityUtils.dp2px(applicationContext, 10f))
                    )
                // Entry 0 fills the guanjun slot only when the list has at least one item, so an
                // empty list leaves all three slots and the recycler untouched.
                if (list.isNotEmpty()) {
                    // The discount text is set below even when this view is hidden, so an empty
                    // discount_ratio still becomes the bare suffix.
                    if (list[0].discount_ratio.isNotEmpty()){
                        binding.rankList.guanjunDiscount.visibility = View.VISIBLE
                    }else binding.rankList.guanjunDiscount.visibility = View.GONE
                    Glide.with(this).load(list[0].icon).apply(requestOptions)
                        .into(binding.rankList.guanjunImg)
                    binding.rankList.guanjunName.text = list[0].name
                    binding.rankList.guanjunDiscount.text = list[0].discount_ratio + "折"
                    // The lambda captures this emission's list, so a tap opens the detail screen
                    // for the entry shown now, passing its id as a String under "id".
                    binding.rankList.guanjun.click {
                        AppNavigator.startActivityWithData(this, GameDetilActivity::class.java, "id", list[0].id.toString())
                    }
                    var stringBuilder: String = ""
                    // game_type must be non-null here, or the !! throws. Because catch only sees
                    // upstream errors, that throw escapes collect instead of reaching ErrorLogger.
                    // For example, ["A","B"] builds "丨A丨B".
                    list[0].game_type!!.forEach {
                        stringBuilder += "丨$it"
                    }
                    // drop the leading separator
                    binding.rankList.guanjunType.text = stringBuilder.drop(1)
                }
                // Fills the yajun slot the same way from entry 1, and a one-item list skips this
                // block and the next.
                if (list.size >= 2) {
                    if (list[1].discount_ratio.isNotEmpty()){
                        binding.rankList.yajunDiscount.visibility = View.VISIBLE
                    }else binding.rankList.yajunDiscount.visibility = View.GONE
                    Glide.with(this).load(list[1].icon).apply(requestOptions)
                        .into(binding.rankList.yajunImg)
                    binding.rankList.yajunName.text = list[1].name
                     binding.rankList.yajunDiscount.text = list[1].discount_ratio + "折"
                    binding.rankList.yajun.click {

                        AppNavigator.startActivityWithData(this, GameDetilActivity::class.java, "id", list[1].id.toString())
                    }
                    var stringBuilder: String = ""
                    list[1].game_type!!.forEach {
                        stringBuilder += "丨$it"
                    }
                    binding.rankList.yajunType.text = stringBuilder.drop(1)
                }
                // Fills the jijun slot the same way from entry 2.
                if (list.size >= 3) {
                    if (list[2].discount_ratio.isNotEmpty()){
                        binding.rankList.jijunDiscount.visibility = View.VISIBLE
                    }else binding.rankList.jijunDiscount.visibility = View.GONE
                    Glide.with(this).load(list[2].icon).apply(requestOptions)
                        .into(binding.rankList.jijunImg)
                    binding.rankList.jijunName.text = list[2].name
                    binding.rankList.jijunDiscount.text = list[2].discount_ratio + "折"
                    binding.rankList.jijun.click {
                        AppNavigator.startActivityWithData(this, GameDetilActivity::class.java, "id", list[2].id.toString())
                    }
                    var stringBuilder: String = ""
                    list[2].game_type!!.forEach {
                        stringBuilder += "丨$it"
                    }
                    binding.rankList.jijunType.text = stringBuilder.drop(1)
                }

                // With 5 entries, indices 3 and 4 go to the adapter, and with exactly 3 the
                // adapter is never created or attached.
                if (list.size > 3) {
                    rankListAdapter = RankListAdapter(this )
                    binding.rankList.rankList.adapter = rankListAdapter
                    rankListAdapter.submitList(list.subList(3, list.size))
                    // Copies indices 3 through size-1 into a new list and submits it, replacing
                    // the sublist submitted above with the same items.
                    val dataList: MutableList<RankListData> = mutableListOf()
                    for (i in 3 until list.size) {
                        list[i]?.let {
                            dataList.add(it)
                        }
                    }
                    rankListAdapter.submitList(dataList)
                }
                // Runs for every emission, including an empty list.
                Logger.log("getRankListData", list.toString())
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Each return to the screen starts a new load in lifecycleScope, which refreshes the slots and
     * the adapter, and the coroutine is cancelled when the activity is destroyed.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            loadRankList()
        }
    }

    /**
     * Inflates with the activity's own layoutInflater and no parent view.
     */
    override fun getViewBinding(): ActivityRankListBinding {
        return ActivityRankListBinding.inflate(layoutInflater)
    }
}
