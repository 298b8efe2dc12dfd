/*
 * Merges saved download records into a game list, then shows that list in a popup dialog. When
 * invoked with the records, it looks for each list item's first record whose apk_id equals the
 * item's id. It copies that record's download state and whether its file exists, then stores the
 * list in the shared ref and builds the dialog from ref.element. Items with no record keep their
 * earlier values, and an empty record list skips matching entirely.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.OpenGameData
import com.xq.qcsy.databinding.ActivityGameOpenTimeBinding
import com.xq.qcsy.adapter.OpenGameAdapter
import app.config.ApiUrls
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.util.SpUtil
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser

class GameOpenTimeActivity : BaseActivity<ActivityGameOpenTimeBinding>(), View.OnClickListener {
    private val adapter = OpenGameAdapter()
    private var gameId: String? = null

    override fun getViewBinding() = ActivityGameOpenTimeBinding.inflate(layoutInflater)

    private fun initViews() {
        statusBar()
        binding.title.back.setOnClickListener(this)
        binding.title.title.text = "开服表"
        gameId = intent.getStringExtra("id")
        binding.openGameList.apply {
            numColumns = 3
            horizontalSpacing = 10
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Runs on every resume, so coming back to this screen reloads the list.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            fetchOpenTimeList()
        }
    }

    /**
     * The limit parameter caps the results at 50 entries.
     */
    private suspend fun fetchOpenTimeList() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient
                    .post(ApiUrls.openTimeListUrl())
                    .setAssemblyEnabled(false)
                    .addHeader("usertoken", SpUtil.getSharedString("token"))
                    .addHeader("userid", SpUtil.getSharedString("userid"))
                    .add("game_app_id", gameId)
                    .add("limit", 50),
                ResponseParser.wrap<BaseListResponseData<OpenGameData>>(typeOf<BaseListResponseData<OpenGameData>>().javaType)
            )
        ).catch {
            OpenTimeErrorHandler().handleError(this, it)
        }.collect {
            // The adapter is attached after its data is set, on each emission.
            adapter.setData(QinCaiGameApplication.context, it.list)
            binding.openGameList.adapter = adapter
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Only the title bar's back button is handled, and it closes the screen.
            binding.title.back -> finish()
        }
    }
}
