package com.xq.qcsy.moudle.index.dialog

import com.google.gson.Gson
import android.content.Context
import app.util.AppNavigator
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogSearchYindaoBinding
import com.xq.qcsy.moudle.public_.activity.SearchListActivity
import com.xq.zkc.R
import kotlin.collections.toList
import app.config.AppConfig
import app.config.ConfigUtils
import app.util.click

class SearchDescDialog(context: Context): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_yindao
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogSearchYindaoBinding.bind(popupImplView)
        binding.search.click {
            if (binding.edSearch.text.toString().isNotEmpty()) {
                // Spaces are stripped only from the saved history entry; the keyword passed to
                // SearchListActivity keeps them, and an empty keyword still opens the list.
                ConfigUtils.search_history_list.add(binding.edSearch.text.toString().replace(" ",""))
            }
            val sharedPreferences = context.getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // The history is saved as a JSON array under the key "list" in the AppConfig.prefsName()
            // preferences, the form MainActivity reads back.
            editor.putString("list", Gson().toJson(ConfigUtils.search_history_list))
            editor.apply()
            AppNavigator.startActivityWithData(context, SearchListActivity::class.java,"keyword",binding.edSearch.text.toString())
        }

        binding.close.click { dismiss() }
    }
}
