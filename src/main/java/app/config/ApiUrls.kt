/*
 * Builds each server endpoint URL at call time by joining the base URL from AppConfig with a
 * relative path. AppConfig.getBaseUrl reads the manifest on every call, so no URL is cached and
 * each function or get-only property returns a fresh string. Both forms behave the same; callers
 * use them only as the first argument of HttpClient.get or post.
 */
package app.config

/**
 * Every server endpoint: the base URL from [AppConfig.getBaseUrl] (ends in "/") plus a fixed path.
 * The stub server in stubs/server answers the same paths.
 */
object ApiUrls {

    /** Splash and pop-up ads (scene 2 = splash, 1 = pop-up); a path, callers prepend the base URL. */
    const val API_Splash = "api/splash"

    private fun url(path: String): String = AppConfig.getBaseUrl() + path

    // Home and discovery
    fun splash() = url(API_Splash)
    fun banner() = url("api/banner")
    fun recommend() = url("api/recommend")
    /**
     * A getter with no backing field, so the URL is rebuilt on each read just like the functions.
     */
    val todayRecommendList get() = url("api/recommend/games")
    fun classify() = url("api/game/types")
    fun gameList() = url("api/game/list")
    val defaultSearch get() = url("api/search/default")
    fun hotSearchList() = url("api/search/hot")
    fun topicDetail() = url("api/topic")
    fun rankListUrl() = url("api/game/rank")
    fun openServiceUrl() = url("api/game/open-service")

    // Game detail
    fun gameDetailUrl() = url("api/game/detail")
    fun activityListUrl() = url("api/game/activities")
    /**
     * Despite the name, this resolves to the single-activity path; the detail endpoint is
     * gameDetailUrl.
     */
    fun getGameDetil() = url("api/game/activity")
    fun openTimeListUrl() = url("api/game/open-times")
    fun vipListUrl() = url("api/game/vip-prices")
    fun couponList() = url("api/game/coupons")
    fun couponDesc() = url("api/coupon/desc")
    fun receiveCoupon() = url("api/coupon/receive")
    /**
     * Following and unfollowing are two separate paths, not one toggle.
     */
    fun followUrl() = url("api/game/follow")
    fun unfollowUrl() = url("api/game/unfollow")
    fun unlockDiscountUrl() = url("api/game/unlock-discount")
    fun plateGameListUrl() = url("api/game/platforms")
    fun batchGameList() = url("api/platform-game/batch")
    /**
     * Resolves to the download-failed path of platform games.
     */
    fun platformAppIdUrl() = url("api/platform-game/download-failed")
    fun requestGameUrl() = url("api/game/request")

    // App and device
    val agreement get() = url("api/agreement")
    fun versionUrl() = url("api/app/version")
    fun deviceRegisterUrl() = url("api/device/register")
    fun netChangeUrl() = url("api/device/net-change")
    fun getOemCustomerUrl() = url("api/app/customer")

    // Account
    fun loginUrl() = url("api/user/login")
    /** Carrier one-key login (param token), for OneKeyLoginHelper.loginWithPhoneToken. */
    fun oneKeyLoginUrl() = url("api/user/login/one-key")
    /**
     * Rebuilt on each read, like the other get-only properties.
     */
    val register get() = url("api/user/register")
    fun sendSms() = url("api/sms/send")
    fun resetPassword() = url("api/user/password/reset")
    fun logout() = url("api/user/logout")

    // Profile
    fun userInfo() = url("api/user/info")
    fun updateNicknameUrl() = url("api/user/nickname")
    fun updatePasswordUrl() = url("api/user/password")
    fun uploadImage() = url("api/upload/image")
    fun updateAvatar() = url("api/user/avatar")
    fun changeMobile() = url("api/user/mobile")
    fun certificationUrl() = url("api/user/certification")
    fun settleUrl() = url("api/user/settle-account")
    fun userGameList() = url("api/user/games")
    fun deleteUserGame() = url("api/user/games/delete")
    fun followGameList() = url("api/user/follows")
    fun myCouponList() = url("api/user/coupons")
    fun youhuiquanDesc() = url("api/user/coupon/desc")
    fun coupons() = url("api/user/coupon")
    /**
     * Lists the level coupon packs; the receive URL below must have its {level} placeholder filled
     * through HttpRequest.addPath before it is sent.
     */
    val getCouponLevelPakge get() = url("api/user/level-coupons")
    /** Holds the path variable {level}. */
    val receiveCouponLevelPakge get() = url("api/user/level-coupons/{level}/receive")
    /**
     * Queries the first-VIP state; firstVipUrl is the receive action under the same path.
     */
    fun isReceive() = url("api/user/first-vip")
    fun firstVipUrl() = url("api/user/first-vip/receive")

    // Messages and sharing
    fun messageCount() = url("api/user/message-count")
    fun systemNewsListUrl() = url("api/user/messages")
    fun systemNewsUrl() = url("api/user/message")
    fun noticeListUrl() = url("api/notices")
    fun noticeUrl() = url("api/notice")
    fun shareUrl() = url("api/user/share")
    fun inviteList() = url("api/user/invites")
    fun inviteIncomeList() = url("api/user/invite-income")

    // Wallet and withdrawal
    fun walletInfo() = url("api/wallet/info")
    /**
     * Creates a wallet order; recharge orders go to createRechargeOrder instead.
     */
    fun getCreateOrderUrl() = url("api/wallet/order")
    /**
     * Pay status check, kept separate from the wallet paths.
     */
    fun checkPay() = url("api/pay/status")
    val revenueRecordsUrl get() = url("api/wallet/records")
    fun withdrawConfigUrl() = url("api/withdraw/config")
    fun withdrawUrl() = url("api/withdraw")
    fun withdrawListUrl() = url("api/withdraw/list")

    // Quick recharge
    fun plateGameId() = url("api/recharge/last-game")
    /**
     * Recharge info; the quick-recharge paths below all share the api/recharge prefix.
     */
    fun quickRecharge() = url("api/recharge/info")
    fun checkAccount() = url("api/recharge/check-account")
    fun discount() = url("api/recharge/discount")
    fun payType() = url("api/recharge/pay-types")
    fun createRechargeOrder() = url("api/recharge/order")
    fun rechargeRecordList() = url("api/recharge/records")
}
