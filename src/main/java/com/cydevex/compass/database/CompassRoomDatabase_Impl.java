/*
 * Builds the Room database for four tables and hands out one DAO of each kind bound to this
 * instance. The open helper's delegate does all schema work at version 4: creating, dropping,
 * opening and validating the tables. onOpen stores the opened handle in mDatabase and starts the
 * invalidation tracker that createInvalidationTracker builds over the same tables. The table names
 * appear in the CREATE and DROP statements, the tracker's list and clearAllTables, so adding or
 * renaming a table touches each of those places.
 */
package com.cydevex.compass.database;

import com.cydevex.compass.clientDashboard.data.daos.ClientDealsDao;
import com.cydevex.compass.clientDashboard.data.daos.ClientDealsDaoImpl;
import com.cydevex.compass.dao.sms.MessageDao;
import com.cydevex.compass.dao.sms.MessageDaoImpl;
import com.cydevex.compass.dao.sms.SmsDao;
import com.cydevex.compass.dao.sms.SmsDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

/**
 * Holds the lazily built DAOs and the schema hooks for the `ClientDeals` table and the SMS tables
 * (`sms_conversations`, `sms_messages`, `sms_conversation_drafts`).
 */
public final class CompassRoomDatabase_Impl extends CompassRoomDatabase {
    /**
     * Volatile so the unlocked null check in clientDealsDao sees a fully built instance published
     * by another thread; the same holds for the two fields below.
     */
    public volatile ClientDealsDao _clientDealsDao;

    public volatile SmsDao _smsDao;

    public volatile MessageDao _messageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 4 is the schema version. The first string after the delegate is the identity
        // hash RoomOpenHelper compares with room_master_table on open, and the second is a legacy
        // hash it also accepts; Room throws if neither matches.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run again after dropAllTables, or on a file that already
                // holds some tables, without failing. In ClientDeals only `type` may hold null,
                // and `id` is the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ClientDeals` (`id` TEXT NOT NULL, `type` INTEGER, `name` TEXT NOT NULL, `owner` TEXT NOT NULL, `team` TEXT NOT NULL, `invite_state` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_declined` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sms_conversations` (`id` TEXT NOT NULL, `contact_id` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `user_id` TEXT NOT NULL, `first_name` TEXT, `last_message` TEXT, `avatar_url` TEXT, `last_name` TEXT, `last_message_timestamp` INTEGER, `unread_count` INTEGER, `groups_name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sms_messages` (`id` TEXT NOT NULL, `conversation_id` TEXT, `sender_id` TEXT, `attachment_id` TEXT, `text` TEXT, `status` INTEGER, `read` INTEGER, `incoming` INTEGER, `sent_at` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`id`))");
                // Drafts are keyed by conversation_id, so each conversation holds at most one
                // draft row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sms_conversation_drafts` (`conversation_id` TEXT NOT NULL, `body` TEXT, PRIMARY KEY(`conversation_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper below, because
                // both are written from the same schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c0b7e3a9f42c8a6e1d2b4f7c83a91')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the four data tables but keeps room_master_table, then tells each
                // registered callback that a destructive migration happened; a null mCallbacks
                // means none were registered.
                _db.execSQL("DROP TABLE IF EXISTS `ClientDeals`");
                _db.execSQL("DROP TABLE IF EXISTS `sms_conversations`");
                _db.execSQL("DROP TABLE IF EXISTS `sms_messages`");
                _db.execSQL("DROP TABLE IF EXISTS `sms_conversation_drafts`");
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so the invalidation tracker and the user callbacks below
                // work on the handle that was just opened, and the tracker is set up before any
                // callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS content sync triggers that a migration may have left behind.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, SQL type, NOT NULL flag, primary key position (1 for id,
                // 0 otherwise), default value and a source flag. TableInfo.equals compares these
                // with what TableInfo.read finds in the live file. For example, if a migration
                // created `type` as INTEGER NOT NULL, the NOT NULL flags differ (true found, false
                // expected) and validation fails.
                final HashMap<String, TableInfo.Column> _columnsClientDeals = new HashMap<String, TableInfo.Column>(8);
                _columnsClientDeals.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsClientDeals.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsClientDeals.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsClientDeals.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, 1));
                _columnsClientDeals.put("team", new TableInfo.Column("team", "TEXT", true, 0, null, 1));
                _columnsClientDeals.put("invite_state", new TableInfo.Column("invite_state", "INTEGER", true, 0, null, 1));
                _columnsClientDeals.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                _columnsClientDeals.put("last_declined", new TableInfo.Column("last_declined", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysClientDeals = new HashSet<>(0);
                final HashSet _indicesClientDeals = new HashSet<>(0);
                final TableInfo _infoClientDeals = new TableInfo("ClientDeals", _columnsClientDeals, _foreignKeysClientDeals, _indicesClientDeals);
                final TableInfo _existingClientDeals = TableInfo.read(_db, "ClientDeals");
                if (!_infoClientDeals.equals(_existingClientDeals)) {
                    // A failed result carries both table descriptions so the mismatch is visible
                    // in the error Room raises.
                    return new RoomOpenHelper.ValidationResult(false, "ClientDeals(com.cydevex.compass.clientDashboard.data.entities.ClientDeal).\n"
                            + " Expected:\n" + _infoClientDeals + "\n"
                            + " Found:\n" + _existingClientDeals);
                }
                // The SMS tables are not compared in this method.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d1c0b7e3a9f42c8a6e1d2b4f7c83a91", "80414334ecc9b89d50d5ce38c96081c7");

        // The helper is created under configuration.name with RoomOpenHelper as its callback, so
        // SQLite create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();

        return configuration.sqliteOpenHelperFactory.create(_config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Every table is observed. The empty maps mean there are no shadow tables or views to map
        // onto them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "ClientDeals", "sms_conversations", "sms_messages", "sms_conversation_drafts");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together: if one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls the others back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ClientDeals`");
            _db.execSQL("DELETE FROM `sms_conversations`");
            _db.execSQL("DELETE FROM `sms_messages`");
            _db.execSQL("DELETE FROM `sms_conversation_drafts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. A full WAL checkpoint moves logged pages into the
            // main file before VACUUM shrinks it, and VACUUM is skipped while an outer transaction
            // is still open because SQLite refuses it inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Only ClientDealsDao declares required converters; SmsDao and MessageDao have no entry.
        _typeConvertersMap.put(ClientDealsDao.class, ClientDealsDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are registered, which matches the empty spec set from
        // getRequiredAutoMigrationSpecs.
        return Arrays.asList();
    }

    @Override
    public ClientDealsDao clientDealsDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each building one. Every caller of
        // this database object therefore gets the same instance.
        if (_clientDealsDao != null) {
            return _clientDealsDao;
        } else {
            synchronized(this) {
                if(_clientDealsDao == null) {
                    _clientDealsDao = new ClientDealsDaoImpl(this);
                }
                return _clientDealsDao;
            }
        }
    }

    @Override
    public SmsDao smsDao() {
        // Same double-checked pattern as clientDealsDao, building SmsDaoImpl once.
        if (_smsDao != null) {
            return _smsDao;
        } else {
            synchronized(this) {
                if(_smsDao == null) {
                    _smsDao = new SmsDaoImpl(this);
                }
                return _smsDao;
            }
        }
    }

    @Override
    public MessageDao messageDao() {
        // Same double-checked pattern, building MessageDaoImpl once.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }
}
