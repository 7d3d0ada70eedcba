/*
 * Gives Room a concrete database holding the single swz_break_rule table at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table,
 * records an identity hash in room_master_table, and forwards create and open events to registered
 * callbacks. The open-helper factory from the configuration then builds the SQLite helper. The
 * invalidation tracker watches the same table so that LiveData queries refresh after writes. The
 * DAO is built lazily once and then shared.
 */
package com.quararia.fingertip.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // The field is volatile so that a DAO published inside breakRuleDao's locked block is seen
    // fully built by other threads.
    private volatile BreakRuleDao _breakRuleDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version. A file opened at another version goes through
        // migration and then through validateMigration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must match validateMigration below
                // and the insert SQL in BreakRuleDao_Impl. Otherwise validation throws on a
                // migrated database.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `swz_break_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carId` INTEGER NOT NULL, `money` INTEGER NOT NULL, `score` INTEGER NOT NULL, `address` TEXT, `reason` TEXT, `breakruleId` TEXT, `lastSelectDate` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is the same first hash passed to RoomOpenHelper at the end
                // of this call. On open the two are compared, which catches a schema change made
                // without a version bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8760f3a907c73b9d47151fbf74263f29\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive recreation: createAllTables then rebuilds the table and
                // rewrites the master row.
                _db.execSQL("DROP TABLE IF EXISTS `swz_break_rule`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so the loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before the registered callbacks
                // run, so a callback that queries or observes already has a working database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTbBreakRule = new HashMap<String, TableInfo.Column>(8);
                // TableInfo.Column takes the name, the type, the NOT NULL flag and the primary-key
                // position. Only id has position 1, which makes it the sole key.
                _columnsTbBreakRule.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTbBreakRule.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0));
                _columnsTbBreakRule.put("money", new TableInfo.Column("money", "INTEGER", true, 0));
                _columnsTbBreakRule.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
                _columnsTbBreakRule.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsTbBreakRule.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsTbBreakRule.put("breakruleId", new TableInfo.Column("breakruleId", "TEXT", false, 0));
                _columnsTbBreakRule.put("lastSelectDate", new TableInfo.Column("lastSelectDate", "TEXT", false, 0));
                // Both sets are empty because the table is expected to have no foreign keys and no
                // indices. Adding either to the real table would fail this check.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbBreakRule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbBreakRule = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbBreakRule = new TableInfo("swz_break_rule", _columnsTbBreakRule, _foreignKeysTbBreakRule, _indicesTbBreakRule);
                // TableInfo.read inspects the actual table on disk, and equals compares its
                // columns, foreign keys and indices.
                final TableInfo _existingTbBreakRule = TableInfo.read(_db, "swz_break_rule");
                // A mismatch throws while the database opens and lists the expected and found
                // schemas. A migration that leaves the table in another shape therefore fails at
                // once.
                if (!_infoTbBreakRule.equals(_existingTbBreakRule)) {
                    throw new IllegalStateException("Migration didn't properly handle swz_break_rule(com.quararia.fingertip.db.TbBreakRule).\n"
                            + " Expected:\n" + _infoTbBreakRule + "\n"
                            + " Found:\n" + _existingTbBreakRule);
                }
            }
        }, "8760f3a907c73b9d47151fbf74263f29", "d89c75b28222678d0ceae47d027a8907");
        // The name comes from the configuration, and a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only swz_break_rule is tracked. An observer must name a table from this list, as
        // getByCarId's observer does.
        return new InvalidationTracker(this, "swz_break_rule");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because DELETE and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deleting rows leaves the table and its schema in place, unlike dropAllTables.
            _db.execSQL("DELETE FROM `swz_break_rule`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the deletion is committed first. The checkpoint flushes
            // the write-ahead log into the main file before VACUUM shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when the caller had an outer
            // transaction open and the endTransaction above only closed a nested one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BreakRuleDao breakRuleDao() {
        // Double-checked locking: the unsynchronized read serves the common case. The second null
        // check inside the lock stops two threads from each building a DAO.
        if (_breakRuleDao != null) {
            return _breakRuleDao;
        } else {
            synchronized (this) {
                if (_breakRuleDao == null) {
                    _breakRuleDao = new BreakRuleDao_Impl(this);
                }
                return _breakRuleDao;
            }
        }
    }
}
