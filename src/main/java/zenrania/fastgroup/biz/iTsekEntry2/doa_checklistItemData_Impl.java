/*
 * Stores and reads checklist item rows in the SQLite table checklistItem through Room, as the
 * implementation of doa_checklistItemData. The constructor builds one insertion adapter and five
 * reusable statements, all tied to the same RoomDatabase. Each write method takes its statement,
 * binds arguments, runs it inside a transaction and hands the statement back in a finally block.
 * Each read method builds a RoomSQLiteQuery and copies every cursor row, by column name, into a
 * new checklistItemData, then closes the cursor and releases the query. Nullable booleans are
 * stored as 1, 0 or NULL, and the integer columns offline, uploaded and the transaction id select
 * which rows a call touches.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set once in the constructor, so one instance serves any number of
 * calls, and the shared statements are compiled lazily and reused between calls.
 */
@SuppressWarnings("unchecked")
public final class doa_checklistItemData_Impl implements doa_checklistItemData {
    /**
     * Database that runs every statement, query and transaction in this class; it is passed to
     * each adapter and statement below so they compile against the same connection pool.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole checklistItemData objects; the INSERT OR ABORT in its query makes a constraint
     * conflict fail that insert instead of replacing or skipping the row.
     */
    private final EntityInsertionAdapter<checklistItemData> __insertionAdapterOfchecklistItemData;

    /**
     * Sets the uploaded column on every row that has a given checklistransactionId, not on a
     * single item.
     */
    private final SharedSQLiteStatement __preparedStmtOfUPDATEuploaded;

    /**
     * Writes one checklistvalue into every row of a given checklistransactionId.
     */
    private final SharedSQLiteStatement __preparedStmtOfUPDATEvalue;

    /**
     * Writes one reason into every row of a given checklistransactionId.
     */
    private final SharedSQLiteStatement __preparedStmtOfUPDATEreason;

    /**
     * Empties the whole checklistItem table with no condition.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Deletes only rows whose offline column is exactly 0, so rows flagged 1 or any other non-zero
     * value remain.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllnotoffline;

    public doa_checklistItemData_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The column list in createQuery fixes the meaning of bind indexes 1 to 19 used in bind,
        // so a column added or moved here must be matched there at the same position.
        this.__insertionAdapterOfchecklistItemData = new EntityInsertionAdapter<checklistItemData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a checklistItemid of 0 into NULL before it is stored; if the
                // column is an integer primary key, SQLite then picks the next rowid, so a fresh
                // object with id 0 gets a new key, while a non-zero id is inserted as given and
                // can conflict with an existing row.
                return "INSERT OR ABORT INTO `checklistItem`(`checklistItemid`,`id`,`checklistransactionId`,`checklistindicatorId`,`indicatorId`,`checklistalias`,`status`,`attachrequired`,`isrequired`,`shortname`,`description`,`valuedatatype`,`remarks`,`sortnumber`,`checklistvalue`,`reason`,`categoryDesc`,`uploaded`,`offline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, checklistItemData value) {
                // Primitive int fields are bound straight to their index with bindLong; index 1
                // goes through the nullif above, so binding 0 here means "let the database
                // choose".
                stmt.bindLong(1, value.getChecklistItemid());
                stmt.bindLong(2, value.getId());
                stmt.bindLong(3, value.getChecklistransactionId());
                stmt.bindLong(4, value.getChecklistindicatorId());
                stmt.bindLong(5, value.getIndicatorId());
                // The null checks on each String field exist because bindString does not accept
                // null; a null Java value is written as SQL NULL instead.
                if (value.getChecklistalias() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getChecklistalias());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStatus());
                }
                // A Boolean has three states here: true is stored as 1, false as 0 and null as
                // NULL, so reading back can tell "not set" apart from false.
                final Integer _tmp;
                if (value.getAttachrequired() == null) {
                    _tmp = null;
                } else {
                    // Unboxing only happens after the null check above, so a null attachrequired
                    // cannot raise a NullPointerException at this point.
                    _tmp = value.getAttachrequired() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                // isrequired uses the same three-way encoding as attachrequired, for example
                // Boolean.FALSE binds 0 at index 9 and null binds NULL.
                final Integer _tmp_1;
                if (value.getIsrequired() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getIsrequired() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.getShortname() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getShortname());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getValuedatatype() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getValuedatatype());
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRemarks());
                }
                // sortnumber is a primitive int, so it is never NULL in the row and needs no null
                // check.
                stmt.bindLong(14, value.getSortnumber());
                if (value.getChecklistvalue() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getChecklistvalue());
                }
                if (value.getReason() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getReason());
                }
                if (value.getCategoryDesc() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCategoryDesc());
                }
                // uploaded and offline are primitive ints bound as longs; the filters in
                // getOffline, getOnline and deleteAllnotoffline compare offline against 0 and 1,
                // so the value chosen here decides which of those calls will see the row.
                stmt.bindLong(18, value.getUploaded());
                stmt.bindLong(19, value.getOffline());
            }
        };
        // The two placeholders are bound by UPDATEuploaded in order: first the new uploaded value,
        // then the transaction id.
        this.__preparedStmtOfUPDATEuploaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE checklistItem SET uploaded =? WHERE checklistransactionId =?";
                return _query;
            }
        };
        // Placeholder 1 is the new checklistvalue and placeholder 2 the transaction id, matching
        // the binds in UPDATEvalue.
        this.__preparedStmtOfUPDATEvalue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE checklistItem SET checklistvalue =? WHERE checklistransactionId =?";
                return _query;
            }
        };
        // Placeholder 1 is the new reason and placeholder 2 the transaction id, matching the binds
        // in UPDATEreason.
        this.__preparedStmtOfUPDATEreason = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE checklistItem SET reason =? WHERE checklistransactionId =?";
                return _query;
            }
        };
        // No placeholders, so deleteAll runs this statement without binding anything.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM checklistItem";
                return _query;
            }
        };
        // No placeholders; the fixed condition offline = 0 is the opposite set of rows from what
        // getOffline returns.
        this.__preparedStmtOfDeleteAllnotoffline = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM checklistItem Where offline = 0";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list inside one transaction and returns the new row ids in list order; if
     * any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every
     * row of the call, so the list is stored completely or not at all.
     */
    @Override
    public long[] addchecklistItemData(List<checklistItemData> list) {
        __db.beginTransaction();
        try {
            // The returned array has one entry per list element, for example three items give
            // three row ids.
            long[] _result = __insertionAdapterOfchecklistItemData.insertAndReturnIdsArray(list);
            // Must come after the insert and before endTransaction; without it endTransaction
            // rolls the inserts back even when no exception occurred.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on success and on failure, so the transaction is ended in either case and the
            // database is not left inside an open transaction.
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows were changed, which is the number of items sharing the transaction id;
     * for example three items with checklistransactionId 7 and a call (1, 7) set uploaded to 1 on
     * all three and return 3, while an unknown id returns 0.
     */
    @Override
    public int UPDATEuploaded(final int uploaded, final int checklistransactionId) {
        // The statement is taken before the transaction starts and given back only after
        // endTransaction, so the next caller can reuse the compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEuploaded.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Index 1 is the SET value and index 2 the WHERE value, in the order of the
            // placeholders in the query.
            _stmt.bindLong(_argIndex, uploaded);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, checklistransactionId);
            // executeUpdateDelete gives the count of affected rows, which becomes the method's
            // return value.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Releasing in finally lets the shared statement be reused even after a failed update.
            __preparedStmtOfUPDATEuploaded.release(_stmt);
        }
    }

    /**
     * Applies one value to every item of the transaction, not to a single item; a null
     * checklistvalue clears the column to NULL on all matching rows, and the return value is the
     * number of rows changed.
     */
    @Override
    public int UPDATEvalue(final String checklistvalue, final int checklistransactionId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEvalue.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // bindString does not take null, so a null argument is bound as SQL NULL instead.
            if (checklistvalue == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, checklistvalue);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, checklistransactionId);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUPDATEvalue.release(_stmt);
        }
    }

    /**
     * Writes the same reason to every row of the transaction and returns the number of rows
     * changed; a null reason clears the column on those rows.
     */
    @Override
    public int UPDATEreason(final String reason, final int checklistransactionId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEreason.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null reason becomes SQL NULL here rather than being passed to bindString.
            if (reason == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, reason);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, checklistransactionId);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUPDATEreason.release(_stmt);
        }
    }

    /**
     * Removes every row and returns how many were deleted, so an empty table gives 0; it runs in a
     * transaction like the other writes.
     */
    @Override
    public int deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // No arguments to bind, so the statement runs as acquired.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Removes the rows with offline = 0 and returns their count; rows with offline 1 or any other
     * non-zero value are kept, for example a table with offline values 0, 1 and 2 keeps two rows
     * and returns 1.
     */
    @Override
    public int deleteAllnotoffline() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllnotoffline.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllnotoffline.release(_stmt);
        }
    }

    /**
     * Returns every row of the table as new objects; with no ORDER BY the order is whatever SQLite
     * yields, and an empty table gives an empty list, not null.
     */
    @Override
    public List<checklistItemData> getall() {
        final String _sql = "select * from checklistItem";
        // The 0 is the number of bind arguments; this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is absent, so renaming a column in the
            // table without updating these strings fails here.
            final int _cursorIndexOfChecklistItemid = _cursor.getColumnIndexOrThrow("checklistItemid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
            final int _cursorIndexOfChecklistindicatorId = _cursor.getColumnIndexOrThrow("checklistindicatorId");
            final int _cursorIndexOfIndicatorId = _cursor.getColumnIndexOrThrow("indicatorId");
            final int _cursorIndexOfChecklistalias = _cursor.getColumnIndexOrThrow("checklistalias");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfAttachrequired = _cursor.getColumnIndexOrThrow("attachrequired");
            final int _cursorIndexOfIsrequired = _cursor.getColumnIndexOrThrow("isrequired");
            final int _cursorIndexOfShortname = _cursor.getColumnIndexOrThrow("shortname");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfValuedatatype = _cursor.getColumnIndexOrThrow("valuedatatype");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfSortnumber = _cursor.getColumnIndexOrThrow("sortnumber");
            final int _cursorIndexOfChecklistvalue = _cursor.getColumnIndexOrThrow("checklistvalue");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfCategoryDesc = _cursor.getColumnIndexOrThrow("categoryDesc");
            final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
            final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
            // The list is sized from the cursor's row count so it does not need to grow while rows
            // are added.
            final List<checklistItemData> _result = new ArrayList<checklistItemData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final checklistItemData _item;
                _item = new checklistItemData();
                // Each row becomes a fresh checklistItemData filled through its setters, so
                // changing a returned object does not touch the database until it is written back.
                _item.setChecklistItemid(_cursor.getInt(_cursorIndexOfChecklistItemid));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
                _item.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
                _item.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
                _item.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                // Reverses the encoding used in bind: NULL becomes null, 0 becomes false and any
                // other integer becomes true, so a stored 2 reads back as true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _item.setAttachrequired(_tmp_1);
                // isrequired is decoded the same way, with isNull checked first so a NULL column
                // is not read as 0 and turned into false.
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsrequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsrequired);
                }
                final Boolean _tmp_3;
                if (_tmp_2 == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmp_2 != 0;
                }
                _item.setIsrequired(_tmp_3);
                _item.setShortname(_cursor.getString(_cursorIndexOfShortname));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
                _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _item.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
                _item.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
                _item.setReason(_cursor.getString(_cursorIndexOfReason));
                _item.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
                _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
                _item.setOffline(_cursor.getInt(_cursorIndexOfOffline));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released; release returns the query object
            // to a shared pool, so it must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the first row that has the given transaction id, even though the update methods
     * show that several items can share one id; with no ORDER BY which of them comes first is not
     * fixed, and null is returned when none match.
     */
    @Override
    public checklistItemData selectCheckList(final int checklistransactionId) {
        final String _sql = "select * from checklistItem  WHERE checklistransactionId =?";
        // The 1 is the number of bind arguments, filled just below with the transaction id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, checklistransactionId);
        final Cursor _cursor = __db.query(_statement);
        try {
            // The same name-based column lookup as in getall, done even when no row matches.
            final int _cursorIndexOfChecklistItemid = _cursor.getColumnIndexOrThrow("checklistItemid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
            final int _cursorIndexOfChecklistindicatorId = _cursor.getColumnIndexOrThrow("checklistindicatorId");
            final int _cursorIndexOfIndicatorId = _cursor.getColumnIndexOrThrow("indicatorId");
            final int _cursorIndexOfChecklistalias = _cursor.getColumnIndexOrThrow("checklistalias");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfAttachrequired = _cursor.getColumnIndexOrThrow("attachrequired");
            final int _cursorIndexOfIsrequired = _cursor.getColumnIndexOrThrow("isrequired");
            final int _cursorIndexOfShortname = _cursor.getColumnIndexOrThrow("shortname");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfValuedatatype = _cursor.getColumnIndexOrThrow("valuedatatype");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfSortnumber = _cursor.getColumnIndexOrThrow("sortnumber");
            final int _cursorIndexOfChecklistvalue = _cursor.getColumnIndexOrThrow("checklistvalue");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfCategoryDesc = _cursor.getColumnIndexOrThrow("categoryDesc");
            final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
            final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
            final checklistItemData _result;
            // moveToFirst is false for an empty result, which leads to the null return below
            // instead of an exception.
            if(_cursor.moveToFirst()) {
                _result = new checklistItemData();
                _result.setChecklistItemid(_cursor.getInt(_cursorIndexOfChecklistItemid));
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
                _result.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
                _result.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
                _result.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
                _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
                // Same NULL, 0 and non-zero decoding as in getall, so a missing flag stays null on
                // the returned object.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _result.setAttachrequired(_tmp_1);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsrequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsrequired);
                }
                final Boolean _tmp_3;
                if (_tmp_2 == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmp_2 != 0;
                }
                _result.setIsrequired(_tmp_3);
                _result.setShortname(_cursor.getString(_cursorIndexOfShortname));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
                _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _result.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
                _result.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
                _result.setReason(_cursor.getString(_cursorIndexOfReason));
                _result.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
                _result.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
                _result.setOffline(_cursor.getInt(_cursorIndexOfOffline));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only rows whose offline value is exactly 1; rows with another non-zero value appear
     * neither here nor in getOnline, yet deleteAllnotoffline keeps them.
     */
    @Override
    public List<checklistItemData> getOffline() {
        final String _sql = "select * from checklistItem Where offline = 1";
        // No placeholders; the filter value 1 is part of the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfChecklistItemid = _cursor.getColumnIndexOrThrow("checklistItemid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
            final int _cursorIndexOfChecklistindicatorId = _cursor.getColumnIndexOrThrow("checklistindicatorId");
            final int _cursorIndexOfIndicatorId = _cursor.getColumnIndexOrThrow("indicatorId");
            final int _cursorIndexOfChecklistalias = _cursor.getColumnIndexOrThrow("checklistalias");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfAttachrequired = _cursor.getColumnIndexOrThrow("attachrequired");
            final int _cursorIndexOfIsrequired = _cursor.getColumnIndexOrThrow("isrequired");
            final int _cursorIndexOfShortname = _cursor.getColumnIndexOrThrow("shortname");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfValuedatatype = _cursor.getColumnIndexOrThrow("valuedatatype");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfSortnumber = _cursor.getColumnIndexOrThrow("sortnumber");
            final int _cursorIndexOfChecklistvalue = _cursor.getColumnIndexOrThrow("checklistvalue");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfCategoryDesc = _cursor.getColumnIndexOrThrow("categoryDesc");
            final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
            final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
            final List<checklistItemData> _result = new ArrayList<checklistItemData>(_cursor.getCount());
            // Rows are copied in the same field order as getall, and an empty match gives an empty
            // list.
            while(_cursor.moveToNext()) {
                final checklistItemData _item;
                _item = new checklistItemData();
                _item.setChecklistItemid(_cursor.getInt(_cursorIndexOfChecklistItemid));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
                _item.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
                _item.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
                _item.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                // The attachrequired and isrequired columns decode to null, false or true exactly
                // as in getall.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _item.setAttachrequired(_tmp_1);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsrequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsrequired);
                }
                final Boolean _tmp_3;
                if (_tmp_2 == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmp_2 != 0;
                }
                _item.setIsrequired(_tmp_3);
                _item.setShortname(_cursor.getString(_cursorIndexOfShortname));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
                _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _item.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
                _item.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
                _item.setReason(_cursor.getString(_cursorIndexOfReason));
                _item.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
                _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
                _item.setOffline(_cursor.getInt(_cursorIndexOfOffline));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows with offline = 0, which are the same rows deleteAllnotoffline would remove,
     * so reading them first keeps a copy before that delete.
     */
    @Override
    public List<checklistItemData> getOnline() {
        final String _sql = "select * from checklistItem Where offline = 0";
        // No bind arguments; the filter is fixed in the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfChecklistItemid = _cursor.getColumnIndexOrThrow("checklistItemid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
            final int _cursorIndexOfChecklistindicatorId = _cursor.getColumnIndexOrThrow("checklistindicatorId");
            final int _cursorIndexOfIndicatorId = _cursor.getColumnIndexOrThrow("indicatorId");
            final int _cursorIndexOfChecklistalias = _cursor.getColumnIndexOrThrow("checklistalias");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfAttachrequired = _cursor.getColumnIndexOrThrow("attachrequired");
            final int _cursorIndexOfIsrequired = _cursor.getColumnIndexOrThrow("isrequired");
            final int _cursorIndexOfShortname = _cursor.getColumnIndexOrThrow("shortname");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfValuedatatype = _cursor.getColumnIndexOrThrow("valuedatatype");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfSortnumber = _cursor.getColumnIndexOrThrow("sortnumber");
            final int _cursorIndexOfChecklistvalue = _cursor.getColumnIndexOrThrow("checklistvalue");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfCategoryDesc = _cursor.getColumnIndexOrThrow("categoryDesc");
            final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
            final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
            final List<checklistItemData> _result = new ArrayList<checklistItemData>(_cursor.getCount());
            // Each matching row becomes a new object; no match gives an empty list.
            while(_cursor.moveToNext()) {
                final checklistItemData _item;
                _item = new checklistItemData();
                _item.setChecklistItemid(_cursor.getInt(_cursorIndexOfChecklistItemid));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
                _item.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
                _item.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
                _item.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                // Flag columns keep the three-way decoding, so NULL is preserved as null.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _item.setAttachrequired(_tmp_1);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsrequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsrequired);
                }
                final Boolean _tmp_3;
                if (_tmp_2 == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmp_2 != 0;
                }
                _item.setIsrequired(_tmp_3);
                _item.setShortname(_cursor.getString(_cursorIndexOfShortname));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
                _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _item.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
                _item.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
                _item.setReason(_cursor.getString(_cursorIndexOfReason));
                _item.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
                _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
                _item.setOffline(_cursor.getInt(_cursorIndexOfOffline));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Filters on the id column, not on checklistItemid or checklistransactionId; every row with
     * that id is returned, and none gives an empty list.
     */
    @Override
    public List<checklistItemData> getPosted(int id) {
        final String _sql = "select * from checklistItem Where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument is widened to long for binding to the only placeholder.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfChecklistItemid = _cursor.getColumnIndexOrThrow("checklistItemid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
            final int _cursorIndexOfChecklistindicatorId = _cursor.getColumnIndexOrThrow("checklistindicatorId");
            final int _cursorIndexOfIndicatorId = _cursor.getColumnIndexOrThrow("indicatorId");
            final int _cursorIndexOfChecklistalias = _cursor.getColumnIndexOrThrow("checklistalias");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfAttachrequired = _cursor.getColumnIndexOrThrow("attachrequired");
            final int _cursorIndexOfIsrequired = _cursor.getColumnIndexOrThrow("isrequired");
            final int _cursorIndexOfShortname = _cursor.getColumnIndexOrThrow("shortname");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfValuedatatype = _cursor.getColumnIndexOrThrow("valuedatatype");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfSortnumber = _cursor.getColumnIndexOrThrow("sortnumber");
            final int _cursorIndexOfChecklistvalue = _cursor.getColumnIndexOrThrow("checklistvalue");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfCategoryDesc = _cursor.getColumnIndexOrThrow("categoryDesc");
            final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
            final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
            final List<checklistItemData> _result = new ArrayList<checklistItemData>(_cursor.getCount());
            // Rows are copied one by one into new objects, with no ORDER BY, so their order is not
            // fixed.
            while(_cursor.moveToNext()) {
                final checklistItemData _item;
                _item = new checklistItemData();
                _item.setChecklistItemid(_cursor.getInt(_cursorIndexOfChecklistItemid));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
                _item.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
                _item.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
                _item.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                // Same NULL, 0 and non-zero handling for the two Boolean columns as in the other
                // read methods.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _item.setAttachrequired(_tmp_1);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsrequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsrequired);
                }
                final Boolean _tmp_3;
                if (_tmp_2 == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmp_2 != 0;
                }
                _item.setIsrequired(_tmp_3);
                _item.setShortname(_cursor.getString(_cursorIndexOfShortname));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
                _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _item.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
                _item.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
                _item.setReason(_cursor.getString(_cursorIndexOfReason));
                _item.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
                _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
                _item.setOffline(_cursor.getInt(_cursorIndexOfOffline));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the number of rows in the table; Count(*) yields exactly one row even for an empty
     * table, so the result there is 0.
     */
    @Override
    public int getAllCount() {
        final String _sql = "select Count(*) from checklistItem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // The else branch returns 0 if the cursor unexpectedly has no row, instead of reading
            // from an empty cursor.
            if(_cursor.moveToFirst()) {
                // Column 0 is the single Count(*) value; it is read as an int.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when reading
            // the count throws.
            _cursor.close();
            _statement.release();
        }
    }
}
