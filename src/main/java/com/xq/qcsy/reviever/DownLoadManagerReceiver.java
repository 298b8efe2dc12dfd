/*
 * Logs DownloadManager broadcasts. On a notification click it logs the clicked download ids array
 * and the single download id extra, and on a finished download it logs a completion message. It
 * stores and acts on nothing else.
 */
package com.xq.qcsy.reviever;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

public class DownLoadManagerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            Log.d("Download", "用户点击了通知");
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            Log.d("Download", "ids: " + Arrays.toString(ids));
            // -1 is the default when the intent has no EXTRA_DOWNLOAD_ID, so a logged -1 means
            // that extra was absent.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.d("Download", "id: " + id);
        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            Log.d("Download", "下载完成");
        }
    }
}
