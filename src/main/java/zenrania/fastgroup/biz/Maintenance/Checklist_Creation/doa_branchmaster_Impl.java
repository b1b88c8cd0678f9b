/*
 * Stores and reads branch rows in the `branchmaster` SQLite table through Room. The constructor
 * builds one insertion adapter and six reusable statements. Each write method acquires its
 * statement, binds the branch code where there is one, runs it inside a database transaction and
 * then releases it. The update methods set the `selected` column to 1 or 0, either for one branch
 * code or for every row. The reads return all rows, only rows with `selected = 1`, row counts, or
 * the first row for a branch code, and each closes its cursor and releases its query in `finally`.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class doa_branchmaster_Impl implements doa_branchmaster {
  // Every method in the class shares this database for its transactions, statements and queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfbranchmaster_Data;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelected;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnSelected;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSelected;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnSelected;

  private final SharedSQLiteStatement __preparedStmtOfDeletebranchselected;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllbranchselected;

  public doa_branchmaster_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfbranchmaster_Data = new EntityInsertionAdapter<branchmaster_Data>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores an id of 0 as NULL rather than 0: an id of 0 binds NULL, while an
        // id of 7 stays 7. `OR ABORT` makes a constraint conflict fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `branchmaster`(`branchmasterId`,`branname`,`brancode`,`selected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, branchmaster_Data value) {
        // Bind positions follow the column list in the query: 1 id, 2 name, 3 code, 4 selected. A
        // null name or code is written as SQL NULL.
        stmt.bindLong(1, value.getBranchmasterId());
        if (value.getBranname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBranname());
        }
        if (value.getBrancode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrancode());
        }
        stmt.bindLong(4, value.getSelected());
      }
    };
    // Each shared statement compiles its SQL when first acquired and is reused after release, so
    // every `acquire` needs a matching `release`, which the `finally` blocks provide.
    this.__preparedStmtOfUpdateSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE branchmaster set selected = 1 WHERE brancode =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE branchmaster set selected = 0 WHERE brancode =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE branchmaster set selected = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllUnSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE branchmaster set selected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeletebranchselected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM branchmaster WHERE brancode =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllbranchselected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM branchmaster";
        return _query;
      }
    };
  }

  @Override
  public long addbranchselected(branchmaster_Data branch) {
    // The id from `insertAndReturnId` is kept only if `setTransactionSuccessful` is reached. If
    // the insert throws, for example on an aborted conflict, `endTransaction` rolls back and the
    // exception propagates to the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfbranchmaster_Data.insertAndReturnId(branch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int UpdateSelected(String brncd) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelected.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // SQL `brancode = NULL` never matches, so a null code updates no rows and the method returns
      // 0.
      if (brncd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, brncd);
      }
      // Returns how many rows changed; for example, if two rows share the code, the result is 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is ended before the statement goes back for reuse, on both success and
      // failure.
      __db.endTransaction();
      __preparedStmtOfUpdateSelected.release(_stmt);
    }
  }

  @Override
  public int UpdateUnSelected(String brncd) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnSelected.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (brncd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, brncd);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnSelected.release(_stmt);
    }
  }

  @Override
  public int UpdateAllSelected() {
    // The statement has no WHERE clause, so every row gets `selected = 1` and the result is the
    // table's row count.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSelected.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllSelected.release(_stmt);
    }
  }

  @Override
  public int UpdateAllUnSelected() {
    // Clears the flag on every row; an empty table returns 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUnSelected.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllUnSelected.release(_stmt);
    }
  }

  @Override
  public int deletebranchselected(String brncd) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebranchselected.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As with the updates, a null code matches nothing, so nothing is deleted.
      if (brncd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, brncd);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletebranchselected.release(_stmt);
    }
  }

  @Override
  public int deleteAllbranchselected() {
    // Empties the whole table and returns the number of rows removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllbranchselected.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllbranchselected.release(_stmt);
    }
  }

  @Override
  public List<branchmaster_Data> getallbranch() {
    final String _sql = "select * from branchmaster";
    // The query is taken from a pool with zero bind arguments and handed back in `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // `getColumnIndexOrThrow` throws if `select *` lacks one of these columns, so renaming a
      // column breaks this read.
      final int _cursorIndexOfBranchmasterId = _cursor.getColumnIndexOrThrow("branchmasterId");
      final int _cursorIndexOfBranname = _cursor.getColumnIndexOrThrow("branname");
      final int _cursorIndexOfBrancode = _cursor.getColumnIndexOrThrow("brancode");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<branchmaster_Data> _result = new ArrayList<branchmaster_Data>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final branchmaster_Data _item;
        _item = new branchmaster_Data();
        final int _tmpBranchmasterId;
        // Each row becomes a new object filled through its setters. A NULL name or code comes back
        // as null, because `getString` returns null for NULL.
        _tmpBranchmasterId = _cursor.getInt(_cursorIndexOfBranchmasterId);
        _item.setBranchmasterId(_tmpBranchmasterId);
        final String _tmpBranname;
        _tmpBranname = _cursor.getString(_cursorIndexOfBranname);
        _item.setBranname(_tmpBranname);
        final String _tmpBrancode;
        _tmpBrancode = _cursor.getString(_cursorIndexOfBrancode);
        _item.setBrancode(_tmpBrancode);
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
  public List<branchmaster_Data> getallbranchselected() {
    // Only rows whose `selected` equals exactly 1 are returned; a row inserted with any other
    // value, such as 2, is left out.
    final String _sql = "select * from branchmaster WHERE selected =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBranchmasterId = _cursor.getColumnIndexOrThrow("branchmasterId");
      final int _cursorIndexOfBranname = _cursor.getColumnIndexOrThrow("branname");
      final int _cursorIndexOfBrancode = _cursor.getColumnIndexOrThrow("brancode");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final List<branchmaster_Data> _result = new ArrayList<branchmaster_Data>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final branchmaster_Data _item;
        _item = new branchmaster_Data();
        final int _tmpBranchmasterId;
        _tmpBranchmasterId = _cursor.getInt(_cursorIndexOfBranchmasterId);
        _item.setBranchmasterId(_tmpBranchmasterId);
        final String _tmpBranname;
        _tmpBranname = _cursor.getString(_cursorIndexOfBranname);
        _item.setBranname(_tmpBranname);
        final String _tmpBrancode;
        _tmpBrancode = _cursor.getString(_cursorIndexOfBrancode);
        _item.setBrancode(_tmpBrancode);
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
  public int getAllCountbranch() {
    final String _sql = "select Count(*) from branchmaster";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // `Count(*)` always yields one row, so the first branch is the normal path and 0 is only a
      // fallback.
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

  @Override
  public int getAllCountbranchselected() {
    // Counts only rows with `selected = 1`, the same filter as `getallbranchselected`.
    final String _sql = "select Count(*) from branchmaster WHERE selected = 1";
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

  @Override
  public branchmaster_Data getBrnData(String brncd) {
    final String _sql = "select * from branchmaster WHERE brancode =?";
    // One bind argument is reserved for the branch code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brncd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brncd);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBranchmasterId = _cursor.getColumnIndexOrThrow("branchmasterId");
      final int _cursorIndexOfBranname = _cursor.getColumnIndexOrThrow("branname");
      final int _cursorIndexOfBrancode = _cursor.getColumnIndexOrThrow("brancode");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final branchmaster_Data _result;
      // Only the first matching row is read; without ORDER BY, which row comes first is not
      // defined when several share a code. If there is no match, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new branchmaster_Data();
        final int _tmpBranchmasterId;
        _tmpBranchmasterId = _cursor.getInt(_cursorIndexOfBranchmasterId);
        _result.setBranchmasterId(_tmpBranchmasterId);
        final String _tmpBranname;
        _tmpBranname = _cursor.getString(_cursorIndexOfBranname);
        _result.setBranname(_tmpBranname);
        final String _tmpBrancode;
        _tmpBrancode = _cursor.getString(_cursorIndexOfBrancode);
        _result.setBrancode(_tmpBrancode);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountbranchselected(String brncd) {
    // Returns 0 for an unknown code and also for a null code, since `= NULL` matches nothing.
    final String _sql = "select Count(*) from branchmaster WHERE brancode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brncd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brncd);
    }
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
