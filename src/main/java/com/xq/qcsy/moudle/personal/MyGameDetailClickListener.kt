/*
 * Item-click handler for the user's own games that opens GameDetilActivity for the tapped game. It
 * reads the game from the data it was given rather than from the adapter.
 */
package com.xq.qcsy.moudle.personal

import android.view.View
import app.util.AppNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity

class MyGameDetailClickListener(
        private val fragment: PersonalFragment,
        private val data: UserGameListItemData
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is used as an index into data, not into adapter.items, so both must keep
        // the same order for the right game to open.
        AppNavigator.startActivityWithData(
                fragment.requireActivity(),
                GameDetilActivity::class.java,
                "id",
                data[position].game_app_id.toString()
        )
    }

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = onItemClick(adapter, view, position)

}
