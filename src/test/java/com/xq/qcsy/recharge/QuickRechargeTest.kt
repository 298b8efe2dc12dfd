/*
 * Tests for the recharge flow, run against the stub server with a session logged in and stored in
 * prefs before each test. Orders created directly through api and order give the user a recharge
 * history, which decides the platform game the quick-recharge screen preselects. Helpers drive the
 * screens: openQuickRecharge reaches the screen from main, fill types account and amount and waits
 * for both server checks, payWith picks a row in the pay sheet and confirms, and comeBack cycles
 * an activity as if the user returned from another screen. Outcomes are read from toasts, view
 * texts, AppConfig and the stub server's balances, coupons and order status.
 */
package com.xq.qcsy.recharge

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import com.xq.qcsy.moudle.personal.activity.MyGameActivity
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.qcsy.moudle.personal.activity.WalletActivity
import com.xq.qcsy.moudle.public_.activity.H5PayActivity
import com.xq.zkc.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** New-user gift, quick recharge and its pay checks, result, coupon, records, my games. */
class QuickRechargeTest : AppTestBase() {

    /**
     * The stub server keys the user, balance, coupons and orders by this number.
     */
    private val phone = "13800000000"
    private lateinit var token: String

    @Before
    fun loggedIn() {
        // Process-wide recharge context survives between tests in one sandbox.
        AppConfig.setGameId("")
        AppConfig.setGameAccount("")
        AppConfig.setCouponId(-1)
        AppConfig.setGameDiscount("")
        // Every test starts as a new user; the first-charge checks and the "首充" discount depend on
        // it.
        AppConfig.setNewUser(true)
        token = StubServer.login(phone)
        // The token and user id go into the app's prefs with commit(), so they are written before
        // any screen is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
            .putString("token", token).putString("userid", StubServer.userId(phone).toString()).commit()
    }

    /** A call straight to the stub server, as an earlier session of the app would have made it. */
    private fun api(path: String, vararg params: Pair<String, Any>): JsonObject {
        // Each parameter value is sent as its toString(), so ints and strings can be mixed.
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second.toString()) } }.build()
        val request = Request.Builder().url(AppConfig.getBaseUrl() + path).header("token", token).post(body).build()
        // The body is parsed as a JSON object; a missing body or a non-object answer throws and
        // fails the test.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Returns the new order's number, taken from data.order_no.
     */
    private fun order(plate: Int, account: String, money: String, payType: String) =
        api("api/recharge/order", "platform_game_id" to plate, "game_account" to account, "recharge_money" to money, "pay_type" to payType)
            .getAsJsonObject("data").get("order_no").asString

    /** Leaves [c] for another screen and comes back to it. */
    private fun comeBack(c: ActivityController<*>) {
        // pause, stop, restart, start, resume is the callback sequence an activity gets when the
        // user returns to it, so its return-time checks run.
        c.pause().stop().restart().start().resume()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun Activity.view(id: Int): View = findViewById<View>(id)!!

    private fun Activity.type(id: Int, text: String) {
        val edit = findViewById<EditText>(id)!!
        edit.requestFocus()
        edit.setText(text)
    }

    /** Taps that the app guards with a 1 s fast-click check come at a user's pace. */
    private fun tapGuarded(view: View) {
        // 1100 ms is 100 ms beyond the 1 s window, so the guard does not swallow the tap.
        Thread.sleep(1100)
        tap(view)
    }

    /** Main → "充值"; the platform game is the one the user last recharged. */
    private fun openQuickRecharge(): ActivityController<QuickRechargeActivity> {
        val main = launch(MainActivity::class.java)
        tap(main.view(R.id.recharge))
        val c = startedController(QuickRechargeActivity::class.java)
        // Returns only once the game name view shows text, so callers see the preselected game.
        waitFor("game info") { (c.get().view(R.id.game_plate_name) as android.widget.TextView).text.isNotEmpty() }
        return c
    }

    /** Types account and amount; leaving the account field checks it, the amount asks for the discount. */
    private fun fill(qr: QuickRechargeActivity, account: String, money: String) {
        qr.type(R.id.ed_user_num, account)
        qr.type(R.id.ed_money, money)
        // The discount label contains "折" once the discount answer is displayed.
        waitFor("discount") { (qr.view(R.id.discount_money) as android.widget.TextView).text.contains("折") }
        // A refused account shows num_error; an accepted one changes nothing on screen, only the screen's flag.
        val valid = QuickRechargeActivity::class.java.getDeclaredField("accountValid").apply { isAccessible = true }
        waitFor("account check") { qr.view(R.id.num_error).isShown || valid.getBoolean(qr) }
    }

    private fun payWith(qr: QuickRechargeActivity, row: Int) {
        tapGuarded(qr.view(R.id.recharge))
        // The pay sheet is the dialog that has a confirm view.
        waitFor("pay type sheet") { dialog()?.findViewById<View>(R.id.confirm) != null }
        val sheet = dialog()!!
        tap(sheet.findViewById<View>(row)!!)
        tapGuarded(sheet.findViewById<View>(R.id.confirm)!!)
    }

    private fun balance() = StubServer.user(phone).balance

    @Test
    fun newUserGiftIsClaimedOnce() {
        val vip = launch(FirstVipActivity::class.java)
        tap(vip.view(R.id.all_btn))
        waitFor("claim") { toast() == "领取成功" }
        // A successful first claim turns the gift off in AppConfig, marks the user on the server
        // and gives exactly two coupons.
        assertFalse(AppConfig.isFirstVipEnabled())
        assertTrue(StubServer.user(phone).firstVipReceived)
        assertEquals(2, StubServer.coupons(phone).size)
        waitFor("received button") { (vip.view(R.id.all_btn) as android.widget.ImageView).drawable != null }

        // The wait lets the 1 s fast-click guard pass, so the second tap reaches the server and is
        // refused without adding coupons.
        Thread.sleep(1100)
        tap(vip.view(R.id.all_btn))
        waitFor("second claim refused") { toast() == "新人礼包已领取" }
        assertEquals(2, StubServer.coupons(phone).size)
    }

    @Test
    fun rechargeByBalanceFromMain() {
        order(101, "olduser01", "10", "wx_app") // an earlier, unpaid order names the game
        val c = openQuickRecharge()
        val qr = c.get()
        // The screen's texts are the failure message, so a wrong game name shows what was on
        // screen.
        assertTrue(texts(qr).toString(), texts(qr).contains("青菜平台"))
        fill(qr, "player01", "100")
        // At 0.1折 the price is 1% of the amount: 100 × 0.01 = 1.00.
        assertEquals("首充：0.1折", (qr.view(R.id.discount_money) as android.widget.TextView).text.toString())
        assertEquals("￥1.00", (qr.view(R.id.money_real) as android.widget.TextView).text.toString())

        payWith(qr, R.id.blance)
        val result = opened(QuickRechargeResultActivity::class.java)
        waitFor("result text") { texts(result).contains("支付成功") }
        // The stub balance starts at 100.00, so paying 1.00 leaves 99.00.
        assertEquals(BigDecimal("99.00"), balance())

        clickText(result.window.decorView, "充值记录")
        val records = opened(RechargeRecordActivity::class.java)
        waitFor("record") { texts(records).any { it.startsWith("账号：player01") } }
        // The record shows the amount paid and the "待充值" status.
        assertTrue(texts(records).toString(), texts(records).containsAll(listOf("￥1.00", "待充值")))
    }

    @Test
    fun rechargeByPaymentPageStaysUnpaidUntilMarked() {
        order(101, "olduser01", "10", "wx_app")
        val c = openQuickRecharge()
        val qr = c.get()
        fill(qr, "player01", "50")
        payWith(qr, R.id.wechat)
        val page = opened(H5PayActivity::class.java)
        // The order number is the part of the url between "order_no=" and the next "&".
        val orderNo = page.intent.getStringExtra("url")!!.substringAfter("order_no=").substringBefore("&")
        // Status 1 is what the server holds for an unpaid order before it is marked.
        assertEquals(1, StubServer.orderStatus(orderNo))

        assertTrue(StubServer.markOrderPaid(orderNo))
        comeBack(c)
        val result = opened(QuickRechargeResultActivity::class.java)
        waitFor("result text") { texts(result).contains("支付成功") }
        // Paid through the payment page, the order leaves the balance at 100.00.
        assertEquals(BigDecimal("100.00"), balance())
    }

    @Test
    fun unpaidPaymentPageShowsFailure() {
        order(101, "olduser01", "10", "wx_app")
        val c = openQuickRecharge()
        val qr = c.get()
        fill(qr, "player01", "50")
        payWith(qr, R.id.ali)
        opened(H5PayActivity::class.java)
        // The order is never marked paid, so the return check finds it unpaid and the result
        // screen shows failure.
        comeBack(c)
        val result = opened(QuickRechargeResultActivity::class.java)
        waitFor("result text") { texts(result).contains("支付失败") }
    }

    @Test
    fun payChecksInOrder() {
        order(102, "olduser01", "10", "wx_app") // first charge 10.00 to 500.00
        val qr = openQuickRecharge().get()
        val pay = qr.view(R.id.recharge)
        // Each tap checks one rule, and the toast names the first rule broken: empty account,
        // empty amount, more than 9 digits, below the first-charge minimum, above the maximum, and
        // only then the account.
        tap(pay)
        assertEquals("请输入游戏账号", toast())

        qr.type(R.id.ed_user_num, "ab")
        qr.type(R.id.ed_money, "")
        tap(pay)
        assertEquals("请输入充值金额", toast())

        // "1234567890" has 10 digits, one more than the 9 allowed.
        qr.type(R.id.ed_money, "1234567890")
        tap(pay)
        assertEquals("充值金额不得大于9位数", toast())

        // "ab" is refused by the account check, yet the amount rules for 5 and 600 are still
        // reported before it.
        fill(qr, "ab", "5")
        tap(pay)
        assertEquals("首充最低限额10.00元", toast())

        fill(qr, "ab", "600")
        tap(pay)
        assertEquals("首充最大限额500.00元", toast())

        fill(qr, "ab", "100")
        tap(pay)
        // With an amount inside 10.00 to 500.00, the refused account is the remaining error.
        assertEquals("账号有误", toast())
    }

    @Test
    fun balanceTooLowOffersWallet() {
        order(101, "olduser01", "10", "wx_app")
        val qr = openQuickRecharge().get()
        fill(qr, "player01", "20000") // 0.1折: 200.00 to pay, balance 100.00
        payWith(qr, R.id.blance)
        // The wallet prompt is the dialog whose recharge view carries "充值".
        waitFor("wallet prompt") { dialog()?.findViewById<View>(R.id.recharge)?.let { texts(it).contains("充值") } == true }
        tap(dialog()!!.findViewById<View>(R.id.recharge)!!)
        opened(WalletActivity::class.java)
        // Nothing is deducted when the balance is too low.
        assertEquals(BigDecimal("100.00"), balance())
    }

    @Test
    fun resultShowsGame() {
        AppConfig.setGameId("102")
        // With game id 102 in AppConfig the result names that game, and type "1" shows the failure
        // text.
        val result = launch(QuickRechargeResultActivity::class.java, "type" to "1")
        waitFor("game") { texts(result).contains("星光平台") }
        assertTrue(texts(result).contains("支付失败"))
    }

    @Test
    fun couponIsChosenForTheOrder() {
        api("api/coupon/receive", "id" to 1) // 5 off from 50, game 1
        order(101, "olduser01", "10", "wx_app")
        val c = openQuickRecharge()
        val qr = c.get()
        fill(qr, "player01", "100")
        // The received coupon counts as usable for game 101 at 100.
        assertEquals("1张可用", (qr.view(R.id.coupon_size) as android.widget.TextView).text.toString())
        tap(qr.view(R.id.coupon))
        val coupons = startedController(CouponListActivity::class.java)
        val list = coupons.get().findViewById<RecyclerView>(R.id.keyong_coupon_list)!!
        waitFor("usable coupons") { (list.adapter?.itemCount ?: 0) == 1 }
        tap(list.getChildAt(0))
        // Picking a coupon finishes the list screen.
        assertTrue(coupons.get().isFinishing)

        comeBack(c)
        waitFor("coupon price") { (qr.view(R.id.coupon_money_text) as android.widget.TextView).text.toString() == "-5.00" }
        // The coupon comes off first and the discount applies after: (100 − 5) × 0.01 = 0.95.
        assertEquals("￥0.95", (qr.view(R.id.money_real) as android.widget.TextView).text.toString())
    }

    @Test
    fun recordsCopyAndRechargeAgain() {
        // A balance-paid order for game 103 and player02 gives exactly one record row.
        val orderNo = order(103, "player02", "20", "balance")
        val records = launch(RechargeRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.record_list)!!
        waitFor("records") { (list.adapter?.itemCount ?: 0) == 1 }
        assertTrue(texts(records).contains("订单号：$orderNo"))

        clickText(list, "复制")
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // Tapping "复制" puts the order number on the clipboard as the first clip item.
        assertEquals(orderNo, clip.primaryClip!!.getItemAt(0).text.toString())

        clickText(list, "再次充值")
        // "再次充值" stores the record's game and account in AppConfig and opens quick recharge.
        assertEquals("103", AppConfig.getGameId())
        assertEquals("player02", AppConfig.getGameAccount())
        opened(QuickRechargeActivity::class.java)
    }

    @Test
    fun myGamesDeleteAndPick() {
        // Orders for games 101 and 103 give two entries under my games.
        order(101, "player01", "10", "balance")
        order(103, "player01", "10", "balance")
        val qr = openQuickRecharge().get()
        tap(qr.view(R.id.select))
        val games = opened(MyGameActivity::class.java)
        val list = games.findViewById<RecyclerView>(R.id.mygame_list)!!
        waitFor("my games") { (list.adapter?.itemCount ?: 0) == 2 }

        // The first delete view is tapped, and the test waits until the server lists one game.
        tap(find(list) { it.id == R.id.delete }!!)
        waitFor("deleted") { api("api/user/games").getAsJsonArray("data").size() == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        tap(find(list) { it.id == R.id.recharge }!!)
        assertTrue(games.isFinishing)
        // Picking the remaining game finishes the list and stores 103, so the deleted entry was
        // game 101.
        assertEquals("103", AppConfig.getGameId())
    }
}
