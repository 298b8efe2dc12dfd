/*
 * Treats a package as installed only when PackageManager returns a launch intent for it, so
 * packages without one report false.
 */
package app.util

import android.content.Context

abstract class PackageChecker{
    companion object{
        @JvmStatic
        fun Context.isAppInstalled(appName: String): Boolean {
            packageManager.getLaunchIntentForPackage(appName)?.let {
                return true
            }
            return false
        }
    }
}
