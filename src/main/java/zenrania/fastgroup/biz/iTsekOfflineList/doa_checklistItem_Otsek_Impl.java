/*
 * Keeps a table of checklistItem_Otsek rows in a Room-managed SQLite database and implements the
 * doa_checklistItem_Otsek interface. The constructor builds one insertion adapter and five
 * reusable write statements, all tied to the shared __db. Each write method acquires its
 * statement, binds its arguments, runs it inside a transaction and releases it. Each read method
 * acquires a pooled query, walks the resulting Cursor and copies its columns onto new
 * checklistItem_Otsek objects through their setters. The three UPDATE statements and the
 * single-row reads match on checklistransactionId, while deleteId and the list lookups by ID match
 * on the separate id column.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppression covers the raw EntityInsertionAdapter field type and deprecated Room calls made
 * by the methods below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class doa_checklistItem_Otsek_Impl implements doa_checklistItem_Otsek {
  // Every statement, query and transaction in this class runs against this one database instance,
  // which the constructor receives and never replaces.
  private final RoomDatabase __db;

  // Holds the INSERT statement and its binder; it is declared raw, and addchecklistItem_Otsek is
  // the only method that uses it.
  private final EntityInsertionAdapter __insertionAdapterOfchecklistItem_Otsek;

  // A reusable DELETE with no WHERE clause. Like every SharedSQLiteStatement field here, callers
  // must pair each acquire with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A reusable UPDATE of checklistvalue keyed on checklistransactionId. UPDATEvalue binds it with
  // the value first and the key second.
  private final SharedSQLiteStatement __preparedStmtOfUPDATEvalue;

  // A reusable UPDATE of reason keyed on checklistransactionId. It has the same argument order as
  // the checklistvalue update.
  private final SharedSQLiteStatement __preparedStmtOfUPDATEreason;

  // A reusable UPDATE of the uploaded column keyed on checklistransactionId. It is used by
  // UpdateUploaded.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploaded;

  // A reusable DELETE keyed on the id column. It does not use the checklistItem_Otsek_id column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  // Only builds the statement holders and their SQL text. No query runs against the database while
  // the constructor executes.
  public doa_checklistItem_Otsek_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfchecklistItem_Otsek = new EntityInsertionAdapter<checklistItem_Otsek>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind order: position 1 is checklistItem_Otsek_id and position
        // 18 is uploaded, so bind() must use the same indexes. nullif(?, 0) stores NULL instead of
        // 0 in the first column. OR ABORT makes a constraint violation throw instead of silently
        // skipping the row.
        return "INSERT OR ABORT INTO `checklistItem_Otsek`(`checklistItem_Otsek_id`,`id`,`checklistransactionId`,`checklistindicatorId`,`indicatorId`,`checklistalias`,`status`,`attachrequired`,`isrequired`,`shortname`,`description`,`valuedatatype`,`remarks`,`sortnumber`,`checklistvalue`,`reason`,`categoryDesc`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one object into the 18 placeholders. Object-typed getters are null-checked so a
      // missing value becomes SQL NULL instead of throwing.
      @Override
      public void bind(SupportSQLiteStatement stmt, checklistItem_Otsek value) {
        // Binds the value as is. For example, an id of 0 reaches nullif and is stored as NULL,
        // while an id of 12 is stored as 12.
        stmt.bindLong(1, value.getChecklistItem_Otsek_id());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getChecklistransactionId());
        stmt.bindLong(4, value.getChecklistindicatorId());
        stmt.bindLong(5, value.getIndicatorId());
        // bindString cannot take null, so every nullable text field goes through this bindNull
        // branch. The same pattern repeats for status, shortname, description, valuedatatype,
        // remarks, checklistvalue, reason and categoryDesc.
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
        final Integer _tmp;
        // Maps the nullable Boolean to SQLite's integer form: null becomes NULL, true becomes 1
        // and false becomes 0. The read methods reverse this mapping.
        _tmp = value.getAttachrequired() == null ? null : (value.getAttachrequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        // Uses the same three-way Boolean mapping as attachrequired. It writes to placeholder 9
        // (isrequired).
        _tmp_1 = value.getIsrequired() == null ? null : (value.getIsrequired() ? 1 : 0);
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
        // Sortnumber is bound directly with bindLong, with no null branch, unlike the text columns
        // around it.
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
        // Uploaded fills the last placeholder, 18. It is the same flag that UpdateUploaded and
        // GetUploaded later change and read by checklistransactionId.
        stmt.bindLong(18, value.getUploaded());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table.
        String _query = "DELETE FROM checklistItem_Otsek";
        return _query;
      }
    };
    this.__preparedStmtOfUPDATEvalue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the given checklistransactionId receives the same checklistvalue, not
        // just the first match.
        String _query = "UPDATE checklistItem_Otsek SET checklistvalue =? WHERE checklistransactionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUPDATEreason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the checklistvalue update, this writes the reason to every row whose
        // checklistransactionId matches.
        String _query = "UPDATE checklistItem_Otsek SET reason =? WHERE checklistransactionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the uploaded flag for all rows of one checklistransactionId at once.
        String _query = "UPDATE checklistItem_Otsek SET uploaded =? WHERE checklistransactionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on id, so rows are removed by that column and not by the checklistItem_Otsek_id
        // primary column that the insert fills.
        String _query = "DELETE FROM checklistItem_Otsek WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts one item and returns the row id SQLite assigns to the new row.
  @Override
  public long addchecklistItem_Otsek(final checklistItem_Otsek checklistitem) {
    // The insert runs inside its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    __db.beginTransaction();
    try {
      // Binds the item through bind() above. The returned long is the new row's rowid.
      long _result = __insertionAdapterOfchecklistItem_Otsek.insertAndReturnId(checklistitem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table and returns how many rows were removed; an already empty table returns 0.
  @Override
  public int deleteAll() {
    // Acquire comes before the transaction, and the finally block pairs it with release, so the
    // shared statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of affected rows. For example, a table of 5 rows
      // returns 5.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction so the statement is not returned for reuse while its
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Writes a checklistvalue to all rows of one checklistransactionId and returns how many rows
  // changed.
  @Override
  public int UPDATEvalue(String value, int checklistTransactionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEvalue.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 is the new value. A null value is written as SQL NULL, which clears the
      // column.
      int _argIndex = 1;
      if (value == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, value);
      }
      _argIndex = 2;
      // Placeholder 2 is the key; the int is widened to long for binding.
      _stmt.bindLong(_argIndex, checklistTransactionId);
      // The return value is the count of matched rows. For example, if 3 rows share transaction id
      // 40 it returns 3, and if none match it returns 0 with no error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUPDATEvalue.release(_stmt);
    }
  }

  // Same flow as UPDATEvalue, but it writes the reason column.
  @Override
  public int UPDATEreason(String reason, int checklistTransactionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEreason.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null reason is bound as NULL, so passing null erases any stored reason.
      if (reason == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, reason);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, checklistTransactionId);
      // Returns the number of rows carrying that checklistransactionId, or 0 when none exist.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUPDATEreason.release(_stmt);
    }
  }

  // Sets the uploaded column for one checklistransactionId and returns the affected-row count.
  @Override
  public int UpdateUploaded(int upload, int checklistTransactionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploaded.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The upload value is stored without any range check, so values other than 0 and 1 are kept
      // as given.
      _stmt.bindLong(_argIndex, upload);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, checklistTransactionId);
      // A return of 0 means no row had that transaction id and nothing was marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploaded.release(_stmt);
    }
  }

  // Deletes every row whose id column equals the argument and returns how many went.
  @Override
  public int deleteId(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The argument binds to the single placeholder in the WHERE id clause.
      _stmt.bindLong(_argIndex, id);
      // More than one row can share an id, in which case all of them are deleted and the count
      // reflects that.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  // Reads every row into a list in whatever order SQLite returns them, since the query has no
  // ORDER BY.
  @Override
  public List<checklistItem_Otsek> getall() {
    final String _sql = "select * from checklistItem_Otsek";
    // Acquires a pooled query object sized for zero arguments. The finally block releases it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read opens no transaction of its own, unlike the write methods above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfChecklistItemOtsekId = _cursor.getColumnIndexOrThrow("checklistItem_Otsek_id");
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
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<checklistItem_Otsek> _result = new ArrayList<checklistItem_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final checklistItem_Otsek _item;
        _item = new checklistItem_Otsek();
        _item.setChecklistItem_Otsek_id(_cursor.getInt(_cursorIndexOfChecklistItemOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
        _item.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
        _item.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
        // getString returns null for a NULL column, which passes straight to the setter.
        _item.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final Integer _tmp;
        // The isNull check keeps NULL distinct from 0. getInt alone would lose that difference,
        // and the Boolean field needs a null case.
        if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
        }
        // Any nonzero value counts as true. For example, a stored 2 reads back as true, 0 as false
        // and NULL as null.
        _item.setAttachrequired(_tmp == null ? null : _tmp != 0);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsrequired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsrequired);
        }
        // Uses the same NULL/zero/nonzero decoding as attachrequired, applied to isrequired.
        _item.setIsrequired(_tmp_1 == null ? null : _tmp_1 != 0);
        _item.setShortname(_cursor.getString(_cursorIndexOfShortname));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _item.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
        _item.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
        _item.setReason(_cursor.getString(_cursorIndexOfReason));
        _item.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
        _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose id column equals ID, mapped the same way as getall.
  @Override
  public List<checklistItem_Otsek> getID(int ID) {
    // Filters on id, the same column deleteId uses, so the result can hold zero, one or several
    // rows.
    final String _sql = "select * from checklistItem_Otsek where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // ID is the only bound argument; the query was acquired with room for exactly one.
    _statement.bindLong(_argIndex, ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChecklistItemOtsekId = _cursor.getColumnIndexOrThrow("checklistItem_Otsek_id");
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
      // Returns an empty list when no row has that id.
      final List<checklistItem_Otsek> _result = new ArrayList<checklistItem_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final checklistItem_Otsek _item;
        _item = new checklistItem_Otsek();
        _item.setChecklistItem_Otsek_id(_cursor.getInt(_cursorIndexOfChecklistItemOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
        _item.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
        _item.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
        _item.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
        }
        // Decodes attachrequired from NULL, 0 or nonzero into null, false or true.
        _item.setAttachrequired(_tmp == null ? null : _tmp != 0);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsrequired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsrequired);
        }
        _item.setIsrequired(_tmp_1 == null ? null : _tmp_1 != 0);
        _item.setShortname(_cursor.getString(_cursorIndexOfShortname));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _item.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
        _item.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
        _item.setReason(_cursor.getString(_cursorIndexOfReason));
        _item.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
        _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
        _result.add(_item);
      }
      // Every matching row is in the list; the caller decides which one to use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose id column equals ID.
  @Override
  public int getcountID(int ID) {
    // COUNT(*) always yields exactly one row, even when nothing matches, so the result is read
    // from column 0 of the first row.
    final String _sql = "select Count(*) from checklistItem_Otsek where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The else branch is a fallback that yields 0 if the cursor has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A count of 0 means no row has that id.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given checklistransactionId, or null when there is none.
  @Override
  public checklistItem_Otsek selectCheckList(int checklistTransactionId) {
    // Several rows can match, but only the first is mapped. Without ORDER BY, which row comes
    // first is up to SQLite.
    final String _sql = "select * from checklistItem_Otsek  WHERE checklistransactionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistTransactionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChecklistItemOtsekId = _cursor.getColumnIndexOrThrow("checklistItem_Otsek_id");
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
      final checklistItem_Otsek _result;
      // moveToFirst is false on an empty result, which sends the method to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new checklistItem_Otsek();
        _result.setChecklistItem_Otsek_id(_cursor.getInt(_cursorIndexOfChecklistItemOtsekId));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
        _result.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
        _result.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
        _result.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
        }
        // Uses the same Boolean decoding as the list methods, so a stored 1 becomes true.
        _result.setAttachrequired(_tmp == null ? null : _tmp != 0);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsrequired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsrequired);
        }
        // Decodes isrequired the same way: NULL gives null, 0 gives false and any other number
        // gives true.
        _result.setIsrequired(_tmp_1 == null ? null : _tmp_1 != 0);
        _result.setShortname(_cursor.getString(_cursorIndexOfShortname));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
        _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _result.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
        _result.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
        _result.setReason(_cursor.getString(_cursorIndexOfReason));
        _result.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
        _result.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
      } else {
        // Callers must handle null, because a transaction id with no stored item returns no
        // object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the uploaded value of the first row with the given checklistransactionId.
  @Override
  public int GetUploaded(int checklistTransactionId) {
    // Only the uploaded column is selected, so the value is read from index 0 instead of by name.
    final String _sql = "Select uploaded  from checklistItem_Otsek WHERE checklistransactionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistTransactionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // When several rows share the transaction id, only the first row's uploaded value is
        // returned.
        _result = _cursor.getInt(0);
      } else {
        // A missing row also returns 0, so a caller cannot tell it apart from a row whose uploaded
        // is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same id-filtered SELECT as getID and maps it the same way, returning all rows with
  // that id.
  @Override
  public List<checklistItem_Otsek> getDataForAttachment(int ID) {
    // The SQL text matches getID, so both methods return the same rows for the same ID.
    final String _sql = "select * from checklistItem_Otsek where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChecklistItemOtsekId = _cursor.getColumnIndexOrThrow("checklistItem_Otsek_id");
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
      // Presized to the match count; no matches yields an empty list.
      final List<checklistItem_Otsek> _result = new ArrayList<checklistItem_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final checklistItem_Otsek _item;
        _item = new checklistItem_Otsek();
        _item.setChecklistItem_Otsek_id(_cursor.getInt(_cursorIndexOfChecklistItemOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setChecklistransactionId(_cursor.getInt(_cursorIndexOfChecklistransactionId));
        _item.setChecklistindicatorId(_cursor.getInt(_cursorIndexOfChecklistindicatorId));
        _item.setIndicatorId(_cursor.getInt(_cursorIndexOfIndicatorId));
        _item.setChecklistalias(_cursor.getString(_cursorIndexOfChecklistalias));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAttachrequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAttachrequired);
        }
        // A NULL attachrequired stays null in the object rather than becoming false.
        _item.setAttachrequired(_tmp == null ? null : _tmp != 0);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsrequired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsrequired);
        }
        // Uses the same NULL-aware decoding for isrequired as in the other read methods.
        _item.setIsrequired(_tmp_1 == null ? null : _tmp_1 != 0);
        _item.setShortname(_cursor.getString(_cursorIndexOfShortname));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setValuedatatype(_cursor.getString(_cursorIndexOfValuedatatype));
        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _item.setSortnumber(_cursor.getInt(_cursorIndexOfSortnumber));
        _item.setChecklistvalue(_cursor.getString(_cursorIndexOfChecklistvalue));
        _item.setReason(_cursor.getString(_cursorIndexOfReason));
        _item.setCategoryDesc(_cursor.getString(_cursorIndexOfCategoryDesc));
        _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded));
        _result.add(_item);
      }
      // The list holds one object per matching row, in the order the cursor returned them.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }
}
