/*
 * Binds YouhuiquanData into the coupon cards on the game detail screen: type, whole-number amount,
 * threshold sentence and claim text. The claim text depends on is_receive and is spread out with
 * runs of spaces.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.YouhuiquanData
import com.xq.qcsy.databinding.ItemDetilYouhuiquanBinding

//游戏详情优惠券列表
class GameDetilYouHuiQuanAdapter : BaseQuickAdapter<YouhuiquanData, GameDetilYouHuiQuanAdapter.GameDetilYouhuiquanViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GameDetilYouhuiquanViewHolder {
        return GameDetilYouhuiquanViewHolder(parent)

    }
    override fun onBindViewHolder(holder: GameDetilYouhuiquanViewHolder, position: Int, item: YouhuiquanData?) {
        holder.binding.couponType.text = item?.type_text
        // The amount is parsed as a double and cut to an int, so "8.50" shows "8". A null item or
        // amount gives a null Int, whose toString() shows "null".
        holder.binding.money.text =item?.deduction_amount?.toDouble()?.toInt().toString()
        if (item?.is_receive ==1){
            // The spaces between characters spread the label across the button; only is_receive ==
            // 1 gets this received text, and any other value gets the claim-now text.
            holder.binding.confirm.text = "已                      领                      取"
        }else{
            holder.binding.confirm.text = "立                      即                      领                      取"
        }
        // The threshold is also cut to an int: "100.00" shows "满100可用", and a null threshold shows
        // "满null可用".
        holder.binding.youhuiquanDesc.text = "满${item?.threshold_amount?.toDouble()?.toInt()}可用"
    }

    class GameDetilYouhuiquanViewHolder(parent: ViewGroup,val binding: ItemDetilYouhuiquanBinding = ItemDetilYouhuiquanBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
