/*
 * Turns second-based Unix timestamps into display strings: 今日/昨日 labels, month-day, time-only or
 * full date. It also checks whether two timestamps fall on the same calendar day. Rapid clicks are
 * throttled through the shared lastClickTime field. formatDate alone takes milliseconds rather
 * than seconds, and all formatting uses the default time zone.
 */
package app.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /** 最后一次点击的 时间  */
    private var lastClickTime: Long = 0

    /**
     * 获取友好时间
     * @param timestamp 秒 10位int
     */
    fun getFriendlyDate(timestamp: Long): String {
        val date: Date =Date(timestamp * 1000)
        val year: Int = SimpleDateFormat("yyyy").format(date).toInt()
        val day: Int = SimpleDateFormat("d").format(date).toInt()
        val month: Int = SimpleDateFormat("MM").format(date).toInt()
        // 当前时间
        val studio: Date = Date(System.currentTimeMillis())
        val studioYear: Int = SimpleDateFormat("yyyy").format(studio).toInt()
        val studioDay: Int = SimpleDateFormat("d").format(studio).toInt()
        val studioMonth: Int = SimpleDateFormat("MM").format(studio).toInt()

        // The branches below clear this label unless the date counts as today or yesterday, and an
        // empty label falls back to MM-dd at the end.
        var DateToString = "昨日"
        if (studioYear - year == 1) {    // 跨年
            if (studioDay == 1) {
                // 日期所在年份是否闰年
                val even_count = if ((year % 400 == 0) || (year % 4 == 0 && year % 100 != 0)) 366 else 365
                // 文本计算
                if (day != even_count) {
                    DateToString = ""
                } else {
                    DateToString = "昨日"
                }
            } else {
                DateToString = ""
            }
        } else if (studioMonth == month){
            if (studioDay-day != 1) {
                DateToString = ""
            }
            if (studioDay-day == 0) {
                DateToString = "今日"
            }
        } else {
            DateToString = ""
        }

        if (TextUtils.isEmpty(DateToString)) {
            DateToString=SimpleDateFormat("MM-dd").format(date)
        } else {
            val dateString= studioMonth.toString()+month.toString()
            Logger.log("getDateToString", dateString)
        }
        return DateToString
    }


    /**
     * 格式化时间
     * @param timestamp  秒
     * @param only 为 true 时显示月日与时分，否则只显示时分
     */
    fun formatTimestamp(timestamp:Long,only:Boolean):String{
        val date:Date = Date(timestamp * 1000) //秒转毫秒
        // Same pattern choice as getDateFormat, so only=true yields text like "03月05日 14:07".
        val format = if (only) "MM月dd日 HH:mm" else "HH:mm"
        return SimpleDateFormat(format, Locale.CHINA).format(date)
    }

    fun formatDate(timestamp: Long, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.CHINA)
        return simpleDateFormat.format(Date(timestamp))
    }

    fun getDateFormat(only:Boolean):String{
        return if (only) "MM月dd日 HH:mm" else "HH:mm"
    }

    /**
     * 格式化时间 秒 -> String
     * @param day
     */
    fun formatDay(day:Int):String{
        // The Int is widened to Long before multiplying by 1000, so the millisecond value cannot
        // overflow Int.
        val date:Date = Date(day.toLong() * 1000) //秒转毫秒
        return SimpleDateFormat("yyyy-MM-dd",  ).format(date)
    }


    fun getCurrentTimestamp():Int{
        // Milliseconds are divided by 1000 and truncated to whole seconds, matching the
        // second-based inputs of the formatters above.
        return (Calendar.getInstance(Locale.CHINA).timeInMillis.toDouble() / 1000).toInt()
    }


    /**
     * 避免按钮被连续点击, 连续触发事件
     *
     * @return  距上次点击是否已超过1秒
     */
    val isFastClick:Boolean
        get() {
            // Every read counts as a click. It is true when at least 1000 ms have passed since the
            // previous read, then records the current time. For example, reads at t=5000 and
            // t=5600 give true, then false. Continued taps keep pushing the window forward.
            var flag = false
            val currentClickTime =System.currentTimeMillis()
            if ((currentClickTime - lastClickTime) >= 1000) {
                flag = true
            }
            lastClickTime = currentClickTime
            return flag
        }


    /**
     * 验证 两个time时间戳 是否是同一天 是返回true
     * @Param todaytime   0 今天
     * @Param historytime 0 之前
     */
    fun isSameDay(todaytime:Long,historytime:Long):Boolean{
        //através da instancia da classe Calendar obter os valores de ano,mês,dia.
        val nowDateTime = Calendar.getInstance()
        // Both arguments are seconds, and year, month and day-of-month are compared in the default
        // time zone. So 23:59 and 00:01 of the next day give false.
        nowDateTime.setTimeInMillis(todaytime * 1000)
        val oldDateTime = Calendar.getInstance()
        oldDateTime.setTimeInMillis(historytime * 1000)

        Logger.log("isSameDay", "${nowDateTime.get(Calendar.MONTH)}----${nowDateTime.get(Calendar.DAY_OF_MONTH)}------${oldDateTime.get(Calendar.MONTH)}---${oldDateTime.get(Calendar.DAY_OF_MONTH)}")
        val result = (nowDateTime.get(Calendar.YEAR)==oldDateTime.get(Calendar.YEAR)
                &&nowDateTime.get(Calendar.MONTH)==oldDateTime.get(Calendar.MONTH)
                &&nowDateTime.get(Calendar.DAY_OF_MONTH)==oldDateTime.get(Calendar.DAY_OF_MONTH))
        return result
    }

}
