package com.xq.qcsy

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.floating.FloatingView
import app.util.AppNavigator
import app.util.ChannelInfo
import app.util.CustomerChecker
import app.util.DeviceReporter
import app.util.DeviceInfo
import app.util.Logger
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.ToastUtils
import app.util.ErrorLogger
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.xq.qcsy.adapter.IndexAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.MessageCountData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.databinding.ActivityMainBinding
import com.xq.qcsy.moudle.classify.ClassifyFragment
import com.xq.qcsy.moudle.index.IndexFragment
import com.xq.qcsy.moudle.index.activity.TransparencyActivity
import com.xq.qcsy.moudle.personal.PersonalFragment
import com.xq.qcsy.view.NoScrollViewPager
import com.xq.zkc.R
import app.config.ApiUrls
import app.config.AppConfig
import app.config.ConfigUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import com.google.gson.reflect.TypeToken

/**
 * Hosts three tab fragments in a non-swiping ViewPager kept in step with the bottom navigation,
 * with a message-count badge on the personal tab.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private var indexAdapter: IndexAdapter? = null
    private var selectedMenuItem: MenuItem? = null
    private var personalItemView: BottomNavigationItemView? = null
    private var dotView: View? = null
    private var lastBackPressTime: Long = 0

    private val fragments = ArrayList<Fragment>()

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    fun initialize() {
        CustomerChecker.checkCustomer()
        val appName = AppConfig.getAppId()
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", appName+"Channel"+ ChannelInfo.promoteId, UMConfigure.DEVICE_TYPE_PHONE, "")
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.xq.qcsy.fileprovider")
        UMConfigure.setLogEnabled(AppConfig.isDebug())
        OneKeyLoginHelper.initSdk(applicationContext)
        FloatingView.getInstance(this).apply { show() }

        Logger.log("MainActivity","release")
        Logger.log("isEmulator",DeviceInfo.isX86Cpu().toString())
        statusBar()
        Logger.log("搜索列表",SpUtil.getSharedString("list"))
        // The saved search list is parsed only when it is non-empty, since an empty string is not
        // a valid JSON list.
        if (SpUtil.getSharedString("list").isNotEmpty()) {
            Logger.log("搜索列表!",SpUtil.getSharedString("list"))
            val tabs: ArrayList<String> = Gson().fromJson(SpUtil.getSharedString("list"), object : TypeToken<List<String>>() {}.type)
            ConfigUtils.search_history_list = tabs
        }
        fragments.add(IndexFragment())
        fragments.add(ClassifyFragment())
        fragments.add(PersonalFragment())
        val bottomNavigationView = binding.bottomNavigationView
        val vpMain = binding.vpMain

// 获取个人图标位置
        val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val personalItemView = menuView.getChildAt(2) as BottomNavigationItemView
        this.personalItemView = personalItemView

// 用 LayoutInflater 加载布局
        dotView = LayoutInflater.from(this)
            .inflate(R.layout.item_dot, bottomNavigationView, false)

        personalItemView.addView(dotView)  // 添加到个人图标上

        // Swiping is off, so pages change only through the bottom navigation or a "data" extra in
        // onNewIntent.
        vpMain.setNoScroll(true)
        indexAdapter = IndexAdapter(supportFragmentManager, this.fragments)
        vpMain.adapter = indexAdapter
        Logger.log("选择了" + bottomNavigationView.menu.getItem(0))
        // The limit equals the fragment count, so all three fragments stay alive when the user
        // switches tabs.
        vpMain.offscreenPageLimit = this.fragments.size
        vpMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i: Int,
                f: Float,
                i2: Int
            ) {
            }

            // Until a page has been selected once, item 0 is treated as the checked tab, so its
            // check is the one cleared.
            override fun onPageSelected(i: Int) {
                Logger.log("选择了",i.toString())
                if (selectedMenuItem != null) {
                    selectedMenuItem!!.isChecked = false
                } else {
                    bottomNavigationView.menu.getItem(0).isChecked = false
                }
                // This assumes menu item order matches page order: 0 home, 1 classify, 2 personal.
                selectedMenuItem = bottomNavigationView.menu.getItem(i)
                selectedMenuItem!!.isChecked = true
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // Returning false from selectTab leaves the navigation's own checked state unchanged;
        // onPageSelected sets the check when the page changes.
        bottomNavigationView.setOnItemSelectedListener { menuItem ->
            selectTab(vpMain, menuItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()

    }


    // 2 秒内连按两次返回键退出程序
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                // If the previous press was no more than 2000 ms ago, the app closes; for example,
                // presses at t=5000 and t=6500 end the process. exitProcess also stops background
                // work that finish() alone would leave running.
                if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                    Logger.log("222222")
                    finish()
                    exitProcess(0)
                } else {
                    Logger.log("111111")
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                    // The first press only starts the 2-second window; a later press outside the
                    // window shows the toast again and restarts it.
                    lastBackPressTime = System.currentTimeMillis()
                }
                // A back ACTION_DOWN is always consumed here, so the default back handling never
                // runs on it.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.log("Main", intent!!.getStringExtra("data").toString())
        if (intent.hasExtra("data")) {
            // Only "0", "1" and "2" switch pages; any other value, or a missing extra, leaves the
            // current page as it is.
            when (intent.getStringExtra("data").toString()) {
                "0" ->{
                    binding.vpMain.currentItem = 0
                }
                "1" -> {
                    binding.vpMain.currentItem = 1
                }
                "2" -> {
                    binding.vpMain.currentItem = 2
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The floating view is hidden while paused and shown again at the end of onResume.
        FloatingView.getInstance(this).apply { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("MainActivity","onResume")
        lifecycleScope.launch {
            // Without a token the badge is hidden, so a logged-out user sees no leftover count.
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                loadMessageCount()
            } else {
                val badgeTextView = dotView!!.findViewById<TextView>(R.id.tv_msg_count)!!
                // The badge is hidden only when the dot view is still attached to the personal tab
                // item.
                if (personalItemView!!.indexOfChild(dotView!!) != -1) {
                    Logger.log("view数量01", personalItemView!!.childCount.toString())
                    val childCount = personalItemView!!.childCount
                    for (i in 0 until childCount) {
                        Logger.log("view坐标", personalItemView!!.indexOfChild(dotView).toString())
                    }
                    badgeTextView.visibility = View.GONE
                }
            }
        }
        if (SpUtil.getSharedString("token").isNotEmpty()) {
            if (AppConfig.isAutoRefresh()) {

                // The user info reload is delayed by 1000 ms and posted back through
                // lifecycleScope. The Timer thread does not touch views itself.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        lifecycleScope.launch {
                            loadUserInfo()
                        }
                    }
                }, 1000)
            }
        }
        Logger.log("Main1", intent.getStringExtra("data").toString())
        AppConfig.apply {
            Logger.log("firstVipis_receive", isFirstVipReceived().toString())
            // The first-VIP flow runs only when the check has not been done and the user is
            // eligible. In transparent mode it opens TransparencyActivity directly; otherwise it
            // asks the server first.
            if (!isVipChecked() && isFirstVipEnabled()) {
                if (isNeedTransparent()) {
                    Logger.log("getFirstVipInfo1")
                    AppNavigator.startActivityWithData(
                        this@MainActivity,
                        TransparencyActivity::class.java
                    )
                } else {
                    Logger.log("getFirstVipInfo")
                    if (isFirstVipReceived()) {
                        if (isFirstVipPending()) {
                            lifecycleScope.launch {
                                checkFirstVip()
                            }
                        }
                    }
                }
            }
            Logger.log("MAINACTIVITY", isFirstVipEnabled().toString())
        }
        //悬浮窗功能启用
        FloatingView.getInstance(this).show()
        Logger.log("mainfloat")
    }

    private suspend fun checkFirstVip() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.isReceive()),
                ResponseParser.wrap<IsReceiveData>(typeOf<IsReceiveData>().javaType)
            )
        ).catch {
                ToastUtils.show(it.message ?: it.toString())
            }.collect {
                // is_received == 0 means the server reports the first-VIP reward as not yet taken,
                // and only then is the type "firstvip" screen opened.
                if (it.is_received == 0) {
                    Logger.log("getFirstVipInfo1")
                    AppNavigator.startActivityWithData(
                        this@MainActivity,
                        TransparencyActivity::class.java,
                        "type",
                        "firstvip"
                    )
                }
            }
    }

    private suspend fun loadMessageCount() {
        Logger.log("MainActivity","getMessageCount")
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.messageCount())
                    .setAssemblyEnabled(false)
                    .add("usertoken", SpUtil.getSharedString("token"))
                    .add("userid", SpUtil.getSharedString("userid")),
                ResponseParser.wrap<MessageCountData>(typeOf<MessageCountData>().javaType)
            )
        ).catch {
            // A failed count request is only logged, so the badge keeps whatever it showed before.
            ErrorLogger.log(it)
        }.collect {
            Logger.log("notice",it.toString())
            val badgeTextView = dotView!!.findViewById<TextView>(R.id.tv_msg_count)!!
            // The badge shows the sum of unread messages and notices. A count of 0 hides it, 1 to
            // 99 shows the number, and 100 or more shows "99+"; for example, 60 + 45 shows "99+".
            val count = it.message+it.notice
            Logger.log("maingetMessageCount",count.toString())
            if (count == 0) {
                Logger.log("view数量0", personalItemView!!.childCount.toString())
                if (personalItemView!!.indexOfChild(dotView!!) != -1) {
                    Logger.log("view数量01", personalItemView!!.childCount.toString())
                    val childCount = personalItemView!!.childCount
                    for (i in 0 until childCount) {
                        Logger.log("view坐标", personalItemView!!.indexOfChild(dotView).toString())
                    }
                    badgeTextView.visibility = View.GONE
                }
            }
            if ((count >= 1) && (count < 100)) {
                badgeTextView.visibility = View.VISIBLE
                badgeTextView.text = count.toString()
                Logger.log("getMessageCount", "11")
            }
            if (count >= 100) {
                badgeTextView.visibility = View.VISIBLE
                badgeTextView.text = "99+"
                Logger.log("getMessageCount", "22")
            }
        }
    }

    private suspend fun loadUserInfo() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.post(ApiUrls.userInfo()),
                ResponseParser.wrap<UserInfoData>(typeOf<UserInfoData>().javaType)
            )
        ).catch {
                ToastUtils.show(it.message ?: it.toString())
            }.collect {
                Logger.log("getUserInfo123",it.toString())
                AppConfig.setUserMark(it.user_mark)
                // has_device == 0 clears the local flag and starts the device check; any other
                // value leaves the stored flag unchanged.
                if (it.has_device == 0) {
                    AppConfig.setHasDevice(false)
                    DeviceReporter.requestPhonePermission(this@MainActivity)
                }
                AppConfig.setNickname(it.nickname)
                AppConfig.setMobile(it.mobile)
                AppConfig.setTotalRechargeMoney(it.total_recharge_money)
                AppConfig.setPackType(it.pack_type)
                AppConfig.setUserPromoteAccount(it.user_promote_account)
            }
    }

    /**
     * This only moves the pager; the checked state follows through onPageSelected.
     */
    private fun selectTab(vpMain: NoScrollViewPager, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.navigation_home -> vpMain.currentItem = 0
            R.id.navigation_classify -> {
                Logger.log(AppConfig.logTag(), SpUtil.getSharedString("token").isNotEmpty().toString())
                vpMain.currentItem = 1
            }
            R.id.navigation_personal -> vpMain.currentItem = 2
        }
        return false
    }

}
