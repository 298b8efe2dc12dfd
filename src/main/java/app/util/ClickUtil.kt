package app.util

import android.view.View

/**
 * Debounced clicks: a tap within 1 s of this view's previous accepted tap is ignored.
 * Same rule as DateUtils.isFastClick, but the time is kept per listener: that getter's state is
 * global, and some handlers (SelectPayTypeDialog confirm) check it again inside the click.
 */
object ClickUtil {

    /** [view] may be null (findViewById result); then nothing is set. */
    fun click(view: View?, action: (View) -> Unit) {
        // Each call has its own variable, captured by its listener, so every view debounces
        // separately. Calling click again on a view starts it fresh.
        var lastClickTime = 0L
        view?.setOnClickListener {
            val now = System.currentTimeMillis()
            // Because it starts at 0, the first tap always passes.
            if (now - lastClickTime >= 1000) {
                lastClickTime = now
                action(it)
            }
        }
    }
}

fun View?.click(action: (View) -> Unit) {
    ClickUtil.click(this, action)
}
