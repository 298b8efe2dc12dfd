package app.util

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView

/** The splash screen's 3 s skip countdown, shown as "Ns跳过" on [textView]. */
class SkipCountDownTimer(
    activity: Activity,
    private val textView: TextView
) : CountDownTimer(3000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 2999 ms left shows "2s跳过" and 1999 ms shows "1s跳过".
        textView.text = "${millisUntilFinished / 1000}s跳过"
    }

    override fun onFinish() {
    }
}
