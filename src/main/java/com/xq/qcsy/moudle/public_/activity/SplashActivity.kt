/*
 * Runs the launch screen. On first launch, when there is no stored isFirstOpen value, it shows
 * FirstOpenDialog and leaves navigation to that dialog's dismiss handling. Otherwise it shows a
 * skip label, requests a splash image from the server and schedules a delayed jump to
 * MainActivity. skipRunnable, posted on handler, is the shared default exit: loadSplashData posts
 * it, and the skip label and image clicks remove it before leaving on their own. The first
 * returned item fills splashType, targetValue and targetTitle, and onClick reads them to pick the
 * screen to open.
 */
package com.xq.qcsy.moudle.public_.activity

import com.lxj.xpopup.interfaces.SimpleCallback
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.xq.qcsy.MainActivity
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.SplashData
import com.xq.qcsy.databinding.ActivitySplashBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.qcsy.moudle.public_.dialog.FirstOpenDialog
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.config.ApiUrls
import app.config.AppConfig
import app.util.click
import app.util.CountdownManager
import app.http.HttpClient
import app.http.toFlow
import app.util.AppNavigator
import app.util.DeviceReporter
import app.util.Logger
import app.util.SkipCountDownTimer
import app.util.SpUtil
import com.lxj.xpopup.interfaces.XPopupCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.catch
import app.util.ErrorLogger
import kotlinx.coroutines.launch
import popup.PopupConfig

/**
 * 启动页
 */

class SplashActivity : BaseActivity<ActivitySplashBinding>(), View.OnClickListener {
    /**
     * Set by CountdownManager's onStart; the skip button cancels it when it is non-null.
     */
    var countJob: CoroutineScope? = null
    private var splashType = 0   //1=链接 2=游戏  3=专题
    private var targetValue = "" //1=链接url 2=游戏id  3=专题id
    private var targetTitle = ""   //标题
    private var launchMode = 1
    override fun getViewBinding() = ActivitySplashBinding.inflate(layoutInflater)
    private val handler = Handler()
    // 创建Runnable
    private val skipRunnable = Runnable {
        AppNavigator.startActivityWithData(
            this,
            MainActivity::class.java
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBar {
            fitWindow = false
            light = true
        }

        navigationBar {
            fitWindow = false
        }

        // An empty stored value means the first-open dialog has not been handled yet. In this
        // branch startCountdown is not called, so no splash data is requested and no delayed jump
        // is scheduled.
        if (SpUtil.getSharedString("isFirstOpen").isEmpty()) {
            PopupConfig.Builder(this).setPopupCallback(object : SimpleCallback(), XPopupCallback {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Once the terms are agreed the device is registered; that report opens MainActivity.
                    if (AppConfig.isPrivacyAgreed()) {
                        DeviceReporter.requestPhonePermission(this@SplashActivity);
                    }
                }

                override fun onCreated(popupView: BasePopupView?) {}

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}

                override fun beforeShow(popupView: BasePopupView?) {}

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onShow(popupView: BasePopupView?) {}

                override fun beforeDismiss(popupView: BasePopupView?) {}

                override fun onClickOutside(popupView: BasePopupView?) {}
            }).setHasBlur(false).applyTo(FirstOpenDialog(this)).show();
        } else {
            startCountdown()
        }
    }

    /**
     * 加载闪屏页数据
     */
    private suspend fun loadSplashData() {
        // The 2000 ms connect timeout limits how long a slow network can hold the splash before
        // the request fails into the onCompletion fallback, which opens MainActivity at once.
        HttpClient.get(AppConfig.getBaseUrl() + ApiUrls.API_Splash)
            .setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .connectTimeout(2000L)
            .add("scene", 2)
            .toFlow<BaseListResponseData<SplashData>>()
            .onCompletion {
                // Only a failed request (cause set) ends here: success leaves the jump to the
                // delayed skipRunnable. The two blocks run in chain order: reset the images, then
                // open MainActivity and finish.
                if (it == null) return@onCompletion
                binding.img.visibility = View.GONE
                binding.defaultImg.visibility = View.VISIBLE
            }.onCompletion {
                // 在异常处理完成后执行的操作
                if (it == null) return@onCompletion
                AppNavigator.startActivityWithData(this@SplashActivity, MainActivity::class.java)
                finish()
            }.catch {
                // The error has been handled above; catching it keeps it from crashing the app.
                ErrorLogger.log(it)
            }.collect { response ->
                val list = response.list
                // Example: a list whose first item has type 2 shows that item's image and stores
                // its type_val as the game id. It then jumps to MainActivity after 3000 ms unless
                // the image or the skip label is tapped. An empty list shows the default image and
                // jumps after 1000 ms.
                if (list.isNotEmpty()) {
                    //成功返回了数据 开始将倒计时改成3s，开始计时
                    CountdownManager.countDown(this@SplashActivity, 2,
                        onStart = { job ->
                            countJob = job
                            Logger.log("countDown", "开始")
                            binding.countview.text = "3s跳过"
                        },
                        onFinish = {
                        },
                        onTick = { second ->
                            Logger.log("countDown", "当时计数：$second")
                            binding.countview.text = "${second}s跳过"
                            if (second == 0) {
                                // Reaching zero only stops the countdown job; the actual jump to
                                // MainActivity comes from skipRunnable posted below.
                                countJob?.cancel()
                            }
                        }
                    )

                    // The 3000 ms delay matches the 3s first written on the skip label, so the
                    // jump happens when the countdown runs out.
                    handler.postDelayed(skipRunnable, 3000)
                    binding.img.visibility = View.VISIBLE
                    binding.defaultImg.visibility = View.GONE
                    Glide.with(this@SplashActivity).load(list[0].image).into(binding.img)
                    splashType = list[0].type //返回闪屏打开类型  1=链接 2=游戏  3=专题
                    targetValue = list[0].type_val //返回类型值  1=链接url 2=游戏id 3=专题id
                    targetTitle = list[0].scene_text //标题
                } else {
                    //无数据打开正常启动页面
                    handler.postDelayed(skipRunnable, 1000)
                    binding.img.visibility = View.GONE
                    binding.defaultImg.visibility = View.VISIBLE
                }
                // Attached in both branches, but the image is visible, and the type fields set,
                // only when the server returned at least one item.
                binding.img.setOnClickListener(this)
            }


    }



    override fun onClick(v: View?) {
        // Only taps on the splash image are handled. Each target screen is opened with type
        // splash, which WebviewActivity uses to return to MainActivity when the user backs out.
        if (v == binding.img) {
            when (splashType) {
                1 -> {
                    //链接
                    AppNavigator.startActivityWithData(
                        this,
                        WebviewActivity::class.java,
                        "url", targetValue,  // 传递参数
                        "title", targetTitle,  // 传递参数
                        "type", "splash"
                    );
                    handler.removeCallbacks(skipRunnable);
                }

                2 -> {
                    //游戏
                    AppNavigator.startActivityWithData(
                        this,
                        GameDetilActivity::class.java, "id", targetValue, "type", "splash"
                    );

                    handler.removeCallbacks(skipRunnable);
                }

                3 -> {
                    //专题
                    AppNavigator.startActivityWithData(
                        this,
                        TopicActivity::class.java, "id", targetValue, "type", "splash"
                    )
                    handler.removeCallbacks(skipRunnable)
                    Logger.log("点击111")
                }
            }
            // Runs for every image tap, so the splash closes even when splashType matches none of
            // 1, 2 or 3.
            finish() //finish当前activity
        }
    }


    private fun startCountdown() {


        binding.countview.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE

        val skipCountDownTimer = SkipCountDownTimer(this, binding.countview)
        skipCountDownTimer.onTick(3000)

        // Loading runs in lifecycleScope, so it is tied to this activity's lifecycle. The skip
        // handler below is registered right after the launch and works while the request is still
        // pending.
        lifecycleScope.launch {
            loadSplashData()
        }

        // Manual skip: opens MainActivity at once and drops any countdown or pending jump, so
        // nothing fires after this activity has finished.
        binding.countview.click {
            AppNavigator.startActivityWithData(
                this,
                MainActivity::class.java
            )
            // countJob is null until an ad's countdown starts; the pending jump is dropped and the
            // splash finishes either way.
            countJob?.cancel()
            handler.removeCallbacks(skipRunnable)
            finish()
        }
    }
}
