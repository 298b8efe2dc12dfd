/*
 * Binds YouhuiquanData coupons into the row holder of CoupnoAdapter, sharing its layout. Each row
 * shows name, threshold, whole-number amount, validity text, type and a claim button whose text
 * reflects is_receive.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.YouhuiquanData

//游戏详情优惠券列表
class GameDetilCouponlistAdapter : BaseQuickAdapter<YouhuiquanData, CoupnoAdapter.CouponListViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CoupnoAdapter.CouponListViewHolder {
        return CoupnoAdapter.CouponListViewHolder(parent)
    }
    override fun onBindViewHolder(holder: CoupnoAdapter.CouponListViewHolder, position: Int, item: YouhuiquanData?) {

        holder.binding.name.text = item?.name
        holder.binding.couponFactor.text = "满${item?.threshold_amount}元可用"
        holder.binding.couponMoney.text = "￥${item?.deduction_amount?.toDouble()?.toInt()}"
        // valid_type 1 shows valid_time_text; 2 shows a start-end range, or "永久有效" when
        // start_time_text is empty. Any other value leaves the time text as it was.
        if (item?.valid_type ==1){
            holder.binding.couponTime.text = item.valid_time_text
        }else if (item?.valid_type ==2){
            if (item.start_time_text.isEmpty()){
                holder.binding.couponTime.text = "永久有效"
            }else{
                holder.binding.couponTime.text = "${item.start_time_text}-${item.end_time_text}"
            }
        }
        holder.binding.couponType.text = item?.type_text


        // Only is_receive == 1 reads "已领取"; every other value, null included, reads "领取".
        if (item?.is_receive ==1){
            holder.binding.confirm.text = "已领取"
        }else{
            holder.binding.confirm.text = "领取"
        }
        // The confirm button is made visible on every bind, whatever the claim state.
        holder.binding.confirm.visibility = View.VISIBLE

    }


}
