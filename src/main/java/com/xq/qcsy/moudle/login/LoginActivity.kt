/*
 * Runs password login. Tapping login needs the agreement checkbox to be ticked first. It then
 * posts the phone and password, saves the returned token and id to preferences, fetches the user
 * profile into AppConfig and records the login. The screen has two entry modes, read from the
 * intent in initViews. Normal entry closes the screen after the profile loads; first-charge entry
 * instead starts a receive-status check that picks the next screen. The call chain is always
 * loginByPassword → fetchUserInfo → (checkReceiveStatus).
 */
package com.xq.qcsy.moudle.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.databinding.ActivityLoginBinding
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.zkc.R
import app.config.AppConfig
import app.config.ApiUrls
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.AppNavigator
import app.util.LoginRecorder
import app.util.SpUtil
import app.util.ToastUtils
import app.util.Logger
import app.http.HttpClient
import app.http.RequestFlow
import app.http.toFlow

/*
* 密码登录
* */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * Starts false on every creation and is changed only by tapping checkImg, so login is refused
     * until the user ticks the box.
     */
    private var agreed: Boolean = false
    private var normalEntry : Boolean = true //如果true就是正常流程 ，false 是从首充入口进来的

    override fun getViewBinding(): ActivityLoginBinding {
        return  ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //是否从首充过来的
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        normalEntry = true
        AppConfig.setLoginPageOpen(false)

        Logger.log("onDestroy")
    }
    /**
     * On a back press the screen is finished, and the event is still handed to the base handler
     * afterwards.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    finish()
                }
            }

        }
        Logger.log("onKeyDown", keyCode.toString())
        Logger.log("onKeyDown", event.toString())

        return super.onKeyDown(keyCode, event)
    }

    private fun initViews() {
        // An extra of "firstvip" gives false; an absent extra or any other value gives true.
        normalEntry = intent.getStringExtra("firstvip") != "firstvip"
        Logger.log("LoginActivity", normalEntry.toString())
        statusBar(R.color.white)
        binding.checkImg.setOnClickListener(this)
        binding.login.setOnClickListener(this)
        binding.register.setOnClickListener(this)
        binding.forgetPwd.setOnClickListener(this)
        binding.yinsixieyi.setOnClickListener(this)
        binding.yonghuxieyi.setOnClickListener(this)
        binding.back.setOnClickListener(this)

    }
    private suspend fun loginByPassword() {
        // Sends the token and userid already in preferences along with the trimmed phone and
        // password.
        val request = HttpClient
            .post(ApiUrls.loginUrl())
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("login_scene","mobile")
            .add("mobile", binding.edPhone.text.toString().trim())
            .add("password", binding.edPassword.text.toString().trim())

        // A failure is shown as a toast, and collect runs only for a successful result, so nothing
        // is saved or fetched after an error.
        RequestFlow.wrap(request.toFlow<RegisterData>()).catch {
            ToastUtils.show(it.message ?: it.toString())
        }.collect {
            // apply writes to disk in the background; fetchUserInfo gets the new token and id as
            // parameters rather than reading them back.
            val sharedPreferences = getSharedPreferences(AppConfig.prefsName(), MODE_PRIVATE)
            // 获取 SharedPreferences 的编辑器
            val editor = sharedPreferences.edit()
            // 存储 token 和 userid
            editor.putString("token", it.token)
            editor.putString("userid", it.id.toString())
            // 提交更新
            editor.apply()
            //获取用户信息
            fetchUserInfo(it.token, it.id)

        }
    }
    private suspend fun checkReceiveStatus() {
        RequestFlow.wrap(HttpClient.post(ApiUrls.isReceive()).toFlow<IsReceiveData>()).catch {
            ToastUtils.show(it.message ?: it.toString())
        }.collect {
            // 0 opens FirstVipActivity and then clears the other screens; 1 only clears screens;
            // any other value does nothing, so this screen stays open.
            when (it.is_received) {
                0 -> {
                    AppNavigator.startActivityWithData(this, FirstVipActivity::class.java)
                    AppNavigator.finishAllActivities()
                    finish()
                }
                1 -> {
                    AppNavigator.finishAllActivities()
                    finish()
                }
            }
        }
    }

    /**
     * Called only from loginByPassword, after the new credentials have been stored.
     */
    private suspend fun fetchUserInfo( token: String,id: Int) {
        RequestFlow.wrap(
            HttpClient
                .post(ApiUrls.userInfo())
                .add("token", token)
                .add("user_id",id.toString()).toFlow<UserInfoData>()).catch {
            ToastUtils.show(it.message ?: it.toString())
        }.collect {
            Logger.log("getUserInfo123",it.toString() )
            AppConfig.setUserMark(it.user_mark)
            AppConfig.setNickname(it.nickname)
            AppConfig.setMobile(it.mobile)
            AppConfig.setTotalRechargeMoney(it.total_recharge_money)
            AppConfig.setPackType(it.pack_type)
            AppConfig.setUserPromoteAccount(it.user_promote_account)
            // Closes the one-key login authorization page so it is not left behind this screen.
            OneKeyLoginManager.getInstance().finishAuthActivity()

            LoginRecorder.record(this@LoginActivity)

            // In the first-charge flow this screen is not finished here, so the launched
            // receive-status check decides which screen follows.
            if(normalEntry){
                finish() //先把自身销毁
            }else{
                //到了这一步，说明这次登录就确实是付费登录
                AppConfig.setFirstVipPending(false)
                // Runs in lifecycleScope, so the check is cancelled if this activity is destroyed
                // first.
                lifecycleScope.launch{
                    //去查询首充的状态
                    checkReceiveStatus()
                }
            }

            // finish() does not destroy the activity at once, so these flags are set in both
            // branches.
            AppConfig.setLoggedIn(true)
            AppConfig.setAgreed(true)

        }
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.login -> {
                // This checks the local agreed field, not the AppConfig agreed flag, which is set
                // only after a successful login.
                if (!agreed) {
                    ToastUtils.show("请阅读同意协议")
                    return
                }

                lifecycleScope.launch {
                    loginByPassword()
                }
            }

            binding.back -> {
                finish()
                // Clears the stored agreement so that leaving without logging in does not keep it.
                AppConfig.setAgreed(false)
            }

            binding.register -> {
                AppNavigator.addActivity(this)
                if(normalEntry){
                    AppNavigator.startActivityWithData(this@LoginActivity, RegisterActivity::class.java, )
                }else{
                    // Passes on the first-charge marker so the register screen takes the same
                    // path.
                    AppNavigator.startActivityWithData(this@LoginActivity, RegisterActivity::class.java, "firstvip", "firstvip")
                }
            }

            binding.forgetPwd -> {
                AppNavigator.addActivity(this)
                AppNavigator.startActivityWithData(this, ForgetPasswordActivity::class.java)
            }

            binding.checkImg -> {
                if (agreed) {
                    // Each tap flips agreed and swaps the radio image to match.
                    binding.checkImg.setImageResource(R.mipmap.radio_unselect)
                    agreed = false
                } else {
                    agreed = true
                    binding.checkImg.setImageResource(R.mipmap.radio_select)
                }
            }

            binding.yonghuxieyi -> {
                // The same agreement screen is opened with type "register" here and "privacy"
                // below.
                AppNavigator.startActivityWithData(this, XieyiActivity::class.java, "type", "register")
            }

            binding.yinsixieyi -> {
                AppNavigator.startActivityWithData(this, XieyiActivity::class.java, "type", "privacy")
            }
        }
    }
}
