/*
 * Shows a bottom share sheet with two buttons. Both call ShareHelper with the same arguments,
 * except that the wechat button passes true and the comment button passes false. linkMode is set
 * at construction and picks the content: either url as a web page or the supplied bitmap pic.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.databinding.DialogShareBinding
import com.xq.zkc.R
import app.util.click
import app.util.ShareHelper

class QucikShareDialog(
    private var url: String,
    private var pic: Bitmap,
    private var linkMode: Boolean,
    private var context: Activity
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        val binding = DialogShareBinding.bind(popupImplView)

        binding.wechat.click {

            // Link mode shares the url as a web page with the app logo as thumbnail
            if (linkMode) {
                // The logo is decoded again on every click, and pic is unused in this branch.
                val icon = BitmapFactory.decodeResource(context.resources, R.drawable.logo)
                ShareHelper.shareWebPage(context, url, true, icon)
            } else {
                ShareHelper.shareImage(context, true, pic)
            }
        }

        binding.comment.click {

            // This branch makes the same linkMode choice as the wechat button, but passes false as
            // the flag.
            if (linkMode) {
                val icon = BitmapFactory.decodeResource(context.resources, R.drawable.logo)
                ShareHelper.shareWebPage(context, url, false, icon)
            } else {
                ShareHelper.shareImage(context, false, pic)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }
}
