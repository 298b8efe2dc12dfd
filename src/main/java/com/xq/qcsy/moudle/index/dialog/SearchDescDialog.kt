package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import app.util.AppNavigator
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogSearchYindaoBinding
import com.xq.qcsy.moudle.public_.activity.SearchListActivity
import com.xq.zkc.R
import a6.g_2
import config.ConfigUtils
import extensions.click

class SearchDescDialog(context: Context): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_yindao
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogSearchYindaoBinding.bind(popupImplView)
        binding.search.click {
            if (binding.edSearch.text.toString().isNotEmpty()) {
                // Spaces are stripped only from the saved history entry; the keyword passed on
                // line 244 keeps them, and an empty keyword still opens the list.
                ConfigUtils.search_history_list.add(binding.edSearch.text.toString().replace(" ",""))
            }
            AppNavigator.startActivityWithData(context, SearchListActivity::class.java,"keyword",binding.edSearch.text.toString())
        }
        // This write runs in onCreate, not on search, so it stores the history as it was when the
        // popup opened.
        val sharedPreferences = context.getSharedPreferences(ConfigUtils.prefName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val json = ConfigUtils.search_history_list.toArray()
        // The history array is serialized under the key "list" in the ConfigUtils.prefName
        // preferences.
        editor.putString("list", g_2.k(json).toString())
        editor.apply()

        binding.close.click { H() }
    }
}
