/*
 * Formats a price with exactly two decimals, rounding toward negative infinity: 3.479 gives "3.47"
 * and -1.231 gives "-1.24".
 */
package app.util

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 价格格式化工具.
 */
object PriceFormatter {

    /**
     * 保留两位小数，向下取整
     * @param number Double
     * @return String
     */
    fun formatPrice(number: Double): String {
        val decimals = DecimalFormat("0.00")
        decimals.roundingMode = RoundingMode.FLOOR
        return decimals.format(number)
    }
}
