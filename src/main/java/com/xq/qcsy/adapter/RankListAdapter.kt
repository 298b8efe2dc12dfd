/*
 * Binds ranked game entries into list rows, each showing a rounded icon, the name, the opening
 * time, joined type labels, up to three tags, a discount label or an unlock icon, and a rank
 * number. Tapping the row opens the game detail screen, passing the id as a string extra. Tapping
 * the unlock icon hands the item and this adapter to RankListDiscountClick. That handler may write
 * a new discount_ratio into the item and ask this adapter to rebind its row.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.click
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.RankListData
import com.xq.qcsy.databinding.ItemClassifyGameListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.Logger

/**
 * The activity is kept so that click handlers, such as RankListDiscountClick, can open dialogs and
 * login screens against it.
 */
class RankListAdapter(val activity: FragmentActivity) :
    BaseQuickAdapter<RankListData, RankListAdapter.IndexGameListViewHolder>() {
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): IndexGameListViewHolder {
        return IndexGameListViewHolder(parent)
    }

    /**
     * When built with only the parent, it inflates the row binding from the parent's context
     * without attaching it, so RecyclerView can attach the root view itself.
     */
    class IndexGameListViewHolder(
        parent: ViewGroup, val binding: ItemClassifyGameListBinding = ItemClassifyGameListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

    }


    override fun onBindViewHolder(holder: IndexGameListViewHolder, position: Int, data: RankListData?) {
        Logger.log("IndexGameListViewHolder", items.toString())
        // The 12dp radius is converted to pixels for the device density, so the corners look the
        // same size on screens of any density.
        val roundCorners = RoundedCorners(
            DensityUtils.dp2px(
                QinCaiGameApplication.context,
                12f
            )
        ) // 四个角都设置圆角
        // 加载网络图片
        val options = RequestOptions.bitmapTransform(roundCorners)
        // The lambda captures the data of this bind, so the id passed to the detail screen is the
        // one for the item now in this row.
        holder.binding.layoutList.click {
            AppNavigator.startActivityWithData(
                context,
                GameDetilActivity::class.java,
                "id",
                data?.id.toString()
            )
        }
        Glide.with(context).load(data?.icon).apply(options).into(holder.binding.gameListTitleImg)
        holder.binding.gameName.text = data?.name
        // An open_time of exactly 0 shows the dynamic-opening label. Any other value is formatted
        // as a date with the opening suffix. A null item falls to the else branch, and the text is
        // set to null.
        if (data != null && data?.open_time == 0L) holder.binding.gameTime.text = "动态开服"
        else holder.binding.gameTime.text = data?.open_time?.let { "${DateUtils.formatTimestamp(it, true)}开服" }
        // The game types are joined with "丨". For ["A","B"] the loop builds "丨A丨B", and
        // drop(1) then gives "A丨B".
        var gameTypes = ""
        // game_type must be non-null here; an empty list gives an empty text.
        data?.game_type!!.forEach {
            gameTypes += "丨${it}"
        }
        holder.binding.gameTypeText.text = gameTypes.drop(1)
        // An empty ratio or exactly "10.0" shows the unlock icon and hides the label. Any other
        // value shows the label instead, so "8.5" becomes "8.5折".
        if (data?.discount_ratio?.isEmpty() == true || data?.discount_ratio == "10.0") {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        } else {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.visibility = View.VISIBLE
            holder.binding.discountText.text = "${data?.discount_ratio}折"
        }
        // The handler keeps this item and this adapter, so a successful unlock can write the new
        // ratio back and rebind the row.
        holder.binding.downmoneyIcon.click(
            action = RankListDiscountClick(data, this)
        )

        // Tag views are filled by count: one to three tags show that many views and hide the rest.
        // Zero tags, more than three tags or a null list hide all three views.
        if (data?.tags?.size == 1) {
            holder.binding.gameTag1.visibility = View.VISIBLE
            holder.binding.gameTag1.text = data.tags[0]
            holder.binding.gameTag2.visibility = View.GONE
            holder.binding.gameTag3.visibility = View.GONE
        } else if (data?.tags?.size == 2) {
            holder.binding.gameTag1.visibility = View.VISIBLE
            holder.binding.gameTag2.visibility = View.VISIBLE
            holder.binding.gameTag1.text = data.tags[0]
            holder.binding.gameTag2.text = data.tags[1]
            holder.binding.gameTag3.visibility = View.GONE
        } else if (data?.tags?.size == 3) {
            holder.binding.gameTag1.visibility = View.VISIBLE
            holder.binding.gameTag2.visibility = View.VISIBLE
            holder.binding.gameTag3.visibility = View.VISIBLE
            holder.binding.gameTag1.text = data.tags[0]
            holder.binding.gameTag2.text = data.tags[1]
            holder.binding.gameTag3.text = data.tags[2]
        } else {
            holder.binding.gameTag1.visibility = View.GONE
            holder.binding.gameTag2.visibility = View.GONE
            holder.binding.gameTag3.visibility = View.GONE
        }
        holder.binding.gameRankText.visibility = View.VISIBLE
        // Rank numbers start at 4 for position 0, so position 5 shows "9".
        holder.binding.gameRankText.text = "${position + 4}"
        // The typeface is loaded from the asset file on every bind of every row.
        holder.binding.gameRankText.typeface = Typeface.createFromAsset(
            QinCaiGameApplication.context.assets,
            "HelveticaNeue-MediumItalic-12.ttf"
        )

    }
}
