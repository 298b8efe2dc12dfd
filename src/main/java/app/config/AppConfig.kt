package app.config

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.YouhuiquanData

/**
 * The app's session and config store. User profile fields live in the SharedPreferences file
 * [prefsName] (the same file that holds `token` and `userid`); the recharge context and the
 * launch flags only live for the process.
 */
object AppConfig {

    /**
     * Used only when the manifest has no BASE_URL meta-data. A loopback address reaches only a
     * server on the device itself.
     */
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:18089/"

    /**
     * Looked up on each access rather than held, so QinCaiGameApplication.context must be set
     * before the first call.
     */
    private val prefs: SharedPreferences
        get() = QinCaiGameApplication.context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE)

    /**
     * A missing key and a stored null both read as "", so callers test for empty, never for null.
     */
    private fun getString(key: String): String = prefs.getString(key, "") ?: ""

    /**
     * apply() writes to disk in the background but updates memory at once, so a read right after
     * sees the new value.
     */
    private fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    // Constants

    fun isDebug(): Boolean = false

    fun logTag(): String = "qcsy"

    fun keyPrefix(): String = "qcsy_"

    /**
     * OneKeyLoginHelper writes token and userid into this same file. Renaming it would split the
     * session from the profile.
     */
    fun prefsName(): String = "qcsy"

    /** Prefix of the Umeng channel name. */
    fun getAppId(): String = "qcsy"

    fun getQqPackageName(): String = "com.tencent.mobileqq"

    fun getWechatPackageName(): String = "com.tencent.mm"

    /** Server address from the manifest meta-data BASE_URL, always ending in "/". */
    fun getBaseUrl(): String {
        val context = QinCaiGameApplication.context
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // Bundle.getString gives null when BASE_URL is missing or not a string, and then the
        // default is used.
        val url = metaData?.getString("BASE_URL") ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    // Session and profile (SharedPreferences)

    fun isLogin(): Boolean = getString("token").isNotEmpty()

    fun getUserId(): String = getString("userid")

    fun setLoggedIn(loggedIn: Boolean) = putBoolean("logged_in", loggedIn)

    fun isPrivacyAgreed(): Boolean = prefs.getBoolean("privacy_agreed", false)

    fun setPrivacyAgreed(agreed: Boolean) = putBoolean("privacy_agreed", agreed)

    /** The login/register agreement checkbox. */
    fun setAgreed(agreed: Boolean) = putBoolean("agreed", agreed)

    fun setNickname(nickname: String) = putString("nickname", nickname)

    fun getMobile(): String = getString("mobile")

    fun setMobile(mobile: String) = putString("mobile", mobile)

    /** Token the server hands out when the old phone number is confirmed. */
    fun getMobileToken(): String = getString("mobile_token")

    fun setMobileToken(token: String) = putString("mobile_token", token)

    /** The server's mark for this user, drawn as the watermark on recharge screens. */
    fun setUserMark(mark: String) = putString("user_mark", mark)

    fun getWatermarkText(): String = getString("user_mark")

    fun setPackType(packType: Int) = putInt("pack_type", packType)

    fun setUserPromoteAccount(account: String) = putString("user_promote_account", account)

    fun setTotalRechargeMoney(money: Int) = putInt("total_recharge_money", money)

    fun setHasDevice(hasDevice: Boolean) = putBoolean("has_device", hasDevice)

    fun getOaid(): String = getString("oaid")

    fun setOaid(oaid: String) = putString("oaid", oaid)

    fun realName(): String = getString("real_name")

    fun setRealName(name: String) = putString("real_name", name)

    fun idCardNumber(): String = getString("id_card")

    fun setIdCardNumber(idCard: String) = putString("id_card", idCard)

    /** 1 = real-name verified. */
    fun realNameState(): Int = prefs.getInt("is_real_auth", 0)

    fun setRealNameState(state: Int) = putInt("is_real_auth", state)

    fun aliName(): String = getString("ali_name")

    fun setAliName(name: String) = putString("ali_name", name)

    fun aliAccount(): String = getString("ali_account")

    fun setAliAccount(account: String) = putString("ali_account", account)

    /** Setters write through at once; nothing is pending here. */
    fun save() {}

    // Recharge context (process only)

    /** Chosen coupon id; -1 or 0 means none. */
    private var couponId = -1

    /** Platform game id the recharge screens work on. */
    private var gameId = ""

    private var gameAccount = ""

    private var photoUrl = ""

    private var gameDiscount = ""

    private var orderNo = ""

    private var rechargeResult = ""

    private var payFlag = false

    /**
     * Held by reference, not copied, so later changes the caller makes to the list show here.
     */
    private var youhuiquanList = ArrayList<YouhuiquanData>()

    fun getCouponId(): Int = couponId

    fun setCouponId(id: Int) {
        couponId = id
    }

    fun getGameId(): String = gameId

    fun setGameId(id: String) {
        gameId = id
    }

    fun getGameAccount(): String = gameAccount

    fun setGameAccount(account: String) {
        gameAccount = account
    }

    /** Uploaded screenshot of the game account, sent as account_info_images. */
    fun getPhotoUrl(): String = photoUrl

    fun setPhotoUrl(url: String) {
        photoUrl = url
    }

    fun getGameDiscount(): String = gameDiscount

    fun setGameDiscount(discount: String) {
        gameDiscount = discount
    }

    fun setOrderNo(no: String) {
        orderNo = no
    }

    fun setRechargeResult(result: String) {
        rechargeResult = result
    }

    fun setPayFlag(flag: Boolean) {
        payFlag = flag
    }

    fun setYouhuiquanList(list: ArrayList<YouhuiquanData>) {
        youhuiquanList = list
    }

    // Launch flags (process only)

    /** TransparencyActivity has run in this process. */
    private var firstOpen = false

    /** The first-VIP gift has not been received in this process. */
    private var newUser = true

    /** The first-VIP flow has not been handed to login or register yet. */
    private var firstVipPending = true

    /**
     * This flag and the two below start false in every new process.
     */
    private var chaPinShown = false

    private var splashShown = false

    private var loginPageOpen = false

    fun setFirstOpen(open: Boolean) {
        firstOpen = open
    }

    /**
     * isNeedTransparent and isVipChecked both read firstOpen: the first inverts it, the second
     * returns it unchanged.
     */
    fun isNeedTransparent(): Boolean = !firstOpen

    fun isVipChecked(): Boolean = firstOpen

    fun setNewUser(isNew: Boolean) {
        newUser = isNew
    }

    /**
     * isFirstVipEnabled and isFirstVipReceived are always opposites, both taken from newUser.
     */
    fun isFirstVipEnabled(): Boolean = newUser

    fun isFirstVipReceived(): Boolean = !newUser

    fun setFirstVipPending(pending: Boolean) {
        firstVipPending = pending
    }

    fun isFirstVipPending(): Boolean = firstVipPending

    fun isChaPinShown(): Boolean = chaPinShown

    fun setChaPinShown(shown: Boolean) {
        chaPinShown = shown
    }

    fun setSplashShown(shown: Boolean) {
        splashShown = shown
    }

    fun setLoginPageOpen(open: Boolean) {
        loginPageOpen = open
    }

    /** The user info is reloaded on every resume of the main screen. */
    fun isAutoRefresh(): Boolean = true
}
