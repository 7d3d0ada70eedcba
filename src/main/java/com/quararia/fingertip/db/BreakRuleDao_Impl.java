/*
 * Implements the break-rule DAO over swz_break_rule with Room's statement and cursor helpers.
 * Writes go through two adapters built once in the constructor: the insertion adapter binds all
 * eight columns, and the deletion adapter binds only the id. Each write method wraps its adapter
 * call in a transaction, so a failure leaves the table unchanged. Reads bind an id into a pooled
 * RoomSQLiteQuery, map each cursor row to a new TbBreakRule, then release the statement.
 * getByCarId instead returns LiveData that re-runs its query whenever the tracker reports a change
 * to the table.
 */
package com.quararia.fingertip.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BreakRuleDao_Impl implements BreakRuleDao {
    // The database shared by both adapters and every query; all transactions and cursors come from
    // it.
    private final RoomDatabase __db;

    // Built once and reused for every insert. It holds the INSERT statement for the table and
    // binds each entity in turn.
    private final EntityInsertionAdapter __insertionAdapterOfTbBreakRule;

    // Deletes by primary key only, so the other fields of the passed entity are ignored.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTbBreakRule;

    // The constructor runs no query itself. It stores the database and builds the two adapters.
    public BreakRuleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTbBreakRule = new EntityInsertionAdapter<TbBreakRule>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id.
                // An entity with id 0 gets a fresh id, and one with id 7 is stored as 7. If 7
                // already exists, OR ABORT fails the statement with a constraint error that
                // reaches the caller.
                return "INSERT OR ABORT INTO `swz_break_rule`(`id`,`carId`,`money`,`score`,`address`,`reason`,`breakruleId`,`lastSelectDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TbBreakRule value) {
                // Parameter indices 1 to 8 follow the column order of the INSERT above, so
                // reordering either side breaks the mapping.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCarId());
                stmt.bindLong(3, value.getMoney());
                stmt.bindLong(4, value.getScore());
                // Nullable strings are bound as SQL NULL explicitly, to match the nullable TEXT
                // columns. The numeric fields need no null branch because their columns are NOT
                // NULL.
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getReason() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReason());
                }
                if (value.getBreakruleId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBreakruleId());
                }
                if (value.getLastSelectDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLastSelectDate());
                }
            }
        };
        this.__deletionAdapterOfTbBreakRule = new EntityDeletionOrUpdateAdapter<TbBreakRule>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so an entity whose id is not in the table deletes nothing
                // and raises no error.
                return "DELETE FROM `swz_break_rule` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TbBreakRule value) {
                // Only the primary key is bound, taken from the entity's getId.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insertSingle(TbBreakRule rule) {
        // The transaction wraps even a single insert. setTransactionSuccessful is reached only if
        // insert returns, and endTransaction in finally then commits, or else rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTbBreakRule.insert(rule);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertList(List<TbBreakRule> breakRules) {
        __db.beginTransaction();
        try {
            // The whole list goes into one transaction. If the third of five entities hits a
            // duplicate id, the exception skips setTransactionSuccessful and the first two inserts
            // are rolled back too. An empty list inserts nothing.
            __insertionAdapterOfTbBreakRule.insert(breakRules);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<TbBreakRule> breakRules) {
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity inside this transaction. Its count of
            // removed rows is discarded, so callers cannot tell how many rows matched.
            __deletionAdapterOfTbBreakRule.handleMultiple(breakRules);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<TbBreakRule>> getByCarId(long carId) {
        // The argument count of 1 given to acquire must match the single placeholder. The car id
        // is bound once here and reused for every recomputation.
        final String _sql = "SELECT * FROM swz_break_rule WHERE carId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carId);
        // ComputableLiveData runs compute on the database query executor, not on the caller's
        // thread, and runs it again after each invalidate. The statement acquired above stays
        // bound for the whole life of the LiveData.
        return new ComputableLiveData<List<TbBreakRule>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<TbBreakRule> compute() {
                // The observer is created on the first compute. The null check keeps later
                // recomputes from registering a second observer.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("swz_break_rule") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to swz_break_rule marks this LiveData stale. That
                            // schedules a fresh compute, which delivers a new list to active
                            // observers.
                            invalidate();
                        }
                    };
                    // Weak registration lets the tracker drop the observer once this LiveData is
                    // no longer referenced, instead of keeping it alive.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name, so they do not depend on the order
                    // of SELECT *. A missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
                    final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
                    final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
                    final int _cursorIndexOfBreakruleId = _cursor.getColumnIndexOrThrow("breakruleId");
                    final int _cursorIndexOfLastSelectDate = _cursor.getColumnIndexOrThrow("lastSelectDate");
                    // The list is sized from the row count. A car id with no rows yields an empty
                    // list, never null.
                    final List<TbBreakRule> _result = new ArrayList<TbBreakRule>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TbBreakRule _item;
                        // A new entity is built for each row and filled through its setters: id is
                        // read with getInt and carId with getLong.
                        _item = new TbBreakRule();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpCarId;
                        _tmpCarId = _cursor.getLong(_cursorIndexOfCarId);
                        _item.setCarId(_tmpCarId);
                        final int _tmpMoney;
                        _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
                        _item.setMoney(_tmpMoney);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.setScore(_tmpScore);
                        final String _tmpAddress;
                        // getString returns null for NULL cells, so the nullable text columns come
                        // back as null fields, not as empty strings.
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        _item.setAddress(_tmpAddress);
                        final String _tmpReason;
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                        _item.setReason(_tmpReason);
                        final String _tmpBreakruleId;
                        _tmpBreakruleId = _cursor.getString(_cursorIndexOfBreakruleId);
                        _item.setBreakruleId(_tmpBreakruleId);
                        final String _tmpLastSelectDate;
                        _tmpLastSelectDate = _cursor.getString(_cursorIndexOfLastSelectDate);
                        _item.setLastSelectDate(_tmpLastSelectDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if mapping throws. The statement is
                    // not released here because later recomputes reuse it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned only when this object is finalized, because
                // compute may run again at any time before then.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<TbBreakRule> getByCarId1(long carId) {
        // Same SQL as getByCarId, but it runs on the calling thread and returns a snapshot list
        // that does not update.
        final String _sql = "SELECT * FROM swz_break_rule WHERE carId=?";
        // Each call acquires its own statement, so concurrent calls do not share bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
            final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
            final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfBreakruleId = _cursor.getColumnIndexOrThrow("breakruleId");
            final int _cursorIndexOfLastSelectDate = _cursor.getColumnIndexOrThrow("lastSelectDate");
            final List<TbBreakRule> _result = new ArrayList<TbBreakRule>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TbBreakRule _item;
                _item = new TbBreakRule();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpCarId;
                _tmpCarId = _cursor.getLong(_cursorIndexOfCarId);
                _item.setCarId(_tmpCarId);
                final int _tmpMoney;
                _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
                _item.setMoney(_tmpMoney);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.setScore(_tmpScore);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpBreakruleId;
                _tmpBreakruleId = _cursor.getString(_cursorIndexOfBreakruleId);
                _item.setBreakruleId(_tmpBreakruleId);
                final String _tmpLastSelectDate;
                _tmpLastSelectDate = _cursor.getString(_cursorIndexOfLastSelectDate);
                _item.setLastSelectDate(_tmpLastSelectDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the statement to Room's pool. It runs after the cursor closes and
            // still happens when mapping throws.
            _statement.release();
        }
    }

    @Override
    public List<TbBreakRule> getAllByCarId(long carId) {
        // Same query and mapping as getByCarId1: every row for the car, or an empty list when none
        // match.
        final String _sql = "SELECT * FROM swz_break_rule WHERE carId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
            final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
            final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfBreakruleId = _cursor.getColumnIndexOrThrow("breakruleId");
            final int _cursorIndexOfLastSelectDate = _cursor.getColumnIndexOrThrow("lastSelectDate");
            final List<TbBreakRule> _result = new ArrayList<TbBreakRule>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TbBreakRule _item;
                _item = new TbBreakRule();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpCarId;
                _tmpCarId = _cursor.getLong(_cursorIndexOfCarId);
                _item.setCarId(_tmpCarId);
                final int _tmpMoney;
                _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
                _item.setMoney(_tmpMoney);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.setScore(_tmpScore);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpBreakruleId;
                _tmpBreakruleId = _cursor.getString(_cursorIndexOfBreakruleId);
                _item.setBreakruleId(_tmpBreakruleId);
                final String _tmpLastSelectDate;
                _tmpLastSelectDate = _cursor.getString(_cursorIndexOfLastSelectDate);
                _item.setLastSelectDate(_tmpLastSelectDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TbBreakRule getById(String breakruleId) {
        // breakruleId is not a key in the schema, so several rows may share a value. Only the
        // first row the cursor returns is mapped, and with no ORDER BY, which row comes first is
        // not fixed.
        final String _sql = "SELECT * FROM swz_break_rule WHERE breakruleId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL, and breakruleId=NULL is never true in SQL. A null
        // id therefore always yields null, even when rows hold a NULL breakruleId.
        if (breakruleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, breakruleId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
            final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
            final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfBreakruleId = _cursor.getColumnIndexOrThrow("breakruleId");
            final int _cursorIndexOfLastSelectDate = _cursor.getColumnIndexOrThrow("lastSelectDate");
            final TbBreakRule _result;
            // moveToFirst is false for an empty result, which selects the null branch below.
            if (_cursor.moveToFirst()) {
                _result = new TbBreakRule();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpCarId;
                _tmpCarId = _cursor.getLong(_cursorIndexOfCarId);
                _result.setCarId(_tmpCarId);
                final int _tmpMoney;
                _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
                _result.setMoney(_tmpMoney);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _result.setScore(_tmpScore);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _result.setAddress(_tmpAddress);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _result.setReason(_tmpReason);
                final String _tmpBreakruleId;
                _tmpBreakruleId = _cursor.getString(_cursorIndexOfBreakruleId);
                _result.setBreakruleId(_tmpBreakruleId);
                final String _tmpLastSelectDate;
                _tmpLastSelectDate = _cursor.getString(_cursorIndexOfLastSelectDate);
                _result.setLastSelectDate(_tmpLastSelectDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
