/*
 * Runs the sign-up screen: it sends an SMS code, registers the account, then loads the profile and
 * leaves the login flow. Taps on the send, register and agreement views all go through onClick.
 * The send and register taps launch suspend calls on lifecycleScope. A successful register reply
 * saves the token and id, then calls fetchUserInfo. fetchUserInfo fills AppConfig and then either
 * closes all screens or opens FirstVipActivity first. Which of the two it does is fixed once in
 * initViews by goToMain.
 */
package com.xq.qcsy.moudle.login

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import app.config.ApiUrls
import app.config.AppConfig
import app.http.HttpClient
import app.http.toFlow
import app.util.AppNavigator
import app.util.Logger
import app.util.LoginRecorder
import app.util.ResendCountDownTimer
import app.util.SpUtil
import app.util.ToastUtils
import com.umeng.commonsdk.UMConfigure
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.databinding.ActivityRegisterBinding
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.zkc.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), View.OnClickListener {
    /**
     * Toggled by the check image. Register refuses to send any request while it is false, and it
     * starts unchecked each time the screen is created.
     */
    var agreementChecked = false

    /**
     * Set in initViews from the "firstvip" extra. When it is false, fetchUserInfo opens
     * FirstVipActivity before closing the screens.
     */
    private var goToMain = true
    override fun getViewBinding(): ActivityRegisterBinding =
        ActivityRegisterBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        goToMain = true
    }

    /**
     * Back on key-down closes this screen and every screen AppNavigator closes. The event is still
     * passed on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                finish()
                AppNavigator.finishAllActivities()
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun initViews() {
        statusBar()
        // The OAID is only requested on Android Q and above. The callback hands it to saveOaid,
        // which drops a null value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UMConfigure.getOaid(QinCaiGameApplication.context) { oaid: String? ->
                saveOaid(
                    oaid
                )
            }
        }

        // Any value other than exactly "firstvip", including a missing extra, leaves goToMain
        // true.
        if (intent.getStringExtra("firstvip") == "firstvip") {
            this.goToMain = false
            Logger.log("LoginActivity", goToMain.toString() + "")
        } else {
            this.goToMain = true
            Logger.log("LoginActivity", goToMain.toString() + "")
        }
        binding.title.title.text = "注册"
        binding.title.back.setOnClickListener(this)
        binding.sendSms.setOnClickListener(this)
        binding.register.setOnClickListener(this)

        binding.yonghuxieyi.setOnClickListener(this)
        binding.yinsixieyi.setOnClickListener(this)
        binding.checkImg.setOnClickListener(this)
    }

    suspend fun sendSmsCode(phone: String) {
        val params = HttpClient.post(ApiUrls.sendSms())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("scene", "user_register")
            .add("mobile", phone)
        // On failure only a toast is shown and no countdown starts, so the send button can be
        // pressed again at once.
        params.toFlow<String>()
            .catch {
                // it.message may be null, and then the exception's own text is shown in the toast.
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect {
                // The timer runs 60000 ms in 1000 ms steps on the send button. onTick is called
                // once with the full 60000 before start(), ahead of the first interval.
                val resendCountDownTimer =
                    ResendCountDownTimer(this, 60000, 1000, binding.sendSms).apply {
                        onTick(60000)
                    }
                resendCountDownTimer.start()
                Logger.log("sendSms", "release")
                ToastUtils.show("发送成功")
            }
    }

    suspend fun registerAccount(phone: String, Vtoken: String, passWord: String) {
        val params = HttpClient.post(ApiUrls.register)
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("mobile", phone)
            .add("captcha", Vtoken)
            .add("password", passWord)
            .add("password_confirmation", passWord)
        // The same password is sent as both password and password_confirmation, since the form has
        // only one password field.
        params.toFlow<RegisterData>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect {
                // The new token and id go into the app's private prefs file before the profile
                // call. apply() writes them asynchronously.
                val sharedPreferences: SharedPreferences =
                    getSharedPreferences(AppConfig.prefsName(), MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putString("token", it.token)
                editor.putString("userid", it.id.toString())
                editor.apply()

                // This is called inside collect, so the profile is fetched only after a successful
                // register reply.
                fetchUserInfo(it.token, it.id)

            }
    }

    suspend fun fetchUserInfo(token: String?, id: Int) {
        val params = HttpClient.post(ApiUrls.userInfo())
            .add("token", token)
            .add("user_id", id.toString())
        params.toFlow<UserInfoData>()
            .catch {
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect {
                Logger.log("getUserInfo123", it.toString())
                AppConfig.setUserMark(it.user_mark)
                AppConfig.setNickname(it.nickname)
                AppConfig.setMobile(it.mobile)
                AppConfig.setTotalRechargeMoney(it.total_recharge_money)
                AppConfig.setPackType(it.pack_type)
                AppConfig.setUserPromoteAccount(it.user_promote_account)
                AppConfig.setLoggedIn(true)
                AppConfig.setAgreed(true)

                LoginRecorder.record(this)

                // Both branches close all screens and this one. The else branch first clears the
                // first-vip pending flag and starts FirstVipActivity.
                if (this.goToMain) {
                    AppNavigator.finishAllActivities()
                    finish()
                } else {
                    AppConfig.setFirstVipPending(false)
                    AppNavigator.startActivityWithData(this, FirstVipActivity::class.java)

                    AppNavigator.finishAllActivities()
                    finish()
                }
            }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onClick(v: View) {
        if (v === binding.title.back) {
            finish()
            AppNavigator.finishAllActivities()
        } else if (v === binding.sendSms) {
            // Only empty input is refused here. Blanks or a malformed number reach the server, and
            // any rejection shows up as the catch toast.
            if (binding.edPhone.text.toString().length == 0) {
                ToastUtils.show("手机号码不能为空")
                return
            } else {
                lifecycleScope.launch {
                    sendSmsCode(binding.edPhone.text.toString())
                }
            }

        } else if (v === binding.checkImg) {
            if (agreementChecked) {
                binding.checkImg.setImageResource(R.mipmap.radio_unselect)
                agreementChecked = false
            } else {
                agreementChecked = true
                binding.checkImg.setImageResource(R.mipmap.radio_select)
            }
        } else if (v === binding.yonghuxieyi) {
            AppNavigator.startActivityWithData(this, XieyiActivity::class.java, "type", "register")
        } else if (v === binding.yinsixieyi) {
            AppNavigator.startActivityWithData(this, XieyiActivity::class.java, "type", "privacy")
        } else if (v === binding.register) {
            // Checks run in order: agreement, phone, code, password. The first failure shows its
            // toast and stops. The request is launched only when all four pass, on lifecycleScope,
            // so it is cancelled if the activity is destroyed.
            if (!agreementChecked) {
                ToastUtils.show("请阅读同意协议")
                return
            }
            if (binding.edPhone.text.toString().length == 0) {
                ToastUtils.show("手机号码不能为空")
                return
            }
            if (binding.edSms.text.toString().length == 0) {
                ToastUtils.show("验证码不能为空")
                return
            }
            if (binding.edPassword.text.toString().length == 0) {
                ToastUtils.show("密码不能为空")
                return
            }
            lifecycleScope.launch {
                registerAccount(
                    binding.edPhone.text.toString(),
                    binding.edSms.text.toString(),
                    binding.edPassword.text.toString()
                )
            }

        }
    }

    companion object {
        /**
         * A null OAID is ignored, so nothing is stored or logged.
         */
        fun saveOaid(oaid: String?) {
            if (oaid != null) {
                AppConfig.setOaid(oaid)
                Logger.log("oaid_info", oaid)
            }
        }
    }
}
