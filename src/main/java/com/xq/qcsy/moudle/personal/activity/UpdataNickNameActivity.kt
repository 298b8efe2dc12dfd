/*
 * Lets the user change their nickname: the confirm button checks the typed text, then a coroutine
 * in the activity's lifecycle scope posts it with the token and user id read from shared
 * preferences. On success the new nickname is stored through AppConfig and the screen closes. On
 * failure the error is shown as a toast and the screen stays open so the user can retry. Back,
 * clear and confirm all share the one onClick.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityUpdataNicknameBinding
import app.config.ApiUrls
import app.config.AppConfig
import app.http.HttpClient
import app.http.toFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.SpUtil
import app.util.ToastUtils

class UpdataNickNameActivity :
    BaseActivity<ActivityUpdataNicknameBinding>() , View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getViewBinding(): ActivityUpdataNicknameBinding {
        return ActivityUpdataNicknameBinding.inflate(layoutInflater)
    }
    private fun initViews() {
        statusBar()
        val titleLayout = binding.titleBar
        titleLayout.title.text = "修改昵称"
        titleLayout.back.setOnClickListener(this)
        binding.clearText.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)


    }

    override fun onClick(v: View) {
        // The clicked view is matched against the binding's views by equality, so a view not
        // listed here is ignored.
        when (v) {
            binding.titleBar.back -> {
                finish()
            }
            binding.clearText -> {
                binding.edNickname.text.clear()
            }
            binding.confirm -> {
                //修改昵称
                if (binding.edNickname.text.toString().isEmpty()){
                    ToastUtils.show("昵称不能为空")
                    return
                }
                // The length is counted in UTF-16 chars of the untrimmed text, so a 12-char name
                // passes and a 13-char name is rejected.
                if (binding.edNickname.text.toString().length>12){
                    ToastUtils.show("昵称过长")
                    return
                }
                lifecycleScope.launch {
                    // The text is read again when the coroutine runs, not when the click is
                    // checked.
                    val nickname = binding.edNickname.text.toString()
                    updateNickname(nickname)
                }
            }
        }
    }
    private suspend fun updateNickname(nickname: String) {
        HttpClient.post(ApiUrls.updateNicknameUrl())
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("nickname", nickname)
            .toFlow<String>()
            .catch {
                // The message falls back to the exception's toString when it is null.
                ToastUtils.show(it.message ?: it.toString())
            }
            .collect{
                // Each value the flow emits counts as success.
                ToastUtils.show("更新成功")
                AppConfig.setNickname(nickname)
                finish()
            }
    }
}
