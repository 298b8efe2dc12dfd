/*
 * Tests for the wallet, income and expense records, coupons and VIP screens, run with a session
 * logged in through the stub server and stored in the app's prefs before each test. Most screens
 * are reached through fromPersonalTab, which selects the third bottom-navigation item on main and
 * taps an entry. Server state is prepared by direct calls: topUp creates a wallet order and marks
 * it paid, and rechargeByBalance places a game recharge paid from the balance. Payment-page
 * outcomes are read after the wallet activity is cycled from pause back to resume.
 */
package com.xq.qcsy.recharge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import com.xq.qcsy.moudle.personal.activity.RevenueAndExpenditureRecordsActivity
import com.xq.qcsy.moudle.personal.activity.VipDetilActivity
import com.xq.qcsy.moudle.personal.activity.WalletActivity
import com.xq.qcsy.moudle.public_.activity.H5PayActivity
import com.xq.zkc.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.math.BigDecimal

/** Wallet top-up, income and expense records, my coupons, VIP club; each from the personal tab. */
class WalletVipTest : AppTestBase() {

    private val phone = "13800000000"
    private lateinit var token: String

    @Before
    fun loggedIn() {
        token = StubServer.login(phone)
        // Kept separate from @Before so expiredSessionOpensLogin can overwrite the stored token.
        storeSession(token)
    }

    private fun storeSession(token: String) {
        // commit() writes synchronously, so the session is in prefs before any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
            .putString("token", token).putString("userid", StubServer.userId(phone).toString()).commit()
    }

    /** A call straight to the stub server, as an earlier session of the app would have made it. */
    private fun api(path: String, vararg params: Pair<String, Any>): JsonObject {
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second.toString()) } }.build()
        val request = Request.Builder().url(AppConfig.getBaseUrl() + path).header("token", token).post(body).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun orderNo(answer: JsonObject) = answer.getAsJsonObject("data").get("order_no").asString

    /**
     * True when the stub server marked the new wallet order paid.
     */
    private fun topUp(money: Int) =
        StubServer.markOrderPaid(orderNo(api("api/wallet/order", "recharge_money" to money, "pay_type" to "wx_app")))

    /**
     * A game 101 recharge for player01, paid from the balance; returns its order number.
     */
    private fun rechargeByBalance(money: Int) = orderNo(api("api/recharge/order", "platform_game_id" to 101,
        "game_account" to "player01", "recharge_money" to money, "pay_type" to "balance"))

    /** Main → personal tab → the entry [id]. */
    private fun <T : Activity> fromPersonalTab(id: Int, cls: Class<T>): ActivityController<T> {
        val main = launch(MainActivity::class.java)
        // getItem(2) is the third menu item; selecting its id shows the personal tab holding the
        // entries.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId =
            main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.menu.getItem(2).itemId
        tap(main.findViewById<View>(id)!!)
        return startedController(cls)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.click(id: Int) = tap(findViewById<View>(id)!!)

    /** The pay button is guarded by a 1 s fast-click check; a user taps at that pace. */
    private fun Activity.tapGuarded(id: Int) {
        Thread.sleep(1100)
        click(id)
    }

    @Test
    fun walletTopUpThroughPaymentPage() {
        val c = fromPersonalTab(R.id.wallet, WalletActivity::class.java)
        val wallet = c.get()
        // The stub balance starts at 100.00.
        waitFor("balance") { wallet.text(R.id.money) == "100.00" }
        clickText(wallet.window.decorView, "200元")
        wallet.click(R.id.alipay)
        wallet.tapGuarded(R.id.recharge)
        val page = opened(H5PayActivity::class.java)
        val url = page.intent.getStringExtra("url")!!
        // The "200元" preset with alipay chosen must produce a url with pay_type=ali_app.
        assertTrue(url, url.contains("pay_type=ali_app"))
        assertTrue(StubServer.markOrderPaid(url.substringAfter("order_no=").substringBefore("&")))

        c.pause().stop().restart().start().resume()
        waitFor("paid toast") { toast() == "支付成功" }
        // 100.00 + 200 = 300.00 once the paid order is seen on return.
        waitFor("new balance") { wallet.text(R.id.money) == "300.00" }
    }

    @Test
    fun unpaidTopUpReportsFailure() {
        val c = Robolectric.buildActivity(WalletActivity::class.java).setup()
        val wallet = c.get()
        // An amount typed with spaces, " 3 0 ", still leads to a payment page.
        wallet.findViewById<android.widget.EditText>(R.id.ed_money)!!.setText(" 3 0 ")
        wallet.tapGuarded(R.id.recharge)
        val url = opened(H5PayActivity::class.java).intent.getStringExtra("url")!!
        c.pause().stop().restart().start().resume()
        waitFor("failure toast") { toast() == "支付失败" }
        // The order stays at status 1 and the balance at 100.00, because nothing was paid.
        assertEquals(1, StubServer.orderStatus(url.substringAfter("order_no=").substringBefore("&")))
        assertEquals(BigDecimal("100.00"), StubServer.user(phone).balance)
    }

    @Test
    fun expiredSessionOpensLogin() {
        storeSession("stale-token")
        val wallet = launch(WalletActivity::class.java)
        val login = opened(LoginActivity::class.java)
        // The login screen is opened with "2" as its data extra.
        assertEquals("2", login.intent.getStringExtra("data"))
    }

    @Test
    fun incomeAndExpenseTabsPage() {
        // Eleven top-ups of 10.00 give 11 income rows, one more than the first page shows.
        repeat(11) { topUp(10) }
        rechargeByBalance(100) // 0.1折: 1.00 out
        val wallet = fromPersonalTab(R.id.wallet, WalletActivity::class.java).get()
        clickText(wallet.window.decorView, "收支记录")
        val records = opened(RevenueAndExpenditureRecordsActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.list)!!
        // Counts only the first adapter of the ConcatAdapter, the record rows; other adapters in
        // it are not included.
        val rows = { (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[0].itemCount }
        waitFor("first page") { rows() == 10 }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("+10.00", "充值")))
        // Showing the last row triggers the next page, which brings the count to 11.
        list.scrollToPosition(rows() - 1) // the user scrolls down to the last row
        waitFor("second page") { rows() == 11 }

        records.click(R.id.expend)
        waitFor("expense tab") { texts(list).contains("-1.00") }
        // The expense tab holds only the balance recharge, at -1.00.
        assertEquals(1, rows())
    }

    @Test
    fun myCouponsShowScope() {
        api("api/coupon/receive", "id" to 1)
        // Coupons 1 and 4 are received directly, so the list holds a game-specific one and one for
        // all games.
        api("api/coupon/receive", "id" to 4)
        val coupons = fromPersonalTab(R.id.coupon_list, CouponListActivity::class.java).get()
        val list = coupons.findViewById<RecyclerView>(R.id.coupon_list)!!
        waitFor("coupons") { texts(list).containsAll(listOf("龙城霸业满50减5", "全场通用满30减3")) }
        clickText(list, "适用范围")
        waitFor("scope dialog") { dialog()?.findViewById<View>(R.id.platform) != null }
        val scope = texts(dialog()!!.window!!.decorView)
        // The scope dialog names the game and a validity line that starts with "有效期：" and ends
        // with "前有效".
        assertTrue(scope.toString(), scope.contains("适用游戏：龙城霸业") && scope.any { it.startsWith("有效期：") && it.endsWith("前有效") })
    }

    @Test
    fun vipClubClaimsLevelPack() {
        rechargeByBalance(100) // 100 points: level 1
        val vip = fromPersonalTab(R.id.vip_layout, VipDetilActivity::class.java).get()
        waitFor("level 1 pack") { vip.findViewById<View>(R.id.now_receive)!!.visibility == View.VISIBLE && vip.text(R.id.coupon_money) == "5元券包" }
        // 100 points now and 400 still needed puts Lv2 at 500.
        assertEquals("（升级至Lv2还需要400成长值）", vip.text(R.id.vip_desc))
        vip.click(R.id.coupon_receive)
        waitFor("claimed") { toast() == "领取成功" }
        // Claiming the level 1 pack adds exactly one coupon.
        assertEquals(1, StubServer.coupons(phone).size)
        waitFor("next pack, above the level") { vip.findViewById<View>(R.id.future_receive)!!.visibility == View.VISIBLE }
        // After the claim, the next pack above the current level is shown as "15元券包".
        assertEquals("15元券包", vip.text(R.id.coupon_money_next))
    }

    @Test
    fun packAboveLevelAsksToUpgrade() {
        // With no recharge there is no current-level pack, only one above the level.
        val vip = fromPersonalTab(R.id.vip_layout, VipDetilActivity::class.java).get()
        waitFor("future pack") { vip.findViewById<View>(R.id.future_receive)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, vip.findViewById<View>(R.id.now_receive)!!.visibility)
        vip.click(R.id.coupon_receive_next)
        // The refusal comes as a toast, and no coupon is given.
        assertEquals("请先升级", toast())
        assertEquals(0, StubServer.coupons(phone).size)
    }
}
