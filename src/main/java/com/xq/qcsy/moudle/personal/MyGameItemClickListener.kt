/*
 * Item-click handler for the user's own games that deletes the tapped game. It logs the position,
 * starts the server-side deletion and drops the row from the list.
 */
package com.xq.qcsy.moudle.personal

import android.view.View
import app.util.Logger
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.UserGameListItemData
import kotlinx.coroutines.launch

class MyGameItemClickListener(
        private val fragment: PersonalFragment,
        private val data: UserGameListItemData
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Logger.log("personal myGameAdapter", position.toString())
        // The deletion runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle
        // is destroyed, and the row is removed without waiting for it.
        fragment.lifecycleScope.launch { fragment.deleteItem(data[position].user_game_id) }
        fragment.myGameAdapter.removeAt(position)
    }

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = onItemClick(adapter, view, position)

}
