/*
 * Binds game entries to recommendation rows. Each row shows a Glide-loaded icon with rounded
 * corners, the name, the game types joined by a separator and an optional discount label. Tapping
 * a row opens GameDetilActivity with the game id. setData must be called first, since the list and
 * context are lateinit. Recycled rows reuse the ItemViewHolder kept in their tag, so each bind
 * resets every field, including whether the discount label is visible.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import app.util.AppNavigator

import com.xq.qcsy.bean.IndexListGameApp
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.zkc.R

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.request.RequestOptions

class IndexTodayRecommendAdapter: BaseAdapter() {

    lateinit var listData: List<IndexListGameApp>
    lateinit var context: Context

    fun setData(context: Context, list: List<IndexListGameApp>) {
        this.listData = list
        this.context = context
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return listData.size
    }

    override fun getItem(index: Int): Any {
        return listData[index]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemViewHolder: ItemViewHolder
        val view: View
        if (null == convertView) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.item_today_recommend, null, false)
            itemViewHolder = ItemViewHolder(view)
        } else {
            itemViewHolder = convertView.tag as ItemViewHolder
        }
        val item = listData[position]
        itemViewHolder.layout.setOnClickListener {
            onItemClick(item)
        }

        // The load is tied to the context's lifecycle and uses the shared rounded-corner options.
        // Calling into() on a reused ImageView replaces that view's earlier request.
        Glide.with(context).load(item.icon).apply(option).into(itemViewHolder.icon)

        itemViewHolder.nameText.text = item.name

        // Each type gets the escaped separator in front of it, and drop(1) then removes the
        // leading one. For example, types [A, B] build sep A sep B, which becomes A sep B. An
        // empty list leaves an empty label.
        var tags = ""
        item.game_type.forEach {
            tags += "\u4e28$it"
        }

        itemViewHolder.tagText.text = tags.drop(1)

        // The label shows only for a non-null, non-empty ratio other than "10.0"; for example,
        // "8.5" is shown with the escaped suffix after it. Every other case hides the label, so a
        // recycled row never keeps an old one.
        if (item.discount_ratio != null && item.discount_ratio != "10.0") {
            if (item.discount_ratio!!.isNotEmpty()) {
                itemViewHolder.discountText.visibility = View.VISIBLE
                itemViewHolder.discountText.text = "${item.discount_ratio}\u6298"
            } else {
                itemViewHolder.discountText.visibility = View.GONE
            }
        } else {
            itemViewHolder.discountText.visibility = View.GONE
        }
        return itemViewHolder.rootView
    }

    private fun onItemClick(data: IndexListGameApp) {
        AppNavigator.startActivityWithData(context, GameDetilActivity::class.java, "id", data.id.toString())
    }

    /**
     * Built once per adapter and shared by every row. RoundedCorners takes its radius in pixels.
     */
    private val option =  RequestOptions().transform(RoundedCorners(40))

    class ItemViewHolder(view: View) {

        // 缓存控件（创建一次即可）
        val layout: LinearLayout = view.findViewById(R.id.layout)!!
        val rootView: View = view
        val icon: ImageView = view.findViewById(R.id.title_img)!!
        val nameText: TextView = view.findViewById(R.id.name)!!
        val tagText: TextView = view.findViewById(R.id.tag)!!
        val discountText: TextView = view.findViewById(R.id.discount)!!

        init {
            // 将控件缓存
            view.tag = this
        }
    }
}
