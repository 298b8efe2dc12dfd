package app.util

import android.content.Context

object AppVersion {
    /**
     * 获取应用版本code
     */
    fun getVersionCode(context: Context): String {
        val packageManager = context.packageManager
        // Flags 0 asks only for the basic package info.
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        // versionCode is the int field, returned as decimal text, e.g. 42 becomes "42".
        val versionCode = packageInfo.versionCode.toString()
        return versionCode
    }

    /**
     * 获取应用版本name
     */
    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo.versionName.toString()
        return versionName
    }

}
