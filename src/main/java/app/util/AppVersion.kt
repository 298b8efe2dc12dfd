/*
 * Reads this app's own version code and version name from PackageManager and returns both as
 * strings.
 */
package app.util

import android.content.Context

object AppVersion {
    /**
     * 获取应用版本code
     */
    fun getVersionCode(context: Context): String {
        val packageManager = context.packageManager
        // Flags 0 fetch only the basic package info, which already holds both version fields.
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionCode.toString()
    }

    /**
     * 获取应用版本name
     */
    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName.toString()
    }

}
