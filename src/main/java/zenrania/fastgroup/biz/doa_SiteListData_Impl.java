/*
 * Reads and writes the SiteList table through a RoomDatabase, implementing doa_SiteListData.
 * Inserts go through an insertion adapter that maps SiteListData fields to the six columns by
 * position. The selection updates and the delete reuse shared prepared statements, each acquired
 * at the start of a call and released at the end. Each write runs in its own transaction that is
 * marked successful only after the statement returns, so an exception rolls it back. The three
 * list queries differ only in their WHERE and ORDER BY clauses, and each maps every cursor row
 * back into a new SiteListData; the count query reads a single value.
 */
package zenrania.fastgroup.biz;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class doa_SiteListData_Impl implements doa_SiteListData {
  // The database that every statement and query here runs against; all the adapters built in the
  // constructor share it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one SiteListData at a time; both insert methods use it.
  private final EntityInsertionAdapter<SiteListData> __insertionAdapterOfSiteListData;

  // Shared statements are prepared once and reused across calls, so each caller must acquire one
  // before use and release it after, which the methods below do in finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelect;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnSelect;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public doa_SiteListData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSiteListData = new EntityInsertionAdapter<SiteListData>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so an id of 0 is stored as NULL and any other id is
        // stored as given; with OR ABORT, a constraint violation stops the statement and throws
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `SiteList`(`SiteListid`,`SiteCode`,`SiteDescription`,`SiteAddress`,`isdefault`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SiteListData value) {
        // Placeholder positions follow the column list in createQuery: 1 id, 2 code, 3
        // description, 4 address, 5 isdefault, 6 selected; reordering either side without the
        // other shifts values into the wrong columns.
        stmt.bindLong(1, value.getSiteListid());
        // A null string is bound as SQL NULL explicitly rather than being passed to bindString.
        if (value.getSiteCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteCode());
        }
        if (value.getSiteDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiteDescription());
        }
        if (value.getSiteAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiteAddress());
        }
        stmt.bindLong(5, value.getIsdefault());
        stmt.bindLong(6, value.getSelected());
      }
    };
    this.__preparedStmtOfUpdateSelect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "UPDATE SiteList SET selected = 1 WHERE SiteCode =?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateUnSelect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is set to selected = 0.
        final String query = "UPDATE SiteList SET selected = 0";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM SiteList";
        return query;
      }
    };
  }

  @Override
  public long[] addSiteListData(final List<SiteListData> SiteListData) {
    // The whole list goes in under one transaction: if any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back the earlier rows too, so the list is stored entirely
    // or not at all.
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the input list; for an empty list the array
      // is empty.
      long[] _result = __insertionAdapterOfSiteListData.insertAndReturnIdsArray(SiteListData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long Addsites(final SiteListData SiteListData) {
    __db.beginTransaction();
    try {
      // Returns the new row id; if the insert throws, endTransaction rolls it back before the
      // exception reaches the caller.
      long _result = __insertionAdapterOfSiteListData.insertAndReturnId(SiteListData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int UpdateSelect(final String site_code) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelect.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null code binds NULL, and SiteCode = NULL is never true in SQL, so the update changes no
      // rows and returns 0.
      if (site_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, site_code);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before the statement is released, and both run on success and on
      // exception, so the shared statement goes back for reuse even after a failed update.
      __db.endTransaction();
      __preparedStmtOfUpdateSelect.release(_stmt);
    }
  }

  @Override
  public int UpdateUnSelect() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnSelect.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnSelect.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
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
  public List<SiteListData> getall() {
    final String _sql = "select * from SiteList WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
      // result, so a table lacking any of these six columns fails here before any row is read.
      final int _cursorIndexOfSiteListid = _cursor.getColumnIndexOrThrow("SiteListid");
      final int _cursorIndexOfSiteCode = _cursor.getColumnIndexOrThrow("SiteCode");
      final int _cursorIndexOfSiteDescription = _cursor.getColumnIndexOrThrow("SiteDescription");
      final int _cursorIndexOfSiteAddress = _cursor.getColumnIndexOrThrow("SiteAddress");
      final int _cursorIndexOfIsdefault = _cursor.getColumnIndexOrThrow("isdefault");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      // Sized from the row count so the list does not grow while it fills.
      final List<SiteListData> _result = new ArrayList<SiteListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SiteListData _item;
        _item = new SiteListData();
        final int _tmpSiteListid;
        // Each row builds a fresh SiteListData through its setters, reading integer columns with
        // getInt and text columns with getString.
        _tmpSiteListid = _cursor.getInt(_cursorIndexOfSiteListid);
        _item.setSiteListid(_tmpSiteListid);
        final String _tmpSiteCode;
        _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
        _item.setSiteCode(_tmpSiteCode);
        final String _tmpSiteDescription;
        _tmpSiteDescription = _cursor.getString(_cursorIndexOfSiteDescription);
        _item.setSiteDescription(_tmpSiteDescription);
        final String _tmpSiteAddress;
        _tmpSiteAddress = _cursor.getString(_cursorIndexOfSiteAddress);
        _item.setSiteAddress(_tmpSiteAddress);
        final int _tmpIsdefault;
        _tmpIsdefault = _cursor.getInt(_cursorIndexOfIsdefault);
        _item.setIsdefault(_tmpIsdefault);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released here, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SiteListData> getallData() {
    final String _sql = "select * from SiteList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSiteListid = _cursor.getColumnIndexOrThrow("SiteListid");
      final int _cursorIndexOfSiteCode = _cursor.getColumnIndexOrThrow("SiteCode");
      final int _cursorIndexOfSiteDescription = _cursor.getColumnIndexOrThrow("SiteDescription");
      final int _cursorIndexOfSiteAddress = _cursor.getColumnIndexOrThrow("SiteAddress");
      final int _cursorIndexOfIsdefault = _cursor.getColumnIndexOrThrow("isdefault");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final List<SiteListData> _result = new ArrayList<SiteListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SiteListData _item;
        _item = new SiteListData();
        final int _tmpSiteListid;
        _tmpSiteListid = _cursor.getInt(_cursorIndexOfSiteListid);
        _item.setSiteListid(_tmpSiteListid);
        final String _tmpSiteCode;
        _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
        _item.setSiteCode(_tmpSiteCode);
        final String _tmpSiteDescription;
        _tmpSiteDescription = _cursor.getString(_cursorIndexOfSiteDescription);
        _item.setSiteDescription(_tmpSiteDescription);
        final String _tmpSiteAddress;
        _tmpSiteAddress = _cursor.getString(_cursorIndexOfSiteAddress);
        _item.setSiteAddress(_tmpSiteAddress);
        final int _tmpIsdefault;
        _tmpIsdefault = _cursor.getInt(_cursorIndexOfIsdefault);
        _item.setIsdefault(_tmpIsdefault);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SiteListData> getallunselected() {
    // Rows with selected = 0, sorted ascending by SiteDescription; in SQLite, NULL descriptions
    // sort before any text.
    final String _sql = "select * from SiteList WHERE selected = 0 ORDER BY SiteDescription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSiteListid = _cursor.getColumnIndexOrThrow("SiteListid");
      final int _cursorIndexOfSiteCode = _cursor.getColumnIndexOrThrow("SiteCode");
      final int _cursorIndexOfSiteDescription = _cursor.getColumnIndexOrThrow("SiteDescription");
      final int _cursorIndexOfSiteAddress = _cursor.getColumnIndexOrThrow("SiteAddress");
      final int _cursorIndexOfIsdefault = _cursor.getColumnIndexOrThrow("isdefault");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final List<SiteListData> _result = new ArrayList<SiteListData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SiteListData _item;
        _item = new SiteListData();
        final int _tmpSiteListid;
        _tmpSiteListid = _cursor.getInt(_cursorIndexOfSiteListid);
        _item.setSiteListid(_tmpSiteListid);
        final String _tmpSiteCode;
        _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
        _item.setSiteCode(_tmpSiteCode);
        final String _tmpSiteDescription;
        _tmpSiteDescription = _cursor.getString(_cursorIndexOfSiteDescription);
        _item.setSiteDescription(_tmpSiteDescription);
        final String _tmpSiteAddress;
        _tmpSiteAddress = _cursor.getString(_cursorIndexOfSiteAddress);
        _item.setSiteAddress(_tmpSiteAddress);
        final int _tmpIsdefault;
        _tmpIsdefault = _cursor.getInt(_cursorIndexOfIsdefault);
        _item.setIsdefault(_tmpIsdefault);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllCount() {
    // Count(*) with no GROUP BY returns exactly one row even for an empty table, so the value read
    // is the count itself, and the else branch's 0 covers only a cursor with no rows.
    final String _sql = "select Count(*) from SiteList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
