/*
 * Backs AppDatabase with SQLite through Room's open helper. createOpenHelper installs a delegate
 * that creates, drops, validates and opens the schema. createInvalidationTracker watches
 * ApkInfoData so that observers of that table are told about changes. apkInfoDao builds the DAO
 * lazily and then shares it. clearAllTables empties the table in a transaction and then
 * checkpoints and vacuums. The type converters are whatever ApkInfoDataDao_Impl declares, and
 * there are no auto-migrations or auto-migration specs.
 */
package com.xq.qcsy.dao.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.xq.qcsy.dao.daointerface.ApkInfoDataDao;
import com.xq.qcsy.dao.daointerface.ApkInfoDataDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor generates for AppDatabase (version 1, one table ApkInfoData);
 * Room.databaseBuilder finds it by the name AppDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile, so the unlocked read in apkInfoDao sees a DAO that is fully built when another
    // thread published it.
    private volatile ApkInfoDataDao _apkInfoDataDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The delegate's version 1 is compared with the stored database version. The two hash
        // strings let RoomOpenHelper tell whether the schema on disk is this one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Column types and nullness follow ApkInfoData and the bindings in ApkInfoDataDao_Impl.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ApkInfoData` (`apk_id` INTEGER NOT NULL, `apk_route` TEXT NOT NULL, `apk_isdownload` INTEGER NOT NULL, `apk_flag` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table stores the identity hash. RoomOpenHelper checks that row on
                // later opens to decide whether the schema still matches.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c80cdc4004c813d192d9dc8b5d778d8')");
            }

            // Runs when Room rebuilds the database destructively. It drops the table first and
            // then notifies each registered callback.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ApkInfoData`");
                // mCallbacks is copied to a local and null-checked, since it can be null when no
                // callbacks were registered.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialized and before user
                // callbacks run, so both work against the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before a migration runs, so a migration never fires
                // them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Builds the expected description of the table column by column, so it can be
                // compared with what is actually on disk.
                final HashMap<String, TableInfo.Column> _columnsApkInfoData = new HashMap<String, TableInfo.Column>(5);
                _columnsApkInfoData.put("apk_id", new TableInfo.Column("apk_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfoData.put("apk_route", new TableInfo.Column("apk_route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfoData.put("apk_isdownload", new TableInfo.Column("apk_isdownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApkInfoData.put("apk_flag", new TableInfo.Column("apk_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Primary-key position 1 marks id as the only key column. The 0 on every other
                // column means it is not part of the key.
                _columnsApkInfoData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysApkInfoData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesApkInfoData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApkInfoData = new TableInfo("ApkInfoData", _columnsApkInfoData, _foreignKeysApkInfoData, _indicesApkInfoData);
                final TableInfo _existingApkInfoData = TableInfo.read(db, "ApkInfoData");
                // On a mismatch the open fails, and the message shows both the expected and the
                // found descriptions, naming the entity class.
                if (!_infoApkInfoData.equals(_existingApkInfoData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ApkInfoData(com.xq.qcsy.dao.bean.ApkInfoData).\n"
                            + " Expected:\n" + _infoApkInfoData + "\n"
                            + " Found:\n" + _existingApkInfoData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0c80cdc4004c813d192d9dc8b5d778d8", "1f3c4b0f6d2ec1a5c3ad4c0e5b4f2a6e");
        // The configured factory receives the file name and this callback, so the steps above run
        // whenever the file is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only ApkInfoData
        // is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ApkInfoData");
    }

    @Override
    public void clearAllTables() {
        // Clearing uses the writable database and blocks, so calling it on the main thread throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deleting rows instead of dropping the table keeps the schema and the stored hash
            // valid.
            _db.execSQL("DELETE FROM `ApkInfoData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletion into the main
            // file. VACUUM runs only when no outer transaction is still open, because SQLite
            // rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO class maps to the converter classes it needs, so Room can check that they were
        // supplied.
        _typeConvertersMap.put(ApkInfoDataDao.class, ApkInfoDataDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public ApkInfoDataDao apkInfoDao() {
        // Double-checked locking: there is a fast path with no lock, then at most one DAO is built
        // under the database's monitor, so concurrent callers share one instance.
        if (_apkInfoDataDao != null) {
            return _apkInfoDataDao;
        } else {
            synchronized (this) {
                if (_apkInfoDataDao == null) {
                    _apkInfoDataDao = new ApkInfoDataDao_Impl(this);
                }
                return _apkInfoDataDao;
            }
        }
    }
}
