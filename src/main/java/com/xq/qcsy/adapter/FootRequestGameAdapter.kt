/*
 * Gives each String item one row from the item_try_request_game layout. Rows are inflated with the
 * given activity as the context. Bind leaves the row as inflated, so only the number of items
 * matters.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.zkc.R

class FootRequestGameAdapter  (val fContext: FragmentActivity):BaseQuickAdapter<String, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from fContext, not from the context argument, so the row takes the
        // activity's theme.
        val itemView = LayoutInflater.from(fContext).inflate(R.layout.item_try_request_game, parent, false)
        return ViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) {

    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }
}
