/*
 * Shows the outcome of a quick recharge. The "type" extra picks a success or failure image and
 * text. A coroutine then posts the current game id to the quick-recharge endpoint and fills in the
 * game's icon, name, platform and HTML usage notes from the parsed reply. The HTML is rewritten so
 * its images fill the width before a new WebView renders it. The title bar's back button closes
 * the screen and clears the stored recharge result, and its right text opens the recharge record
 * list.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.QucikRechargeData
import com.xq.qcsy.databinding.ActivityQuickrechargeResultBinding
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.AppConfig
import app.util.AppNavigator
import app.util.DensityUtils
import app.util.Logger
import app.util.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser

class QuickRechargeResultActivity : BaseActivity<ActivityQuickrechargeResultBinding>(),View.OnClickListener {

    private var rechargeType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews(){
        statusBar()
        AppNavigator.finishAllActivities()
        // The "type" extra must be present, because the non-null assertion throws if it is
        // missing. Only "2" (success) and "1" (failure) change the image and text; any other value
        // leaves the layout defaults.
        rechargeType = intent.getStringExtra("type")!!
        binding.title.title.text = "充值结果"
        binding.title.rightText.text = "充值记录"
        binding.title.rightText.setOnClickListener(this)
        binding.title.rightText.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_FEAC2A))
        // The discount label keeps its layout text unless a non-empty discount string is stored.
        if (AppConfig.getGameDiscount().isNotEmpty()){
            binding.gameDiscount.text = AppConfig.getGameDiscount()
        }
        binding.title.back.setOnClickListener(this)
        when(rechargeType){
            "2"->{
                binding.resultImg.setImageResource(R.mipmap.quick_recharge_pay_sucess)
                binding.resultText.text = "支付成功"
            }
            "1"->{
                binding.resultImg.setImageResource(R.mipmap.quick_recharge_pay_fail)
                binding.resultText.text = "支付失败"
            }
        }
        // The request runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            fetchOrderInfo(AppConfig.getGameId())
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun fetchOrderInfo(gameId: String) {
        Logger.log("getOrderInfo",gameId)
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.quickRecharge()).add("platform_game_id", gameId),
                ResponseParser.wrap<QucikRechargeData>(typeOf<QucikRechargeData>().javaType)
            )
        )
            .catch { (it.message ?: it.toString()).showToast() }
            .collect {

                // Rounds the game icon's corners to 12dp, converted to pixels for the current
                // screen density.
                val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(
                    QinCaiGameApplication.context,12f)))

                // A fresh WebView is created and added for each emitted item, so every emission
                // adds another view to the container.
                val webView = WebView(this)
                webView.loadDataWithBaseURL(
                    null,
                    adaptHtmlImages(it.use_intro),
                    "text/html",
                    "utf-8",
                    null
                )
                binding.webview.addView(webView)
                Glide.with(applicationContext).load(it.icon).apply(requestOptions).into(binding.titleImg)
                Glide.with(applicationContext).load(it.platform_icon).into(binding.gamePlateIcon)
                binding.gameName.text = it.name
                binding.gamePlateName.text = it.platform_name

            }
    }

    /**
     * 适配html中的img的宽度充满全屏
     */
    private fun adaptHtmlImages(html: String): String {
        val doc = Jsoup.parse(html)
        val images = doc.getElementsByTag("img")
        if (images.size > 0) {
            // Each img element's style attribute is replaced, not merged, so existing inline
            // styles are dropped; for example, style="height:50px" becomes style="width: 100%".
            for (element in images) {
                element.attr("style", "width: 100%")
            }
        }
        // Jsoup outputs a full html/head/body document even when the input was only a fragment.
        return doc.toString()
    }

    override fun getViewBinding(): ActivityQuickrechargeResultBinding {
        return ActivityQuickrechargeResultBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when(v){
            binding.title.back->{
                finish()
                // finish() only schedules the close, so the stored result is still cleared after
                // it.
                AppConfig.setRechargeResult("")
            }
            binding.title.rightText->{
                AppNavigator.startActivityWithData(this, RechargeRecordActivity::class.java)
            }
        }
    }
}
