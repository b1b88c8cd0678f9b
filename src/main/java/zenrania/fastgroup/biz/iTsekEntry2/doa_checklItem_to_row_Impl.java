/*
 * Stages checklist rows in the checklistItem_to_row table and reports which ones were edited. Each
 * row keeps a current value and reason next to the _original copies taken when it was staged. The
 * update methods change only the current columns, so getchange can compare the two pairs to find
 * edits. Every write runs inside its own transaction on __db. The SQL statements are built once in
 * the constructor, then acquired and released on each call.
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

public final class doa_checklItem_to_row_Impl implements doa_checklItem_to_row {
  /**
   * Database that owns every statement below; it supplies the transactions and runs the queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds all six columns of one entity per insert; with INSERT OR REPLACE, an entity whose key
   * already exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfchecklistItem_to_row;

  /**
   * Each shared statement is compiled once and handed out by acquire(); every method that acquires
   * one releases it in a finally block so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUPDATEchecklistItem;

  private final SharedSQLiteStatement __preparedStmtOfUPDATEReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public doa_checklItem_to_row_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfchecklistItem_to_row = new EntityInsertionAdapter<checklistItem_to_row>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid; an entity
        // with id 0 is appended, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `checklistItem_to_row`(`checklistItem_to_rowid`,`checklistransactionId`,`checklistvalue`,`checklistvalue_original`,`reason`,`reason_original`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, checklistItem_to_row value) {
        stmt.bindLong(1, value.getChecklistItem_to_rowid());
        stmt.bindLong(2, value.getChecklistransactionId());
        // Null strings are bound as SQL NULL. The indexes 3 to 6 must follow the column order in
        // the INSERT text above.
        if (value.getChecklistvalue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistvalue());
        }
        if (value.getChecklistvalue_original() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChecklistvalue_original());
        }
        if (value.getReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReason());
        }
        if (value.getReason_original() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReason_original());
        }
      }
    };
    this.__preparedStmtOfUPDATEchecklistItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by transaction id, not by primary key, so every staged row with that id changes.
        // The _original column is left alone, which lets getchange detect the edit.
        final String _query = "UPDATE checklistItem_to_row SET checklistvalue =? WHERE checklistransactionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUPDATEReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE checklistItem_to_row SET reason =? WHERE checklistransactionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checklistItem_to_row";
        return _query;
      }
    };
  }

  @Override
  public long addchecklistItem(final checklistItem_to_row mychecklistItem_to_row) {
    // setTransactionSuccessful() must run before endTransaction() for the insert to commit; if the
    // insert throws, that step is skipped and the transaction rolls back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row, which for a 0 id is the newly assigned
      // one.
      long _result = __insertionAdapterOfchecklistItem_to_row.insertAndReturnId(mychecklistItem_to_row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int UPDATEchecklistItem(final int checklistransactionId, final String checklistvalue) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEchecklistItem.acquire();
    __db.beginTransaction();
    try {
      // Placeholders are numbered in SQL text order: ?1 is the SET value and ?2 is the WHERE
      // transaction id.
      int _argIndex = 1;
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
      // Release comes after endTransaction in the same finally block, so the statement returns to
      // the pool even when binding or execution throws.
      __preparedStmtOfUPDATEchecklistItem.release(_stmt);
    }
  }

  @Override
  public int UPDATEReason(final int checklistransactionId, final String reason) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEReason.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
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
      __preparedStmtOfUPDATEReason.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    // Clears the whole staging table inside a transaction and returns the number of rows deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<checklistItem_to_row> getall() {
    final String _sql = "select * from checklistItem_to_row";
    // The second argument is the bind-argument count, 0 here because the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; getColumnIndexOrThrow fails
      // fast if the table lacks a column.
      final int _cursorIndexOfChecklistItemToRowid = _cursor.getColumnIndexOrThrow("checklistItem_to_rowid");
      final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
      final int _cursorIndexOfChecklistvalue = _cursor.getColumnIndexOrThrow("checklistvalue");
      final int _cursorIndexOfChecklistvalueOriginal = _cursor.getColumnIndexOrThrow("checklistvalue_original");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfReasonOriginal = _cursor.getColumnIndexOrThrow("reason_original");
      // The list is presized to the cursor's row count, so an empty table yields an empty list
      // rather than null.
      final List<checklistItem_to_row> _result = new ArrayList<checklistItem_to_row>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final checklistItem_to_row _item;
        _item = new checklistItem_to_row();
        final int _tmpChecklistItem_to_rowid;
        _tmpChecklistItem_to_rowid = _cursor.getInt(_cursorIndexOfChecklistItemToRowid);
        _item.setChecklistItem_to_rowid(_tmpChecklistItem_to_rowid);
        final int _tmpChecklistransactionId;
        _tmpChecklistransactionId = _cursor.getInt(_cursorIndexOfChecklistransactionId);
        _item.setChecklistransactionId(_tmpChecklistransactionId);
        final String _tmpChecklistvalue;
        // getString returns null for a NULL column, so nullable text survives the round trip
        // unchanged.
        _tmpChecklistvalue = _cursor.getString(_cursorIndexOfChecklistvalue);
        _item.setChecklistvalue(_tmpChecklistvalue);
        final String _tmpChecklistvalue_original;
        _tmpChecklistvalue_original = _cursor.getString(_cursorIndexOfChecklistvalueOriginal);
        _item.setChecklistvalue_original(_tmpChecklistvalue_original);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpReason_original;
        _tmpReason_original = _cursor.getString(_cursorIndexOfReasonOriginal);
        _item.setReason_original(_tmpReason_original);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<checklistItem_to_row> getchange() {
    // IS NOT compares with NULL handled as a value: original 'Yes' with value 'No' is selected,
    // and NULL with 'No' is selected. NULL with NULL is not selected. A row is returned if either
    // its value pair or its reason pair differs.
    final String _sql = "select * from checklistItem_to_row WHERE checklistvalue_original IS NOT checklistvalue OR reason_original IS NOT reason";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChecklistItemToRowid = _cursor.getColumnIndexOrThrow("checklistItem_to_rowid");
      final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
      final int _cursorIndexOfChecklistvalue = _cursor.getColumnIndexOrThrow("checklistvalue");
      final int _cursorIndexOfChecklistvalueOriginal = _cursor.getColumnIndexOrThrow("checklistvalue_original");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfReasonOriginal = _cursor.getColumnIndexOrThrow("reason_original");
      final List<checklistItem_to_row> _result = new ArrayList<checklistItem_to_row>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final checklistItem_to_row _item;
        _item = new checklistItem_to_row();
        final int _tmpChecklistItem_to_rowid;
        _tmpChecklistItem_to_rowid = _cursor.getInt(_cursorIndexOfChecklistItemToRowid);
        _item.setChecklistItem_to_rowid(_tmpChecklistItem_to_rowid);
        final int _tmpChecklistransactionId;
        _tmpChecklistransactionId = _cursor.getInt(_cursorIndexOfChecklistransactionId);
        _item.setChecklistransactionId(_tmpChecklistransactionId);
        final String _tmpChecklistvalue;
        _tmpChecklistvalue = _cursor.getString(_cursorIndexOfChecklistvalue);
        _item.setChecklistvalue(_tmpChecklistvalue);
        final String _tmpChecklistvalue_original;
        _tmpChecklistvalue_original = _cursor.getString(_cursorIndexOfChecklistvalueOriginal);
        _item.setChecklistvalue_original(_tmpChecklistvalue_original);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpReason_original;
        _tmpReason_original = _cursor.getString(_cursorIndexOfReasonOriginal);
        _item.setReason_original(_tmpReason_original);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
