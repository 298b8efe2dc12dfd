package app.util

/**
 * 金额计算器.
 */
object MoneyCalculator {
    /**
     * 折扣价格计算
     *
     * @param money String
     * @param discount Double
     * @return String
     */
    fun applyDiscount(money: String, discount: Double): String {
        val hasDecimal = money.length > 0
        return when {
            !hasDecimal -> ""
            // Discount is on a ten-point scale: 100 with 8.5 gives 85.00. A discount of 0.0
            // returns the input unchanged.
            discount != 0.0 -> PriceFormatter.formatPrice(money.toDouble() * discount / 10)
            else -> money
        }
    }
    /**
     * 减法计算器
     *
     * @param discountMoney String
     * @param totalMoney String
     * @return String
     */
    fun subtractMoney(discountMoney: String, totalMoney: String): String {
            val hasDecimal = totalMoney.length > 0
        return when {
            hasDecimal -> PriceFormatter.formatPrice(totalMoney.toDouble() - discountMoney.toDouble())
            else -> ""
        }
    }
}
