/*
 * Wraps the system DownloadManager to fetch one APK at a time and report progress to a single
 * shared listener. startDownload enqueues the request, stores its id and starts a main-thread
 * poll. The poll calls updateStatus every second, which reads that id's row and maps its status to
 * listener callbacks, stopping on failure or success. The downloading flag both blocks a second
 * start and keeps the poll rescheduling; cancelDownload clears it after removing the request. A
 * URL reachability check and a platform app id request sit alongside.
 */
package app.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.xq.qcsy.application.QinCaiGameApplication
import app.config.ApiUrls
import app.config.AppConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.http.HttpClient
import app.http.toFlow
import java.io.IOException

object DownloadHelper {
    private const val DEBUG = false

    /**
     * startDownload sets this field, and updateStatus and cancelDownload dereference it with !!,
     * so they depend on a download having been started first.
     */
    private var downloadManager: DownloadManager? = null
    /**
     * This flag is true between startPolling and stopPolling, and startDownload reads it to refuse
     * another download while one is tracked.
     */
    var downloading = false
    /**
     * Holds the id returned by enqueue and stays 0 until a request has been enqueued.
     */
    private var downloadId: Long = 0
    private var completeReceiver: BroadcastReceiver? = null

    var listener: DownloadListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private var gameId: String? = null

    // Polls the download status once a second while a download is running
    private val pollRunnable = object : Runnable {
        // The flag is checked after updateStatus, so a terminal status that calls stopPolling ends
        // the loop without scheduling another tick.
        override fun run() {
            gameId?.let { updateStatus(it) }
            if (downloading) {
                mainHandler.postDelayed(this, 1000)
            }
        }
    }

    interface DownloadListener {
        fun onStart()
        fun onProgress(bytesSoFar: Long, totalBytes: Long)
        fun onComplete(filePath: String, fileSize: Long)
        fun onError()
    }


    private fun closeCursor(cursor: Cursor?) {
        cursor?.let {
            if (!it.isClosed) it.close()
        }
    }

    fun logDebug(msg: String) {
        if (DEBUG) Log.e(AppConfig.logTag(), msg)
    }

    /**
     * registerReceiver registers this receiver for notification clicks; onReceive matches the
     * action but does nothing with it.
     */
    class DownloadClickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED == intent.action) {
                // Clicks on the download notification are not handled
            }
        }
    }

    /**
     * Only the row for downloadId drives callbacks; the gameId argument does not select which
     * download is read.
     */
    fun updateStatus(gameId: String) {
        val downloadManager = QinCaiGameApplication.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        val c = downloadManager.query(query)

        // When the provider has no rows at all, this returns without touching the listener or the
        // poll, so the next tick tries again.
        if (!c.moveToFirst()) {
            closeCursor(c)
            return
        }

        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_ID))
        closeCursor(c)
        // A missing row for downloadId, for example after cancelDownload removed it, is reported
        // as an error and ends polling.
        val cursor = this.downloadManager!!.query(query.setFilterById(downloadId))
        val savedFilePath: String?

        if (cursor == null || !cursor.moveToFirst()) {
            stopPolling()
            listener?.onError()
            closeCursor(cursor)
            return
        }

        // From Android N the local URI column is read; older versions read the local filename
        // column, so the string passed to onComplete differs in form.
        savedFilePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
        } else {
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))
        }

        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        logDebug("下载状态：$status")

        when (status) {
            DownloadManager.STATUS_FAILED -> {
                stopPolling()
                listener?.onError()
            }
            // Paused and pending leave the poll running and fire no callback.
            DownloadManager.STATUS_PAUSED -> {}
            DownloadManager.STATUS_PENDING -> {}
            DownloadManager.STATUS_RUNNING -> {
                val soFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                // A total of zero or less means the size is not yet known, so progress is skipped.
                // For example, 512 of 2048 bytes logs 0.25.
                if (total > 0) {
                    logDebug(String.format("total:%s soFar:%s ", total, soFar) + (soFar * 1.0f / total).toString())
                    listener?.onProgress(soFar, total)
                }
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                stopPolling()
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val size = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                // orEmpty passes an empty string if the cursor gave no path.
                listener?.onComplete(savedFilePath.orEmpty(), size)
            }
            else -> {}
        }
        closeCursor(cursor)
    }



    /**
     * Each call creates and registers a new receiver and overwrites completeReceiver; nothing in
     * this object unregisters it.
     */
    fun registerReceiver(context: Context) {
        completeReceiver = DownloadClickReceiver()
        context.registerReceiver(completeReceiver, IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED))
    }

    /**
     * Removes the enqueued request and stops polling without calling any listener method.
     */
    fun cancelDownload() {
        downloadManager!!.remove(downloadId)
        stopPolling()
    }

    fun startDownload(downloadUrl: String, fileName: String, gameId: String, context: Context) {
        // Returns silently while a download is tracked, so onStart is not called for the ignored
        // request.
        if (downloading) return
        this.gameId = gameId

        Logger.log("startDownload", downloadUrl)
        listener?.onStart()

        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        // The saved file is named after gameId inside the app's external Downloads directory;
        // fileName only sets the notification title.
        request.setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .setTitle(fileName)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalFilesDir(context.applicationContext, Environment.DIRECTORY_DOWNLOADS, gameId)
            .allowScanningByMediaScanner()

        try {
            // An id of 0 skips polling, leaving downloading false and sending no further callbacks
            // after onStart.
            downloadId = downloadManager!!.enqueue(request)
            if (downloadId != 0L) startPolling()
        } catch (e: IllegalArgumentException) {
            // If enqueue rejects the request, the listener gets onError, and the download
            // provider's settings page opens if an activity can handle it.
            listener?.onError()
            // Opens the settings page of the system download provider
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:com.android.providers.downloads")
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }



    private fun startPolling() {
        downloading = true
        // post rather than postDelayed, so the first status check runs on the next pass of the
        // main loop.
        mainHandler.post(pollRunnable)
    }

    private fun stopPolling() {
        downloading = false
        // Removing callbacks drops any queued tick; a tick already running sees downloading false
        // and does not reschedule.
        mainHandler.removeCallbacks(pollRunnable)
    }



    /**
     * Sends a GET with a new OkHttpClient and suspends until the async callback. It returns true
     * only for a 2xx response, false for other statuses, and throws the IOException on network
     * failure.
     */
    suspend fun checkUrlReachable(url: String): Boolean = withContext(Dispatchers.IO) {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).get().build()

        suspendCoroutine { continuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response.isSuccessful)
                }
            })
        }
    }

    // Requests the platform app id; the result and any error are ignored
    @OptIn(ExperimentalStdlibApi::class)
    fun loadPlatformAppId(appId: Int) {
        // Each call launches in a fresh CoroutineScope that nothing keeps or cancels, so the
        // request runs apart from any caller's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            HttpClient.get(ApiUrls.platformAppIdUrl())
                    .add("game_platform_app_id", appId)
                    .toFlow<String>()
                    .catch {
                    }
                    .collect {
                    }
        }
    }

}
