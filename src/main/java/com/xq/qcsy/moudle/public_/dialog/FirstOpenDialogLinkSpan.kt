/*
 * Acts as the clickable link in FirstOpenDialog's body text. A tap opens XieyiActivity with a
 * "type" extra picked by matching a substring of the wrapped URLSpan's URL. Drawing colors the
 * link and underlines it.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.zkc.R
import app.util.AppNavigator
import app.util.Logger

class FirstOpenDialogLinkSpan(private val urlSpan: URLSpan,private val dialog: FirstOpenDialog) : ClickableSpan(){
    override fun onClick(widget: View) {
        val url = urlSpan.url
        // Only URLs containing the checked substring open the "register" page. The first anchor
        // matches, while the second and any other URL open "privacy".
        if(url.contains("baidu")){
            AppNavigator.startActivityWithData(dialog.context,
                XieyiActivity::class.java,
                "type",
                "register"
            )
        }else{
            AppNavigator.startActivityWithData(dialog.context,
                XieyiActivity::class.java,
                "type",
                "privacy"
            )
        }
        Logger.log("url","URL-click:"+urlSpan.url)
    }
    override fun updateDrawState(ds: TextPaint) {
        // 可以自定义链接文本的样式
        ds.color = dialog.resources.getColor(R.color.color_3685F7)
        ds.isUnderlineText = true
    }

}
