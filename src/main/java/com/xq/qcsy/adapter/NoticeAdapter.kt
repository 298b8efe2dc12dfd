/*
 * Binds NoticeData items into SystemNewsAdapter's news holder. The title colour follows is_read,
 * and pinned notices get an icon and a resized, coloured "置顶" label before the name. Tapping a row
 * opens NewsDetilActivity for that notice and greys the title at once.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.NoticeData
import com.xq.qcsy.moudle.personal.activity.NewsDetilActivity
import com.xq.zkc.R
import app.util.click
import app.util.IconImageSpan
import app.util.AppNavigator

/**
 * The adapter keeps no state of its own; every visual choice comes from the bound item's fields.
 */
class NoticeAdapter : BaseQuickAdapter<NoticeData, SystemNewsAdapter.ItemNewsViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SystemNewsAdapter.ItemNewsViewHolder {
        return SystemNewsAdapter.ItemNewsViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: SystemNewsAdapter.ItemNewsViewHolder,
        position: Int,
        item: NoticeData?
    ) {
        // Only is_read == 0 gets the darker colour; any other value, or a null item, gets the grey
        // one.
        if (item?.is_read == 0) {
            holder.binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_1D2129))
        } else {
            holder.binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_86909C))
        }
        // top_time must be non-null here; any value above 0 marks the notice as pinned.
        if (item?.top_time!! > 0) {
            val blueSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_F53F3F))
            val span = IconImageSpan(context, R.mipmap.top_img)
            val sizeSpan = RelativeSizeSpan(0.8f)
            // The leading space is the slot that the icon span replaces at index 0, and indices 1
            // to 3 cover "置顶". For example, the name "公告" gives " 置顶 公告", and the name after index
            // 3 stays unstyled.
            val content = " 置顶 ${item.name}"
            val builder = SpannableStringBuilder(content).apply {
                setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(blueSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.binding.title.text = builder
        } else {
            holder.binding.title.text = item.name
        }
        holder.binding.time.text = item.updated_at_text
        holder.binding.layout.click {
            // The detail screen receives two string extras: type "notice" and the id converted to
            // text.
            AppNavigator.startActivityWithData(context, NewsDetilActivity::class.java,"type","notice","id",item.id.toString())
            // Only the view colour changes on tap; item.is_read is left as it was, so a later bind
            // of this row sets the colour from is_read again.
            holder.binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_86909C))
        }
    }
}
