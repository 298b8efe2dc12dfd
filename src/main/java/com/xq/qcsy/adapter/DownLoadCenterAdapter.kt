/*
 * Binds each game row in a download centre list. It fills in the icons, name and discount texts,
 * and drives one install button whose action depends on the item's select value. Downloads go
 * through the shared DownloadHelper object, which holds one listener at a time, so binding a
 * downloading item or starting a download replaces that listener with one tied to the current
 * holder. Progress hides the install button behind a horizontal progress bar, and completion swaps
 * them back, calls ApkInstaller and records the file path through apkInfoDao. Every database call
 * goes through DatbaseHelper.subscribeDbResult, which takes separate success and error callbacks.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.click
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.ItemGameDownloadBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.ApkInstaller
import app.util.DensityUtils
import app.util.DownloadHelper
import app.util.Logger
import app.util.showToast
import com.bumptech.glide.request.RequestOptions

class DownLoadCenterAdapter :
    BaseQuickAdapter<PlateGameListData, DownLoadCenterAdapter.DownLoadCenterViewHolder>() {
    /**
     * By default the holder inflates ItemGameDownloadBinding from the parent's context.
     * attachToRoot is false because RecyclerView adds the root view itself, and that root becomes
     * itemView.
     */
    class DownLoadCenterViewHolder(
        parent: ViewGroup,
        val binding: ItemGameDownloadBinding = ItemGameDownloadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds every ApkInfoData row and is replaced whenever a bind's queryAllData result arrives.
     * The select 1 click searches it for the stored apk_route, so until the first result arrives
     * the list is empty and that click does nothing.
     */
    private var apkInfoList = ArrayList<ApkInfoData>()
    override fun onBindViewHolder(holder: DownLoadCenterViewHolder, position: Int, data: PlateGameListData?) {
        /**
         * The database handle is fetched on each bind and captured by all the callbacks below,
         * including those that run long after the bind.
         */
        val database = AppDatabase.getDatabase(context)
        /**
         * Tagging itemView with the bound item lets the listener below check whether this recycled
         * holder still shows the same item. The check uses reference identity (===), so an equal
         * but separate instance does not match.
         */
        holder.itemView.tag = data
        if (data != null && data.isdownloading) {
            // The listener is attached only when the item is marked as downloading. Because
            // DownloadHelper keeps a single listener slot, binding this row sends all progress
            // callbacks to this holder and replaces whatever listener another row or click had
            // set.
            DownloadHelper.listener = object : DownloadHelper.DownloadListener {
                override fun onProgress(downloaded: Long, total: Long) {
                    val decimalFormat = DecimalFormat("0");
                    // The percentage is rounded to a whole number by the "0" pattern and then
                    // parsed back. For example, 1 of 3 bytes gives 33.33, which is formatted as
                    // "33", so progress is 33.
                    val s = decimalFormat.format((downloaded.toDouble() / total.toDouble()) * 100);
                    val progress = s.toInt()
                    // Updates apply only while the item still reports downloading and the holder
                    // has not been rebound to another item. Otherwise the tick is dropped without
                    // any UI change.
                    if (data.isdownloading && holder.itemView.tag === data) {
                        holder.binding.install.visibility = View.GONE
                        holder.binding.install.progress = progress
                        holder.binding.horiProgress.visibility = View.VISIBLE
                        holder.binding.horiProgress.progress = progress
                        Logger.log("DownloadHelper111", progress.toString())
                        Logger.log("DownloadHelper111", position.toString())
                    }
                }

                override fun onComplete(fileFullPath: String, size: Long) {
                    // Only the view reset is guarded by the tag check. The install and database
                    // update below run whichever item the holder now shows, always using the
                    // captured data.
                    if (holder.itemView.tag === data) {
                        holder.binding.horiProgress.progress = 100
                        holder.binding.install.progress = 100
                        holder.binding.horiProgress.visibility = View.GONE
                        holder.binding.install.visibility = View.VISIBLE
                    }
                    // The install call comes before the database write is subscribed, so the
                    // installer can appear before the row stores the path. The update sets both
                    // flags true and saves fileFullPath for this id.
                    ApkInstaller.installApk(context, fileFullPath)
                    //下载的时候保存到数据库里面
                    DatbaseHelper.subscribeDbResult(
                        database.apkInfoDao().updatadownloadstatus(
                            true,
                            true,
                            fileFullPath,
                            data.id!!
                        ),
                        { rows ->
                            // 处理成功的逻辑
                            Logger.log("updateFirstName", rows.toString())
                        },
                        { error ->
                            // 处理错误的逻辑
                            Logger.log("updateFirstNameerror", error.toString())
                        }
                    )
                }

                // Clears the shared downloading flag so a later start is allowed, shows the button
                // again and passes the id to DownloadHelper.loadPlatformAppId. This path has no
                // tag check, so it writes to whatever item the holder currently shows.
                override fun onError() {
                    DownloadHelper.downloading = false
                    holder.binding.install.visibility = View.VISIBLE
                    holder.binding.horiProgress.visibility = View.GONE
                    //退出下载后移除当前游戏
                    DownloadHelper.loadPlatformAppId(data.id!!)
                }

                override fun onStart() {
                }
            }
        }
        /**
         * select 1 shows the button at progress 100. Every other value, including a null item,
         * sets 101, so the install view receives a different value for the finished state than for
         * the rest.
         */
        if (data != null && data.select == 1) {
            holder.binding.install.visibility = View.VISIBLE
            holder.binding.install.progress = 100
        } else {
            holder.binding.install.visibility = View.VISIBLE
            holder.binding.install.progress = 101
        }
        // 在需要的地方订阅并处理数据库操作结果
        DatbaseHelper.subscribeDbResult(
            database.apkInfoDao().queryAllData(),
            { rows ->
                // 处理 rows 的逻辑
                Logger.log("rechargee", rows.toString())
                // The cast expects the DAO to return an ArrayList. The field is shared by all
                // rows, so the query result that finishes last replaces it, although each query
                // reads the same full table.
                apkInfoList = rows as ArrayList<ApkInfoData>
            },
            { error ->
            }
        )
        /**
         * The select value picks the action: 0 starts a fresh download, 1 opens the recorded file,
         * 2 resumes a download. Any other value falls through the when and does nothing.
         */
        holder.binding.install.click {
            //            "select": 0 去下载
            //            "select": 1 去开始
            //            "select": 2 继续下载
            when (data!!.select) {
                0 -> {
                    // Each tap creates a new main-dispatcher scope that is not tied to the adapter
                    // or the view, so the coroutine continues after the row scrolls away or is
                    // recycled.
                    CoroutineScope(Dispatchers.Main).launch {
                        val responseCode =
                            DownloadHelper.checkUrlReachable(data.download_url)
                        if (responseCode) {
                            //下载的时候保存到数据库里面
                            val apkInfoData =
                                ApkInfoData(data.id, "", false, false)
                            DatbaseHelper.subscribeDbResult(
                                database.apkInfoDao().insertApkInfo(apkInfoData),
                                { rows ->
                                    // 处理成功的逻辑
                                    Logger.log("0数据插入", "数据插入成功")
                                },
                                { error ->
                                    // 处理错误的逻辑
                                    Logger.log("0数据插入", "数据插入失败")
                                }
                            )
                            // Only one download runs at a time. The shared downloading flag blocks
                            // a second start, whichever row began the first one.
                            if (DownloadHelper.downloading) {
                                "游戏正在下载中，请稍后".showToast();
                            } else {
                                // 开始下载
                                DownloadHelper.startDownload(
                                    data.download_url,
                                    data.name,
                                    data.id.toString(),
                                    context
                                )
                                holder.binding.install.visibility = View.GONE
                                holder.binding.horiProgress.visibility = View.VISIBLE
                                DownloadHelper.registerReceiver(context)
                                // The listener is assigned only after startDownload and
                                // registerReceiver, so any callback raised before this point
                                // reaches whichever listener was set earlier.
                                DownloadHelper.listener = object :
                                    DownloadHelper.DownloadListener {
                                    // Unlike the bind-time listener, these updates have no tag
                                    // check. They always write to this holder, even after it has
                                    // been recycled for another item.
                                    override fun onProgress(downloaded: Long, total: Long) {
                                        val decimalFormat = DecimalFormat("0");
                                        val s =
                                            decimalFormat.format((downloaded.toDouble() / total.toDouble()) * 100);
                                        val progress: Int = s.toInt()

                                        holder.binding.install.progress = progress
                                        holder.binding.horiProgress.progress = progress
                                        Logger.log("DownloadHelper", progress.toString())
                                    }

                                    override fun onComplete(fileFullPath: String, size: Long) {
                                        holder.binding.horiProgress.progress = 100
                                        holder.binding.install.progress = 100
                                        holder.binding.horiProgress.visibility = View.GONE
                                        holder.binding.install.visibility = View.VISIBLE
                                        // Setting select to 1 on the in-memory item makes the next
                                        // tap on this row take the open branch without the list
                                        // being reloaded.
                                        data.select = 1
                                        ApkInstaller.installApk(context, fileFullPath)
                                        DatbaseHelper.subscribeDbResult(
                                            database.apkInfoDao().updatadownloadstatus(
                                                true,
                                                true,
                                                fileFullPath,
                                                data.id!!
                                            ),
                                            { rows ->
                                                // 处理成功的逻辑
                                                Logger.log("0数据更新", "数据更新成功")
                                            },
                                            { error ->
                                                Logger.log("0数据更新", "数据更新失败")
                                                // 处理错误的逻辑
                                            }
                                        )
                                    }

                                    override fun onError() {
                                        DownloadHelper.downloading = false
                                        holder.binding.install.visibility = View.VISIBLE
                                        holder.binding.horiProgress.visibility = View.GONE
                                        //退出下载后移除当前游戏
                                        DownloadHelper.loadPlatformAppId(data.id!!)
                                    }

                                    override fun onStart() {
                                    }
                                }
                            }

                        } else {
                            "下载异常，请联系客服".showToast();
                            // When the URL is unreachable, the user sees a toast and the id goes
                            // to loadPlatformAppId, the same call the error callbacks make.
                            DownloadHelper.loadPlatformAppId(data.id)
                        }
                    }
                }

                1 -> {
                    // Scans the cached rows linearly for an apk_id equal to the item id. The first
                    // match is passed to installApk with its stored path, and return@click ends
                    // the handler, so later duplicates are never reached. No match leaves the tap
                    // with no effect.
                    for (index in 0 until apkInfoList.size) {
                        data.let {
                            val now_index = data.id
                            val last_index = apkInfoList[index].apk_id
                            if (now_index == last_index) {
                                //根据下载路径去启动该游戏
                                ApkInstaller.installApk(context, apkInfoList[index].apk_route)
                                //如果找到这个游戏就退出
                                Logger.log("now_index", now_index.toString())
                                return@click
                            }
                        }
                    }

                }

                2 -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        val responseCode =
                            DownloadHelper.checkUrlReachable(data.download_url)
                        // The resume path first writes false through updateFirstName for this id.
                        // It then follows the same busy check and start sequence as select 0, but
                        // inserts no new record.
                        if (responseCode) {
                            DatbaseHelper.subscribeDbResult(
                                database.apkInfoDao().updateFirstName(
                                    false,
                                    data.id!!
                                ),
                                { rows ->
                                    // 处理成功的逻辑
                                    Logger.log("updateFirstName", rows.toString())
                                },
                                { error ->
                                    // 处理错误的逻辑
                                    Logger.log("updateFirstNameerror", error.toString())
                                }
                            )
                            if (DownloadHelper.downloading) {
                                "游戏正在下载中，请稍后".showToast();
                            } else {
                                // 开始下载
                                DownloadHelper.startDownload(
                                    data.download_url,
                                    data.name,
                                    data.id.toString(),
                                    context
                                )
                                holder.binding.install.visibility = View.GONE
                                holder.binding.horiProgress.visibility = View.VISIBLE
                                DownloadHelper.registerReceiver(context)
                                DownloadHelper.listener = object :
                                    DownloadHelper.DownloadListener {
                                    override fun onProgress(downloaded: Long, total: Long) {
                                        val decimalFormat = DecimalFormat("0");
                                        val s =
                                            decimalFormat.format((downloaded.toDouble() / total.toDouble()) * 100);
                                        val progress: Int = s.toInt()
                                        // Here the install button is hidden again on every
                                        // progress tick, while the progress bar was made visible
                                        // only once, before the listener was set.
                                        holder.binding.install.visibility = View.GONE
                                        holder.binding.horiProgress.progress = progress
                                        holder.binding.install.progress = progress
                                        Logger.log("DownloadHelper", progress.toString())
                                    }

                                    override fun onComplete(fileFullPath: String, size: Long) {
                                        holder.binding.install.progress = 100
                                        holder.binding.horiProgress.progress = 100
                                        holder.binding.horiProgress.visibility = View.GONE
                                        holder.binding.install.visibility = View.VISIBLE
                                        data.select = 1
                                        ApkInstaller.installApk(context, fileFullPath)
                                        DatbaseHelper.subscribeDbResult(
                                            database.apkInfoDao().updatadownloadstatus(
                                                true,
                                                true,
                                                fileFullPath,
                                                data.id!!
                                            ),
                                            { rows ->
                                                // 处理成功的逻辑
                                                Logger.log("2-1数据更新", "数据更新成功")
                                            },
                                            { error ->
                                                Logger.log("2-1数据更新", "数据更新失败")
                                                // 处理错误的逻辑
                                            }
                                        )
                                    }

                                    override fun onError() {
                                        DownloadHelper.downloading = false
                                        holder.binding.install.visibility = View.VISIBLE
                                        holder.binding.horiProgress.visibility = View.GONE
                                        //退出下载后移除当前游戏
                                        DownloadHelper.loadPlatformAppId(data.id!!)
                                    }

                                    // onStart clears both flags and the path for this id, so a
                                    // resumed download is stored as unfinished until onComplete
                                    // writes true, true and the new file path.
                                    override fun onStart() {
                                        //存入数据库
                                        DatbaseHelper.subscribeDbResult(
                                            database.apkInfoDao().updatadownloadstatus(
                                                false,
                                                false,
                                                "",
                                                data.id!!
                                            ),
                                            { rows ->
                                                // 处理成功的逻辑
                                                Logger.log("2数据更新", "数据更新成功")
                                            },
                                            { error ->
                                                Logger.log("2数据更新", "数据更新失败")
                                                // 处理错误的逻辑
                                            }
                                        )

                                    }
                                }
                            }
                        } else {
                            "下载异常，请联系客服".showToast();
                        }
                    }
                }

            }
        }
        /**
         * The 12dp corner radius is converted to pixels through the application context. It
         * applies only to the title image, while the platform icon loads without any transform.
         */
        val roundedCornersTransform =
            RoundedCorners(DensityUtils.dp2px(QinCaiGameApplication.context, 12f))
        val options =
            RequestOptions.bitmapTransform(roundedCornersTransform)
        if (data != null) {
            holder.binding.gamePlateName.text = data.platform_name
            Glide.with(context).load(data.platform_icon).into(holder.binding.gamePlateIcon)
        }
        Glide.with(context).load(data!!.app_game_icon)
            .apply(options)
            .into(holder.binding.titleImg)
        holder.binding.title.text = data.name
        /**
         * Both discount values go through string templates with 折 appended, so they show exactly
         * as the bean's fields print.
         */
        holder.binding.firstRecharge.text = "${data.first_recharge_up}" + "折"
        holder.binding.secRecharge.text = "${data.second_recharge_up}" + "折"


        /**
         * Tapping the progress bar restores the button and calls cancelDownload, which acts on
         * DownloadHelper's single current download whichever row started it. It then writes true
         * through updataDownloadingStauts for this row's id.
         */
        holder.binding.horiProgress.click {
            holder.binding.install.visibility = View.VISIBLE
            holder.binding.horiProgress.visibility = View.GONE
            DownloadHelper.cancelDownload()
            //更新数据
            DatbaseHelper.subscribeDbResult(
                database.apkInfoDao().updataDownloadingStauts(
                    true,
                    data.id!!
                ),
                { rows ->
                    // 处理成功的逻辑
                    Logger.log("DownloadHelper_CONCEL", rows.toString())
                },
                { error ->
                    // 处理错误的逻辑
                    Logger.log("DownloadHelper_CONCEL1", error.toString())
                }
            )
        }

    }

    /**
     * viewType is ignored, so every row gets the same holder and layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DownLoadCenterViewHolder {
        return DownLoadCenterViewHolder(parent)
    }
}
