/*
 * A centered popup that reuses the loading layout to spin an image once and then closes itself. It
 * has no buttons, so the animation's end is the only thing that dismisses it.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.databinding.DialogLoadingBinding
import com.xq.zkc.R

@SuppressLint("ViewConstructor")
class UnLockDiscountDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }

    override fun onCreate() {
        super.onCreate()
        var binding = DialogLoadingBinding.bind(popupImplView)
        // The animation is loaded fresh for each popup, so its listener belongs to this popup
        // alone.
        var rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.roate_loading)
        binding.loadingImg.startAnimation(rotateAnimation)
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener{
            // Nothing needs to happen when the rotation starts.
            override fun onAnimationStart(p0: Animation?) {

            }

            // dismiss() is called once the rotation from R.anim.roate_loading ends, so that animation's
            // duration sets how long the popup stays up.
            override fun onAnimationEnd(p0: Animation?) {
                dismiss()
            }

            // A repeat does not dismiss the popup. Only the end of the whole animation does.
            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }
}
