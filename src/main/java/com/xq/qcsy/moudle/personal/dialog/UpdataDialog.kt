/*
 * Shows a centered update popup that posts the installed version code to the version endpoint and
 * fills in the returned version name and HTML description. If the request fails, only a toast
 * appears and the fields stay unfilled. Confirm starts a download through DownloadHelper, swaps
 * the button row for a progress bar, registers the receiver and then sets the shared listener.
 * That listener drives the progress bar, launches the installer on completion and turns confirm
 * into a reinstall button.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.content.Context
import android.text.Html
import androidx.lifecycle.lifecycleScope
import app.config.ApiUrls
import app.util.ApkInstaller
import app.util.ChannelInfo
import app.util.DownloadHelper
import app.util.Logger
import app.util.ToastUtils
import app.util.ClickUtil
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.bean.UpdataData
import com.xq.qcsy.databinding.DialogUpdataBinding
import com.xq.zkc.R
import java.text.DecimalFormat
import app.http.HttpClient
import app.http.toFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UpdataDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_updata
    }

    override fun onCreate() {
        super.onCreate()
        val bind= DialogUpdataBinding.bind(popupImplView)
        ClickUtil.click(bind.concel){
            dismiss()
        }
        // Runs in the popup's lifecycleScope, and nothing is wired to confirm until a response
        // arrives.
        lifecycleScope.launch {
            HttpClient.post(ApiUrls.versionUrl()).apply {
                add("code",ChannelInfo.versionCode)
            }.toFlow<UpdataData>().catch {
                ToastUtils.show(it.message ?: it.toString())
            }.collect { data ->
                bind.versionName.text=data.version
                bind.updataDesc.text=Html.fromHtml(data.update_descr)
                // When force_update is 1, hiding cancel leaves confirm as the only button, so this
                // button cannot close the dialog.
                if (data.force_update==1){
                    bind.concel.visibility=GONE
                } else {
                    bind.concel.visibility=VISIBLE
                }
                ClickUtil.click(bind.confirm) {
                    DownloadHelper.startDownload(data.url, resources.getString(R.string.app_name), resources.getString(
                        R.string.app_name
                    ),context)
                    // Hides the buttons during the download, so confirm cannot be tapped again
                    // until onComplete restores them.
                    bind.bottomLayout.visibility=GONE
                    bind.horiProgress.visibility= VISIBLE
                    DownloadHelper.registerReceiver(context)
                    // This assignment replaces whatever listener DownloadHelper held before, so
                    // only this dialog's views receive the callbacks.
                    DownloadHelper.listener = object : DownloadHelper.DownloadListener {
                        override fun onStart() {
                            Logger.log("DownloadHelper","onStart")
                        }

                        override fun onProgress(downloaded: Long, total: Long) {
                            // The pattern "0" rounds to a whole percentage, for example 512 of
                            // 2048 bytes gives 25.0 and then the string "25".
                            val format = DecimalFormat("0").format(downloaded.toDouble() / total * 100)
                            bind.horiProgress.progress=format.toInt()
                            Logger.log("DownloadHelper",format.toInt().toString())
                        }

                        override fun onComplete(fileFullPath: String,totalSize: Long) {
                            bind.horiProgress.progress=100
                            Logger.log("DownloadHelper","totalSize"+totalSize)
                            Logger.log("DownloadHelperpath","fileFullPath"+fileFullPath)
                            ApkInstaller.installApk(context, fileFullPath)
                            bind.horiProgress.visibility= GONE
                            bind.bottomLayout.visibility=VISIBLE
                            bind.confirm.text="安装"
                            // Rebinds confirm to install from the saved path, so a later tap
                            // reinstalls without downloading again.
                            ClickUtil.click(bind.confirm) {
                                ApkInstaller.installApk(context, fileFullPath)
                            }
                        }

                        override fun onError() {
                            Logger.log("DownloadHelper","onFailed")

                        }

                    }
                }

            }

        }
    }
}
