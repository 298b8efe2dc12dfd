/*
 * Shows banner pages, each holding a list of NewGameItemData in its own vertical RecyclerView. The
 * banner hands each page its inner list. On bind, the page gets a LinearLayoutManager and a new
 * NewGameBannerListAdapter, and that list is submitted to it. Taps on a row open
 * GameDetilActivity, passing the item's id as a string extra under "id".
 */
package com.xq.qcsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.databinding.BannerNewgameBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.youth.banner.adapter.BannerAdapter
import app.util.AppNavigator

class NewGameBannerAdapter(val activity: FragmentActivity, datas:List<List<NewGameItemData>>) : BannerAdapter<List<NewGameItemData>, NewGameBannerAdapter.NewGameBannerAdapterViewHolder>(
    datas
) {

    class NewGameBannerAdapterViewHolder(
        parent: ViewGroup,
        val binding: BannerNewgameBinding = BannerNewgameBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ): RecyclerView.ViewHolder (binding.root)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): NewGameBannerAdapterViewHolder {
        return NewGameBannerAdapterViewHolder(parent!!)
    }

    override fun onBindView(holder: NewGameBannerAdapterViewHolder?, list: List<NewGameItemData>?, position: Int, size: Int) {
        // The layout manager and adapter are created on every bind. A recycled page holder
        // therefore replaces the previous page's adapter and never shows its rows.
        holder?.binding?.newgame?.layoutManager = LinearLayoutManager(QinCaiGameApplication.context)
        val adapter = NewGameBannerListAdapter()
        holder?.binding?.newgame?.adapter = adapter
        adapter.submitList(list)
        // Position here is the index within this page's list, so tapping the third row of any page
        // selects list[2]. The activity starts from the application context, not from the stored
        // activity.
        adapter.setOnItemClickListener{adapter, view, position ->
            AppNavigator.startActivityWithData(QinCaiGameApplication.context,
                GameDetilActivity::class.java, "id",list!![position].id.toString())
        }
    }
}
