/*
 * Converts dp to whole pixels by screen density; the added 0.5 rounds, e.g. 10dp at 2.75 gives 28.
 */
package app.util

import android.content.Context

object DensityUtils {
    fun dp2px(context: Context?, dp: Float): Int {
        //1. 获取屏幕密度
        val density: Float = context?.resources?.displayMetrics?.density!!
        //2. dp转px
        return (dp * density + 0.5f).toInt()
    }

}
