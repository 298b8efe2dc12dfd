/*
 * Lists system news rows with a title and update time, colouring each title by its status. Tapping
 * a row opens the news detail screen for that item's id and greys its title straight away.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.SystemNewsData
import com.xq.qcsy.databinding.ItemSystemNewsBinding
import com.xq.qcsy.moudle.personal.activity.NewsDetilActivity
import com.xq.zkc.R
import app.util.click
import app.util.AppNavigator

class SystemNewsAdapter :
    BaseQuickAdapter<SystemNewsData, SystemNewsAdapter.ItemNewsViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemNewsViewHolder {
        return ItemNewsViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ItemNewsViewHolder,
        position: Int,
        data: SystemNewsData?
    ) {
        // Only status 1 gets the dark title colour; any other value, null included, gets grey.
        if (data?.status == 1) {
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_1D2129))
        } else {
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_86909C))
        }
        holder.binding.title.text = data?.title
        holder.binding.time.setText(data?.updated_at_text)

        holder.binding.layout.click {
            // The id is passed as a string; a null id becomes "null" through toString on a
            // nullable value.
            AppNavigator.startActivityWithData(
                context,
                NewsDetilActivity::class.java,
                "type", "news", "id", data?.id.toString()
            )
            // Only the view is greyed, and data.status is left unchanged. A later rebind of this
            // row sets the colour from status again.
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_86909C))
        }

    }

    class ItemNewsViewHolder(
        parent: ViewGroup,
        val binding: ItemSystemNewsBinding = ItemSystemNewsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)



}
