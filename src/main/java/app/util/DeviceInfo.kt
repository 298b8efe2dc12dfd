/*
 * Gathers device identifiers and properties from the application context held by
 * QinCaiGameApplication: IMEI, Android ID, IMSI, local IPv4 address, MAC, screen size, app
 * version, CPU type, OS and model. The methods are independent except getMacAddress, which looks
 * up the network interface of the address returned by getLocalIpAddress. Unreadable values come
 * back as "", null or the text "null", depending on the method.
 */
package app.util

import com.xq.qcsy.application.QinCaiGameApplication
import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.permissionx.guolindev.PermissionX
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.Locale

/**
 * @Description: 设备信息
 */
object DeviceInfo {

    /**
     * imei
     */
    fun getImei(): String {
        val tm = QinCaiGameApplication.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var count = tm.getPhoneCount()
        val subManager = SubscriptionManager.from(QinCaiGameApplication.context)
        var imei = ""
        var simCount = subManager.getActiveSubscriptionInfoCount()
        // Returns "" when there is no active subscription list. Otherwise each active SIM slot is
        // queried in turn, and the value from the last slot is kept.
        val sis = SubscriptionManager.from(QinCaiGameApplication.context).activeSubscriptionInfoList ?: return ""
        for (simInfo in sis) {
            Logger.log(
                "JudgeSIM",
                "sim卡槽位置：${simInfo.simSlotIndex}"
            )
            try {
                // getImei(int) is looked up by reflection. If the lookup or call throws one of the
                // caught exceptions, the trace is printed and the loop keeps the previously found
                // value.
                val method: Method? = tm.javaClass.getMethod(
                    "getImei",
                    Integer.TYPE
                )
                imei = method?.invoke(tm, simInfo.simSlotIndex) as String
                Logger.log(
                    "JudgeSIM",
                    "sim卡imei：$imei"
                )
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

        }
        Logger.log("JudgeSIM", "卡槽数量：$count")
        Logger.log("JudgeSIM", "当前SIM卡数量：$simCount")
        return imei!!
    }


    /**
     * androidId
     */
    fun getAndroidId(): String {
        return Settings.Secure.getString(QinCaiGameApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * imsi
     */
    fun getSubscriberId():String{
        var subscriberId = ""
        // Without READ_PHONE_STATE granted, the result stays "".
        if (PermissionX.isGranted(QinCaiGameApplication.context, Manifest.permission.READ_PHONE_STATE)) {
            // From Android Q onward the IMSI is not read at all and "" is returned.
            subscriberId = run {
                val manager = QinCaiGameApplication.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // No SIM gives null, sent as "" like the report's other unreadable values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "" else manager.subscriberId ?: ""
            }
        }
        return subscriberId
    }

    /**
     * ip
     */
    fun getLocalIpAddress(): InetAddress? {
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val nif: NetworkInterface = en.nextElement()
                val enumIpAddr: Enumeration<InetAddress> = nif.getInetAddresses()
                while (enumIpAddr.hasMoreElements()) {
                    val mInetAddress: InetAddress = enumIpAddr.nextElement()
                    // Returns the first non-loopback address whose text has no colon, i.e. the
                    // first IPv4 address in interface order, since IPv6 text contains colons.
                    // Returns null when none exists or the interfaces cannot be listed.
                    if (!mInetAddress.isLoopbackAddress && mInetAddress.getHostAddress()
                            .indexOf(":") == -1
                    ) {
                        return mInetAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return null
    }


    /**
     * mac地址
     */
    fun getMacAddress(): String {
        var strMac: String? = null
        try {
            val b: ByteArray = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress()
            val buffer: StringBuffer = StringBuffer()
            for (i in 0..b.size - 1) {
                if (i != 0) {
                    buffer.append(':')
                }
                // Each byte is masked to 0..255 and padded to two hex digits, then the bytes are
                // joined by colons and upper-cased. For example, bytes 0x0A and 0xFF give "0A:FF".
                val str = Integer.toHexString(b[i].toInt() and 0xFF)
                buffer.append(if (str.length == 1) 0.toString() + str else str)
            }
            strMac = buffer.toString().uppercase(Locale.getDefault())
        } catch (ex: Exception) {
        }
        // Any exception, such as having no local IPv4 address, leaves strMac null, so the caller
        // gets the text "null".
        return strMac.toString()
    }


    /**
     * 获取屏幕分辨率（高*宽）
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getScreenResolution(): String {
        val wm: WindowManager =
            QinCaiGameApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        // getRealMetrics reports the full display including system bars. The result lists height
        // first, e.g. "2400*1080".
        wm.getDefaultDisplay()?.getRealMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        val height: Int = displayMetrics.heightPixels
        return "$height*$width"
    }


    /**
     * 获取app版本名
     */
    fun getAppVersionName(): String? {
        var appVersionName: String? = null
        //获取包管理者
        val pm: PackageManager? = QinCaiGameApplication.context.packageManager
        //获取包的基本信息
        var packageInfo: PackageInfo? = null
        if (pm != null) {
            // Returns null when the package manager or package info is absent, or when versionName
            // is unset.
            packageInfo = pm.getPackageInfo(QinCaiGameApplication.context.packageName, 0)
            if (packageInfo != null) {
                appVersionName = packageInfo.versionName
            }
        }
        return appVersionName
    }


    /**
     * x86 or arm
     *
     * @return 1: x86 或读取失败; 0: 其他
     */
    fun isX86Cpu(): Int {
        try {
            // Reads the ro.product.cpu.abi system property through Build's non-public getString
            // method via reflection. "x86_64" gives 1 and "arm64-v8a" gives 0, and any exception
            // is also reported as 1.
            val deviceField: Method = Build::class.java.getDeclaredMethod("getString", String::class.java)
            deviceField.setAccessible(true)
            val cpu = deviceField.invoke(Build(), "ro.product.cpu.abi") as String
            Log.i("Jni", "CPU: $cpu")
            return if (cpu.contains("x86")) 1 else 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return 1
        }
    }


    /**
     * 获取操作系统版本
     */
    inline val osVersion get() = Build.VERSION.RELEASE


    /**
     * 获取手机生产厂商
     */
    inline val manufacturer get() = Build.MANUFACTURER


    /**
     * 获取手机型号
     */
    inline val model get() = Build.MODEL
}
