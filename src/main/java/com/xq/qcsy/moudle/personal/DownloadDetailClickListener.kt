/*
 * Item-click handler for a download game list that opens GameDetilActivity for the tapped game. It
 * can be passed directly wherever a click lambda is expected.
 */
package com.xq.qcsy.moudle.personal

import android.view.View
import app.util.AppNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity

class DownloadDetailClickListener(
        private val fragment: PersonalFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item is cast to PlateGameListData, so the adapter may hold only that type,
        // and its game_app_id is passed as a string under the key "id".
        AppNavigator.startActivityWithData(
                fragment.requireActivity(),
                GameDetilActivity::class.java,
                "id",
                (adapter.items[position] as PlateGameListData).game_app_id.toString()
        )
    }

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = onItemClick(adapter, view, position)

}
