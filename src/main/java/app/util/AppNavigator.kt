/*
 * Routes the app to other screens and apps: it starts activities with string extras, launches
 * external chat apps, and opens customer service after a login check. It also passes one-key login
 * results on to the login flows. It keeps a list of live activities. addActivity registers a
 * lifecycle callback once, and that callback drops each activity from the list when it is
 * destroyed. finishAllActivities finishes and clears whatever is left in the list.
 * Customer-service routing depends on the is_oem, customer_account and customer_type values read
 * through SpUtil.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.public_.activity.H5PayActivity
import com.xq.qcsy.moudle.public_.dialog.CustomerDialog
import customservice.CustomServiceBean
import customservice.CustomServiceManager
import app.config.AppConfig
import app.util.PackageChecker.Companion.isAppInstalled
import popup.PopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 应用导航.
 */
object AppNavigator {
    /**
     * Activities are removed when destroyed or by finishAllActivities.
     */
    val activityStack = ArrayList<Activity>()
    /**
     * Set on the first addActivity call, so stackCleaner is registered with the Application only
     * once, however many activities are added.
     */
    private var stackCleanerRegistered = false
    private val stackCleaner = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        // Removing destroyed activities keeps activityStack from holding screens that are gone;
        // removing one that finishAllActivities already cleared does nothing.
        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }
    }
    /**
     * 去客服
     */
    fun openChatApp(context: Context) {
        // A customer_type of 1 leads to openQq, and any other value leads to openWechat; each
        // launches only if its package is installed, otherwise a toast asks the user to install
        // it.
        return if (SpUtil.getSharedInt("customer_type") == 1) {
            if (context.isAppInstalled("com.tencent.mobileqq")) {
                openQq(context)
            } else {
                ToastUtils.show("请先安装QQ")
            }
        } else {
            if (context.isAppInstalled("com.tencent.mm")) {
                openWechat(context)
            } else {
                ToastUtils.show("请先安装微信")
            }
        }
    }
    fun openQq(context: Context){
        // Builds an explicit launcher intent for a fixed activity inside the package from
        // AppConfig; NEW_TASK lets a non-Activity context start it, and startActivity throws if
        // that component cannot be found.
        val intent = Intent(Intent.ACTION_MAIN)
        val cmp = ComponentName(AppConfig.getQqPackageName(), "com.tencent.mobileqq.activity.SplashActivity")
        intent.component = cmp
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    fun openWechat(context: Context){
        val intent = Intent(Intent.ACTION_MAIN)
        val cmp = ComponentName(AppConfig.getWechatPackageName(), "com.tencent.mm.ui.LauncherUI")
        intent.component = cmp
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    fun startActivityWithData(context: Context?, c: Class<*>?, dataname1: String = "",data1:String="", dataname2: String="",data2:String="",dataname3:String="",data3:String="",dataname4:String="",data4:String="") {
        // Every name/value pair is put even when left at its defaults, so unused pairs share one
        // name and overwrite each other, and a name given twice keeps the later value; a null
        // context starts nothing.
        val intent = Intent(context,c)
        intent.putExtra(dataname1, data1)
        intent.putExtra(dataname2, data2)
        intent.putExtra(dataname3, data3)
        intent.putExtra(dataname4, data4)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }
    fun checkLoginState(context: Context){
        // A non-empty stored token counts as logged in and goes straight to openCustomerService;
        // otherwise the one-key login page opens, and the casts there require context to be an
        // Activity.
        if (SpUtil.getSharedString("token").isNotEmpty()){
            openCustomerService(context)
        }else{
            // 登录 context 为上下文
            val mOneKeyLoginManager: OneKeyLoginManager = OneKeyLoginManager.getInstance()
            mOneKeyLoginManager.setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(context as Activity), null)
            // The first callback goes to onOneKeyLoginFailed and the second to
            // onOneKeyLoginSuccess; each one checks the code against 1000 itself.
            mOneKeyLoginManager.openLoginAuth(false, {  code, result ->
                onOneKeyLoginFailed(context, code, result)

            }) { code, result ->
                onOneKeyLoginSuccess(context, code, result)
            }
        }

    }
    /**
     * 去客服, without a login check.
     */
    fun openCustomerService(context: Context) {
        val isOem = SpUtil.getSharedInt("is_oem") == 1
        val account = SpUtil.getSharedString("customer_account")
        val type = SpUtil.getSharedInt("customer_type")
        // Non-OEM users, and OEM users with no account, get the in-app chat, and only otherwise is
        // type consulted. Example: is_oem 1, a non-empty account and type 3 open HomeNavigator's
        // chat with that account, while type 2 shows CustomerDialog.
        if (!isOem || account.isEmpty()) {
            KefuLauncher.openKefu(context as Activity)
            return
        }
        if (type == 3){
            HomeNavigator.openCustomerChat(context,account)
        }else{
            PopupConfig.Builder(context).applyTo(CustomerDialog(context)).show()
        }
    }
    /**
     * 一键登录失败.
    */
    fun onOneKeyLoginFailed(context: Context, code:Int, result:String?){
        // Code 1000 does nothing here; any other code falls back to LoginActivity with the extra
        // data set to "0".
        if (code != 1000) {
            startActivityWithData(context, LoginActivity::class.java, "data", "0")
        }
    }
    /**
     * 一键登录成功.
     */
    fun onOneKeyLoginSuccess(context: Context, code:Int, result:String?){
        if (code == 1000) {
            // result must be JSON that Gson maps to OneKeyData; its token is then used for the
            // login.
            val data = Gson().fromJson(result, OneKeyData::class.java)
            // A new main-thread scope, not tied to the activity's lifecycle, runs the login.
            CoroutineScope(Dispatchers.Main).launch {
                OneKeyLoginHelper.loginWithPhoneToken(context as Activity, data.token)
            }
        }
    }
    /**
     * 添加Activity
     */
    fun addActivity(activity: Activity) {
        if (!stackCleanerRegistered) {
            activity.application.registerActivityLifecycleCallbacks(stackCleaner)
            stackCleanerRegistered = true
        }
        activityStack.add(activity)
    }

    /**
     * 全结束.
     */
    fun finishAllActivities() {
        if (activityStack.isEmpty()) return
        for (activity in activityStack) {
            // Activities already finishing are skipped; the list is cleared right after, so the
            // later destroy callbacks find nothing left to remove.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activityStack.clear()
    }

    /**
     * Finishes the screen [context] belongs to.
     */
    fun finishActivity(context: Context) {
        (context as Activity).finish()
    }

    /**
     * 支付.
     */
    fun openPaymentApp(context: Context, urlScheme: String) {
        Logger.log("openPaymentApp:----" + urlScheme)
        // The scheme reaches H5PayActivity as the extra "url".
        startActivityWithData(context, H5PayActivity::class.java, "url", urlScheme)
    }
}

/** The in-app customer-service chat (CustomServiceManager's H5 IM). */
object KefuLauncher {
    fun openKefu(activity: Activity) {
        val manager = CustomServiceManager.getInstance()
        // An existing bean is reused as is, including one HomeNavigator set with a product code; a
        // uid-only bean is created only when none exists.
        if (manager.bean == null) {
            manager.bean = CustomServiceBean().apply { setUid(SpUtil.getSharedString("userid")) }
        }
        manager.openChat(activity)
    }
}

/** The same chat for an OEM whose customer_account names its own service desk. */
object HomeNavigator {
    fun openCustomerChat(context: Context, account: String) {
        val bean = CustomServiceBean()
        bean.setUid(SpUtil.getSharedString("userid"))
        bean.setProductCode(account)
        // Replacing the shared bean on each call makes openKefu find it non-null, so the chat
        // opens with this account as the product code.
        CustomServiceManager.getInstance().bean = bean
        KefuLauncher.openKefu(context as Activity)
    }
}
