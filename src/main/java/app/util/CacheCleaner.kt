/*
 * Measures, formats and deletes the app's internal and external cache directories; the external
 * one is included only while external storage is mounted. deleteFile and calculateSize recurse
 * through subdirectories, and getCacheSizeText passes the summed byte count to formatSize.
 */
package app.util

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * 缓存清理器.
 */
object CacheCleaner {
    /**
     * 清理缓存.
     *
     * @param context Context?
     */
    fun clearCache(context: Context?) {
        deleteFile(context?.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { //如果有SD卡
            deleteFile(context?.externalCacheDir)
        }
    }
    /**
     * 清理文件.
     *
     * @param file File?
     * @return Boolean?
     */
    fun deleteFile(file: File?): Boolean? {
        // Children are deleted depth-first before the directory itself, because a non-empty
        // directory cannot be deleted; the first child that fails stops the walk with false.
        if (null != file && file.isDirectory) {
            val list = file.list()
            for (aList in list!!) {
                val success = deleteFile(File(file,aList))
                if (!success!!) {
                    return false
                }
            }
        }
        // A null file gives null; otherwise this is the result of deleting the now-emptied
        // directory or the plain file.
        return file?.delete()
    }

    /**
     * 获取文件大小.
     *
     * @param file File
     * @return Long
     */
    fun calculateSize(file: File?): Long {
        var size = 0L
        try {
            // A null file or an unreadable directory throws into the catch, so the result is
            // whatever had been summed so far, which is 0 for null.
            val fileList = file!!.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                size +=  if (fileList[i].isDirectory) {
                    calculateSize(fileList[i])
                } else{
                    fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
    /**
     * 格式化大小
     * @param size
     * @return
     */
    fun formatSize(size: Long): String {
        // Integer division drops bytes below a whole kilobyte: 1,500 bytes become 1 KB, which
        // shows as "0.00M".
        val kiloByte = size /  1024
        // Two decimals of a megabyte: 1,572,864 bytes is 1536 KB, shown "1.50M".
        return String.format("%.2f", kiloByte / 1024.0) + "M"
    }
    /**
     * 获取缓存大小
     * @param context
     * @return CacheSize Text
     */
    fun getCacheSizeText(context: Context?): String? {
        var cacheSize = context?.cacheDir?.let { calculateSize(it) }
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { //如果有SD卡
            val n= context?.externalCacheDir?.let { calculateSize(it) }
            cacheSize = cacheSize!! + n!!
        }
        return if (cacheSize == null) {
            null
        } else {
            this.formatSize(cacheSize)
        }
    }
}
