/*
 * Offers a named game with three buttons: cancel and download dismiss the popup and store the
 * user's choice through ConfigUtils, while online opens H5GameActivity and leaves the popup open.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import app.util.AppNavigator
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogDownloadPlategameBinding
import com.xq.qcsy.moudle.public_.activity.H5GameActivity
import com.xq.zkc.R
import app.config.ConfigUtils
import app.util.click

/**
 * name is only shown as the label; url and id are passed unchanged as the "h5game" and "id" extras
 * to H5GameActivity.
 */
class DownloadDialog(context: Context, private val name:String,private val url:String,private val id:String): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_download_plategame
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogDownloadPlategameBinding.bind(popupImplView)
        binding.concel.click {
            dismiss()
            // Cancel stores false and download stores true, always after dismiss().
            ConfigUtils.setDownloadChoice(false)
        }
        binding.gameName.text=name
        binding.online.click {
            // No dismiss() and no setDownloadChoice call here, so this path records no choice.
            AppNavigator.startActivityWithData(context,H5GameActivity::class.java,"h5game",url,"id",id)
        }
        binding.download.click {
            dismiss()
            ConfigUtils.setDownloadChoice(true)
        }

    }
}
