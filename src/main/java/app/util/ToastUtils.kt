/*
 * Shows short toasts on the application context, so callers need no Activity; the resource-id
 * overload resolves its text and reuses the String path.
 */
package app.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.xq.qcsy.application.QinCaiGameApplication

object ToastUtils {

    fun show(msg: String?) {
        Toast.makeText(QinCaiGameApplication.context, msg, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes resId: Int) {
        show(QinCaiGameApplication.context.getString(resId))
    }
}

/** Toasts this text. */
fun String?.showToast() {
    ToastUtils.show(this)
}
