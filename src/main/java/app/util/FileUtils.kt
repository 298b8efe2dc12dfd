package app.util

import android.net.Uri
import java.io.File

object FileUtils {
    fun deleteFile(uriStr: String?): Boolean {
        // A pathless uriStr leaves file null, and the check below then returns false.
        val uri = Uri.parse(uriStr)
        val path = uri.path

        val file = if (path != null) File(path) else null
        Logger.log("FileUtils", file.toString())

        return if (file != null && file.exists() && file.isFile) {
            Logger.log("FileUtils", "删除成功")
            file.delete()
        } else {
            Logger.log("FileUtils", "删除失败")
            false
        }
    }
}
