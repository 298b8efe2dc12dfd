/*
 * A full-screen popup that closes when its main layout is tapped. Before closing, it writes
 * isFirstLookGame = "1" to the shared preferences named by AppConfig.prefsName().
 */
package com.xq.qcsy.moudle.classify.dialog

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.xq.qcsy.databinding.FrameDetilYindaoBinding
import com.xq.zkc.R
import app.config.AppConfig
import app.util.click

class DetilYindaoDialog(context: Context) : FullScreenPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val bind = FrameDetilYindaoBinding.bind(popupImplView)
        bind.mainLayout.click {
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = context.getSharedPreferences(AppConfig.prefsName(), 0)
            val editor = sharedPreferences.edit()
            editor.putString("isFirstLookGame", "1")
            // apply() writes to disk asynchronously, so dismiss() runs without waiting for the
            // write.
            editor.apply()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.frame_detil_yindao
    }

}
