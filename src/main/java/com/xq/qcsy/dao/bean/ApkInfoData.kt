/*
 * Room entity storing one row per apk record, keyed by a generated id separate from apk_id.
 */
package com.xq.qcsy.dao.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ApkInfoData(
    @ColumnInfo(name = "apk_id") val apk_id:Int,
    @ColumnInfo(name = "apk_route") var apk_route:String,
    @ColumnInfo(name = "apk_isdownload") var apk_isdownload:Boolean,
    @ColumnInfo(name = "apk_flag") var apk_flag:Boolean,
) {
    /**
     * A value of 0 makes Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0
}
