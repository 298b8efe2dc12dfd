/*
 * Shows and edits the signed-in user's profile. On every resume it fetches user info through a
 * request flow, fills the screen and copies the fields into AppConfig. A picked avatar comes back
 * through onActivityResult with request code 101, where it is decoded, saved to a file and
 * uploaded. onAvatarUploaded then posts the returned url as the new avatar, and showAvatar draws
 * the picked photo once that succeeds. The photo field is shared along this path, and onClick
 * routes each row to another screen, a dialog or the logout and one-key login flow.
 */
package com.xq.qcsy.moudle.personal.activity

import rx.bindLife
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.lxj.xpopup.interfaces.SimpleCallback
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.luck.picture.lib.basic.PictureSelector
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.UploadImgData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.databinding.ActivityProfileBinding
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.personal.dialog.ExitDialog
import com.xq.qcsy.moudle.personal.dialog.UpdataProfilePhotoDialog
import com.xq.zkc.R
import app.config.AppConfig
import app.config.ApiUrls
import popup.PopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.XPopupCallback
import app.util.AppNavigator
import app.util.ToastUtils
import app.util.Logger
import app.util.PhotoHelper
import app.util.SpUtil
import app.util.OneKeyLoginHelper
import app.util.DeviceReporter
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class ProFileActivity : BaseActivity<ActivityProfileBinding>(), View.OnClickListener {

    /**
     * Set in onActivityResult before the upload starts and read again in showAvatar, so showAvatar
     * must not run before a photo has been picked.
     */
    lateinit var photo: Uri

    /**
     * Second step of the avatar change, handling the response of the file upload. On a success
     * code it casts data to UploadImgData and posts that url, with the stored token and userid, as
     * the new avatar. On any other code it only shows the server message.
     */
    private fun onAvatarUploaded(response: BaseResponse<*>) {
        if (response.code == ResponseParser.SUCCESS) {
            val uploadImgData = response.data as UploadImgData
            val request = ApiUrls.updateAvatar()
            // The request is bound to this activity's lifetime through bindLife. A request error
            // is shown as its message, or as the exception text when the message is null.
            HttpClient.post(request).setAssemblyEnabled(false)
                    .add("usertoken", SpUtil.getSharedString("token"))
                    .add("userid", SpUtil.getSharedString("userid"))
                    .add("avatar", uploadImgData.url)
                    .toObservable<BaseResponse<*>>(BaseResponse::class.java)
                    .bindLife(this)
                    .subscribe({
                showAvatar(it)
            }, { e -> ToastUtils.show(e.message ?: e.toString()) })
        } else {
            ToastUtils.show(response.message)
        }
    }

    /**
     * Draws the locally picked photo URI, not the uploaded url, cropped to a circle. It does this
     * only on a success code, and it shows the server message in both cases.
     */
    private fun showAvatar(baseResponse: BaseResponse<*>) {
        if (baseResponse.code == ResponseParser.SUCCESS) {
            val options = RequestOptions.circleCropTransform()
            Glide.with(this).load(photo).apply(options).into(binding.titleImg)
            ToastUtils.show(baseResponse.message)
        } else {
            ToastUtils.show(baseResponse.message)
        }
    }

    /**
     * Builds a flow from a POST to the user-info url, with the response parsed as UserInfoData. If
     * the request fails, catch shows a toast and the flow ends without emitting, so the views keep
     * their previous values.
     */
    private suspend fun loadUserInfo() {
        val flow = RequestFlow.create(
            HttpClient.post(ApiUrls.userInfo()),
            ResponseParser.wrap<UserInfoData>(typeOf<UserInfoData>().javaType)
        )

        RequestFlow.wrap(flow)
            .catch { exception -> ToastUtils.show(exception.message ?: exception.toString()) }
            .collect { data ->
                if (data.nickname.isEmpty()) {
                    // An empty nickname falls back to the app name.
                    binding.nickname.text = resources.getString(R.string.app_name)
                } else {
                    binding.nickname.text = data.nickname
                }
                AppConfig.setUserMark(data.user_mark)
                // has_device equal to 0 makes DeviceReporter ask for the phone permission, and
                // this check runs on every load, so on every resume.
                if (data.has_device == 0) DeviceReporter.requestPhonePermission(this@ProFileActivity)
                Logger.log("userinfo",data.toString())
                // A null ali clears both stored values. When ali is present, a null account or
                // name leaves that stored value as it was.
                if (data.settle_account.ali != null) {
                    if (data.settle_account.ali.account != null) {
                        AppConfig.setAliAccount(data.settle_account.ali.account)
                    }
                    if (data.settle_account.ali.name != null) {
                        AppConfig.setAliName(data.settle_account.ali.name)
                    }
                } else {
                    AppConfig.setAliAccount("")
                    AppConfig.setAliName("")
                }
                binding.userNum.text = data.mobile
                if (data.mobile.isNotEmpty()) {
                    // Masks characters 3 to 6, so "13812345678" becomes "138****5678". This relies
                    // on the number having at least seven characters.
                    binding.phone.text = data.mobile.replaceRange(3, 7, "****")
                }
                val options = RequestOptions.circleCropTransform()
                // An empty avatar url shows the bundled logo instead. Either image is cropped to a
                // circle.
                if (data.avatar.isNotEmpty()) {
                    Glide.with(applicationContext).load(data.avatar).apply(options)
                        .into(binding.titleImg)
                } else {
                    Glide.with(applicationContext).load(R.drawable.logo).apply(options)
                        .into(binding.titleImg)
                }
                // Only the value 1 counts as verified and uses the main color. Any other value
                // shows the unverified label in the second color.
                if (data.is_real_auth == 1) {
                    binding.realStatus.text = "已认证"
                    binding.realStatus.setTextColor(ContextCompat.getColor(this@ProFileActivity, R.color.main_color))
                } else {
                    binding.realStatus.text = "未认证"
                    binding.realStatus.setTextColor(ContextCompat.getColor(this@ProFileActivity, R.color.color_FF0033))
                }
                // The account fields are stored in AppConfig after the views are filled, so other
                // screens can read them.
                AppConfig.setMobile(data.mobile)
                AppConfig.setRealNameState(data.is_real_auth)
                AppConfig.setRealName(data.real_name)
                AppConfig.setIdCardNumber(data.id_card)
                Logger.log("profile","real_auth=" + data.is_real_auth)
            }
    }

    /**
     * This activity is the single click listener for all rows, and onClick tells them apart by
     * which view was clicked.
     */
    private fun initListeners() {
        statusBar()
        binding.titleBar.title.text = "个人资料"
        binding.titleBar.back.setOnClickListener(this)
        binding.updataProfilePhoto.setOnClickListener(this)
        binding.updataNickName.setOnClickListener(this)
        binding.updataPassword.setOnClickListener(this)
        binding.updataPhone.setOnClickListener(this)
        binding.certification.setOnClickListener(this)
        binding.exit.setOnClickListener(this)
        binding.AccountNoSetting.setOnClickListener(this)
    }

    /**
     * Only request code 101 with RESULT_OK is handled. Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> if (Activity.RESULT_OK == resultCode) {
                val selectList = PictureSelector.obtainSelectorList(data)

                // Only the first selected item is used.
                photo = Uri.parse(selectList[0].path)

                val bitmap: Bitmap? = PhotoHelper.decodeUri(QinCaiGameApplication.context, photo)
                // If decoding fails, bitmap and realPath are null, and the !! below throws before
                // any request is sent.
                val realPath: File? = bitmap?.let { bmp -> PhotoHelper.saveBitmap(QinCaiGameApplication.context, bmp) }

                val request = ApiUrls.uploadImage()
                HttpClient.post(request).setAssemblyEnabled(false)
                        .add("usertoken", SpUtil.getSharedString("token"))
                        .add("userid", SpUtil.getSharedString("userid"))
                        .add("type", "image")
                        .addFile("file", realPath!!)
                        .toObservable<BaseResponse<UploadImgData>>(typeOf<BaseResponse<UploadImgData>>().javaType)
                        .bindLife(this)
                        .subscribe({ onAvatarUploaded(it) },
                            { e -> ToastUtils.show(e.message ?: e.toString()) })
            }
        }
    }

    override fun onClick(v: View) {
        // Each branch compares v with one bound view, so a view with no branch does nothing.
        when (v) {
            binding.titleBar.back -> {
                finish()
            }
            binding.updataProfilePhoto -> {
                PopupConfig.Builder(this).applyTo(UpdataProfilePhotoDialog(this)).show()
            }
            binding.updataNickName -> {
                AppNavigator.startActivityWithData(
                    this@ProFileActivity,
                    UpdataNickNameActivity::class.java
                )
            }
            binding.updataPassword -> {
                AppNavigator.startActivityWithData(
                    this@ProFileActivity,
                    UpdataPasswordActivity::class.java
                )
            }
            binding.updataPhone -> {
                AppNavigator.startActivityWithData(this@ProFileActivity, UpdataPhoneActivity::class.java)
            }
            binding.certification -> {
                AppNavigator.startActivityWithData(
                    this@ProFileActivity,
                    CertificationActivity::class.java
                )
            }
            binding.AccountNoSetting -> {
                AppNavigator.startActivityWithData(
                    this@ProFileActivity,
                    SettlementAccountNoActivity::class.java
                )
            }
            binding.exit -> {
                val context = this
                // Every callback method is overridden, but only onShow does any work.
                val xPopupListener = object : SimpleCallback(), XPopupCallback {
                    override fun onCreated(pop: BasePopupView) {}
                    override fun onShow(pop: BasePopupView) {
                        // 已退出登录时关闭本页并拉起一键登录
                        if (SpUtil.getSharedString("token").isEmpty()) {
                            // This screen finishes before one-key login starts, so the login flow
                            // does not return to it.
                            finish()
                            val mAuthThemeConfig = OneKeyLoginHelper.buildUiConfig(context)
                            // The theme config is set before openLoginAuth so that the auth page
                            // uses it.
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(
                                mAuthThemeConfig,
                                null
                            )
                            // The first callback reports whether the auth page opened, and any
                            // code other than 1000 falls back to LoginActivity with extra "data"
                            // set to "0". The second callback reports the login result.
                            OneKeyLoginManager.getInstance()
                                .openLoginAuth(false, { pCode: Int, pResult: String? ->
                                    if (pCode != 1000) {
                                        AppNavigator.startActivityWithData(
                                            context,
                                            LoginActivity::class.java,
                                            "data",
                                            "0"
                                        )
                                    }
                                }) { pCode: Int, pResult: String ->
                                    if (pCode == 1000) {
                                        // On code 1000 the result JSON is parsed into OneKeyData
                                        // to get the phone token.
                                        val data = Gson().fromJson(
                                            pResult,
                                            OneKeyData::class.java
                                        )
                                        val token = data.token
                                        // This scope is not tied to any lifecycle, so the login
                                        // keeps running after this activity has finished.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            OneKeyLoginHelper.loginWithPhoneToken(context, token)
                                        }
                                    }
                                }
                        }
                    }

                    override fun onDismiss(pop: BasePopupView) {}
                    override fun onBackPressed(pop: BasePopupView): Boolean {
                        // Returning false leaves the back press unconsumed by this callback.
                        return false
                    }

                    override fun beforeShow(pop: BasePopupView) {}
                    override fun beforeDismiss(pop: BasePopupView) {}
                    override fun onDrag(
                        pop: BasePopupView,
                        EventType: Int,
                        offset: Float,
                        top: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(pop: BasePopupView, height: Int) {}
                    override fun onClickOutside(pop: BasePopupView?) {}
                }
                // The callback is attached before applyTo, so onShow fires when the exit dialog
                // appears.
                PopupConfig.Builder(this)
                    .setPopupCallback(xPopupListener)
                    .applyTo(ExitDialog(this@ProFileActivity))
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
    }

    /**
     * Reloading on every resume shows any edits made in the child screens when the user comes
     * back. The coroutine belongs to lifecycleScope and is cancelled when the activity is
     * destroyed.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            loadUserInfo()
        }
    }

    /**
     * BaseActivity calls this to inflate the layout binding that the binding property exposes.
     */
    override fun getViewBinding(): ActivityProfileBinding {
        return ActivityProfileBinding.inflate(layoutInflater)
    }
}
