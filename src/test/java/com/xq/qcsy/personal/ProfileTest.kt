/*
 * Covers the profile screen and the edit screens it opens: avatar upload, nickname, password, the
 * two-step phone change, real-name verification, settlement account and logout. Each result is
 * checked in the stub's user record or through the API. The later tests launch each edit screen
 * with empty fields and check, in order, the toast each missing or wrong field gives.
 * openFromProfile and confirmCurrentNumber chain screens the way a user taps through them.
 */
package com.xq.qcsy.personal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.xq.qcsy.AppTestBase
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** Profile and avatar, the profile's edit screens, logout; then their input checks. */
class ProfileTest : AppTestBase() {

    /**
     * Opens the profile with its details loaded, taps the entry and returns the screen that tap
     * started.
     */
    private fun AppTestBase.openFromProfile(entry: Int): Activity {
        val profile = openProfile()
        tap(profile.v(entry))
        return next(profile)
    }

    @Test
    fun profileShowsDetailsAndChangesAvatar() {
        logIn()
        // Verifies the user through the API first so the profile shows the verified status.
        api("api/user/certification", "real_name" to "张三丰", "id_card" to "110101199003077777")
        val profile = openProfile()
        // Nickname, masked phone and verification status, in that order.
        assertEquals(listOf("测试玩家", "138****0000", "已认证"), listOf(R.id.nickname, R.id.phone, R.id.real_status).map { profile.text(it) })
        tap(profile.v(R.id.updata_profile_photo))
        waitFor("photo dialog") { dialog() != null }
        // PictureSelector ignores a request within 600 ms of device start (its double-tap guard).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        clickText(dialog()!!.window!!.decorView, "从相册选择")
        // Every for-result start is drained into one list while polling, because other starts may
        // be queued ahead of the picker's request code 101.
        val started = mutableListOf<org.robolectric.shadows.ShadowActivity.IntentForResult>()
        waitFor("picker") {
            generateSequence { shadowOf(profile).nextStartedActivityForResult }.forEach { started += it }
            started.any { it.requestCode == 101 }
        }
        val picker = started.first { it.requestCode == 101 }
        val img = File(profile.cacheDir, "me.png")
        // An 8×8 PNG written to disk gives the upload a real image file.
        img.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = arrayListOf(LocalMedia().apply { path = Uri.fromFile(img).toString() })
        // Hands the picked media back to the profile under "extra_result_media" as the picker's
        // result; the stub must then store an avatar path under uploads/.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", picked))
        waitFor("avatar saved") { StubServer.user(PHONE).avatar.contains("uploads/") }
    }

    @Test
    fun changeNickname() {
        logIn()
        val screen = openFromProfile(R.id.updata_nick_name)
        screen.type(R.id.ed_nickname, "新的昵称")
        tap(screen.v(R.id.confirm))
        waitToast("更新成功")
        assertEquals("新的昵称", StubServer.user(PHONE).nickname)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun changePassword() {
        logIn()
        val screen = openFromProfile(R.id.updata_password)
        screen.type(R.id.ed_oldpassword, "123456")
        screen.type(R.id.ed_newpassword, "654321")
        screen.type(R.id.ed_newpassword_confirm, "654321")
        tap(screen.v(R.id.confirm))
        waitToast("修改成功")
        // The new password is proven by logging in to the stub with it and getting code 200.
        assertEquals(200, api("api/user/login", "mobile" to PHONE, "password" to "654321")["code"].asInt)
    }

    /** The first step of a phone change: a code sent to the current number, entered and accepted. */
    private fun confirmCurrentNumber(screen: Activity) {
        tap(screen.v(R.id.updata_phone_now))
        // A height above zero means the old-number form has been laid out and can take a tap.
        waitFor("old-number form") { screen.v<View>(R.id.sec_send_sms).height > 0 }
        tap(screen.v(R.id.sec_send_sms))
        waitFor("old-number code") { StubServer.lastSmsCode(PHONE) != null }
        screen.type(R.id.sec_ed_sms, StubServer.lastSmsCode(PHONE)!!)
        tap(screen.v(R.id.sec_updata_phone_btn))
    }

    @Test
    fun changePhoneInTwoSteps() {
        logIn()
        val screen = openFromProfile(R.id.updata_phone)
        assertEquals("138****0000", screen.text(R.id.phone_now))
        confirmCurrentNumber(screen)
        // The new-number form must be shown and laid out, and the old-number section hidden,
        // before the new number is entered.
        waitFor("new-number step") { screen.v<View>(R.id.ed_udata_phone_layout).visibility == View.VISIBLE && screen.v<View>(R.id.new_send_sms).height > 0 && screen.v<View>(R.id.sec_updata_phone).visibility == View.GONE }
        screen.type(R.id.ed_new_phone, "13900000001")
        tap(screen.v(R.id.new_send_sms))
        waitFor("new-number code") { StubServer.lastSmsCode("13900000001") != null }
        screen.type(R.id.ed_new_sms, StubServer.lastSmsCode("13900000001")!!)
        tap(screen.v(R.id.new_confirm))
        waitFor("rebound") { screen.text(R.id.phone_now) == "139****0001" }
        // Rebinding moves the stored userid to the stub's id for the new number.
        assertEquals(StubServer.userId("13900000001"), prefs().getString("userid", "")!!.toInt())
    }

    @Test
    fun realNameVerification() {
        logIn()
        val screen = openFromProfile(R.id.certification)
        screen.type(R.id.ed_real_name, "张三丰")
        screen.type(R.id.ed_id_num, "110101199003077777")
        tap(screen.v(R.id.bind_real_auth))
        waitFor("verified panel") { screen.v<View>(R.id.real_auth_2).visibility == View.VISIBLE }
        // The verified panel masks all but the last character of the name: 张三丰 shows as **丰.
        assertEquals("**丰", screen.text(R.id.real_name))
        assertEquals("张三丰", StubServer.user(PHONE).realName)
    }

    @Test
    fun settlementAccount() {
        logIn()
        val screen = openFromProfile(R.id.AccountNoSetting)
        screen.type(R.id.ali_name, "张三")
        screen.type(R.id.ali_num, "zhangsan@example.com")
        tap(screen.v(R.id.bind_ali))
        waitToast("设置成功")
        val u = StubServer.user(PHONE)
        // The account value is also stored in aliPhone.
        assertEquals(listOf("张三", "zhangsan@example.com", "zhangsan@example.com"), listOf(u.aliName, u.aliAccount, u.aliPhone))
    }

    @Test
    fun logoutEndsTheSession() {
        val token = logIn()
        val profile = openProfile()
        tap(profile.v(R.id.exit))
        waitFor("exit dialog") { dialog() != null }
        clickText(dialog()!!.window!!.decorView, "确定")
        waitFor("session cleared") { prefs().getString("token", "")!!.isEmpty() }
        // The old token must be refused after logout; the test expects code 888 for it.
        assertEquals(888, apiAs(token, "api/user/info")["code"].asInt)
    }

    // ---------------------------------------------------------------- input checks

    private fun AppTestBase.expectToast(screen: Activity, button: Int, text: String) {
        // The latest toast is read right after the tap, so each check must show its toast before
        // any request is made.
        tap(screen.v(button))
        assertEquals(text, toast())
    }

    @Test
    fun nicknameChecks() {
        logIn()
        val screen = launch(com.xq.qcsy.moudle.personal.activity.UpdataNickNameActivity::class.java)
        expectToast(screen, R.id.confirm, "昵称不能为空")
        // A thirteen-character nickname must be refused as too long.
        screen.type(R.id.ed_nickname, "一二三四五六七八九十壹贰叁")
        expectToast(screen, R.id.confirm, "昵称过长")
    }

    @Test
    fun passwordChecks() {
        logIn()
        val screen = launch(com.xq.qcsy.moudle.personal.activity.UpdataPasswordActivity::class.java)
        expectToast(screen, R.id.confirm, "原密码不能为空")
        screen.type(R.id.ed_oldpassword, "123456")
        expectToast(screen, R.id.confirm, "新密码不能为空")
        screen.type(R.id.ed_newpassword, "654321")
        expectToast(screen, R.id.confirm, "请确认新密码")
        // A confirmation that differs from the new password by one digit must be refused.
        screen.type(R.id.ed_newpassword_confirm, "654322")
        expectToast(screen, R.id.confirm, "新密码两次输入不一致")
    }

    @Test
    fun phoneChecks() {
        logIn()
        val screen = openFromProfile(R.id.updata_phone)
        // the new-number form opens once the current number's code is accepted
        confirmCurrentNumber(screen)
        waitFor("new-number step") { screen.v<View>(R.id.ed_udata_phone_layout).visibility == View.VISIBLE && screen.v<View>(R.id.new_send_sms).height > 0 }
        // With the new number empty, both the send and the confirm buttons stop at the
        // missing-number toast.
        expectToast(screen, R.id.new_send_sms, "请输入手机号码")
        expectToast(screen, R.id.new_confirm, "请输入手机号码")
        screen.type(R.id.ed_new_phone, "13900000001")
        expectToast(screen, R.id.new_confirm, "请输入验证码")
    }

    @Test
    fun certificationChecks() {
        logIn()
        val screen = launch(com.xq.qcsy.moudle.personal.activity.CertificationActivity::class.java)
        // The name is checked before the ID number.
        expectToast(screen, R.id.bind_real_auth, "请输入真实姓名")
        screen.type(R.id.ed_real_name, "张三丰")
        expectToast(screen, R.id.bind_real_auth, "请输入身份证号码")
    }

    @Test
    fun settlementChecks() {
        logIn()
        val screen = launch(com.xq.qcsy.moudle.personal.activity.SettlementAccountNoActivity::class.java)
        // The account name is checked before the account.
        expectToast(screen, R.id.bind_ali, "请输入支付宝姓名")
        screen.type(R.id.ali_name, "张三")
        expectToast(screen, R.id.bind_ali, "请输入支付宝账号")
    }
}
