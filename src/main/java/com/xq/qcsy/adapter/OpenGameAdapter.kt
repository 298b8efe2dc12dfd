/*
 * Binds open-server entries to rows that show a formatted time, a relative day label and the name.
 * Each row is coloured by whether its day label contains either of two escaped markers. setData
 * stores the list and context and refreshes the view. getView reuses the OpenGameViewHolder kept
 * in a recycled row's tag. The context is nullable, but getView casts and dereferences it, so
 * setData must be called before any row is drawn.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util.DateUtils

import com.xq.qcsy.bean.OpenGameData
import com.xq.zkc.R

class OpenGameAdapter: BaseAdapter() {

    lateinit var listData: List<OpenGameData>
    var context: Context? = null

    fun setData(context: Context, list: List<OpenGameData>) {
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
        val openGameViewHolder: OpenGameViewHolder
        val view: View
        if (null == convertView) {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.item_opengame, null, false)
            openGameViewHolder = OpenGameViewHolder(view)
        } else {
            openGameViewHolder = convertView.tag as OpenGameViewHolder
        }
        val item = listData[position]

        // open_time is converted to Long and passed to DateUtils for both labels. The same
        // conversion and getFriendlyDate call are repeated in the condition below.
        openGameViewHolder.timeText.text = DateUtils.formatTimestamp(item.open_time.toLong(), false)
        openGameViewHolder.dayText.text = DateUtils.getFriendlyDate(item.open_time.toLong())
        openGameViewHolder.serviceNameText.text = item.name

        // If the day label contains either marker, the row gets the highlighted icon and
        // color_FF664D on both texts. Otherwise it gets the alternate icon, with separate colours
        // for the day and the time. Both branches set all three views, so a recycled row never
        // keeps the previous row's icon or colours.
        if (DateUtils.getFriendlyDate(item.open_time.toLong()).contains("\u4eca\u65e5") || DateUtils.getFriendlyDate(item.open_time.toLong()).contains("\u660e\u65e5")) {
            openGameViewHolder.gameImage.setImageResource(R.mipmap.opengame_icon)
            openGameViewHolder.dayText.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF664D))
            openGameViewHolder.timeText.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF664D))
        } else {
            openGameViewHolder.gameImage.setImageResource(R.mipmap.opengame_icon_al)
            openGameViewHolder.dayText.setTextColor(ContextCompat.getColor(context!!, R.color.color_8792A1))
            openGameViewHolder.timeText.setTextColor(ContextCompat.getColor(context!!, R.color.color_1D2129))
        }

        return openGameViewHolder.rootView
    }

    class OpenGameViewHolder(view: View) {

        // 缓存控件（创建一次即可）
        val gameImage: ImageView = view.findViewById(R.id.game_img)!!
        val dayText: TextView = view.findViewById(R.id.game_day)!!
        val timeText: TextView = view.findViewById(R.id.game_time)!!
        val serviceNameText: TextView = view.findViewById(R.id.service_name)!!

        val rootView: View = view

        init {
            // 将控件缓存
            view.tag = this
        }
    }
}
