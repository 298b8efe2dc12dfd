/*
 * Shows a bottom share sheet that encodes url as a 148 by 148 QR code on creation and loads it
 * into binding.img through Glide. Each button takes a snapshot of shareView at scale 1f and shares
 * it, with true for wechat and false for comment.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.app.Activity
import android.graphics.Color
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.databinding.DialogShareImgBinding
import com.xq.zkc.R
import app.util.click
import app.util.PhotoHelper
import app.util.QrCodeUtils
import app.util.ShareHelper

class QuickShareImgDialog(
    private val url: String,
    private val context: Activity
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        val binding = DialogShareImgBinding.bind(popupImplView)
        // The !! throws a NullPointerException in onCreate if the generator returns null for this
        // url.
        val bitmap = QrCodeUtils.createQRCodeBitmap(url, 148, 148, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)!!

        Glide.with(context)
            .load(bitmap)
            .into(binding.img)

        // Both targets share a snapshot of the whole share view
        binding.wechat.click {

            // The capture happens at click time, so the snapshot holds the view as it is currently
            // drawn.
            val pic = PhotoHelper.captureView(binding.shareView, 1f)
            ShareHelper.shareImage(context, true, pic)
        }

        binding.comment.click {

            val pic = PhotoHelper.captureView(binding.shareView, 1f)
            ShareHelper.shareImage(context, false, pic)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_img
    }
}
