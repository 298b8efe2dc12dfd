/*
 * Serves as both a bound and a started service, and its only behaviour is logging. onBind gives
 * every client the same empty LocalBinder. onStartCommand and onDestroy write log entries and
 * leave the lifecycle and start mode to Service.
 */
package com.xq.qcsy.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import app.util.Logger

class DownloadGameService : Service() {
    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {

    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("data", "onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("data", "onDestroy")
    }
}
