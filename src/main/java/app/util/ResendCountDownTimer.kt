/*
 * Drives a resend label on a TextView once start() is called. Each tick shows the whole seconds
 * left and keeps the view unclickable. On finish it restores the 再次获取 text, the main_color colour
 * and clickability.
 */
package app.util

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.xq.zkc.R

class ResendCountDownTimer(
    val context: Context,
    millisInFuture: Long,
    countDownInterval: Long,
    private val tv_resendSmsCode: TextView
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        tv_resendSmsCode.setClickable(false)
        // Integer division truncates, e.g. 59600 ms shows "59s".
        tv_resendSmsCode.setText("${millisUntilFinished / 1000}s")
    }

    override fun onFinish() {
        tv_resendSmsCode.setText("再次获取")
        tv_resendSmsCode.setTextColor(context.resources.getColor(R.color.main_color))
        tv_resendSmsCode.isClickable = true
    }
}
