/*
 * Checks the income screen, withdrawals and their records against StubServer, building the needed
 * state through direct API calls before any screen opens. inviteFriend creates a referred friend
 * who pays from a seeded balance. settlementAccount writes the payout fields straight onto the
 * stub user. Each test then opens or launches the screens and reads their text, toasts and the
 * stub's withdrawal list.
 */
package com.xq.qcsy.personal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.AppTestBase
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer
import java.math.BigDecimal

/** My income (referral earnings), withdraw and withdrawal records; then the withdraw checks. */
class IncomeTest : AppTestBase() {

    /** A friend registers with the user's invite id and recharges 100 from the balance. */
    private fun inviteFriend(friend: String = "13900000002") {
        // The invite id ties the friend to the PHONE user. The recharge is sent with the friend's
        // own token, not the stored session.
        api("api/sms/send", "scene" to "user_register", "mobile" to friend)
        val session = api("api/user/register", "mobile" to friend, "password" to "123456", "password_confirmation" to "123456",
            "captcha" to StubServer.lastSmsCode(friend)!!, "invite_id" to StubServer.userId(PHONE))["data"].asJsonObject
        StubServer.user(friend).balance = BigDecimal("100")
        apiAs(session["token"].asString, "api/recharge/order", "platform_game_id" to 101, "game_account" to "f1",
            "recharge_money" to 100, "pay_type" to "balance")
    }

    /**
     * Inside apply, aliPhone is set from the aliAccount just assigned, so both hold the same
     * value; the stub user is returned for further edits.
     */
    private fun settlementAccount() = StubServer.user(PHONE).apply { aliName = "张三"; aliAccount = "zs@example.com"; aliPhone = aliAccount }

    @Test
    fun myIncomeShowsTotalsEarningsAndInvitees() {
        logIn()
        inviteFriend()
        val income = openFromTab { it.income }
        // The totals load asynchronously, and the expected 50.05 comes from the stub after the
        // friend's recharge.
        waitFor("totals") { income.text(R.id.now_income_money) == "50.05" }
        assertEquals("累计收益：50.05", income.text(R.id.total_income))
        waitFor("income records") { rowTexts(income.v(R.id.income_list)).flatten().contains("139****0002") }
        tap(income.v(R.id.invite_record_layout))
        waitFor("invitees") { rowTexts(income.v(R.id.invite_list)).flatten().contains("139****0002") }
        tap(income.v(R.id.withdraw))
        // started reads the queued start without showing it, so only the target's name is checked.
        assertEquals("WithdrawActivity", started(income))
    }

    @Test
    fun withdrawSubmitsAndShowsTheRecord() {
        logIn()
        settlementAccount()
        val income = openFromTab { it.income }
        tap(income.v(R.id.withdraw))
        val withdraw = next(income)
        waitFor("config") { withdraw.text(R.id.money) == "当前余额：50.00" }
        tap(withdraw.v(R.id.all_withdraw))
        assertEquals("50.00", withdraw.text(R.id.ed_money))
        withdraw.type(R.id.ed_money, "20")
        tap(withdraw.v(R.id.confirm))
        waitToast("发起提现成功，请等待审核")
        assertEquals(BigDecimal("20"), StubServer.withdrawals().single().amount)
        assertTrue(withdraw.isFinishing)
        // After submitting, the withdraw screen finishes and the records list it started shows the
        // amount as +20.00.
        val records = next(withdraw)
        waitFor("withdrawal record") { rowTexts(records.v(R.id.withdrewList)).flatten().contains("+20.00") }
    }

    @Test
    fun withdrawRefusesZeroIncome() {
        logIn()
        // The account is configured here, so the refusal can only come from the zero-income check.
        settlementAccount().income = BigDecimal.ZERO
        val withdraw = launch(com.xq.qcsy.moudle.personal.activity.WithdrawActivity::class.java)
        waitFor("config") { withdraw.text(R.id.money) == "当前余额：0.00" }
        withdraw.type(R.id.ed_money, "10")
        tap(withdraw.v(R.id.confirm))
        assertEquals("可提现金额为0", toast())
        assertTrue(StubServer.withdrawals().isEmpty())
    }

    @Test
    fun withdrawAsksForASettlementAccount() {
        logIn()
        val withdraw = launch(com.xq.qcsy.moudle.personal.activity.WithdrawActivity::class.java)
        // The missing-account entry and the balance must both be shown before tapping, so the
        // checks run against loaded config.
        waitFor("config") { withdraw.v<View>(R.id.setting_settlement_account_No).visibility == View.VISIBLE && withdraw.text(R.id.money).isNotEmpty() }
        withdraw.type(R.id.ed_money, "10")
        tap(withdraw.v(R.id.confirm))
        assertEquals("请先配置结算账户", toast())
        tap(withdraw.v(R.id.setting_settlement_account_No))
        assertEquals("SettlementAccountNoActivity", started(withdraw))
    }
}
