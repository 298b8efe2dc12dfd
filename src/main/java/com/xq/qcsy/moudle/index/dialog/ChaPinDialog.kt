package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import app.util.AppNavigator
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogChapinBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.qcsy.moudle.public_.activity.WebviewActivity
import com.xq.zkc.R
import app.util.click

/**
 * Popup whose image click routes by targetType: 1 opens a web page with value as url and
 * value_text as title, 2 and 3 pass value as "id". Any other targetType opens nothing but still
 * runs dismiss().
 */
class ChaPinDialog(private val targetType: Int, private val value: String,private val value_text:String,private val Img:String,context: Context): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chapin
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogChapinBinding.bind(popupImplView)
        Glide.with(context).load(Img).into(binding.img)
        binding.img.click {
            when (targetType) {
                1 -> AppNavigator.startActivityWithData(context,WebviewActivity::class.java,"url",value,"title",value_text)
                2 -> AppNavigator.startActivityWithData(context,GameDetilActivity::class.java,"id",value)
                3 -> AppNavigator.startActivityWithData(context,TopicActivity::class.java,"id",value)
            }
            // Runs after the when, so every image click reaches dismiss() whatever the targetType.
            dismiss()
        }
        binding.close.click {
            dismiss()
        }
    }
}
