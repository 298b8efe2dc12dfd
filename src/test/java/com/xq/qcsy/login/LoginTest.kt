/*
 * Drives the login, registration, password-reset, one-key and agreement screens through
 * Robolectric against StubServer. Each test checks the toasts, the stored preferences and the
 * stub's user records that a flow leaves behind. Screens are reached by tapping views and text,
 * opened picks up the activity each tap starts, and waitFor polls for results that arrive
 * asynchronously. sendCode ties the SMS button to the stub's outbox and returns the code the
 * screen must be given. The carrier number lives on OneKeyLoginManager, so it is cleared after
 * every test.
 */
package com.xq.qcsy.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.personal.PersonalFragment
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.login.ForgetPasswordActivity
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.login.RegisterActivity
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.qcsy.moudle.personal.activity.ProFileActivity
import com.xq.qcsy.moudle.public_.activity.SplashActivity
import com.xq.zkc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The login gate, password login, one-key login, register, forgot password, agreements. */
class LoginTest : AppTestBase() {

    /**
     * Getters, so each use reads the current application and its "qcsy" preferences rather than
     * values captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("qcsy", Context.MODE_PRIVATE)
    /**
     * The number the stub server already holds; the tests below log it in with password 123456.
     */
    private val seeded = "13800000000"

    /**
     * Runs after each test and clears the carrier number the one-key test sets, so later avatar
     * taps with no token open the password screen instead.
     */
    @After
    fun noCarrier() = OneKeyLoginManager.setPhoneNumber(null)

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Throws a NullPointerException if the id is not in the activity's current layout, so a test
     * on the wrong screen fails right here.
     */
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id)!!.setText(text)

    private fun click(a: Activity, id: Int) = tap(a.findViewById<android.view.View>(id)!!)

    /** The avatar on the personal tab: a gated entry. */
    private fun tapAvatar(main: MainActivity) =
        tap(main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single().binding.titleImg)

    /**
     * Precondition: the phone field already holds phone. Counting the outbox first makes the wait
     * require a new message, so a code left from an earlier send is not taken; the result is the
     * newest code the stub recorded for that number.
     */
    private fun sendCode(a: Activity, phone: String): String {
        val before = StubServer.smsOutbox(phone).size
        Thread.sleep(1000) // the button ignores a tap within 1 s of its previous one
        click(a, R.id.send_sms)
        waitFor("sms to $phone") { StubServer.smsOutbox(phone).size > before && ShadowToast.showedToast("发送成功") }
        return StubServer.lastSmsCode(phone)!!
    }

    @Test
    fun newUserRegistersFromTheGateLogsOutResetsAndLogsInAgain() {
        val phone = "13911112222"
        val main = launch(MainActivity::class.java)
        tapAvatar(main) // no token, no carrier number → LoginActivity
        val login = opened(LoginActivity::class.java)
        // The gate marks this launch with the extra data "2", and the test pins that exact value.
        assertEquals("2", login.intent.getStringExtra("data"))

        // Register
        clickText(login.window.decorView, "注册")
        val register = opened(RegisterActivity::class.java)
        type(register, R.id.ed_phone, phone)
        val code = sendCode(register, phone)
        type(register, R.id.ed_sms, code)
        type(register, R.id.ed_password, "abc123")
        click(register, R.id.check_img)
        click(register, R.id.register)
        waitFor("registered") { register.isFinishing }
        // Registering also closes the login screen underneath, so the user lands back on the main
        // screen signed in.
        assertTrue(login.isFinishing)
        assertNotNull(StubServer.user(phone))
        // The stored session holds the stub's numeric id as a string, plus the registered number.
        assertEquals(StubServer.userId(phone).toString(), prefs.getString("userid", ""))
        assertEquals(phone, prefs.getString("mobile", ""))

        // log out from the profile (the avatar ignores a second tap within 1 s)
        Thread.sleep(1000)
        tapAvatar(main)
        val profile = opened(ProFileActivity::class.java)
        click(profile, R.id.exit)
        waitFor("exit dialog") { dialog() != null }
        clickText(dialog()!!.window!!.decorView, "确定")
        // Logout is observed only through the emptied token preference.
        waitFor("logged out") { prefs.getString("token", "").isNullOrEmpty() }

        // Forgot password, from the gate's login screen
        Thread.sleep(1000)
        tapAvatar(main)
        val login2 = opened(LoginActivity::class.java)
        clickText(login2.window.decorView, "忘记密码")
        val forget = opened(ForgetPasswordActivity::class.java)
        type(forget, R.id.ed_phone, phone)
        // sendCode runs before setText, so the code field receives the code that was just sent.
        type(forget, R.id.ed_sms, sendCode(forget, phone))
        type(forget, R.id.ed_password, "newpass1")
        click(forget, R.id.confirm)
        waitFor("reset") { forget.isFinishing }
        // Success is read from the toast left after the reset screen closes; login2 is still open
        // underneath and is reused below.
        assertEquals("修改成功", toast())

        // Password login with the new password
        type(login2, R.id.ed_phone, phone)
        type(login2, R.id.ed_password, "newpass1")
        // The agreement box must be ticked, or login stops at the agreement toast checked in a
        // later test.
        click(login2, R.id.check_img)
        click(login2, R.id.login)
        waitFor("logged in") { login2.isFinishing }
        assertEquals(StubServer.userId(phone).toString(), prefs.getString("userid", ""))
        assertFalse(prefs.getString("token", "").isNullOrEmpty())
        // A successful login also stores acceptance under "agreed", and the back button resets it
        // in a later test.
        assertTrue(prefs.getBoolean("agreed", false))
    }

    @Test
    fun firstVipLoginOpensTheGiftWhenNotReceived() {
        // Launched directly with the "firstvip" extra, so a password login for the seeded account,
        // whose gift is not received, must open FirstVipActivity and finish the login screen.
        val login = launch(LoginActivity::class.java, "firstvip" to "firstvip")
        type(login, R.id.ed_phone, seeded)
        type(login, R.id.ed_password, "123456")
        click(login, R.id.check_img)
        click(login, R.id.login)
        opened(FirstVipActivity::class.java)
        assertTrue(login.isFinishing)
    }

    @Test
    fun oneKeyLoginExchangesTheCarrierToken() {
        val phone = "13922223333"
        // With a carrier number set, the avatar tap exchanges it for a session instead of opening
        // the password screen.
        OneKeyLoginManager.setPhoneNumber(phone)
        val main = launch(MainActivity::class.java)
        tapAvatar(main)
        waitFor("one-key session") { prefs.getString("mobile", "") == phone }
        assertEquals(StubServer.userId(phone).toString(), prefs.getString("userid", ""))
        assertFalse(prefs.getString("token", "").isNullOrEmpty())
        // Drains every queued start intent until the shadow returns null, collecting class names,
        // so LoginActivity anywhere in the queue fails the check.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(LoginActivity::class.java.name in started)
    }

    @Test
    fun agreementsOpenFromLoginAndFromTheFirstLaunchDialog() {
        val login = launch(LoginActivity::class.java, "data" to "0")
        // Taps the bracketed agreement link inside the login screen's text.
        clickText(login.window.decorView, "《用户协议》")
        val terms = opened(XieyiActivity::class.java)
        waitFor("agreement") { "用户协议" in texts(terms) }
        val web = find(terms.window.decorView) { it is WebView } as WebView
        // The agreement body is loaded into the WebView as HTML data, so its text is read back
        // from the WebView shadow rather than from views.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("请遵守平台规则"))

        // The splash screen's first-launch dialog offers the same documents as spans inside a
        // single TextView.
        launch(SplashActivity::class.java)
        waitFor("first-launch dialog") { dialog() != null }
        val desc = find(dialog()!!.window!!.decorView) { it is TextView && it.text.contains("《隐私协议》") } as TextView
        // Spans are clicked directly. The span whose covered text, taken from its start and end
        // offsets, is exactly the privacy link is found, then its onClick runs with the TextView.
        val text = desc.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "《隐私协议》" }
            .onClick(desc)
        val privacy = opened(XieyiActivity::class.java)
        waitFor("privacy") { "隐私政策" in texts(privacy) }
    }

    @Test
    fun loginNeedsTheAgreementAndToastsAWrongPasswordAndBackClearsAcceptance() {
        val login = launch(LoginActivity::class.java, "data" to "0")
        type(login, R.id.ed_phone, seeded)
        type(login, R.id.ed_password, "123456")
        click(login, R.id.login)
        // The agreement check runs before any request, so this toast can be read right after the
        // tap without waiting.
        assertEquals("请阅读同意协议", toast())

        click(login, R.id.check_img)
        type(login, R.id.ed_password, "wrong-pass")
        click(login, R.id.login)
        // The refusal comes back from the stub, so it is polled; afterwards no token is stored and
        // the screen stays open.
        waitFor("server refusal") { toast() == "账号或密码错误" }
        assertTrue(prefs.getString("token", "").isNullOrEmpty())
        assertFalse(login.isFinishing)

        // Seeds acceptance as true. Reading it back with a default of true then passes only if
        // back stored false, not if it merely removed the key.
        prefs.edit().putBoolean("agreed", true).commit()
        click(login, R.id.back)
        assertTrue(login.isFinishing)
        assertFalse(prefs.getBoolean("agreed", true))
    }

    @Test
    fun registerChecksFieldsInOrderTimesTheResendAndRefusesAWrongCode() {
        val phone = "13933334444"
        val register = launch(RegisterActivity::class.java)
        // With every field empty, the SMS button checks the number and register checks the
        // agreement first, both before any request.
        click(register, R.id.send_sms)
        assertEquals("手机号码不能为空", toast())
        click(register, R.id.register)
        assertEquals("请阅读同意协议", toast())
        click(register, R.id.check_img)
        // Each round taps register while the named field is still empty, expects that field's
        // message, then fills it, so the order checked is phone, code, password. The placeholder
        // "000000" in the code field is replaced later.
        for ((id, value, message) in listOf(
            Triple(R.id.ed_phone, phone, "手机号码不能为空"),
            Triple(R.id.ed_sms, "000000", "验证码不能为空"),
            Triple(R.id.ed_password, "abc123", "密码不能为空"))) {
            click(register, R.id.register)
            assertEquals(message, toast())
            type(register, id, value)
        }

        val code = sendCode(register, phone)
        val button = register.findViewById<TextView>(R.id.send_sms)!!
        // After a send, the button shows a countdown of digits and "s", such as "59s", and refuses
        // taps. Idling the main looper 61 s assumes the countdown ends within that time.
        assertTrue(button.text.matches(Regex("\\d+s")))
        assertFalse(button.isClickable)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("再次获取", button.text.toString())
        assertTrue(button.isClickable)

        // Picks a code that is sure to differ from the real one: if the stub sent 000000 the test
        // types 111111, otherwise 000000.
        type(register, R.id.ed_sms, if (code == "000000") "111111" else "000000")
        click(register, R.id.register)
        waitFor("server refusal") { toast() == "验证码错误" }
        // A refused code must leave no user record for the number.
        assertNull(StubServer.user(phone))
        assertFalse(register.isFinishing)
    }

    @Test
    fun forgotPasswordChecksEachFieldAndRefusesAWrongCode() {
        val forget = launch(ForgetPasswordActivity::class.java)
        // The same ordered field checks as registration, using confirm. The phone is the seeded
        // account, so the later send goes to a known user.
        for ((id, value, message) in listOf(
            Triple(R.id.ed_phone, seeded, "手机号码不能为空"),
            Triple(R.id.ed_sms, "000000", "验证码不能为空"),
            Triple(R.id.ed_password, "newpass1", "密码不能为空"))) {
            click(forget, R.id.confirm)
            assertEquals(message, toast())
            type(forget, id, value)
        }
        // The stored hash is kept so the test can show the password is unchanged after the refused
        // code.
        val hash = StubServer.user(seeded).passHash
        val code = sendCode(forget, seeded)
        type(forget, R.id.ed_sms, if (code == "000000") "111111" else "000000")
        click(forget, R.id.confirm)
        waitFor("server refusal") { toast() == "验证码错误" }
        assertEquals(hash, StubServer.user(seeded).passHash)
        assertFalse(forget.isFinishing)
    }
}
