/*
 * Room database holding the ApkInfoData table, handing out its DAO through one lazily built,
 * process-wide cached instance.
 */
package com.xq.qcsy.dao.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.daointerface.ApkInfoDataDao

@Database(entities = [ApkInfoData::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun apkInfoDao(): ApkInfoDataDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized so concurrent first calls build only one database; later calls return the
         * cached instance without touching the builder.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {

            instance?.let { return it }

            return Room.databaseBuilder(
                context.applicationContext, // 使用 applicationContext
                AppDatabase::class.java,
                "app_database"
            ).build().apply { instance = this }
        }
    }
}
