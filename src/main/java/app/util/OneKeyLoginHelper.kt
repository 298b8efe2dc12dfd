package app.util

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import app.config.ApiUrls
import app.config.AppConfig
import app.http.HttpClient
import app.http.toFlow
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.umeng.analytics.MobclickAgent
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserInfoData
import com.xq.zkc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

/**
 * Carrier one-key login (Shanyan). Callers open the auth page themselves with [buildUiConfig];
 * on code 1000 they hand the page's token to [loginWithPhoneToken].
 */
object OneKeyLoginHelper {

    private const val SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID"

    fun initSdk(context: Context) {
        // The callback only logs, so a failed init shows nothing to the user.
        OneKeyLoginManager.getInstance().init(context, SHANYAN_APP_ID) { code, result ->
            Logger.log("OneKeyLogin init", "$code $result")
        }
    }

    /** Look of the auth page, passed to setAuthThemeConfig. */
    fun buildUiConfig(activity: Activity): ShanYanUIConfig {
        return ShanYanUIConfig.Builder()
            .setNavText("一键登录")
            .setLogoImgPath(ContextCompat.getDrawable(activity, R.drawable.logo))
            .build()
    }

    /**
     * Exchanges the carrier token for a session, stores token/userid, loads the user and closes
     * the auth page. A failure only shows the server's message.
     */
    suspend fun loginWithPhoneToken(activity: Activity, token: String) = withContext(Dispatchers.Main) {
        HttpClient.post(ApiUrls.oneKeyLoginUrl())
            .add("token", token)
            .toFlow<RegisterData>()
            .catch { ToastUtils.show(it.message) }
            .collect { data ->
                activity.getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
                    .putString("token", data.token)
                    .putString("userid", data.id.toString())
                    .apply()
                // Runs inside collect, so the profile is loaded only after a successful login. If
                // it fails, the token stays stored.
                loadUserInfo(activity, data.token, data.id)
            }
    }

    private suspend fun loadUserInfo(activity: Activity, token: String, id: Int) {
        HttpClient.post(ApiUrls.userInfo())
            .add("token", token)
            .add("user_id", id.toString())
            .toFlow<UserInfoData>()
            .catch { ToastUtils.show(it.message) }
            .collect {
                AppConfig.setUserMark(it.user_mark)
                AppConfig.setNickname(it.nickname)
                AppConfig.setMobile(it.mobile)
                AppConfig.setTotalRechargeMoney(it.total_recharge_money)
                AppConfig.setPackType(it.pack_type)
                AppConfig.setUserPromoteAccount(it.user_promote_account)
                AppConfig.setLoggedIn(true)
                // The auth page closes only after the profile loads. On a failure it stays open
                // and shows a toast.
                OneKeyLoginManager.getInstance().finishAuthActivity()
                // Runs after userid is stored, so the sign-in is recorded under the new id.
                LoginRecorder.record(activity)
            }
    }
}

/** After a login or registration: counts the sign-in in Umeng's account statistics. */
object LoginRecorder {
    fun record(activity: Activity) {
        MobclickAgent.onProfileSignIn(AppConfig.getUserId())
    }
}
