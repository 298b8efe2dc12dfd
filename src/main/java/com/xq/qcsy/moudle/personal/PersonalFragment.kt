/*
 * Drives the personal-centre screen: it shows the user's profile, VIP progress, balance, income
 * and unread-message badge, and one shared RecyclerView whose contents switch between three tabs.
 * These are the user's games from the server, local download records matched against server game
 * data, and followed games. onResume and setUserVisibleHint start getUserInfo and getDownloadList
 * when a token is saved in SpUtil; onResume also starts getMessageCount. With no token, onResume
 * resets the views to logged-out placeholders. The downloading tab writes posionList from the
 * local database before getDownloadGameList reads it to mark each row. Most entries in onClick
 * first check the token and fall back to one-key login or LoginActivity.
 */
package com.xq.qcsy.moudle.personal

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.xq.qcsy.adapter.DownLoadCenterAdapter
import com.xq.qcsy.adapter.FllowGameListAdapter
import com.xq.qcsy.adapter.MyGameAdapter
import com.xq.qcsy.base.BaseFragment
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.FllowGameListDataItem
import com.xq.qcsy.bean.MessageCountData
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.FragmentPersonalBinding
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.personal.activity.AboutUsActivity
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import com.xq.qcsy.moudle.personal.activity.MyIncomeActivity
import com.xq.qcsy.moudle.personal.activity.ProFileActivity
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.qcsy.moudle.personal.activity.SettingActivity
import com.xq.qcsy.moudle.personal.activity.ShareActivity
import com.xq.qcsy.moudle.personal.activity.SystemNewsActivity
import com.xq.qcsy.moudle.personal.activity.VipDetilActivity
import com.xq.qcsy.moudle.personal.activity.WalletActivity
import com.xq.zkc.R
import app.config.AppConfig
import app.config.ApiUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util.click
import app.util.AppNavigator
import com.xq.qcsy.application.QinCaiGameApplication
import app.util.DensityUtils
import app.util.OneKeyLoginHelper
import app.util.SpUtil
import app.util.Logger
import app.http.HttpClient
import app.http.RequestFlow
import app.http.ResponseParser
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers the typeOf<...>().javaType calls, which give each ResponseParser the full
 * generic type, including list element types.
 */
@OptIn(ExperimentalStdlibApi::class)
class PersonalFragment : BaseFragment<FragmentPersonalBinding>(R.layout.fragment_personal),
    View.OnClickListener {

    /**
     * Created in init, so getFollowGameList and the followed-games tab only work after init has
     * run.
     */
    private lateinit var fllowGameListAdapter: FllowGameListAdapter


    /**
     * Adapter for the server's list of the user's games. getDownloadList fills it and installs it
     * on the shared downloadlist view.
     */
    val myGameAdapter = MyGameAdapter()
    /**
     * Local download records from the last downloading-tab query. The database callback replaces
     * this list, and getDownloadGameList reads it to match records to server games by apk_id.
     */
    var posionList = ArrayList<ApkInfoData>()

    /**
     * Adapter for the downloading tab. getDownloadGameList fills it with server game data marked
     * from posionList.
     */
    var downloadcenteradapter = DownLoadCenterAdapter()

    /**
     * Loads the user's games and shows them in the shared list under the already-downloaded tab.
     * The tab colours are reset here, so any caller lands on that tab's styling.
     */
    suspend fun getDownloadList() {
        // Asks for at most 50 entries in one page. No further pages are requested here.
        val params = HttpClient.get(ApiUrls.userGameList()).add("limit", 50)
        // Any error in the request or the parse goes to GameListErrorToastHandler. On success,
        // collect receives the parsed list and updates the views.
        RequestFlow.wrap(
            RequestFlow.create(
                params,
                ResponseParser.wrap<UserGameListItemData>(typeOf<UserGameListItemData>().javaType)
            )
        ).catch { GameListErrorToastHandler()(this, it) }
            .collect { data ->
                binding.alDownload.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.main_color
                    )
                )
                // The alDownload tab is highlighted with main_color and the others are greyed with
                // color_86909C. This mirrors the tab click handlers in init.
                binding.downloading.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_86909C
                    )
                )
                binding.followGame.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.main_color
                    )
                )
                binding.followGame.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_86909C
                    )
                )
                // An empty result hides the list and shows emptyView, so an empty list never
                // appears as blank space.
                if (data.size == 0) {
                    binding.downloadlist.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.downloadlist.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    // The list is submitted before the adapter is set on downloadlist. Setting the
                    // adapter replaces whichever tab adapter the shared RecyclerView held before.
                    myGameAdapter.submitList(
                        data
                    )
                    binding.downloadlist.adapter = myGameAdapter
                    // Each listener reads from the data list captured by this collect, indexed by
                    // the tapped position. Delete sends the row's user_game_id to the server and
                    // then calls getDownloadList again, which reloads and resubmits the list.
                    myGameAdapter.addOnItemChildClickListener(R.id.delete) { _, _, position ->
                        lifecycleScope.launch {
                            deleteItem(data[position].user_game_id)
                            getDownloadList()
                        }
                    }
                    // Hands the captured list and this fragment to QuickRechargeClickListener and
                    // invokes it with the tapped adapter, view and position.
                    myGameAdapter.addOnItemChildClickListener(R.id.recharge) { adapter, view, position ->
                        Logger.log("recharge", data[position].toString())
                        QuickRechargeClickListener(data, this@PersonalFragment)(adapter, view, position)
                    }
                    // A tap on a row's title is passed to MyGameDetailClickListener, which
                    // receives the same captured list.
                    myGameAdapter.addOnItemChildClickListener(R.id.title) { adapter, view, position ->
                        Logger.log("title", data[position].toString())
                        MyGameDetailClickListener(this@PersonalFragment, data)(adapter, view, position)
                    }

                }
            }
    }

    /**
     * Fetches the profile and fills the VIP bar, level icon, avatar, nickname, balance and income.
     * The user mark and nickname are written to AppConfig, then AppConfig.save() is called.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private suspend fun getUserInfo() {
        // Errors go to ErrorToastHandler, and on failure the views keep their previous values.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.get(ApiUrls.userInfo()),
                ResponseParser.wrap<UserInfoData>(typeOf<UserInfoData>().javaType)
            )
        ).catch { ErrorToastHandler()(this, it) }
            .collect { data ->

                AppConfig.setUserMark(data.user_mark)

                Logger.log("getUserInfo", data.user_level.toString())
                // When the scores differ, the bar's max is next_score. For example, current 30 and
                // next 100 give max 100, progress 30 and text "30/100".
                if (data.current_score.toInt() != data.next_score.toInt()) {
                    binding.horiProgress.max = data.next_score.toInt()
                    binding.horiProgress.progress = data.current_score
                    binding.score.text = data.current_score.toString() + "/" + data.next_score
                } else {
                    // When the scores are equal, the bar is full at current_score. For example,
                    // 100 and 100 give "100/100", and 0 and 0 give max 0 and "0/0".
                    binding.horiProgress.max = data.current_score
                    binding.horiProgress.progress = data.current_score
                    binding.score.text = data.current_score.toString() + "/" + data.current_score
                }


                // The level icon is loaded from the URL the server returns.
                Glide.with(this).load(data.level_icon).into(binding.vipImg)

                //判断vip进度条样式
                if (data.user_level.toInt() == 0) {
                    // Level 0 uses progerss_0_bg. Levels 1 to 5, 6 to 10 and 11 to 13 each pick
                    // their own drawable and score colour. A level outside 0 to 13 leaves the
                    // drawable and colour as they were.
                    binding.horiProgress.progressDrawable =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.progerss_0_bg)
                    binding.score.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_61636A))
                } else if (data.user_level.toInt() in 1..5) {
                    Logger.log("getUserInfo", data.user_level.toString())
                    binding.horiProgress.progressDrawable =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.progress_5_bg)
                    binding.score.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_6885AE))

                } else if (data.user_level.toInt() in 6..10) {
                    binding.horiProgress.progressDrawable =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.progress_10_bg)
                    binding.score.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_72529E))

                } else if (data.user_level.toInt() in 11..13) {
                    binding.horiProgress.progressDrawable =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.progress_13_bg)
                    binding.score.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_C79B3E))
                }



                // 头像
                val options = RequestOptions.circleCropTransform()
                // An empty avatar URL falls back to the app logo. Both paths use a circle crop.
                if (data.avatar.isNotEmpty()) {
                    Glide.with(this).load(data.avatar).apply(options).into(binding.titleImg)
                } else {
                    Glide.with(this).load(R.drawable.logo).apply(options).into(binding.titleImg)
                }



                // 昵称
                if (data.nickname.isNotEmpty()) {
                    // An empty nickname is replaced by the app name, both in AppConfig and on
                    // screen.
                    AppConfig.setNickname(
                        data.nickname
                    )
                    binding.personalNikeName.text = data.nickname
                } else {
                    AppConfig.setNickname(resources.getString(R.string.app_name))
                    binding.personalNikeName.text = resources.getString(R.string.app_name)
                }


                // 用户余额
                AppConfig.save()
                // Balance and income are shown exactly as the server sends them, with no
                // formatting.
                binding.moneyNum.text = data.balance
                binding.incomeNum.text = data.income
            }
    }

    /**
     * Wires click listeners and the tab handlers, and sets the layout manager for the shared list.
     * It also loads the rounded invite banner and creates the follow adapter before its tab can be
     * tapped.
     */
    override fun init() {
        stautsbar(R.color.color_F5F5F5)
        // Focus is kept off the nested list and given to the customer view instead.
        binding.downloadlist.isFocusableInTouchMode = false
        binding.downloadlist.requestFocus()  // 将焦点转移到某个控件上

        binding.customer.isFocusableInTouchMode = true
        binding.customer.requestFocus()
        binding.titleImg.setOnClickListener(this)

        binding.personalNikeName.setOnClickListener(this)

        binding.wallet.setOnClickListener(this)

        binding.income.setOnClickListener(this)
        binding.settings.setOnClickListener(this)
        binding.rechargeRecord.setOnClickListener(this)
        binding.couponList.setOnClickListener(this)
        binding.systemNews.setOnClickListener(this)
        binding.aboutOur.setOnClickListener(this)
        // A single vertical LinearLayoutManager serves all three adapters that are swapped into
        // downloadlist.
        binding.downloadlist.layoutManager = LinearLayoutManager(activity)
        binding.customer.setOnClickListener(this)

        binding.vipLayout.setOnClickListener(this)

        // 邀请好友
        var options: RequestOptions = RequestOptions()
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(DensityUtils.dp2px(QinCaiGameApplication.context, 8F))
                )
            )
        // The banner is centre-cropped, and its corners are rounded by 8dp, converted to pixels
        // through DensityUtils.dp2px.
        Glide.with(this).load(R.drawable.personal_share_bg).apply(options)
            .into(binding.inviteImg)
        binding.inviteImg.setOnClickListener(this)

        // 下载中
        binding.downloading.click {
            // Rebuilt on every tap. idList collects the apk_id values to send, and posionList
            // keeps the full records for matching later.
            val idList = arrayListOf<Int>()
            // AppDatabase.getDatabase is given the activity, and its apkInfoDao supplies all
            // stored download records.
            val appDatabase: AppDatabase = AppDatabase.getDatabase(requireActivity())
            // DatbaseHelper.subscribeDbResult takes the query plus a success callback and an error
            // callback.
            DatbaseHelper.subscribeDbResult(appDatabase.apkInfoDao().queryAllData(), { records ->
                idList.clear()
                // A new list is assigned rather than cleared, so any earlier reference to the old
                // list keeps its contents.
                posionList = arrayListOf()
                // Each record is logged and copied into both collections, keeping the order the
                // query returned.
                records.forEach {
                    Logger.log("数据库数据", it.toString())
                    posionList.add(it)
                    idList.add(it.apk_id)
                }
                // The ids are sent as one comma-joined string. For example, records with apk_id 3
                // and 7 become "3,7". With no records, the list is hidden and emptyView is shown
                // without any request.
                if (idList.isNotEmpty()) {
                    lifecycleScope.launch {
                        getDownloadGameList(idList.joinToString(","))
                    }
                } else {
                    binding.downloadlist.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
            }, { throwable ->
                Logger.log("获取列表失败", throwable.message.toString())
                // Database errors are logged and then passed to ApkListErrorHandler.instance.
                ApkListErrorHandler.instance(throwable)
            })

            // The tab colours switch as soon as the tab is tapped, independent of the query
            // result.
            binding.downloading.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color
                )
            )
            binding.alDownload.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            binding.followGame.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )

        }
        // 已下载
        binding.alDownload.click {
            // DownloadListLoader receives this fragment and runs in lifecycleScope, so it is
            // cancelled with the fragment's lifecycle.
            lifecycleScope.launch {
                DownloadListLoader(this@PersonalFragment).load()
            }
            // The already-downloaded tab is highlighted and the other two are greyed.
            binding.alDownload.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color
                )
            )
            binding.downloading.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            binding.followGame.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )

        }
        // Created here, before the follow tab listener below, because getFollowGameList uses this
        // lateinit adapter.
        fllowGameListAdapter = FllowGameListAdapter(requireActivity())
        // The colours change first, then FollowGameListLoader loads in lifecycleScope.
        binding.followGame.click {
            binding.followGame.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color
                )
            )
            binding.downloading.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            binding.alDownload.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            lifecycleScope.launch {
                FollowGameListLoader(this@PersonalFragment).load()
            }
        }

    }


    /**
     * The visibility hint comes from the older pager API and calls the base implementation first.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.log("setUserVisibleHint", SpUtil.getSharedInt("is_oem").toString())

        // Runs on every visibility change, whether the fragment is becoming visible or hidden. The
        // only condition is that a token is saved. The pager may report visibility before the
        // fragment has its view, so the loads wait until it is started.
        if (SpUtil.getSharedString("token").isNotEmpty()) {
            lifecycleScope.launchWhenStarted {
                // Both calls run in one coroutine, so getDownloadList starts only after
                // getUserInfo's flow has finished collecting.
                getUserInfo()
                getDownloadList()
            }
        }

    }

    /**
     * Sets the invite banner visibility from the is_oem flag, scrolls to the top and resets the
     * tab colours to the already-downloaded tab. It then shows placeholders or reloads data
     * depending on the saved token.
     */
    override fun onResume() {
        super.onResume()


        //根据是否为oem包,来确定分享按钮是否显示
        val isOem = SpUtil.getSharedInt("is_oem")
        // When is_oem is 1, the invite banner is hidden. Any other value, including a missing one,
        // shows it.
        if (isOem == 1) {
            binding.inviteImg.visibility = View.GONE

        } else {
            binding.inviteImg.visibility = View.VISIBLE

        }
        // FOCUS_UP scrolls the ScrollView to its top each time the screen resumes.
        binding.scrollView.fullScroll(ScrollView.FOCUS_UP)


        binding.alDownload.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.main_color
            )
        )


        binding.downloading.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_86909C
            )
        )

        // With no token, every user-specific view is reset to a fixed default: logo avatar, a
        // not-logged-in label, an empty list, level-0 bar and colour, 0.00 amounts, a hidden
        // badge, the default VIP icon and "0/0".
        if (SpUtil.getSharedString("token").isEmpty()) {
            // 头像
            val options = RequestOptions.circleCropTransform()
            Glide.with(this).load(R.drawable.logo).apply(options).into(binding.titleImg)

            // 昵称
            binding.personalNikeName.text = "未登录"


            binding.downloadlist.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            // vip
            binding.horiProgress.progressDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.progerss_0_bg)
            binding.incomeNum.text = "0.00"
            binding.moneyNum.text = "0.00"
            binding.tvMsgCount.visibility = View.GONE
            binding.vipImg.setImageResource(R.mipmap.vip_icon)
            binding.score.text = "0/0"
            binding.score.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_61636A))

        } else {
            // The three requests run one after another in a single lifecycleScope coroutine, each
            // finishing its collect before the next one starts.
            lifecycleScope.launch {
                getUserInfo()
                getDownloadList()
                getMessageCount()
            }
        }

    }

    /**
     * Dispatches taps by comparing the view with the binding's fields. Customer service, settings
     * and about-us open without a token check. Every other handled view opens its screen only when
     * a token is saved, and otherwise starts one-key login.
     */
    override fun onClick(view: View?) {

        if (view == binding.titleImg) {
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                AppNavigator.startActivityWithData(requireActivity(), ProFileActivity::class.java)
            } else {
                // The one-key login UI is configured from OneKeyLoginHelper.buildUiConfig before
                // the auth page is opened.
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                // The first callback reports opening the auth page. Any code other than 1000 falls
                // back to LoginActivity with the extra "data" set to "2". The second callback
                // handles the result.
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        // On code 1000, the result string is parsed with Gson into OneKeyData. Its
                        // token is passed to OneKeyLoginHelper.loginWithPhoneToken.
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        // The login call runs on a new scope on the Main dispatcher, separate from
                        // lifecycleScope.
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.personalNikeName) {
            // The nickname follows the same path as the avatar: the profile screen when logged in,
            // one-key login otherwise.
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                AppNavigator.startActivityWithData(requireActivity(), ProFileActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.vipLayout) {
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // The VIP detail screen is shown only with a token. Otherwise the same one-key
                // login fallback runs.
                AppNavigator.startActivityWithData(requireActivity(), VipDetilActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.wallet) {
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // The wallet screen uses the same token gate and login fallback.
                AppNavigator.startActivityWithData(requireActivity(), WalletActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.income) {
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // The income screen uses the same token gate and login fallback.
                AppNavigator.startActivityWithData(requireActivity(), MyIncomeActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.customer) {
            // Customer service opens whether or not a token is saved.
            AppNavigator.openCustomerService(requireActivity())
        } else if (view == binding.settings) {
            // Settings open without a token check.
            AppNavigator.startActivityWithData(requireActivity(), SettingActivity::class.java)
        } else if (view == binding.rechargeRecord) {
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // Recharge records require a token and otherwise start one-key login.
                AppNavigator.startActivityWithData(requireActivity(), RechargeRecordActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.couponList) {
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // The coupon list requires a token and otherwise start one-key login.
                AppNavigator.startActivityWithData(requireActivity(), CouponListActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.systemNews) {
            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // System news requires a token and otherwise start one-key login.
                AppNavigator.startActivityWithData(requireActivity(), SystemNewsActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        } else if (view == binding.aboutOur) {
            // About-us opens without a token check.
            AppNavigator.startActivityWithData(requireActivity(), AboutUsActivity::class.java)
        } else if (view == binding.inviteImg) {

            if (SpUtil.getSharedString("token").isNotEmpty()) {
                // The share screen requires a token, and the banner that leads here is hidden when
                // is_oem is 1.
                AppNavigator.startActivityWithData(requireActivity(), ShareActivity::class.java)
            } else {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(OneKeyLoginHelper.buildUiConfig(requireActivity()), null)
                OneKeyLoginManager.getInstance().openLoginAuth(false, { i, s ->
                    if (i != 1000) {
                        AppNavigator.startActivityWithData(
                            requireActivity(),
                            LoginActivity::class.java,
                            "data",
                            "2"
                        )
                    }
                }) { code, result ->
                    if (code == 1000) {
                        val oneKeyData = Gson().fromJson(
                            result,
                            OneKeyData::class.java
                        )
                        CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            OneKeyLoginHelper.loginWithPhoneToken(
                                requireActivity(),
                                oneKeyData.token
                            )
                        }

                    }
                }
            }
        }

    }


    /**
     * Fetches server game data for the comma-joined local ids. Each returned game is marked from
     * its local record in posionList, then the result is shown in the shared list with the
     * download adapter.
     */
    suspend fun getDownloadGameList(ids: String) {

        // Errors go to DownloadErrorToastHandler. On failure, the list keeps whatever it showed
        // before.
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.get(ApiUrls.batchGameList()).add("platform_game_ids", ids),
                ResponseParser.wrap<List<PlateGameListData>>(typeOf<List<PlateGameListData>>().javaType)
            )
        ).catch { DownloadErrorToastHandler()(this, it) }
            .collect { list ->


                var resultList = ArrayList<PlateGameListData>()
                // For each local record, the first server game with the same id is marked, then
                // the inner loop stops. Server games with no matching record keep the values the
                // parser gave them.
                if (posionList.size != 0) {
                    for (i in posionList.indices) {
                        for (index in list.indices) {
                            if (list[index].id == posionList[i].apk_id) {
                                Logger.log("index3", index.toString())
                                // isdownloading is the negation of the record's apk_isdownload
                                // flag. A record with apk_isdownload false marks the game as still
                                // downloading.
                                list[index].isdownloading = !posionList[i].apk_isdownload
                                // apk_route is parsed as a Uri, and only its path part is used to
                                // build the File.
                                val path = Uri.parse(posionList[i].apk_route).path
                                val file = path?.let { File(it) }
                                // select becomes 1 when the file exists on disk and 2 when it does
                                // not. For example, a record whose file was removed marks its game
                                // with 2.
                                if (file!!.exists()) {
                                    Logger.log("index4", index.toString())
                                    list[index].select = 1
                                } else {
                                    Logger.log("index4", index.toString())
                                    list[index].select = 2
                                }
                                break
                            }
                        }
                    }
                    // Both branches hand the same list to the adapter. They differ only in the log
                    // line written.
                    resultList = list as ArrayList<PlateGameListData>
                    Logger.log("循环", resultList.toString())
                } else {
                    resultList = list as ArrayList<PlateGameListData>
                    Logger.log("非循环", resultList.toString())
                }


                // The list is shown unconditionally here, even if the server returned no games.
                binding.downloadlist.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                downloadcenteradapter.submitList(resultList)

                binding.downloadlist.adapter = downloadcenteradapter
                // A delete tap removes the local file and download record, then the row; no request is
                // sent to the server.
                downloadcenteradapter.addOnItemChildClickListener(R.id.delete) { adapter, view, position ->
                    DownloadItemClickListener(this@PersonalFragment, kotlin.jvm.internal.Ref.ObjectRef<ArrayList<PlateGameListData>>().apply { element = resultList })(adapter, view, position)
                }
                // A title tap logs the adapter's item at that position and passes the tap to
                // DownloadDetailClickListener.
                downloadcenteradapter.addOnItemChildClickListener(R.id.title) { adapter, view, position ->
                    Logger.log("title", downloadcenteradapter.items[position].toString())
                    DownloadDetailClickListener(this@PersonalFragment)(adapter, view, position)
                }



            }
    }

    /**
     * Sends the user_game_id as "id" to the delete endpoint and logs the server's string reply.
     * Errors go to ItemErrorToastHandler. The caller reloads the list after this returns.
     */
    suspend fun deleteItem(id: Int) {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.get(ApiUrls.deleteUserGame()).add("id", id),
                ResponseParser.wrap<String>(typeOf<String>().javaType)
            )
        ).catch { ItemErrorToastHandler()(this, it) }
            .collect {
                Logger.log("删除数据", it)
            }
    }

    /**
     * Loads up to 50 followed games. The request uses setAssemblyEnabled(false) and adds the token
     * and user id from SpUtil as explicit parameters.
     */
    suspend fun getFollowGameList() {
        val params = HttpClient.get(ApiUrls.followGameList()).setAssemblyEnabled(false)
            .add("usertoken", SpUtil.getSharedString("token"))
            .add("userid", SpUtil.getSharedString("userid"))
            .add("limit", 50)
        RequestFlow.wrap(
            RequestFlow.create(
                params,
                ResponseParser.wrap<BaseListResponseData<FllowGameListDataItem>>(
                    typeOf<BaseListResponseData<FllowGameListDataItem>>().javaType
                )
            )
        ).catch {
            // Errors go to FollowErrorToastHandler, and the list is left as it was.
            FollowErrorToastHandler()(this, it)
        }.collect { data ->
            Logger.log("getFollowGameList", data.toString())
            // An empty list hides the list and shows emptyView. Otherwise the follow adapter is
            // filled and installed on the shared view.
            if (data.list.isEmpty()) {
                binding.downloadlist.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.downloadlist.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                fllowGameListAdapter.submitList(data.list)
                binding.downloadlist.adapter = fllowGameListAdapter
                // Row taps log the item at that position and pass the tap to
                // FollowGameDetailClickListener.
                fllowGameListAdapter.setOnItemClickListener { adapter, view, position ->
                    Logger.log("getFollowGameList", adapter.items[position].toString())
                    FollowGameDetailClickListener(this@PersonalFragment)(adapter, view, position)
                }

            }
        }
    }

    /**
     * Requests the unread counts with the token and user id added explicitly, and drives the badge
     * from their sum. Errors go to MessageCountErrorToastHandler.
     */
    private suspend fun getMessageCount() {
        RequestFlow.wrap(
            RequestFlow.create(
                HttpClient.get(ApiUrls.messageCount()).setAssemblyEnabled(false)
                    .add("usertoken", SpUtil.getSharedString("token"))
                    .add("userid", SpUtil.getSharedString("userid")),
                ResponseParser.wrap<MessageCountData>(typeOf<MessageCountData>().javaType)
            )
        ).catch {
            MessageCountErrorToastHandler()(this, it)
        }.collect { data ->
            val allCount = data.message + data.notice
            Logger.log("personalgetMessageCount", allCount.toString())
            // The sum of message and notice sets the badge. A sum of 0 hides it, 5 shows "5", and
            // 110 shows "99+", so the badge never shows more than two digits.
            if (allCount == 0) {
                binding.tvMsgCount.visibility = View.GONE
            } else if (allCount > 99) {
                binding.tvMsgCount.visibility = View.VISIBLE
                binding.tvMsgCount.text = "99+"
            } else {
                binding.tvMsgCount.visibility = View.VISIBLE
                binding.tvMsgCount.text = allCount.toString()
            }

        }
    }

    /**
     * Binds the already-inflated layout view from fragment_personal to its generated binding
     * class.
     */
    override fun initBinding(view: View): FragmentPersonalBinding {
        return FragmentPersonalBinding.bind(view)
    }
}
