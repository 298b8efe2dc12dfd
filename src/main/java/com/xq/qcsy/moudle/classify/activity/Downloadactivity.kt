/*
 * Shows a download centre built from APK records saved in the local database. initData queries all
 * records, stores them in apkList and, when any exist, joins their apk_id values into one string
 * that loadPlateGames posts to the batch game list endpoint. Each returned game that matches a
 * record gets its downloading flag and a file-presence state before the list is submitted to the
 * adapter. The delete handler later reads the same apkList to find which file and database row to
 * remove, so it relies on the query callback having filled apkList first.
 */
package com.xq.qcsy.moudle.classify.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger
import app.util.AppNavigator
import app.util.FileUtils
import app.util.ToastUtils
import kotlin.collections.toList
import com.xq.qcsy.adapter.DownLoadCenterAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.ActivityDownloadBinding
import com.xq.zkc.R
import app.config.ApiUrls
import app.http.HttpClient
import app.http.RequestFlow
import app.http.toFlow
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class Downloadactivity:BaseActivity<ActivityDownloadBinding>(),View.OnClickListener {
    private var apkList = ArrayList<ApkInfoData>()
    private var downloadAdapter=DownLoadCenterAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        statusBar()
        binding.title.title.text="下载中心"
        binding.title.back.setOnClickListener(this)
        binding.downloadList.layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.downloadList.adapter = downloadAdapter
        var apklistId= ArrayList<Int>()
        val appDatabase = AppDatabase.getDatabase(this)
        DatbaseHelper.subscribeDbResult(appDatabase.apkInfoDao().queryAllData(),{apklist->
            Logger.log("rechargee",apklist.toString())
             // apkList is replaced by the query result here; the matching in loadPlateGames and
             // the delete handler both read this field rather than the callback argument.
             apkList = apklist as ArrayList<ApkInfoData>
            if (apkList.isNotEmpty()){
                binding.downloadList.visibility=View.VISIBLE
              for (index in 0 until apkList.size){
                apklistId.add(apkList[index].apk_id)
              }

                lifecycleScope.launch {
                    // The first and last character of the string form of apklistId.toList() are
                    // dropped, and the remainder is sent as platform_game_ids.
                    val string = apklistId.toList().toString().subSequence(1,apklistId.toList().toString().length - 1).toString()
                    // For ids 3 and 7 the list string is "[3, 7]", so the ids sent are "3, 7",
                    // with a space after each comma.
                    loadPlateGames(string)
                    Logger.log(
                        "database",
                        apklistId.toList().toString().subSequence(1,apklistId.toList().toString().length - 1)
                            .toString()
                    )

                }

            }else{
                // With no saved records only the empty text is shown and no network request is
                // made.
                binding.emptyText.visibility=View.VISIBLE
            }
        },{
            // Shown when the database query itself reports an error.
            ToastUtils.show("数据查询失败")
        })


    }



    /**
     * Collects the server's game list, annotates matching entries from apkList, then shows the
     * list and registers the row click handlers.
     */
    private suspend fun loadPlateGames(gamelist:String ) {
        RequestFlow.wrap( HttpClient.post(ApiUrls.batchGameList())
            .add("platform_game_ids",gamelist)
            .toFlow<List<PlateGameListData>>())
            .catch {
                // When the error has no message, its string form is shown in the toast.
                ToastUtils.show(it.message ?: it.toString())
            }.collect{
                var listData:ArrayList<PlateGameListData>
                if (apkList.size!=0) {
                    for (idex in 0 until apkList.size) {
                        for (index in 0 until it.size) {


                            // Games and records are matched by id; the break stops at the first
                            // game with that id, so each record updates at most one game.
                            if (it[index].id == apkList[idex].apk_id) {
                                Logger.log("index3", index.toString())
                                // isdownloading is the inverse of the stored apk_isdownload flag.
                                it[index].isdownloading = apkList[idex].apk_isdownload.not()
                                // 检查并创建File对象
                                val uri = Uri.parse(apkList[idex].apk_route)
                                // apk_route is parsed as a URI and only its path part is used as a
                                // local file path.
                                val filePath = uri.path
                                val file = filePath?.let { File(it) }
                                if (file!!.exists()) {
                                    Logger.log("index4", index.toString())
                                    // select is 1 when the file still exists on disk and 2 when it
                                    // does not.
                                    it[index].select = 1
                                } else {
                                    Logger.log("index4", index.toString())
                                    it[index].select = 2
                                }
                                break
                            }
                        }

                    }
                    // Both branches pass the same response list to the adapter; they differ only
                    // in the log message.
                    listData =it as ArrayList<PlateGameListData>
                    Logger.log("循环", listData.toString())

                } else {
                    listData =it as ArrayList<PlateGameListData>
                    Logger.log("非循环", listData.toString())
                }
                downloadAdapter.submitList(listData)
                binding.downloadList.adapter = downloadAdapter
                // Deleting is refused while a game is marked as downloading. Otherwise every
                // record whose apk_id equals the row's game id has its file and its database row
                // deleted, and the row is then removed from the adapter.
                downloadAdapter.addOnItemChildClickListener(R.id.delete){adapter, view, position ->
                   val downloadCenterAdapter=downloadAdapter.getItem(position)!!
                    if (downloadCenterAdapter.isdownloading){
                        ToastUtils.show("正在下载中")
                    }else{
                        val appDatabase = AppDatabase.getDatabase(this)
                        for (i in 0 until apkList.size){
                            if (listData[position].id==apkList[i].apk_id){
                                Logger.log("downloadcenteradapter", FileUtils.deleteFile(apkList[i].apk_route).toString())
                                FileUtils.deleteFile(apkList[i].apk_route)
                                DatbaseHelper.subscribeDbResult(appDatabase.apkInfoDao().deleteApkInfo(apkList[i]),{ index ->
                                    Logger.log("deleteApkInfo1",index.toString())},{
                                    Logger.log("deleteApkInfo",it.toString())
                                })
                            }
                        }
                        // The row is removed from the list straight away; the database delete
                        // reports its result only to the log.
                        downloadAdapter.removeAt(position)
                        // 更新列表
                    }
                   }
                // Tapping a title opens GameDetilActivity, passing the game's game_app_id as a
                // string under the key "id".
                downloadAdapter.addOnItemChildClickListener(R.id.title){adapter, view, position ->
                    AppNavigator.startActivityWithData( this,GameDetilActivity::class.java,"id",(adapter.items[position] as PlateGameListData).game_app_id.toString())
                }
            }
    }
    /**
     * Inflates the layout binding that BaseActivity exposes as binding.
     */
    override fun getViewBinding(): ActivityDownloadBinding =ActivityDownloadBinding.inflate(layoutInflater)
   override fun onClick(view: View?) {
        // The back button in the title bar is the only view this listener handles; it closes the
        // screen.
        if (view == binding.title.back){
            finish()
        }
    }
}
