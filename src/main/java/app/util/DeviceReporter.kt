/*
 * Registers the device with the server, choosing how to gather identifiers by Android version. On
 * Android 6.0 through 9 a confirm dialog is shown, and closing it starts a READ_PHONE_STATE
 * request through PermissionX whose outcome decides whether IMEI, IMSI and MAC are sent or left
 * blank. Above Android 9 the OAID from UMConfigure is sent instead and the hardware identifiers
 * stay empty. Every route ends in reportDeviceInfo, which posts the form and passes the response
 * flow to FirstOpenCollector. The collector writes the first-open flag and opens MainActivity only
 * when that flag was empty.
 */
package app.util

import android.content.Context
import com.lxj.xpopup.interfaces.SimpleCallback
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import com.umeng.commonsdk.UMConfigure
import com.xq.qcsy.MainActivity
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.moudle.public_.dialog.PermissionConfirmDialog
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.AppConfig
import popup.PopupConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.XPopupCallback
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import app.http.HttpClient
import app.http.toFlow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 设备上报助手类
 * 负责处理设备注册上报逻辑
 */
object DeviceReporter {
    /**
     * 检测是否需要手机权限
     * 安卓 6.0 至 9 弹窗申请权限后上报设备信息；高于安卓 9 则获取 oaid 后上报。
     */
    fun requestPhonePermission(activity: FragmentActivity) {
        // Below Android 6.0 neither branch matches, so no report is sent and no page is started
        // from here.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.P) {
            PopupConfig.Builder(activity)
                .setPopupCallback(PermissionCallback(activity))
                .setHasBlur(false)
                .applyTo(PermissionConfirmDialog(activity))
                .show()
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // The OAID arrives later in a callback, so the activity is captured to launch the
            // report in its lifecycleScope, which cancels the request if the activity is destroyed
            // first.
            UMConfigure.getOaid(QinCaiGameApplication.context) { oaid ->
                onOaidReceived(activity, oaid)
            }
        }
    }

    /**
     * 设备注册上报
     * @param activity 当前活动上下文，用于启动后续页面
     * @param od 广告标识符
     * @param deviceId 设备 IMEI
     * @param imsi 国际移动用户识别码
     * @param mac 设备 MAC 地址
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun reportDeviceInfo(activity: FragmentActivity  , od: String, deviceId: String, imsi: String, mac: String) {
        // A failed request is caught and shown as a toast, and the flow then just completes, so
        // the collector never runs and no page is opened on error. The is_simulator field carries
        // the result of the x86 CPU check.
        HttpClient.post(ApiUrls.deviceRegisterUrl())
            .add("scene", "register")
            .add("brand", DeviceInfo.manufacturer)
            .add("model", DeviceInfo.model)
            .add("resolution", DeviceInfo.getScreenResolution())
            .add("version", DeviceInfo.osVersion)
            .add("run_version", DeviceInfo.getAppVersionName())
            .add("android_id", DeviceInfo.getAndroidId())
            .add("oaid", od)
            .add("imei", deviceId)
            .add("imsi", imsi)
            .add("mac", mac)
            .add("is_simulator", DeviceInfo.isX86Cpu())
            .toFlow<String>()
            .catch { ToastUtils.show(it.message ?: it.toString()) }
            .collect(FirstOpenCollector(activity))
    }

    /**
     * 首次打开应用处理
     * 检查首次打开标志，如果没有则保存标志并启动主页面。
     */
    internal class FirstOpenCollector(private val activity: FragmentActivity) : FlowCollector<String> {
        /**
         * The response body is never inspected; any emitted value counts as a successful
         * registration.
         */
        override suspend fun emit(value: String) {
            saveFirstOpen(value)
        }

        private suspend fun saveFirstOpen(value: String) {
            val cache = SpUtil.getSharedString("isFirstOpen")
            // Only an empty cached flag counts as a first open. Once "1" is stored, later reports
            // return without starting MainActivity.
            if (cache.isEmpty()) {
                // 首次打开，保存到 SharedPreferences，并启动主页面
                val sharedPreferences = QinCaiGameApplication.context.getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putString("isFirstOpen", "1")
                // apply writes asynchronously, so the flag may not be on disk yet when
                // MainActivity is started.
                editor.apply()
                AppNavigator.startActivityWithData(activity,  MainActivity::class.java)
            }
        }
    }

    /**
     * 内部类：处理权限回调，使用 PermissionX 申请权限
     */
    internal class PermissionCallback(private val activity: FragmentActivity) : SimpleCallback(), XPopupCallback {
        override fun onCreated(view: BasePopupView) {
        }

        override fun onDrag(
            view: BasePopupView,
            offsetX: Int,
            offsetY: Float,
            isShow: Boolean
        ) {
        }

        override fun onKeyBoardStateChanged(view: BasePopupView, position: Int) {
        }

        override fun beforeShow(view: BasePopupView) {}

        override fun onBackPressed(view: BasePopupView): Boolean {
            return false
        }

        /**
         * Runs however the dialog is closed, so the system permission request follows every
         * dismissal. The isGranted result is only logged and does not skip the request.
         */
        override fun onDismiss(view: BasePopupView) {
            val permissionGranted = PermissionX.isGranted(activity, "android.permission.READ_PHONE_STATE")
            Logger.log("PermissionX", permissionGranted.toString())
            PermissionX.init(activity)
                .permissions("android.permission.READ_PHONE_STATE")
                .onExplainRequestReason { scope, deniedList -> showPermissionRationale(scope, deniedList) }
                .request { allGranted, grantedList, deniedList ->
                    onPermissionResult(activity,allGranted, grantedList, deniedList)
                }
        }

        override fun onShow(view: BasePopupView) {
        }

        override fun beforeDismiss(view: BasePopupView) {
        }

        override fun onClickOutside(view: BasePopupView) {
        }

        companion object {
            private fun showPermissionRationale(scope: ExplainScope, permissions: MutableList<String>) {
                // Receives the denied permissions and shows the app name followed by the reason
                // text, with agree and refuse buttons.
                scope.showRequestReasonDialog(
                    permissions,
                    QinCaiGameApplication.context.resources.getString(R.string.app_name) + "需要您同意获取设备信息权限用于屏幕适配、设备识别和安全风控",
                    "同意",
                    "拒绝"
                )
            }

            private fun onPermissionResult(activity: FragmentActivity, allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
                // The OAID is always blank on this path. If any permission is denied, every
                // hardware identifier is sent as an empty string, so the server still receives a
                // registration.
                if (allGranted) {
                    // 权限通过，注册设备
                    activity.lifecycleScope.launch {
                       reportDeviceInfo(activity, "", DeviceInfo.getImei(), DeviceInfo.getSubscriberId(), DeviceInfo.getMacAddress())
                    }
                } else {
                    // 权限失败，注册设备（传入空值）
                    activity.lifecycleScope.launch {
                        reportDeviceInfo(activity, "", "", "", "")
                    }
                }
            }
        }
    }

    /**
     * 获取oaid处理回调(大于安卓9)
     * 如果有oaid则上传oaid
     * 如果没oaid则上传空oaid
     */
    private fun onOaidReceived(activity: FragmentActivity,oaid: String?) {
        // A non-null OAID is stored in AppConfig first and then read back for the report. A null
        // OAID gives the same all-blank report as a denied permission.
        if (oaid != null) {
            AppConfig.setOaid(oaid)
            activity.lifecycleScope.launch {
                reportDeviceInfo(activity, AppConfig.getOaid(), "", "", "")
            }
        } else {
            activity.lifecycleScope.launch {
                reportDeviceInfo(activity, "", "", "", "")
            }
        }
    }
}
