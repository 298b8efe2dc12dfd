/*
 * Returns screen size, status bar height and dp or sp conversions, all in pixels. Each method
 * reads the display metrics when called and keeps no state.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

/** Screen size and unit conversion (px results). */
object DisplayUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return DensityUtils.dp2px(context, dp)
    }

    @JvmStatic
    fun spToPx(sp: Float): Float {
        // Uses the system resources rather than a Context, so it follows the device font scale.
        return sp * Resources.getSystem().displayMetrics.scaledDensity
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /** Height of the app's window area (the default display's size). */
    @JvmStatic
    fun getAppHeight(context: Context): Int {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
        return point.y
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no status_bar_height dimension.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
