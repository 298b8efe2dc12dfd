/*
 * Opens the system installer for an APK file named by a URI or path string. It does so only when
 * external storage is mounted and the file exists; otherwise it returns without doing anything. On
 * API 24 and above the file is passed as a FileProvider content URI, and below that as a plain
 * file URI.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

object ApkInstaller {
    fun installApk(mContext: Context, target: String) {
        val FILE_TOTAL_SIZE =
            Environment.MEDIA_MOUNTED //SDCard可读写
        val state = Environment.getExternalStorageState()
        var file: File? = null
        if (state == FILE_TOTAL_SIZE) {
            val uri = Uri.parse(target)
            file = uri.path?.let { File(it) }
            Logger.log("target",file.toString())
            if (file!!.exists()) {
                //如果存在就提示用户去安装
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK lets startActivity work when mContext is not an Activity, such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (Build.VERSION.SDK_INT >= 24) {  //如果当前系统版本在安卓7.0以上
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val apkUri =
                        FileProvider.getUriForFile(mContext, "com.xq.qcsy.fileprovider", file)//在AndroidManifest中的android:authorities值
                    Logger.log("uri",apkUri.toString())
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(file),
                        "application/vnd.android.package-archive"
                    )
                }
                mContext.startActivity(intent)
            }
        }
    }
}
