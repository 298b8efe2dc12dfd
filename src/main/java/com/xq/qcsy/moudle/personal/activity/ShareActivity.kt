/*
 * Shows an invite screen whose QR code comes from a share request started in initView on the
 * activity's lifecycle scope. The collected response fills inviteUrl and QrcodePic, and onClick
 * passes both to the share dialogs. Quick share does nothing until the bitmap exists. Image share
 * hides the button layout while its popup is open and shows it again when the popup is dismissed.
 */
package com.xq.qcsy.moudle.personal.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.ShareData
import com.xq.qcsy.databinding.ActivityShareBinding
import com.xq.qcsy.moudle.personal.dialog.QucikShareDialog
import com.xq.qcsy.moudle.personal.dialog.QuickShareImgDialog
import app.config.ApiUrls
import popup.PopupConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.lxj.xpopup.interfaces.XPopupCallback
import app.image.RoundedCornersTransform
import app.util.AppNavigator
import app.util.DensityUtils
import app.util.QrCodeUtils
import app.util.SpUtil
import app.util.ToastUtils
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import com.bumptech.glide.request.RequestOptions

class ShareActivity : BaseActivity<ActivityShareBinding>(), View.OnClickListener {

    /**
     * Set only inside the collect block of loadShareData. onClick checks isInitialized before
     * using it, because reading an unset lateinit throws.
     */
    lateinit var QrcodePic: Bitmap
    /**
     * Stays empty until a response is collected. The image-share branch reads it without waiting
     * for the request.
     */
    var inviteUrl: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        statusBar()
        binding.title.title.setText("百亿补贴边玩边赚")
        binding.title.back.setOnClickListener(this)
        // Launched in lifecycleScope, so the request and collection are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            loadShareData()
        }
        binding.quickShare.setOnClickListener(this)
        binding.imgShare.setOnClickListener(this)
        binding.rules.setOnClickListener(this)
        binding.revenue.setOnClickListener(this)
    }

    /**
     * The opt-in is required for typeOf<ShareData>().javaType, which gives the parser the response
     * type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadShareData() {
        // Sends the stored token and userid as parameters. On failure, catch shows the error
        // message, or the exception text if there is none, as a toast. Collect then never runs, so
        // QrcodePic stays unset and quick share keeps returning early.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.get(ApiUrls.shareUrl())
                    .setAssemblyEnabled(false)
                    .add("usertoken", SpUtil.getSharedString("token"))
                    .add("userid", SpUtil.getSharedString("userid")),
                ResponseParser.wrap<ShareData>(typeOf<ShareData>().javaType)
            )
        )
            .catch { err ->
                ToastUtils.show(err.message ?: err.toString())
            }
            .collect { response ->
                val options = RequestOptions.bitmapTransform(
                    RoundedCornersTransform(
                        DensityUtils.dp2px(
                            QinCaiGameApplication.context, 5f
                        )
                    )
                )
                // Stored before the bitmap is built, so a failure while building leaves the URL
                // set but the bitmap unset.
                inviteUrl = response.invite_url
                // Encodes invite_url into a 148 by 148 black-on-white bitmap. The !! throws if the
                // utility returns null, and the field is then never assigned.
                QrcodePic = QrCodeUtils.createQRCodeBitmap(
                    response.invite_url,
                    148, 148,
                    "UTF-8", "H", "1", Color.BLACK, Color.WHITE
                )!!
                // 显示图片
                Glide.with(this)
                    .load(QrcodePic)
                    .apply(options)
                    .into(binding.img)
            }
    }

    /**
     * Dispatches by comparing the clicked view with each bound view. A view that matches none of
     * them is ignored.
     */
    override fun onClick(v: View) {
        if (v == binding.title.back) {
            finish()
        } else if (v == binding.quickShare) {
            // Returns silently until the share data has loaded.
            if (!::QrcodePic.isInitialized) return
            PopupConfig.Builder(this)
                .applyTo(QucikShareDialog(inviteUrl, QrcodePic, true, this))
                .show()
        } else if (v == binding.imgShare) {
            // Hidden only for the lifetime of the popup. The onDismiss callback below makes it
            // visible again.
            binding.btnLayout.setVisibility(View.GONE)
            PopupConfig.Builder(this)
                .setPopupCallback(object : XPopupCallback {
                    override fun onCreated(popupView: BasePopupView) {}
                    override fun onBackPressed(popupView: BasePopupView): Boolean {
                        return false
                    }

                    override fun onDrag(
                        popupView: BasePopupView, offsetX: Int, offsetY: Float, isToLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}
                    override fun beforeShow(popupView: BasePopupView) {}
                    // The only callback with behaviour. It restores the buttons hidden before the
                    // popup was shown.
                    override fun onDismiss(popupView: BasePopupView) {
                        binding.btnLayout.setVisibility(View.VISIBLE)
                    }

                    override fun onShow(popupView: BasePopupView) {}
                    override fun beforeDismiss(popupView: BasePopupView) {}
                    override fun onClickOutside(popupView: BasePopupView) {}
                })
                .applyTo(QuickShareImgDialog(inviteUrl, this))
                .show()
        } else if (v == binding.rules) {//收益规则
            AppNavigator.startActivityWithData(this, RewardRulesActivity::class.java)
        } else if (v == binding.revenue) {//我的收益
            AppNavigator.startActivityWithData(this, MyIncomeActivity::class.java)
        }
    }

    /**
     * Inflates the layout for this screen. All binding references above use the result.
     */
    override fun getViewBinding(): ActivityShareBinding {
        return ActivityShareBinding.inflate(layoutInflater)
    }

}
