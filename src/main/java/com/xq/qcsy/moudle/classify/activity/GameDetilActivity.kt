/*
 * A single game's detail page: it loads the game's data, switches between detail, activity and VIP
 * tabs, and runs follow, coupon, discount unlock, download, recharge and share actions. onCreate
 * calls initView, which reads intent extras, wires click listeners and starts getGameDetil. When
 * the detail response arrives it fills typeId, shareId and gameNumId, then loads coupons and, when
 * the game has activities, the activity list. Most actions first check for a saved token; without
 * one they open the one-key login page, and each action has its own failure and success callback
 * pair. onResume and onPause show and hide the floating view, and onResume also refreshes user
 * info and re-registers the coupon click listener.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.google.gson.Gson
import com.xq.qcsy.MainActivity
import com.xq.qcsy.adapter.ActivityListAdapter
import com.xq.qcsy.adapter.GameDetilImgAdapter
import com.xq.qcsy.adapter.GameDetilYouHuiQuanAdapter
import com.xq.qcsy.adapter.LoveGameListAdapter
import com.xq.qcsy.adapter.VipListAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.ActivityListData
import com.xq.qcsy.bean.AppGameDetilData
import com.xq.qcsy.bean.GameAppInfo
import com.xq.qcsy.bean.GameDetilVipListData
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.bean.YouhuiquanData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.ActivityGameDetilBinding
import com.xq.qcsy.moudle.classify.dialog.CouponListDialog
import com.xq.qcsy.moudle.classify.dialog.DetilYindaoDialog
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.public_.dialog.ShareDialog
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.AppConfig
import app.config.PageInfo
import popup.PopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.util.AppNavigator
import app.util.DateUtils
import app.util.DensityUtils
import app.util.DeviceReporter
import app.util.Logger
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import app.floating.FloatingView
import app.http.HttpClient
import app.http.toFlow

/**
 * One onClick handles every registered view, telling them apart by comparing the clicked view with
 * each binding field in turn.
 */
class GameDetilActivity : BaseActivity<ActivityGameDetilBinding>(), View.OnClickListener  {

    /**
     * String game id, read from the "id" extra and sent to the server as "id", "game_id" or
     * "game_app_id" depending on the request.
     */
    var gameId: String?=null
    /**
     * Numeric game id from the detail response; stays null until getGameDetil has collected a
     * result.
     */
    var gameNumId:Int?=null
    /**
     * Follow state: 1 makes the follow button unfollow and 0 makes it follow; in this file only
     * the follow and unfollow responses change it.
     */
    var is_follow=0
    /**
     * Whether the activity list is expanded; each tap on the expand button flips it and picks the
     * request size.
     */
    var openMore=false

    private val gameDetilImgAdapter = GameDetilImgAdapter()
    private val youhuiquanAdapter = GameDetilYouHuiQuanAdapter()
    private val acticityListAdapter= ActivityListAdapter()
    private val vipListAdapter= VipListAdapter()
    private val loveGameAdapter= LoveGameListAdapter()
    /**
     * Game type id from the detail response; getLoveGameList sends only the part before the first
     * comma, so "12,30" becomes "12".
     */
    private var typeId=""
    /**
     * Icon from the detail response, handed to ShareDialog when sharing.
     */
    private var shareId=""
    /**
     * Taken from the "type" extra; when non-empty, leaving the page opens MainActivity before
     * finishing instead of just finishing.
     */
    private var type=""
    /**
     * Taken from the "search_id" extra and passed on to the detail request.
     */
    private var searchId=""
    private val page=PageInfo()


    override fun getViewBinding(): ActivityGameDetilBinding {
        return ActivityGameDetilBinding.inflate(layoutInflater)
    }
    /**
     * Login-gated actions read the "token" entry from SpUtil each time, so a login completed
     * elsewhere takes effect on the next tap.
     */
    override fun onClick(v: View) {
        // The back button and the hardware Back key both run the same type check.
        if (v==binding.back){
            if( type.isNotEmpty()){
                AppNavigator.startActivityWithData(this,MainActivity::class.java)
                finish()
            }else{
                finish()
            }
        }else if (v==binding.title){
            binding.gameDetil.root.visibility= View.VISIBLE
            binding.gameActivity.root.visibility= View.GONE
            binding.gameVip.root.visibility= View.GONE
            binding.title.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.main_color))
            binding.activity.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.color_1D2129))
            binding.vip.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.color_1D2129))
        }else if (v==binding.activity){
            binding.gameDetil.root.visibility= View.GONE
            binding.gameActivity.root.visibility= View.VISIBLE
            binding.gameVip.root.visibility= View.GONE
            binding.title.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.color_1D2129))
            binding.activity.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.main_color))
            binding.vip.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.color_1D2129))
        }else if (v==binding.vip){
            // The VIP list is requested on every tap of this tab; nothing else in this file
            // fetches it.
            lifecycleScope.launch {
                getVipList()
            }
            binding.gameDetil.root.visibility= View.GONE
            binding.gameActivity.root.visibility= View.GONE
            binding.gameVip.root.visibility= View.VISIBLE
            binding.title.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.color_1D2129))
            binding.activity.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.color_1D2129))
            binding.vip.setTextColor(ContextCompat.getColor(QinCaiGameApplication.context,R.color.main_color))
        }else if (v==binding.guanzhu){
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                Logger.log("is_follow", is_follow.toString())
                // With is_follow at 1 the request unfollows; at 0 it follows. Any other value does
                // nothing.
                if (is_follow == 1) {
                    lifecycleScope.launch {
                        loadFollowStatus()
                    }

                } else if (is_follow == 0) {
                    Logger.log("guanzhu", "调用")
                    lifecycleScope.launch {
                        followGame()
                    }

                }
            } else {
                // Without a token, the one-key login page opens. The theme config has to be set
                // before openLoginAuth, and the two listeners send the result to this action's
                // failure and success callbacks.
                val verifyListener: OpenLoginAuthListener =
                    OpenLoginAuthListener { code, result ->
                        onFollowLoginFailed(code, result)
                    }
                val loginListenerr: OneKeyLoginListener = OneKeyLoginListener { code, result ->
                    onFollowLoginSuccess(code, result)
                }
                val manager = OneKeyLoginManager.getInstance()
                manager.setAuthThemeConfig(
                    OneKeyLoginHelper.buildUiConfig(this),
                    null
                )
                manager.openLoginAuth(false, verifyListener, loginListenerr)
            }
        }else if (v==binding.unLockDiscount){
            // Unlocking a discount needs a login; with a token the unlock request is sent right
            // away.
            if (SpUtil.getSharedString("token").isNotEmpty()){
                lifecycleScope.launch {
                    unlockDiscount()
                }

            }else{
                val verifyListener: OpenLoginAuthListener =
                    OpenLoginAuthListener { code, result ->
                        onCouponLoginFailed(code, result)
                    }
                val loginListenerr: OneKeyLoginListener = OneKeyLoginListener { code, result ->
                    onCouponLoginSuccess(code, result)
                }
                val manager = OneKeyLoginManager.getInstance()
                manager.setAuthThemeConfig(
                    OneKeyLoginHelper.buildUiConfig(this),
                    null
                )
                manager.openLoginAuth(false, verifyListener, loginListenerr)
            }
        } else if(v==binding.kefuBtn){
            AppNavigator.openCustomerService(this)
        }else if (v==binding.qiehuan){
            lifecycleScope.launch{
                getLoveGameList(typeId) }

        }
        else if (v==binding.downloadBtn){
            // The download only goes ahead when DateUtils.isFastClick returns true.
            if (DateUtils.isFastClick){
                if (SpUtil.getSharedString("token").isNotEmpty()){
                    lifecycleScope.launch {
                        // If the detail response has not arrived yet, gameNumId is null and the
                        // tap does nothing.
                        gameNumId?.let {
                            loadPlateGames(it)
                        }
                    }

                }else{
                    val verifyListener: OpenLoginAuthListener =
                        OpenLoginAuthListener { code, result ->
                            onGiftLoginFailed(code, result)
                        }
                    val loginListenerr: OneKeyLoginListener = OneKeyLoginListener { code, result ->
                        onGiftLoginSuccess(code, result)
                    }
                    val manager = OneKeyLoginManager.getInstance()
                    manager.setAuthThemeConfig(
                        OneKeyLoginHelper.buildUiConfig(this),
                        null
                    )
                    manager.openLoginAuth(false, verifyListener, loginListenerr)
                }
            }

        }else if (v==binding.download){
            // Opens the download manager page when logged in; otherwise it goes through the
            // download login callbacks.
            if (SpUtil.getSharedString("token").isNotEmpty()){//判断是否登录
                AppNavigator.startActivityWithData(this,Downloadactivity::class.java)
            }else{
                val verifyListener: OpenLoginAuthListener =
                    OpenLoginAuthListener { code, result ->
                        onDownloadLoginFailed(code, result)
                    }
                val loginListenerr: OneKeyLoginListener = OneKeyLoginListener { code, result ->
                    onDownloadLoginSuccess(code, result)
                }
                val manager = OneKeyLoginManager.getInstance()
                manager.setAuthThemeConfig(
                    OneKeyLoginHelper.buildUiConfig(this),
                    null
                )
                manager.openLoginAuth(false, verifyListener, loginListenerr)

            }
        }else if (v==binding.share){//点击分享
            // The share dialog gets shareId, which is empty until the detail response has set it.
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                PopupConfig.Builder(this).applyTo(ShareDialog(shareId, this)).show()
            } else {
                val verifyListener: OpenLoginAuthListener =
                    OpenLoginAuthListener { code, result ->
                        onShareLoginFailed(code, result)
                    }
                val loginListenerr: OneKeyLoginListener = OneKeyLoginListener { code, result ->
                    onShareLoginSuccess(code, result)
                }
                val manager = OneKeyLoginManager.getInstance()
                manager.setAuthThemeConfig(
                    OneKeyLoginHelper.buildUiConfig(this),
                    null
                )
                manager.openLoginAuth(false, verifyListener, loginListenerr)

            }
        }else if (v==binding.gameTime) {
            // Opens the game's open-time schedule page, passing the string game id as "id".
            gameId?.let {
                AppNavigator.startActivityWithData(this, GameOpenTimeActivity::class.java, "id", it)
            }

        }else if (v==binding.recharge){
            // Recharge follows the same path as the download button (the platform list from
            // loadPlateGames) and differs only in its login callback pair.
            if (DateUtils.isFastClick){
                if (SpUtil.getSharedString("token").isNotEmpty()){
                    lifecycleScope.launch {
                        gameNumId?.let {
                            loadPlateGames(it)
                        }
                    }

                }else{
                    val verifyListener: OpenLoginAuthListener =
                        OpenLoginAuthListener { code, result ->
                            onReviewLoginFailed(code, result)
                        }
                    val loginListenerr: OneKeyLoginListener = OneKeyLoginListener { code, result ->
                        onReviewLoginSuccess(code, result)
                    }
                    val manager = OneKeyLoginManager.getInstance()
                    manager.setAuthThemeConfig(
                        OneKeyLoginHelper.buildUiConfig(this),
                        null
                    )
                    manager.openLoginAuth(false, verifyListener, loginListenerr)

                }
            }

        } else if (v==binding.gameActivity.Zhankai){//展开更多按钮
            // Toggles between collapsed (limit 4) and expanded (limit 50). The flag flips right
            // away, before the request finishes.
            if (openMore){
                lifecycleScope.launch {
                    getActivityList(4,false)
                }
                openMore=false
            }else{
                lifecycleScope.launch {
                    getActivityList(50,true)
                }
                openMore=true
            }
        }
    }
    /**
     * Runs on every onResume, so the coupon item listener is set again each time the page comes
     * back to the front.
     */
    private fun onListenner(){
        //监听 游戏详情折扣卷领券
        youhuiquanAdapter.setOnItemClickListener { _, _, _ ->
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // A tap on any coupon opens the full coupon list dialog for this game, with
                // PopupListener attached as its popup callback.
                val builder = PopupConfig.Builder(this)
                    .setPopupCallback(PopupListener(this))
                // If gameId were null, a null dialog would be passed to applyTo. After initView,
                // gameId is never null.
                val dialog = gameId?.let {
                    CouponListDialog(this@GameDetilActivity, it)
                }
                builder.applyTo(dialog).show()
            } else {
                // The coupon-tap login pair takes the activity as an explicit argument; the other
                // pairs use this directly.
                val verifyListener: OpenLoginAuthListener =
                    OpenLoginAuthListener { code, result ->
                        onListLoginFailed(
                            this,
                            code,
                            result
                        )
                    }
                val loginListenerr: OneKeyLoginListener = OneKeyLoginListener { code, result ->
                    onListLoginSuccess(
                        this,
                        code,
                        result
                    )
                }
                val manager = OneKeyLoginManager.getInstance()
                manager.setAuthThemeConfig(
                    OneKeyLoginHelper.buildUiConfig(this),
                    null
                )
                manager.openLoginAuth(false, verifyListener, loginListenerr)
            }
        }
    }

    /**
     * Called once from onCreate. It sets up the window, views and listeners, then starts the
     * detail request.
     */
    fun initView() {
        // FLAG_SECURE stops the system from taking screenshots or showing this window on
        // non-secure displays.
        this@GameDetilActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        statusBar()
        // Both extras are optional; when they are absent, type and searchId stay empty strings.
        if (intent.hasExtra("type")){
            type= intent.getStringExtra("type")!!
        }
        if (intent.hasExtra("search_id")){
            searchId= intent.getStringExtra("search_id")!!
        }
        binding.back.setOnClickListener(this)
        // When the stored "is_oem" flag equals 1 the share button is hidden, so its click branch
        // cannot run.
        if (SpUtil.getSharedInt("is_oem")==1){
            binding.share.visibility= View.GONE
        }else{
            binding.share.visibility= View.VISIBLE
        }
        // toString on a missing extra gives the text "null", so gameId is set to a non-null string
        // either way.
        gameId= intent.getStringExtra("id").toString()
        Logger.log(AppConfig.logTag(),gameId)

        // Screenshots, coupons and the "guess you like" list scroll horizontally; the activity and
        // VIP lists scroll vertically.
        binding.gameDetil.imgList.layoutManager = LinearLayoutManager(QinCaiGameApplication.context, LinearLayoutManager.HORIZONTAL,false)
        binding.youhuiquanList.layoutManager=LinearLayoutManager(QinCaiGameApplication.context, LinearLayoutManager.HORIZONTAL,false)
        binding.gameActivity.activityList.layoutManager= LinearLayoutManager(applicationContext)
        binding.gameVip.vipList.layoutManager= LinearLayoutManager(applicationContext)
        // The VIP adapter is attached once here, while the other adapters are attached inside
        // their response handlers.
        binding.gameVip.vipList.adapter=vipListAdapter
        binding.youhuiquanList.setOnClickListener(this)
        binding.title.setOnClickListener(this)
        binding.activity.setOnClickListener(this)
        binding.vip.setOnClickListener(this)
        binding.loveGameList.layoutManager=LinearLayoutManager(applicationContext,LinearLayoutManager.HORIZONTAL,false)
        binding.guanzhu.setOnClickListener(this)
        binding.qiehuan.setOnClickListener(this)
        binding.downloadBtn.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.download.setOnClickListener(this)
        binding.gameTime.setOnClickListener(this)
        binding.recharge.setOnClickListener(this)
        binding.kefuBtn.setOnClickListener(this)
        binding.unLockDiscount.setOnClickListener(this)
        binding.gameActivity.Zhankai.setOnClickListener(this)

        // The detail request runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed before it finishes.
        lifecycleScope.launch {//游戏详情
            getGameDetil()
        }

        // The guide dialog shows whenever the stored "isFirstLookGame" string is empty; this file
        // never writes that key.
        if (SpUtil.getSharedString("isFirstLookGame").isEmpty()) {
            //第一次查看游戏时弹出引导框
           showGuideDialog()
        }

    }
    /**
     * User info is refreshed on each resume only when a token is stored, so returning from login
     * brings the user data up to date.
     */
    override fun onResume() {
        super.onResume()
        // The floating view is shown on resume and dismissed in onPause, so it is visible only
        // while this page is in front.
        FloatingView.getInstance(this).show()
        if (SpUtil.getSharedString("token").isNotEmpty()) {
            lifecycleScope.launch {
                getUserInfo()
            }
        }
        onListenner()
    }

    private fun showGuideDialog() {
        PopupConfig.Builder(this)
            .applyTo(DetilYindaoDialog(this))
            .show()
    }
    /**
     * initView must run after super.onCreate, because it reads the intent and uses binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }
    /*生命周期函数*/
    override fun onPause() {
        super.onPause()
        FloatingView.getInstance(this).dismiss()
    }
    /**
     * Back is handled on ACTION_DOWN with the same type check as the back button, and returning
     * true stops the default handling; other keys and actions go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //监听按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (event!!.action) {
                KeyEvent.ACTION_DOWN -> {

                    if( type.isNotEmpty()){
                        AppNavigator.startActivityWithData(this,MainActivity::class.java)
                        finish()
                    }else{
                        finish()
                    }
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    //取消关注
    private suspend fun loadFollowStatus() {
        // Sends the unfollow request. On any response it resets is_follow to 0 and greys the icon
        // and text; the empty catch leaves the state unchanged on failure.
        HttpClient.get(ApiUrls.unfollowUrl())
            .setAssemblyEnabled(false)
            .addQuery("usertoken", SpUtil.getSharedString("token"))
            .addQuery("userid", SpUtil.getSharedString("userid"))
            .add("id", gameId)
            .toFlow<String>()
            .catch { }
            .collect { _ ->
                is_follow = 0
                binding.guanzhuImg.setImageResource(R.mipmap.game_detil_bottom_focus_select_un)
                binding.guanzhuText.setTextColor(
                    ContextCompat.getColor(
                        QinCaiGameApplication.context,
                        R.color.color_4E5969
                    )
                )
            }
    }

    //游戏关注
    private suspend fun followGame() {
        // Sends the follow request. On success it sets is_follow to 1, highlights the icon and
        // text and shows a toast; failures are swallowed by the empty catch.
        HttpClient.get(ApiUrls.followUrl())
            .setAssemblyEnabled(false)
            .addQuery("usertoken", SpUtil.getSharedString("token"))
            .addQuery("userid", SpUtil.getSharedString("userid"))
            .add("id", gameId)
            .toFlow<String>()
            .catch { }
            .collect { _ ->
                is_follow = 1
                binding.guanzhuImg.setImageResource(R.mipmap.game_detil_bottom_focus_select)
                binding.guanzhuText.setTextColor(
                    ContextCompat.getColor(
                        QinCaiGameApplication.context,
                        R.color.main_color
                    )
                )
                ToastUtils.show("关注成功")
            }
    }

    //游戏解锁折扣
    private suspend fun unlockDiscount() {
        // Sends the unlock request with the numeric game id. It opens a non-cancelable
        // UnLockDiscountDialog, then checks the result 1200 ms later.
        HttpClient.get(ApiUrls.unlockDiscountUrl())
            .add("game_id", gameNumId)
            .toFlow<UnLockData>()
            .catch { }
            .collect { unLockData ->
                //解锁折扣
                PopupConfig.Builder(this)
                    .setCancelable(false)
                    .applyTo(UnLockDiscountDialog(this))
                    .show()
                Logger.log("")
                // The Handler is created inside collect, which runs on the main thread under
                // lifecycleScope, so the delayed check also runs on the main thread.
                Handler().postDelayed({
                    showUnlockError(unLockData, this)
                }, 1200)
            }
    }

    /**
     * A non-empty error string opens ErrorDiscountDialog with that text. An empty one reloads the
     * game detail, which also reloads coupons and, if present, the activity list.
     */
    private fun showUnlockError(unLockData: UnLockData, activity: GameDetilActivity) {
        if (unLockData.error.isNotEmpty()) {
            PopupConfig.Builder(activity)
                .applyTo(ErrorDiscountDialog(activity, unLockData.error))
                .show()
        } else {
            activity.lifecycleScope.launch {
                activity.getGameDetil()
            }
        }
    }


    //解锁折扣
    private fun onCouponLoginFailed(code: Int, result: String?) {
        // For a failure code other than 1000 the full LoginActivity opens with "data" set to "0";
        // code 1000 is ignored here.
        if (code != 1000) {
            AppNavigator.startActivityWithData(
                this,
                LoginActivity::class.java, "data", "0"
            )
        }
    }

    /**
     * For code 1000 the result JSON is parsed into OneKeyData and its token goes to
     * loginWithPhoneToken. The IO coroutine is not tied to lifecycleScope, so finishing the
     * activity does not cancel it.
     */
    private fun onCouponLoginSuccess(code: Int, result: String?) {
        if (code == 1000) {
            val data = Gson().fromJson(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                OneKeyLoginHelper.loginWithPhoneToken(
                    this@GameDetilActivity,
                    data.token
                )
            }
        }
    }

    //下载
    private fun onDownloadLoginFailed(code: Int, result: String?) {
        // The download, platform download, share, recharge and follow pairs below have the same
        // bodies as the coupon pair; they differ only in which button starts them.
        if (code != 1000) {
            AppNavigator.startActivityWithData(
                this,
                LoginActivity::class.java, "data", "0"
            )
        }
    }

    private fun onDownloadLoginSuccess(code: Int, result: String?) {
        if (code == 1000) {
            val data = Gson().fromJson(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                OneKeyLoginHelper.loginWithPhoneToken(
                    this@GameDetilActivity,
                    data.token
                )
            }
        }
    }

    //平台下载
    private fun onGiftLoginFailed(code: Int, result: String?) {
        if (code != 1000) {
            AppNavigator.startActivityWithData(
                this,
                LoginActivity::class.java, "data", "0"
            )
        }
    }

    private fun onGiftLoginSuccess(code: Int, result: String?) {
        if (code == 1000) {
            val data = Gson().fromJson(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                OneKeyLoginHelper.loginWithPhoneToken(
                    this@GameDetilActivity,
                    data.token
                )
            }
        }
    }
    //分享
    private fun onShareLoginFailed(code: Int, result: String?) {
        if (code != 1000) {
            AppNavigator.startActivityWithData(
                this,
                LoginActivity::class.java, "data", "0"
            )
        }
    }

    private fun onShareLoginSuccess(code: Int, result: String?) {
        if (code == 1000) {
            val data = Gson().fromJson(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                OneKeyLoginHelper.loginWithPhoneToken(
                    this@GameDetilActivity,
                    data.token
                )
            }
        }
    }
    //充值
    private fun onReviewLoginFailed(code: Int, result: String?) {
        if (code != 1000) {
            AppNavigator.startActivityWithData(
                this,
                LoginActivity::class.java, "data", "0"
            )
        }
    }

    private fun onReviewLoginSuccess(code: Int, result: String?) {
        if (code == 1000) {
            val data = Gson().fromJson(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                OneKeyLoginHelper.loginWithPhoneToken(
                    this@GameDetilActivity,
                    data.token
                )
            }
        }
    }
    //点击关注
    private fun onFollowLoginFailed(code: Int, result: String?) {
        if (code != 1000) {
            AppNavigator.startActivityWithData(
                this,
                LoginActivity::class.java, "data", "0"
            )
        }
    }

    private fun onFollowLoginSuccess(code: Int, result: String?) {
        if (code == 1000) {
            val data = Gson().fromJson(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                OneKeyLoginHelper.loginWithPhoneToken(
                    this@GameDetilActivity,
                    data.token
                )
            }
        }
    }
    //点击领券
    private fun onListLoginFailed(activity: GameDetilActivity, code: Int, result: String?) {
        if (code != 1000) {
            AppNavigator.startActivityWithData(
                activity,
                LoginActivity::class.java, "data", "0"
            )
        }
    }

    /**
     * Same as the other success callbacks, but it uses the activity passed in from the coupon
     * listener.
     */
    private fun onListLoginSuccess(activity: GameDetilActivity, code: Int, result: String?) {
        if (code == 1000) {
            val data = Gson().fromJson(result, OneKeyData::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                OneKeyLoginHelper.loginWithPhoneToken(
                    activity,
                    data.token
                )
            }
        }
    }

    //活动列表
    suspend fun getActivityList(limit:Int,openMore:Boolean){
        // Requests up to limit activities for this game. A response count of 4 or more makes the
        // list wrap its content and shows the expand button; a smaller count fixes the list at 220
        // dp and hides the button.
        HttpClient.get(ApiUrls.activityListUrl())
            .setAssemblyEnabled(false)
            .addQuery("usertoken",SpUtil.getSharedString("token"))
            .addQuery("userid", SpUtil.getSharedString("userid"))
            .add("game_app_id",gameId)
            .add("limit",limit)
            .toFlow<BaseListResponseData<ActivityListData>>()
            .catch { }
            .collect{data->
                if (data.list.isNotEmpty()){
                    Logger.log("SIZE",data.list.size.toString())
                    val layoutParams=binding.gameActivity.activityList.layoutParams
                    // count comes from the server, while the list size is capped by limit. With
                    // count 12 and limit 4, four items show under "展示更多"; tapping requests 50 and
                    // the label becomes "收起".
                    if (data.count >=4){
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.gameActivity.activityList.layoutParams = layoutParams
                        binding.gameActivity.Zhankai.visibility=View.VISIBLE
                    }else{
                        layoutParams.height = DensityUtils.dp2px(QinCaiGameApplication.context,220f).toInt()
                        binding.gameActivity.activityList.layoutParams = layoutParams
                        binding.gameActivity.Zhankai.visibility=View.GONE
                    }
                    if (openMore){
                        binding.gameActivity.Zhankai.text="收起"
                    }else{
                        binding.gameActivity.Zhankai.text="展示更多"
                    }

                    // The adapter is attached again each time so the new list replaces the old
                    // one.
                    acticityListAdapter.submitList(data.list)
                    binding.gameActivity.activityList.adapter=acticityListAdapter
                    // The listener captures this response's jump flag. When jump is 1, tapping any
                    // item opens customer service; otherwise it opens the game's activity list.
                    acticityListAdapter.setOnItemClickListener { _, _, _ ->
                        if (data.jump==1){
                            AppNavigator.openCustomerService(this)
                        }else{
                            AppNavigator.startActivityWithData(this, ActivityActivity::class.java, "id", gameId.toString())
                        }
                    }
                }else{

                    // With no activities, the empty layout is fixed at 220 dp and shown, and the
                    // list and expand button are hidden.
                    val layoutParams = binding.gameActivity.emptyLayout.layoutParams
                        layoutParams.height = DensityUtils.dp2px(QinCaiGameApplication.context, 220f).toInt()
                        binding.gameActivity.emptyLayout.layoutParams = layoutParams
                    binding.gameActivity.Zhankai.visibility=View.GONE
                    binding.gameActivity.activityList.visibility=View.GONE
                    binding.gameActivity.emptyLayout.visibility=View.VISIBLE
                }
            }
    }
    //游戏详情
    private suspend fun getGameDetil(){
        // Loads the game detail and fills the shared fields. The nested calls then run in order
        // inside collect: coupons first, then the activity list.
        HttpClient.get(ApiUrls.gameDetailUrl())
            .add("game_id",gameId)
            .add("search_id",searchId)
            .toFlow<AppGameDetilData>()
            .catch { }
            .collect{data->
                typeId=data.typeid
                // gameNumId comes from the numeric id in the response. Until this runs, the download
                // and recharge buttons do nothing, because gameNumId?.let skips null. shareId is the
                // icon the share dialog loads as the page thumbnail.
                shareId=data.icon
                gameNumId=data.id
                binding.gameName.text=data.title
                // game_has_channel is the screenshot list; its toString text is what the preview
                // page gets as "data".
                gameDetilImgAdapter.submitList(data.game_has_channel)
                binding.gameDetil.imgList.adapter =gameDetilImgAdapter
                // A screenshot tap opens the full-screen preview at that image.
                gameDetilImgAdapter.setOnItemClickListener { _, _, position ->
                    AppNavigator.startActivityWithData(this, ImagePreviewActivity::class.java, "data", data.game_has_channel.toString(), "position", position.toString())
                }
                // The follow icon and text are shown only when can_follow is 1. This only changes
                // visibility; the click listener is still set.
                if (data.can_follow==1){//是否支持关注
                    binding.guanzhuImg.visibility=View.VISIBLE
                    binding.guanzhuText.visibility=View.VISIBLE
                }else{
                    binding.guanzhuImg.visibility=View.GONE
                    binding.guanzhuText.visibility=View.GONE
                }
                // Called directly rather than launched, so the activity list request below starts
                // only after the coupon request has finished.
                getYouhuiquan()
                // The activity tab appears only when activity_num is at least 2. With 1, the tab
                // stays hidden and the activity list is never requested.
                if (data.activity_num>=2){ //活动选项卡可见
                    binding.activity.visibility=View.VISIBLE
                    getActivityList(4,openMore)
                }else{
                    binding.activity.visibility=View.GONE
                }
            }
    }
    //平台游戏下载列表
    private suspend fun loadPlateGames(appGameId: Int) {
        // Fetches the platform download list for the numeric game id, then reads the local apk
        // table before opening the list dialog.
        HttpClient.get(ApiUrls.plateGameListUrl())
            .add("app_game_id",appGameId)
            .toFlow<List<PlateGameListData>>()
            .catch { }
            .collect {data->
                Logger.log("getPlateGameDownLoadList", data.toString())
                var dwen_id: List<Int>? = null
                // The local database is read on every tap, so the dialog always sees the current
                // installed or downloaded apk records.
                val database = AppDatabase.getDatabase(QinCaiGameApplication.context)
                // The second lambda handles database errors and is empty, so a failed read opens
                // no dialog.
                DatbaseHelper.subscribeDbResult(database.apkInfoDao().queryAllData(), { apkInfoBeans ->
                    dwen_id = apkInfoBeans.map { it.apk_id }
                    Logger.log("getAppDataList", dwen_id.toString())
                    gameNumId?.let {
                        // The platform list dialog opens only after the local apk table has been
                        // read, and only once gameNumId is known. dwen_id is gathered here only
                        // for logging.
                        ApkListCallback(data, Ref.ObjectRef(), this).invoke(apkInfoBeans)
                    }
                }, { _ ->
                })
            }
    }

    //获取VIP列表数据
    private suspend fun getVipList() {
        // gameId is copied before the request, since collect's parameter reuses the name data.
        val data=gameId

        HttpClient.get(ApiUrls.vipListUrl())
            .setAssemblyEnabled(false)
            .addQuery("usertoken",SpUtil.getSharedString("token"))
            .addQuery("userid", SpUtil.getSharedString("userid"))
            .add("game_app_id",data)
            .add("limit",50)
            .toFlow<BaseListResponseData<GameDetilVipListData>>()
            .catch { }
            .collect { data ->
                Logger.log("getVipList",data.list.size.toString())
                // With entries, the list is shown and the empty view hidden; with none, a 220 dp
                // empty view replaces both VIP views.
                if (data.list.isNotEmpty()) {
                    vipListAdapter.submitList(data.list)
                    binding.gameVip.vipLayout.visibility=View.VISIBLE
                    binding.gameVip.vipList.visibility=View.VISIBLE
                    binding.gameVip.emptyView.visibility=View.GONE
                } else {
                    val layoutParams=binding.gameVip.emptyView.layoutParams
                    layoutParams.height = DensityUtils.dp2px(QinCaiGameApplication.context,220f).toInt()
                    binding.gameVip.emptyView.layoutParams = layoutParams
                    binding.gameVip.emptyView.visibility=View.VISIBLE
                    binding.gameVip.vipLayout.visibility=View.GONE
                    binding.gameVip.vipList.visibility=View.GONE
                }
            }
    }
    //获取用户信息
    private suspend fun getUserInfo(){
        // Stores the returned user_mark in AppConfig. When has_device is 0 it asks DeviceReporter
        // to request the phone permission.
        HttpClient.get(ApiUrls.userInfo())
            .toFlow<UserInfoData>()
            .catch { }
            .collect{data->
                Logger.log("getUserInfo",data.toString())
                AppConfig.setUserMark(data.user_mark)
                if (data.has_device==0){
                    DeviceReporter.requestPhonePermission(this)
                }

            }
    }
    //获取优惠券列表
    suspend fun getYouhuiquan(){
        // Loads up to 50 coupons for this game. An empty list hides the coupon strip; otherwise
        // the list is saved in AppConfig and shown.
        HttpClient.get(ApiUrls.couponList())
            .setAssemblyEnabled(false)
            .addQuery("usertoken", SpUtil.getSharedString("token"))
            .addQuery("userid", SpUtil.getSharedString("userid"))
            .add("game_app_id",gameId)
            .add("limit",50)
            .toFlow<BaseListResponseData<YouhuiquanData>>()
            .catch { }
            .collect{data->
                if (data.list.isEmpty()){
                    binding.youhuiquanLayout.visibility= View.GONE
                }else{
                    binding.youhuiquanLayout.visibility= View.VISIBLE
                    AppConfig.setYouhuiquanList(data.list as ArrayList<YouhuiquanData>)
                    youhuiquanAdapter.submitList(data.list)
                    binding.youhuiquanList.adapter=youhuiquanAdapter
                }
            }
    }
    //猜你喜欢游戏列表
    private suspend fun getLoveGameList(typeId: String){
        // Requests page 1 with up to 10 games of list type 4 for the first type id. In this file,
        // only a tap on the switch button calls it.
        HttpClient.get(ApiUrls.gameList())
            .add("type",4)
            .add("game_type_id",typeId.substringBefore(","))
            .add("page",1)
            .add("limit",10)
            .toFlow<BaseListResponseData<GameAppInfo>>()
            .catch { }
            .collect{data->
                loveGameAdapter.submitList(data.list)
                binding.loveGameList.adapter=loveGameAdapter
                // Tapping a game opens another GameDetilActivity for that game's id on top of this
                // one.
                loveGameAdapter.setOnItemClickListener { _, _, position ->
                    AppNavigator.startActivityWithData(this, GameDetilActivity::class.java,"id",data.list[position].id.toString())
                }
            }
    }


}
