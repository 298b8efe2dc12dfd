/*
 * Renders coupon rows: name, spend threshold, deduction amount, validity period and type, then
 * colors and images chosen by status. Both amounts are converted to Double and truncated to whole
 * yuan. Statuses 1, 2 and 4 each set the full styling. Any other status keeps whatever styling the
 * recycled row had before.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.CouponData
import com.xq.qcsy.databinding.ItemCouponListBinding
import com.xq.zkc.R

import app.util.Logger

class CoupnoAdapter : BaseQuickAdapter<CouponData, CoupnoAdapter.CouponListViewHolder>() {

    override fun onBindViewHolder(holder: CouponListViewHolder, position: Int, item: CouponData?) {
        holder.binding.name.text = item?.name
        // toInt truncates, so a threshold of 99.9 shows as 满99元可用.
        holder.binding.couponFactor.text = "满${item?.threshold_amount?.toDouble()?.toInt()}元可用"
        holder.binding.couponMoney.text = "￥${item?.deduction_amount?.toDouble()?.toInt()}"
        Logger.log("onBindViewHolder", item?.end_time_text)
        // An end_time of 0 shows permanent validity. Otherwise the start and end texts are joined
        // with a hyphen.
        if (item?.end_time == 0L) holder.binding.couponTime.text = "永久有效"
        else holder.binding.couponTime.text = "${item?.start_time_text}-${item?.end_time_text}"
        holder.binding.couponType.text = item?.type_text
        when (item?.status) {
            // Status 1 uses the normal background and arrow, dark text and a red confirm label,
            // and hides the corner icon.
            1 -> {
                holder.binding.couponTime.setTextColor(ContextCompat.getColor(context,R.color.color_86909C))
                holder.binding.name.setTextColor(ContextCompat.getColor(context,R.color.color_1D2129))
                holder.binding.confirm.setTextColor(ContextCompat.getColor(context,R.color.color_FF4D44))
                holder.binding.arrowIcon.setImageResource(R.mipmap.coupon_arrow)
                holder.binding.topBg.setBackgroundResource(R.mipmap.coupon_bg)
                holder.binding.exceedIcon.visibility = View.GONE
            }
            // Status 2 keeps the name and time text dark but greys the confirm label. It shows
            // already_coupon_icon on the faded background.
            2 -> {
                holder.binding.couponTime.setTextColor(ContextCompat.getColor(context,R.color.color_86909C))
                holder.binding.name.setTextColor(ContextCompat.getColor(context,R.color.color_1D2129))
                holder.binding.confirm.setTextColor(ContextCompat.getColor(context,R.color.color_C9CDD4))
                holder.binding.exceedIcon.visibility = View.VISIBLE
                holder.binding.exceedIcon.setImageResource(R.mipmap.already_coupon_icon)
                holder.binding.arrowIcon.setImageResource(R.mipmap.exceed_coupon_arrow)
                holder.binding.topBg.setBackgroundResource(R.mipmap.exceed_coupon_img)
            }
            // Status 4 greys all three texts and shows exceed_icon on the same faded background as
            // status 2.
            4 -> {
                holder.binding.couponTime.setTextColor(ContextCompat.getColor(context,R.color.color_C9CDD4))
                holder.binding.name.setTextColor(ContextCompat.getColor(context,R.color.color_C9CDD4))
                holder.binding.confirm.setTextColor(ContextCompat.getColor(context,R.color.color_C9CDD4))
                holder.binding.exceedIcon.visibility = View.VISIBLE
                holder.binding.exceedIcon.setImageResource(R.mipmap.exceed_icon)
                holder.binding.arrowIcon.setImageResource(R.mipmap.exceed_coupon_arrow)
                holder.binding.topBg.setBackgroundResource(R.mipmap.exceed_coupon_img)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CouponListViewHolder = CouponListViewHolder(
        parent
    )

    /**
     * The holder inflates its own row from the parent when it is built, so onCreateViewHolder only
     * passes the parent.
     */
    class CouponListViewHolder(
        parent: ViewGroup,
        val binding: ItemCouponListBinding = ItemCouponListBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
