/*
 * Declares the Room queries on the ApkInfoData table, each returning an RxJava Single so that no
 * database work happens until subscription.
 */
package com.xq.qcsy.dao.daointerface;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.xq.qcsy.dao.bean.ApkInfoData;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface ApkInfoDataDao {

    @Query("select * from ApkInfoData")
    Single<List<ApkInfoData>> queryAllData();

    @Insert
    Single<Long> insertApkInfo(ApkInfoData apkInfoData);

    /**
     * Update and delete match rows by the entity's id, and the Integer is the count of rows
     * changed.
     */
    @Update
    Single<Integer> updata(ApkInfoData... apkInfoData);

    @Delete
    Single<Integer> deleteApkInfo(ApkInfoData apkInfoData);

    /**
     * Custom updates match on apk_id rather than id, so every row sharing that apk_id changes.
     */
    @Query("UPDATE ApkInfoData SET apk_isdownload = :isdownload WHERE apk_id = :apk_id")
    Single<Integer> updataDownloadingStauts(boolean isdownload, int apk_id);

    /**
     * Parameters are bound by name, so their order need not follow the SET clause.
     */
    @Query("UPDATE ApkInfoData SET apk_isdownload = :isdownload, apk_flag = :flag,apk_route=:path WHERE apk_id = :apk_id")
    Single<Integer> updatadownloadstatus(boolean flag, boolean isdownload, String path, int apk_id);

    @Query("UPDATE ApkInfoData SET apk_flag = :flag WHERE apk_id = :apk_id")
    Single<Integer> updateFirstName(boolean flag, int apk_id);
}
