package app.util

import android.content.Context
import com.xq.qcsy.bean.OemCustomerData
import f4.ApiUrls
import f4.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import s6.v0_2
import w7.c_2
import w7.d_2
import w7.e_2
import w7.h_2

/**
 * 获取客服相关.
 */
object CustomerChecker {
    /**
     * 获取客服信息并保存到本地
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun checkCustomer() {
        AppLogger.log("CheckCustomer")
        // Each call starts a fresh scope that is never cancelled; the request outlives any caller.
        CoroutineScope(v0_2.c()).launch {
            // Errors are routed to CrashReporter and nothing is saved, so earlier stored values
            // stay in place.
            e_2.a(d_2.a(h_2.j.b(ApiUrls.getOemCustomerUrl()).t(), c_2.a.a(typeOf<OemCustomerData>().javaType))).catch {
                CrashReporter.handleError(it)
            }.collect {
                AppLogger.logWithTag("CheckCustomer", it.toString())
                val sharedPreferences = AppContextHolder.getAppContext().getSharedPreferences(AppConfig.getSpName(), Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // These keys are read back by AppNavigator to choose the customer service channel.
                editor.putInt("is_oem", it.is_oem)
                editor.putString("customer_account", it.customer_account)
                editor.putInt("customer_type", it.customer_type)
                editor.apply()
            }
        }
    }

}
