/*
 * Room-style implementation of the ApkInfoData DAO. The constructor creates one adapter or shared
 * statement per write, all tied to the same database. Each method returns Single.fromCallable, so
 * the SQL runs on the subscribing thread at each subscription. Every write opens a transaction and
 * marks it successful only after the statement finishes, and the finally block ends it, so an
 * exception rolls the write back. Shared statements are acquired, bound, executed and then
 * released for reuse.
 */
package com.xq.qcsy.dao.daointerface;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xq.qcsy.dao.bean.ApkInfoData;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ApkInfoDataDao_Impl implements ApkInfoDataDao {
    /**
     * Every callable below begins and ends its transaction on this one database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ApkInfoData> __insertionAdapterOfApkInfoData;
    private final EntityDeletionOrUpdateAdapter<ApkInfoData> __deletionAdapterOfApkInfoData;
    private final EntityDeletionOrUpdateAdapter<ApkInfoData> __updateAdapterOfApkInfoData;
    /**
     * These statements hold fixed SQL. Each call acquires one, binds fresh arguments and releases
     * it in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstName;
    private final SharedSQLiteStatement __preparedStmtOfUpdatadownloadstatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdataDownloadingStauts;

    public ApkInfoDataDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfApkInfoData = new EntityInsertionAdapter<ApkInfoData>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ApkInfoData apkInfoData) {
                // Bind indexes 1 to 5 follow the column list in the INSERT below, so reordering
                // either one requires the same change in the other.
                supportSQLiteStatement.bindLong(1, (long) apkInfoData.getApk_id());
                if (apkInfoData.getApk_route() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, apkInfoData.getApk_route());
                }
                // Booleans are stored as 1 or 0, and queryAllData reads any non-zero value back as
                // true.
                supportSQLiteStatement.bindLong(3, apkInfoData.getApk_isdownload() ? 1 : 0);
                supportSQLiteStatement.bindLong(4, apkInfoData.getApk_flag() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, apkInfoData.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the key, while a
                // non-zero id such as 7 is inserted as 7. OR ABORT makes a conflicting row fail
                // the insert.
                return "INSERT OR ABORT INTO `ApkInfoData` (`apk_id`,`apk_route`,`apk_isdownload`,`apk_flag`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        this.__deletionAdapterOfApkInfoData = new EntityDeletionOrUpdateAdapter<ApkInfoData>(roomDatabase) {

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ApkInfoData apkInfoData) {
                // Only id is bound, so deletion ignores every other field of the passed object.
                supportSQLiteStatement.bindLong(1, apkInfoData.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `ApkInfoData` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfApkInfoData = new EntityDeletionOrUpdateAdapter<ApkInfoData>(roomDatabase) {

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ApkInfoData apkInfoData) {
                supportSQLiteStatement.bindLong(1, (long) apkInfoData.getApk_id());
                if (apkInfoData.getApk_route() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, apkInfoData.getApk_route());
                }
                supportSQLiteStatement.bindLong(3, apkInfoData.getApk_isdownload() ? 1 : 0);
                supportSQLiteStatement.bindLong(4, apkInfoData.getApk_flag() ? 1 : 0);
                // id is bound twice, once at index 5 for the SET clause and once at index 6 for
                // the WHERE clause. The row is found by its current id, and that id is written
                // back unchanged.
                supportSQLiteStatement.bindLong(5, apkInfoData.getId());
                supportSQLiteStatement.bindLong(6, apkInfoData.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `ApkInfoData` SET `apk_id` = ?,`apk_route` = ?,`apk_isdownload` = ?,`apk_flag` = ?,`id` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfUpdateFirstName = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE ApkInfoData SET apk_flag = ? WHERE apk_id = ?";
            }
        };
        this.__preparedStmtOfUpdatadownloadstatus = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE ApkInfoData SET apk_isdownload = ?, apk_flag = ?,apk_route=? WHERE apk_id = ?";
            }
        };
        this.__preparedStmtOfUpdataDownloadingStauts = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE ApkInfoData SET apk_isdownload = ? WHERE apk_id = ?";
            }
        };
    }

    @Override // com.xq.qcsy.dao.daointerface.ApkInfoDataDao
    public Single<List<ApkInfoData>> queryAllData() {
        // The query has no arguments and is reused on every subscription. It is released only in
        // finalize, when the callable is garbage-collected.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from ApkInfoData", 0);
        return Single.fromCallable(new Callable<List<ApkInfoData>>() {

            @Override // java.util.concurrent.Callable
            public List<ApkInfoData> call() throws Exception {
                Cursor query = DBUtil.query(ApkInfoDataDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are located by name, so the column order of select * does not
                    // matter, and a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "apk_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "apk_route");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "apk_isdownload");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "apk_flag");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // An empty table yields an empty list, never null.
                    ArrayList<ApkInfoData> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int i = query.getInt(columnIndexOrThrow);
                        // A NULL route stays null instead of becoming an empty string.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        boolean isdownload = query.getInt(columnIndexOrThrow3) != 0;
                        boolean flag = query.getInt(columnIndexOrThrow4) != 0;
                        // The constructor takes four fields, and id is set afterwards through
                        // setId from the id column.
                        ApkInfoData apkInfoData = new ApkInfoData(i, string, isdownload, flag);
                        apkInfoData.setId(query.getLong(columnIndexOrThrow5));
                        arrayList.add(apkInfoData);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    query.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                acquire.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column maps to an int, long, boolean or
        // String.
        return Collections.emptyList();
    }

    @Override // com.xq.qcsy.dao.daointerface.ApkInfoDataDao
    public Single<Integer> deleteApkInfo(final ApkInfoData apkInfoData) {
        return Single.fromCallable(new Callable<Integer>() {

            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                ApkInfoDataDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the number of rows deleted, which is 0 when no row has that
                    // id.
                    int handle = ApkInfoDataDao_Impl.this.__deletionAdapterOfApkInfoData.handle(apkInfoData) + 0;
                    ApkInfoDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    // Ending the transaction without setTransactionSuccessful rolls it back, for
                    // example when the delete throws.
                    ApkInfoDataDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override // com.xq.qcsy.dao.daointerface.ApkInfoDataDao
    public Single<Long> insertApkInfo(final ApkInfoData apkInfoData) {
        return Single.fromCallable(new Callable<Long>() {

            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                ApkInfoDataDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the new row id. A conflict under OR ABORT throws, and the Single
                    // emits it as an error.
                    long insertAndReturnId = ApkInfoDataDao_Impl.this.__insertionAdapterOfApkInfoData.insertAndReturnId(apkInfoData);
                    ApkInfoDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ApkInfoDataDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override // com.xq.qcsy.dao.daointerface.ApkInfoDataDao
    public Single<Integer> updata(final ApkInfoData... apkInfoDataArr) {
        return Single.fromCallable(new Callable<Integer>() {

            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                ApkInfoDataDao_Impl.this.__db.beginTransaction();
                try {
                    // All passed entities are updated in one transaction, and their affected-row
                    // counts are summed. An empty array gives 0, and a failure on any entity rolls
                    // back all of them.
                    int handleMultiple = ApkInfoDataDao_Impl.this.__updateAdapterOfApkInfoData.handleMultiple(apkInfoDataArr) + 0;
                    ApkInfoDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handleMultiple);
                } finally {
                    ApkInfoDataDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override // com.xq.qcsy.dao.daointerface.ApkInfoDataDao
    public Single<Integer> updataDownloadingStauts(final boolean isdownload, final int apk_id) {
        return Single.fromCallable(new Callable<Integer>() {

            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // The statement is bound before the transaction opens, and the finally block
                // releases it even when execution fails.
                SupportSQLiteStatement acquire = ApkInfoDataDao_Impl.this.__preparedStmtOfUpdataDownloadingStauts.acquire();
                acquire.bindLong(1, isdownload ? 1 : 0);
                acquire.bindLong(2, (long) apk_id);
                ApkInfoDataDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete counts every row with this apk_id, so 0 means no row
                    // matched.
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    ApkInfoDataDao_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    ApkInfoDataDao_Impl.this.__db.endTransaction();
                    ApkInfoDataDao_Impl.this.__preparedStmtOfUpdataDownloadingStauts.release(acquire);
                }
            }
        });
    }

    @Override // com.xq.qcsy.dao.daointerface.ApkInfoDataDao
    public Single<Integer> updatadownloadstatus(final boolean flag, final boolean isdownload, final String path, final int apk_id) {
        return Single.fromCallable(new Callable<Integer>() {

            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                SupportSQLiteStatement acquire = ApkInfoDataDao_Impl.this.__preparedStmtOfUpdatadownloadstatus.acquire();
                // Binding follows the SQL column order, isdownload then flag, even though the
                // method takes flag first. For example, (true, false, "/x", 3) stores
                // apk_isdownload 0, apk_flag 1 and route "/x" in every row whose apk_id is 3.
                acquire.bindLong(1, isdownload ? 1 : 0);
                acquire.bindLong(2, flag ? 1 : 0);
                String str = path;
                // A null path writes SQL NULL, which clears any stored route.
                if (str == null) {
                    acquire.bindNull(3);
                } else {
                    acquire.bindString(3, str);
                }
                acquire.bindLong(4, (long) apk_id);
                ApkInfoDataDao_Impl.this.__db.beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    ApkInfoDataDao_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    ApkInfoDataDao_Impl.this.__db.endTransaction();
                    ApkInfoDataDao_Impl.this.__preparedStmtOfUpdatadownloadstatus.release(acquire);
                }
            }
        });
    }

    @Override // com.xq.qcsy.dao.daointerface.ApkInfoDataDao
    public Single<Integer> updateFirstName(final boolean flag, final int apk_id) {
        return Single.fromCallable(new Callable<Integer>() {

            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                SupportSQLiteStatement acquire = ApkInfoDataDao_Impl.this.__preparedStmtOfUpdateFirstName.acquire();
                // Only apk_flag is written, and route and download state stay as they were.
                acquire.bindLong(1, flag ? 1 : 0);
                acquire.bindLong(2, (long) apk_id);
                ApkInfoDataDao_Impl.this.__db.beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    ApkInfoDataDao_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    ApkInfoDataDao_Impl.this.__db.endTransaction();
                    // The release comes after endTransaction in the same finally block, so the
                    // statement returns to the pool on both success and failure.
                    ApkInfoDataDao_Impl.this.__preparedStmtOfUpdateFirstName.release(acquire);
                }
            }
        });
    }
}
