/*
 * Sets up process-wide services when the app process starts. It stores the application context in
 * a companion field, sets the login SDK's debug flag and attaches the HTTP helper. It then gives
 * non-main processes their own WebView data directory, builds the shared OkHttp client, registers
 * it with RxHttp and pre-initialises Umeng. RxHttp reads the token and user id from shared
 * preferences for each request, so values saved after login apply without rebuilding the client.
 */
package com.xq.qcsy.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.umeng.commonsdk.UMConfigure
import app.config.AppConfig
import app.http.HttpClient
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.Param
import app.util.ChannelInfo
import app.util.Logger
import app.util.SpUtil
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.CookieJar

class QinCaiGameApplication : Application() {

    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so the steps below, and any other code, can read
        // QinCaiGameApplication.context; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        context = applicationContext

        OneKeyLoginManager.getInstance()
            .setDebug(AppConfig.isDebug());
        HttpClient.attach(context)
        setWebViewDataDirectory(context)
        initHttpClient()
        initUmeng()
    }

    lateinit var httpClient: OkHttpClient

    /**
     * Runs each time RxHttp assembles a request's params, so the headers always carry the current
     * stored values.
     */
    private fun addAuthHeaders(param: Param<*>?) {
        param!!.addHeader("token", SpUtil.getSharedString("token"))
            .addHeader("user_id", SpUtil.getSharedString("userid"))
    }

    /**
     * Delegates to the platform default verifier, so hostname checks match those of
     * HttpsURLConnection.
     */
    private fun verifyHostname(hostname: String, session: SSLSession) =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)

    fun initHttpClient() {
        httpClient = OkHttpClient.Builder().apply {
            // No cookies are stored or sent; identity travels in the headers added by
            // addAuthHeaders.
            cookieJar(CookieJar.NO_COOKIES)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            hostnameVerifier(HostnameVerifier(this@QinCaiGameApplication::verifyHostname))
        }.build()

        RxHttpPlugins.init(httpClient).setDebug(AppConfig.isDebug())
            .setOnParamAssembly(this@QinCaiGameApplication::addAuthHeaders)

        // The auth token is deliberately left out of the log
        Logger.log(
            AppConfig.logTag(),
            SpUtil.getSharedString("userid")
        )
    }

    fun initUmeng() {
        // 友盟初始化
        ChannelInfo.loadChannelInfo(applicationContext);
        // The channel string joins the app id and promote id, e.g. app id "12" and promote id "5"
        // give "12Channel5"; loadChannelInfo runs before promoteId is read.
        UMConfigure.preInit(
            this,
            "YOUR_UMENG_APP_KEY",
            AppConfig.getAppId() + "Channel" + ChannelInfo.promoteId
        );
        // 友盟结束
    }

    fun setWebViewDataDirectory(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = findProcessName(context)
            // The main process keeps the default directory; since Android P, processes may not
            // share one WebView data directory, so each other process gets a suffix named after
            // itself.
            if (applicationContext.packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
    }

    /**
     * Matches this process's pid against the running app processes; returns null if none matches.
     */
    fun findProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName: String? = null
        for (process in manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                processName = process.processName
                break
            }
        }
        return processName
    }
}
