/*
 * Centered popup that shows four constructor-supplied coupon values, each after its fixed label.
 * The values are set once in onCreate and are never refreshed. The close button is the only
 * action, and it dismisses the popup.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.content.Context
import app.util.Logger
import app.util.ClickUtil
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogYouhuiquanDescBinding
import com.xq.zkc.R

class YouhuiquanDescDialog(val type:String, val platform:String, val gamename:String, val time:String, context: Context) :
    CenterPopupView(context){
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_youhuiquan_desc
    }

    override fun onCreate() {
        super.onCreate()
        val bind= DialogYouhuiquanDescBinding.bind(popupImplView)
        // Values are joined to their labels as given, so an empty argument leaves only the label
        // on screen.
        bind.platform.text="适用平台："+platform
        bind.game.text="适用游戏："+gamename
        bind.time.text="有效期："+time
        bind.type.text="适用类型："+type
        Logger.log("YouhuiquanDescDialog",time)
        ClickUtil.click(bind.close){
            dismiss()
        }
    }
}
