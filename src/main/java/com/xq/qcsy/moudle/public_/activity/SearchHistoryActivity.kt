/*
 * Shows saved search keywords, loads a hot list into a banner, and sends typed or tapped keywords
 * to SearchListActivity. The history lives in the shared ConfigUtils.search_history_list. search
 * appends to that list, saveHistory writes the whole list as JSON to shared preferences, and
 * showHistory rebuilds the tag views from it on every resume.
 */
package com.xq.qcsy.moudle.public_.activity

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.config.ApiUrls
import app.config.AppConfig
import app.config.ConfigUtils
import app.http.HttpClient
import app.http.toFlow
import app.util.AppNavigator
import app.util.ErrorLogger
import app.util.ListUtils
import app.util.click
import com.google.gson.Gson
import com.xq.qcsy.adapter.SearchHistoryShuAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.PlateListDataItem
import com.xq.qcsy.databinding.ActivitySearchHistoryBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * description ：搜索: the history kept in ConfigUtils.search_history_list (SP "list"), the hot list,
 * and the search box that opens SearchListActivity.
 */
class SearchHistoryActivity : BaseActivity<ActivitySearchHistoryBinding>() {

    override fun getViewBinding(): ActivitySearchHistoryBinding = ActivitySearchHistoryBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar()
        binding.back.click { finish() }
        // Only empties the text box; the saved history is untouched.
        binding.clear.click { binding.edGameText.setText("") }
        // Only space characters are stripped, so "a b " is searched as "ab".
        binding.search.click { search(binding.edGameText.text.toString().replace(" ", "")) }
        binding.deleteHistory.click {
            // Clearing, saving and redrawing in this order leaves memory, preferences and screen
            // all empty together.
            ConfigUtils.search_history_list.clear()
            saveHistory()
            showHistory()
        }
        lifecycleScope.launch { getHotList() }
    }

    override fun onResume() {
        super.onResume()
        // SearchListActivity adds its own searches to the history, so it is redrawn on return.
        showHistory()
    }

    private fun search(keyword: String) {
        // A blank keyword is not stored but still opens the results page.
        if (keyword.isNotBlank()) {
            // Repeats are appended as well; showHistory hides them with distinct.
            ConfigUtils.search_history_list.add(keyword)
            saveHistory()
        }
        AppNavigator.startActivityWithData(this, SearchListActivity::class.java, "keyword", keyword)
    }

    private fun saveHistory() {
        getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
            .putString("list", Gson().toJson(ConfigUtils.search_history_list)).apply()
    }

    private fun showHistory() {
        // Views are removed first so that repeated onResume calls do not stack copies of each tag.
        binding.searchHistory.removeAllViews()
        // distinct keeps the first occurrence in list order, so ["a", "b", "a"] shows a, b.
        for (keyword in ConfigUtils.search_history_list.distinct()) {
            val tag = TextView(this)
            tag.text = keyword
            tag.setPadding(24, 12, 24, 12)
            // Tapping a tag searches again, which appends the keyword to the list once more.
            tag.click { search(keyword) }
            binding.searchHistory.addView(tag)
        }
    }

    /**
     * A failed request is only logged, which leaves the hot banner without an adapter.
     */
    private suspend fun getHotList() {
        HttpClient.get(ApiUrls.hotSearchList())
            .toFlow<List<PlateListDataItem>>()
            .catch { ErrorLogger.log(it) }
            .collect { list ->
                // Each banner page shows five hot games.
                binding.searchHotListShu.addBannerLifecycleObserver(this)
                binding.searchHotListShu.setAdapter(SearchHistoryShuAdapter(this, ListUtils.splitList(list, 5)))
            }
    }
}
