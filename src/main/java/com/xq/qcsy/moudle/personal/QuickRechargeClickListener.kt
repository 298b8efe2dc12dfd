/*
 * Item-click handler that opens QuickRechargeActivity for the tapped game. The game is chosen
 * through AppConfig instead of launch data.
 */
package com.xq.qcsy.moudle.personal

import android.view.View
import app.util.AppNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import app.config.AppConfig

class QuickRechargeClickListener(
        private val data: UserGameListItemData,
        private val fragment: PersonalFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This uses the entry's id, not game_app_id. It must be set before navigation because the
        // activity is started with no id of its own.
        AppConfig.setGameId(data[position].id.toString())
        AppNavigator.startActivityWithData(
                fragment.requireActivity(),
                QuickRechargeActivity::class.java
        )
    }

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = onItemClick(adapter, view, position)
}
