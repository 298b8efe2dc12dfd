/*
 * Backs an AdapterView with a list of classification entries. setData stores the TypeData list and
 * context and triggers a redraw. getView inflates a row, or reuses one through the holder cached
 * in its tag, and fills in the name. Tapping the name opens MoreGameActivity with that entry's
 * name and id. setData must run before the adapter is queried, because the list and context are
 * lateinit.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import app.util.AppNavigator

import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.zkc.R

import app.util.click

class IndexClassifyAdapter: BaseAdapter() {

    lateinit var listData: List<TypeData>
    lateinit var context: Context

    /**
     * Keeps a reference to the given list, then notifyDataSetChanged makes the view call getCount
     * and getView again.
     */
    fun setData(context: Context, list: List<TypeData>) {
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
        val indexClassifyViewHolder: IndexClassifyViewHolder
        val view: View
        if (null == convertView) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.item_index_classify_list, null, false)
            indexClassifyViewHolder = IndexClassifyViewHolder(view)
        } else {
            indexClassifyViewHolder = convertView.tag as IndexClassifyViewHolder
        }
        val item = listData[position]

        indexClassifyViewHolder.nameText.text = item.name
        // The listener is set again on every bind, so a recycled row always opens the entry it now
        // shows.
        indexClassifyViewHolder.nameText.click {
            AppNavigator.startActivityWithData(context, MoreGameActivity::class.java, "title", item.name, "game_type_id", item.id.toString())
        }

        return indexClassifyViewHolder.rootView
    }

    class IndexClassifyViewHolder(view: View) {

        // 缓存控件（创建一次即可）
        val nameText: TextView = view.findViewById(R.id.name)!!
        val rootView: View = view

        init {
            // 将控件缓存
            view.tag = this
        }
    }
}
