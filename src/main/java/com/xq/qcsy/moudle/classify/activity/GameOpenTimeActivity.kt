package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.OpenGameData
import com.xq.qcsy.databinding.ActivityGameOpenTimeBinding
import d4.OpenGameAdapter
import f4.ApiUrls
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.util.SpUtil
import w7.c
import w7.d
import w7.e
import w7.h
import w7.k

/**
 * Shows the opening-time list for the game whose id is passed in the "id" extra.
 */
class GameOpenTimeActivity : BaseActivity<ActivityGameOpenTimeBinding>(), View.OnClickListener {
    private val adapter = OpenGameAdapter()
    private var gameId: String? = null

    override fun getViewBinding() = ActivityGameOpenTimeBinding.inflate(layoutInflater)

    private fun initViews() {
        statusBar()
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.title.text = "开服表"
        // The id may be null when the extra is missing; it is still sent as game_app_id.
        gameId = intent.getStringExtra("id")
        binding.openGameList.apply {
            // The grid uses three columns.
            numColumns = 3
            horizontalSpacing = 10
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * The list is fetched again on every resume, so it refreshes when the user returns to the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            fetchOpenTimeList()
        }
    }

    /**
     * Sends the user token and id from preferences and asks for at most 50 entries.
     */
    private suspend fun fetchOpenTimeList() {
        e.a(
            d.a(
                (h.j
                    .b(ApiUrls.openTimeListUrl())
                    .q(false)
                    .j("usertoken", SpUtil.getString("token"))
                    .j("userid", SpUtil.getString("userid")) as k)
                    .v("game_app_id", gameId)
                    .v("limit", 50),
                c.a.a(typeOf<BaseListResponseData<OpenGameData>>().javaType)
            )
        ).catch {
            // Errors end the flow after showing a toast, so the grid keeps its previous data.
            OpenTimeErrorHandler().handleError(this, it)
        }.collect {
            adapter.setData(QinCaiGameApplication.getContext(), it.list)
            // The adapter is set again after each load so the grid shows the new data.
            binding.openGameList.adapter = adapter
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.titleBar.back -> finish()
        }
    }
}
