/*
 * Fetches the customer-service settings from the server and saves them to the app's shared
 * preferences. It uses the keys is_oem, customer_account and customer_type, the same names
 * AppNavigator reads through SpUtil. checkCustomer returns at once, and the values are saved
 * later, when the response is collected on the main thread.
 */
package app.util

import com.xq.qcsy.application.QinCaiGameApplication
import android.content.Context
import com.xq.qcsy.bean.OemCustomerData
import app.config.ApiUrls
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser

/**
 * 获取客服相关.
 */
object CustomerChecker {
    /**
     * 获取客服信息并保存到本地
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun checkCustomer() {
        Logger.log("CheckCustomer")
        CoroutineScope(Dispatchers.Main).launch {
            // Errors are routed to ErrorLogger and nothing is saved, so earlier stored values
            // stay in place.
            RequestFlow.wrap(RequestFlow.create(HttpClient.post(ApiUrls.getOemCustomerUrl()), ResponseParser.wrap<OemCustomerData>(typeOf<OemCustomerData>().javaType))).catch {
                ErrorLogger.log(it)
            }.collect {
                Logger.log("CheckCustomer", it.toString())
                val sharedPreferences = QinCaiGameApplication.context.getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putInt("is_oem", it.is_oem)
                editor.putString("customer_account", it.customer_account)
                editor.putInt("customer_type", it.customer_type)
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                editor.apply()
            }
        }
    }

}
