/*
 * Feeds a banner whose pages are each a list of items. Binding a page builds a fresh inner adapter
 * with a vertical layout and submits that page's items to it. A tap on an inner row opens
 * GameDetilActivity with that item's id.
 */
package com.xq.qcsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateListDataItem
import com.xq.qcsy.databinding.ItemHotListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.youth.banner.adapter.BannerAdapter
import app.util.AppNavigator
import app.util.Logger

class SearchHistoryShuAdapter(
    val activity: FragmentActivity,
    datas: List<List<PlateListDataItem>>,
) :
    BannerAdapter<List<PlateListDataItem>, SearchHistoryShuAdapter.SearchHistoryListViewHolder>(
        datas
    ) {

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): SearchHistoryShuAdapter.SearchHistoryListViewHolder {
        return SearchHistoryShuAdapter.SearchHistoryListViewHolder(parent!!)
    }

    override fun onBindView(
        holder: SearchHistoryListViewHolder?,
        item: List<PlateListDataItem>?,
        position: Int,
        size: Int,
    ) {
        // The adapter is built anew on each bind, so a reused holder keeps nothing from the page
        // it showed before.
        val adapter = SearchShuHotListAdapter(activity)
        holder!!.binding.hotList.layoutManager =
            LinearLayoutManager(QinCaiGameApplication.context)
        Logger.log("index", item.toString())
        adapter.submitList(item)
        holder!!.binding.hotList.adapter = adapter
        // itemPosition indexes this page's list, so a tap on the second row opens the item at
        // index 1 and passes its id as a string extra under "id".
        adapter.setOnItemClickListener { _, _, itemPosition ->
            AppNavigator.startActivityWithData(
                QinCaiGameApplication.context,
                GameDetilActivity::class.java, "id", item!![itemPosition].id.toString()
            )
        }
        Logger.log("item", item.toString())
        Logger.log("position", position.toString())
    }

    class SearchHistoryListViewHolder(
        parent: ViewGroup,
        val binding: ItemHotListBinding = ItemHotListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
