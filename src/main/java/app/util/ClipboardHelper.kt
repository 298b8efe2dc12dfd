/*
 * Copies text to the system clipboard as a plain-text clip, using the same string as both the
 * clip's label and its content.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 复制文本到剪贴板.
 */
object ClipboardHelper {

    /**
     * copyToClipBoard
     *
     * @param page String?
     * @param ctx Context?
     */
    fun copyToClipboard(page: String?, ctx: Context?) {
        val myClipboard: ClipboardManager? = ctx?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val myClip: ClipData = ClipData.newPlainText(page, page)
        myClipboard!!.setPrimaryClip(myClip)
    }
}
