/*
 * Shows category names as a single-choice list. The selected row uses the main color and shows its
 * image; other rows are grey with the image hidden. Selection is kept both in selectedPosition and
 * in each TypeData.flag, and a click clears the flag at the old index. setSelectedPosition must
 * therefore set a valid index before any click.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.databinding.ItemClassifyListTextBinding
import com.xq.zkc.R

class ClassifyListAdapter(private val listinfo: MutableList<TypeData>, private val context: Context) :
    RecyclerView.Adapter<ClassifyListAdapter.ClassifyListViewHolder>() {

    private var listener: OnItemClickListener? = null

    /**
     * Holds -1 until setSelectedPosition or a click sets it.
     */
    private var selectedPosition = -1

    inner class ClassifyListViewHolder(val binding: ItemClassifyListTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    private fun onItemClicked(position: Int, holder: ClassifyListViewHolder, v: View) {
        // The listener hears every click, including a click on the row that is already selected.
        // Only the redraw is skipped in that case.
        listener?.onItemClick(position)
        if (selectedPosition == position) return
        listinfo[selectedPosition].flag = false
        notifyItemChanged(selectedPosition)
        // The holder's current position is used here. Flags are then flipped and both the old and
        // the new rows are redrawn.
        selectedPosition = holder.bindingAdapterPosition
        listinfo[selectedPosition].flag = true
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount() = listinfo.size

    override fun onBindViewHolder(holder: ClassifyListViewHolder, position: Int) {
        val item = listinfo[position]
        if (item.flag) {
            holder.binding.name.setTextColor(ContextCompat.getColor(context,R.color.main_color))
            holder.binding.img.visibility = View.VISIBLE
        } else {
            holder.binding.name.setTextColor(ContextCompat.getColor(context,R.color.color_666666))
            holder.binding.img.visibility = View.GONE
        }
        holder.binding.name.text = item.name
        // The click listener is replaced on each bind and captures the position from bind time for
        // the callback.
        holder.binding.root.setOnClickListener { view -> onItemClicked(position, holder, view) }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyListViewHolder =
        ClassifyListViewHolder(
            ItemClassifyListTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * Only the new flag is set. The old flag is not cleared and no redraw is requested, so a call
     * after the list is shown needs its own notify.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        listinfo[selectedPosition].flag = true
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
