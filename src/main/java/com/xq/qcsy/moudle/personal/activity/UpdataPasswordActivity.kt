/*
 * Lets the user change their password by checking three input fields and posting them with the
 * token and user id read from shared preferences. Checks run in a fixed order: old password, new
 * password, confirmation, then equality of new and confirmation. The first failing check shows a
 * toast and stops. Only when all pass does a lifecycle-scoped coroutine send the request. A
 * success toast closes the screen, while an error toast leaves it open. Nothing is stored locally
 * after success.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityUpdataPasswordBinding
import app.config.ApiUrls
import app.http.HttpClient
import app.http.toFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.Logger
import app.util.SpUtil
import app.util.ToastUtils

class UpdataPasswordActivity :
    BaseActivity<ActivityUpdataPasswordBinding>() , View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getViewBinding(): ActivityUpdataPasswordBinding {
        return ActivityUpdataPasswordBinding.inflate(layoutInflater)
    }
    private fun initViews() {
        statusBar()
        val titleLayout = binding.title
        titleLayout.title.text = "修改密码"
        titleLayout.back.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.title.back -> {
                finish()
            }
            binding.confirm -> {
                //修改密码
                if (binding.edOldpassword.text.toString().trim().isEmpty()){
                    ToastUtils.show("原密码不能为空")
                    return
                }
                // Every field is trimmed before checking, so input made only of spaces counts as
                // empty.
                if (binding.edNewpassword.text.toString().trim().isEmpty()){
                    ToastUtils.show("新密码不能为空")
                    return
                }
                if (binding.edNewpasswordConfirm.text.toString().trim().isEmpty()){
                    ToastUtils.show("请确认新密码")
                    return
                }
                // Only the two lengths are logged, which helps spot a mismatch caused by stray
                // characters.
                Logger.log("UpdataPasswordActivity","${binding.edNewpasswordConfirm.text.toString().trim().length}---${binding.edNewpassword.text.toString().trim().length}")
                // Both values are compared after trimming, so "abc " and "abc" count as the same
                // password.
                if (binding.edNewpasswordConfirm.text.toString().trim()!= binding.edNewpassword.text.toString().trim()){
                    ToastUtils.show("新密码两次输入不一致")
                    return
                }
                lifecycleScope.launch {
                    // The fields are read and trimmed again inside the coroutine, so the values
                    // sent match what the checks saw.
                    val oldPassword = binding.edOldpassword.text.toString().trim()
                    val newPassword = binding.edNewpassword.text.toString().trim()
                    val newPasswordConfirm = binding.edNewpasswordConfirm.text.toString().trim()
                    updatePassword(oldPassword,newPassword,newPasswordConfirm)
                }
            }
        }
    }
    /**
     * Both the new password and its confirmation are sent as separate fields, even though they
     * were already checked to be equal.
     */
    private suspend fun updatePassword(oldPassword: String,newPassword: String,newPasswordConfirm: String) {
        HttpClient.post(ApiUrls.updatePasswordUrl())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("old_password",oldPassword)
            .add("new_password",newPassword)
            .add("new_password_confirmation",newPasswordConfirm)
            .toFlow<String>()
            .catch {
                // A failed request shows the exception message, or its toString when the message
                // is null, and the screen stays open for another try.
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect{
                ToastUtils.show("修改成功")

                // The activity closes only after the success toast is shown.
                finish()
            }
    }
}
