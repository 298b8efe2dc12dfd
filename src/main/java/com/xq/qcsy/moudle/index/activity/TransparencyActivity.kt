/*
 * Shows a chain of popups over this activity and finishes it once no popup is left open. Without a
 * "type" extra, onResume starts a version check. Its result either shows an update dialog or goes
 * straight to the new-user check, and dismissing the update dialog also leads to that check. The
 * new-user check may show FirstVipDialog or, for a logged-in user, go on to the splash request,
 * which can show ChaPinDialog and then SearchDescDialog while the "search" pref is still empty.
 * The popupCount field is shared by every callback: each onShow raises it, each onDismiss lowers
 * it, and closeActivity finishes only at zero, while request failures toast and try to close.
 */
package com.xq.qcsy.moudle.index.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.SplashData
import com.xq.qcsy.bean.UpdataData
import com.xq.qcsy.moudle.index.dialog.ChaPinDialog
import com.xq.qcsy.moudle.index.dialog.FirstVipDialog
import com.xq.qcsy.moudle.index.dialog.SearchDescDialog
import com.xq.qcsy.moudle.personal.dialog.UpdataDialog
import app.config.ApiUrls
import app.config.AppConfig
import popup.PopupConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.XPopupCallback
import app.util.Logger
import app.util.AppVersion
import app.util.ChannelInfo
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf<T>().javaType, which gives each ResponseParser the full generic type,
 * such as BaseListResponseData<SplashData>, instead of an erased class.
 */
@OptIn(ExperimentalStdlibApi::class)
class TransparencyActivity : AppCompatActivity() {
    // Number of popups currently shown; the activity only finishes when none are open
    private var popupCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("TransparencyActivity1","${AppConfig.getUserId()}$popupCount")
        // onCreate only logs and sets the first-open flag; no request starts here, so the whole
        // chain runs from onResume and can run again each time the activity resumes with no popup
        // open.
        AppConfig.setFirstOpen(true)
    }

    override fun onResume() {
        super.onResume()
        Logger.log("TransparencyActivity","${AppConfig.getUserId()}$popupCount")
        // While a dialog is up, popupCount is above 0 and a resume does nothing, so no second
        // request chain starts and no duplicate dialogs stack on top of the open one.
        if(popupCount==0){
            // With a "type" extra, the update check is skipped and only logged-out users get the
            // new-user check. A logged-in user gets no request or popup; the activity closes.
            if (intent.hasExtra("type")) {
                if (!AppConfig.isLogin()) {
                    Logger.log("TransparencyActivity1", AppConfig.getUserId().toString())
                    //首次进入，展示首次购买弹窗
                    lifecycleScope.launch {
                        // checkIsReceive is a suspend function, so it is started in
                        // lifecycleScope, whose coroutines are cancelled when the activity is
                        // destroyed.
                        checkIsReceive()
                    }
                } else {
                    closeActivity()
                }
            } else {
                lifecycleScope.launch {
                    // A ChannelInfo.versionCode of "0" is treated as unset, and the installed
                    // version code from AppVersion is sent instead; any other value is sent as it
                    // is.
                    if (ChannelInfo.versionCode=="0"){
                        val code = AppVersion.getVersionCode(this@TransparencyActivity)
                        checkUpdate(code)
                    }else{
                        checkUpdate(ChannelInfo.versionCode)
                    }
                }
            }
        }
    }
    /**
     * closeActivity is the single exit point, reached from every catch block and from the last
     * dismiss of each dialog chain; calls made while a dialog is up do nothing.
     */
    private fun closeActivity(){
        Logger.log("finishactivity","$popupCount")
        // Every callback decrements popupCount before reaching here. If onShow and onDismiss fall out of
        // pairing, the count stays above 0 and the activity stays open.
        if (popupCount==0){
            finish()
        }
    }

    /**
     * 是否领取新人专属福利
     */
    private suspend fun checkIsReceive() {
        // Nothing is sent until collect runs below; catch handles only failures upstream of
        // collect, so an exception thrown inside the collect block is not toasted here.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.isReceive()),
                ResponseParser.wrap<IsReceiveData>(typeOf<IsReceiveData>().javaType)
            )
        )
            .catch {
                // A failed request shows its message, or the throwable itself when there is no
                // message, and then tries to close the activity.
                ToastUtils.show(it.message ?: it.toString())
                closeActivity()
            }
            .collect {
                // An is_received value other than 0 or 1 matches no branch, so no popup is shown
                // and closeActivity is not called from this path.
                when (it.is_received) {
                    0 -> {
                        PopupConfig.Builder(this)
                            .setBgColor(Color.parseColor("#B2000000"))
                            .setPopupCallback(object : XPopupCallback {
                                // Only onShow and onDismiss carry logic in these callback objects;
                                // the other overrides are empty.
                                override fun onCreated(popupView: BasePopupView?) {
                                }

                                override fun onDrag(
                                    popupView: BasePopupView?,
                                    offsetX: Int,
                                    offsetY: Float,
                                    rectContains: Boolean
                                ) {
                                }

                                override fun onKeyBoardStateChanged(popupView: BasePopupView?, percent: Int) {

                                }

                                override fun beforeShow(popupView: BasePopupView?) {

                                }

                                // Returning false means the callback does not report the back
                                // press as handled, so it is left to the popup's own handling.
                                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                    return false
                                }

                                override fun onDismiss(popupView: BasePopupView?) {
                                    popupCount--
                                    if (AppConfig.isChaPinShown()){
                                        // When ChaPin is flagged as shown, this return skips both
                                        // the splash request and closeActivity, so this dismiss
                                        // alone does not finish the activity.
                                        return
                                    }
                                    // A logged-in user goes on to fetchSplashData, which closes
                                    // the activity itself; a logged-out user has the splash flag
                                    // cleared and the activity closed here.
                                    if (AppConfig.isLogin()) {
                                        Logger.log("mainActivityflag111")
                                        //再请求开屏接口
                                        lifecycleScope.launch {
                                            // onDismiss is a plain callback, so the suspend
                                            // fetchSplashData has to be launched in lifecycleScope
                                            // rather than called directly.
                                            fetchSplashData()
                                        }
                                    } else {
                                        AppConfig.setSplashShown(false)
                                        closeActivity()
                                    }
                                }

                                override fun beforeDismiss(popupView: BasePopupView?) {
                                }

                                override fun onClickOutside(popupView: BasePopupView?) {
                                }

                                override fun onShow(popupView: BasePopupView?) {
                                    // Paired with the decrement in onDismiss, this keeps the activity from
                                    // finishing while this dialog is up.
                                    popupCount++
                                }

                            })
                            .applyTo(FirstVipDialog(this))
                            .show()
                    }

                    // Already received: the same login split as the FirstVipDialog dismiss, but
                    // with no isChaPinShown check and no change to the splash flag.
                    1 -> {
                        //已领取
                        if (AppConfig.isLogin()) {
                            lifecycleScope.launch {
                                fetchSplashData()
                            }
                        } else {
                            closeActivity()
                        }
                    }
                }
            }
    }
    /**
     * The token and user id are read from SpUtil when the request is built and sent with a fixed
     * scene of 1; of the three requests here, only this one calls setAssemblyEnabled(false).
     */
    private suspend fun fetchSplashData() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.splash()).setAssemblyEnabled(false)
                    .add("usertoken", SpUtil.getSharedString("token"))
                    .add("userid", SpUtil.getSharedString("userid"))
                    .add("scene", 1),
                ResponseParser.wrap<BaseListResponseData<SplashData>>(typeOf<BaseListResponseData<SplashData>>().javaType)
            )
        )
            .catch {
                // setSplashShown(false) runs only in collect, so a failed splash request leaves
                // that flag as it was before trying to close.
                ToastUtils.show(it.message ?: it.toString())
                closeActivity()
            }
            .collect {
                // The splash flag is cleared as soon as a response arrives, whether or not the
                // list holds any item.
                AppConfig.setSplashShown(false)
                // An empty list skips ChaPinDialog and goes directly to the SearchDescDialog check
                // in the else branch.
                if (it.list.isNotEmpty()){
                    // Only list[0] is used: its type, type_val, type_text and image build
                    // ChaPinDialog, and any further entries are ignored.
                    PopupConfig.Builder(this)
                        .setBgColor(Color.parseColor("#B2000000"))
                        .setPopupCallback(object : XPopupCallback {
                            override fun onCreated(popupView: BasePopupView?) {
                            }

                            override fun onDrag(
                                popupView: BasePopupView?,
                                offsetX: Int,
                                offsetY: Float,
                                rectContains: Boolean
                            ) {
                            }

                            override fun onKeyBoardStateChanged(popupView: BasePopupView?, percent: Int) {

                            }

                            override fun beforeShow(popupView: BasePopupView?) {

                            }

                            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                return false
                            }

                            override fun onDismiss(popupView: BasePopupView?) {
                                popupCount--
                                if (SpUtil.getSharedString("search").isEmpty()){
                                    // Writing "1" under "search" makes the isEmpty check fail on
                                    // later runs, provided SpUtil reads the prefs named by
                                    // AppConfig.prefsName(). That way SearchDescDialog appears
                                    // only once.
                                    val shared = getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)
                                    val edit = shared.edit()
                                    edit.putString("search", "1")
                                    // apply() writes to disk later but updates the in-memory prefs
                                    // at once, so a later read of the same prefs sees "1" even
                                    // before the write finishes.
                                    edit.apply()
                                    // SearchDescDialog is chained from the first dialog's onDismiss
                                    // callback, so popupCount drops to 0 and rises again in onShow.
                                    // closeActivity is reached only from this second dialog's onDismiss.
                                    PopupConfig.Builder(this@TransparencyActivity)
                                        .setBgColor(Color.parseColor("#B2000000"))
                                        .setHasBlur(false)
                                        .setPopupCallback(object : XPopupCallback {
                                            override fun onCreated(popupView: BasePopupView?) {
                                            }

                                            override fun onDrag(
                                                popupView: BasePopupView?,
                                                offsetX: Int,
                                                offsetY: Float,
                                                rectContains: Boolean
                                            ) {
                                            }

                                            override fun onKeyBoardStateChanged(popupView: BasePopupView?, percent: Int) {

                                            }

                                            override fun beforeShow(popupView: BasePopupView?) {

                                            }

                                            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                                return false
                                            }

                                            override fun onDismiss(popupView: BasePopupView?) {
                                                // The decrement must come before closeActivity so
                                                // that the count is 0 when the check runs; in the
                                                // reverse order this dismiss would leave the
                                                // activity open.
                                                popupCount--
                                                closeActivity()
                                            }

                                            override fun beforeDismiss(popupView: BasePopupView?) {
                                            }

                                            override fun onClickOutside(popupView: BasePopupView?) {
                                            }

                                            override fun onShow(popupView: BasePopupView?) {
                                                // ChaPin is marked not shown when this dialog's onShow
                                                // runs, before the user acts on it.
                                                popupCount++
                                                AppConfig.setChaPinShown(false)
                                            }

                                        })
                                        .applyTo(SearchDescDialog(this@TransparencyActivity))
                                        .show()
                                }else{
                                    // With the search pref already set, ChaPinDialog is the last
                                    // popup: its onShow raised the count to 1, the decrement above
                                    // lowered it to 0, and closeActivity finishes.
                                    AppConfig.setChaPinShown(false)
                                    closeActivity()
                                }
                            }

                            override fun beforeDismiss(popupView: BasePopupView?) {
                            }

                            override fun onClickOutside(popupView: BasePopupView?) {
                            }

                            override fun onShow(popupView: BasePopupView?) {
                                // Raising the count as soon as ChaPinDialog shows makes any
                                // closeActivity call during its display do nothing.
                                popupCount++
                            }

                        })
                        .applyTo(ChaPinDialog(it.list[0].type, it.list[0].type_val, it.list[0].type_text,it.list[0].image,this))
                        .show()
                }else{
                    Logger.log("")
                    // With no preceding ChaPinDialog, the same one-time SearchDescDialog logic
                    // runs here directly, writing "search" before the dialog is built.
                    if (SpUtil.getSharedString("search").isEmpty()){
                        val shared = getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)
                        val edit = shared.edit()
                        edit.putString("search", "1")
                        edit.apply()
                        PopupConfig.Builder(this@TransparencyActivity)
                            .setBgColor(Color.parseColor("#B2000000"))
                            .setHasBlur(false)
                            .setPopupCallback(object : XPopupCallback {
                                override fun onCreated(popupView: BasePopupView?) {
                                }

                                override fun onDrag(
                                    popupView: BasePopupView?,
                                    offsetX: Int,
                                    offsetY: Float,
                                    rectContains: Boolean
                                ) {
                                }

                                override fun onKeyBoardStateChanged(popupView: BasePopupView?, percent: Int) {

                                }

                                override fun beforeShow(popupView: BasePopupView?) {

                                }

                                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                    return false
                                }

                                override fun onDismiss(popupView: BasePopupView?) {
                                    // Here the ChaPin flag is cleared in onShow and again on
                                    // dismiss, so it is false by the time closeActivity runs.
                                    popupCount--
                                    AppConfig.setChaPinShown(false)
                                    closeActivity()
                                }

                                override fun beforeDismiss(popupView: BasePopupView?) {
                                }

                                override fun onClickOutside(popupView: BasePopupView?) {
                                }

                                override fun onShow(popupView: BasePopupView?) {
                                    popupCount++
                                    AppConfig.setChaPinShown(false)
                                }

                            })
                            .applyTo(SearchDescDialog(this@TransparencyActivity))
                            .show()
                    }else{
                        AppConfig.setChaPinShown(false)
                        closeActivity()
                    }
                }
            }
    }
    /**
     * versionCode is sent as a string under "code"; every path that gets a response ends in
     * checkIsReceive, either at once or after an update dialog is dismissed.
     */
    private suspend fun checkUpdate(versionCode: String) {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.versionUrl())
                    .add("code",versionCode),
                ResponseParser.wrap<UpdataData>(typeOf<UpdataData>().javaType)
            )
        )
            .catch {
                // A failed version check closes without running checkIsReceive, so no new-user
                // popup appears for this resume.
                ToastUtils.show(it.message ?: it.toString())
                closeActivity()
            }
            .collect {
                Logger.log("getNewVersion",it.toString())
                // A null url means there is no update, and the new-user check starts at once with
                // popupCount still at 0.
                if (it.url!=null){
                    // Only a force_update value of 1 takes the forced path; any other value builds
                    // the plain dialog. Only the forced path passes false to setCancelable and setDismissOnTouchOutside.
                    if (it.force_update==1){
                        //强制更新
                        PopupConfig.Builder(this)
                            .setCancelable(false)
                            .setDismissOnTouchOutside(false)
                            .setBgColor(Color.parseColor("#B2000000"))
                            .setPopupCallback(object : XPopupCallback {
                                override fun onCreated(popupView: BasePopupView?) {
                                }

                                override fun onDrag(
                                    popupView: BasePopupView?,
                                    offsetX: Int,
                                    offsetY: Float,
                                    rectContains: Boolean
                                ) {
                                }

                                override fun onKeyBoardStateChanged(popupView: BasePopupView?, percent: Int) {

                                }

                                override fun beforeShow(popupView: BasePopupView?) {

                                }

                                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                    return false
                                }

                                // The forced dialog leads on to checkIsReceive when it is
                                // dismissed, like the optional one, so the popup chain goes on
                                // after it.
                                override fun onDismiss(popupView: BasePopupView?) {
                                    popupCount--
                                    lifecycleScope.launch {
                                        checkIsReceive()
                                    }
                                }

                                override fun beforeDismiss(popupView: BasePopupView?) {
                                }

                                override fun onClickOutside(popupView: BasePopupView?) {
                                }

                                override fun onShow(popupView: BasePopupView?) {
                                    // This increment keeps the activity open while the forced
                                    // update dialog is showing.
                                    popupCount++
                                }

                            })
                            .applyTo(UpdataDialog(this))
                            .show()
                    }else{
                        //不强制更新
                        PopupConfig.Builder(this@TransparencyActivity)
                            .setBgColor(Color.parseColor("#B2000000"))
                            .setPopupCallback(object : XPopupCallback {
                                override fun onCreated(popupView: BasePopupView?) {
                                }

                                override fun onDrag(
                                    popupView: BasePopupView?,
                                    offsetX: Int,
                                    offsetY: Float,
                                    rectContains: Boolean
                                ) {
                                }

                                override fun onKeyBoardStateChanged(popupView: BasePopupView?, percent: Int) {

                                }

                                override fun beforeShow(popupView: BasePopupView?) {

                                }

                                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                    return false
                                }

                                // Unlike the forced branch, this one launches checkIsReceive
                                // before decrementing popupCount. Each increment in onShow still needs
                                // exactly one decrement here, or closeActivity will never see 0.
                                override fun onDismiss(popupView: BasePopupView?) {
                                    lifecycleScope.launch {
                                        checkIsReceive()
                                    }
                                    popupCount--
                                }

                                override fun beforeDismiss(popupView: BasePopupView?) {
                                }

                                override fun onClickOutside(popupView: BasePopupView?) {
                                }

                                override fun onShow(popupView: BasePopupView?) {
                                    popupCount++
                                }

                            })
                            .applyTo(UpdataDialog(this))
                            .show()
                    }
                }else{
                    // checkIsReceive runs in its own coroutine with its own flow, so its failures
                    // go to its own catch block and not to the one above.
                    lifecycleScope.launch {
                        checkIsReceive()
                    }
                }
            }
    }
}
