/*
 * Implements doa_MenuData with Room over the Menu table of the RoomDatabase it is given. Each
 * write runs inside a transaction that is marked successful only after its statement finishes, so
 * a thrown exception rolls it back. Each read acquires a pooled RoomSQLiteQuery, binds any
 * argument, walks the cursor, and releases both cursor and statement in finally. Rows map to
 * MenuData by column name through its setters.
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

@SuppressWarnings({"unchecked", "deprecation","all"})
public final class doa_MenuData_Impl implements doa_MenuData {

  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert.
  private final EntityInsertionAdapter __insertionAdapterOfMenuData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public doa_MenuData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuData = new EntityInsertionAdapter<MenuData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of a Menuid of 0, so an id left at 0 is never stored as
        // 0. OR ABORT makes a constraint violation abort this statement and surface as an
        // exception.
        return "INSERT OR ABORT INTO `Menu`(`Menuid`,`name`,`type`,`stage`,`icon`,`page`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuData value) {
        // Parameter positions follow the column list in the query: 1 is Menuid through 6 for page.
        stmt.bindLong(1, value.getMenuid());
        // Nulls need bindNull because the Android statement's bindString rejects a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getStage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStage());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getPage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPage());
        }
      }
    };
    // A reusable prepared statement; deleteAll acquires it and hands it back so one compiled
    // instance is shared when free.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Menu";
        return _query;
      }
    };
  }

  @Override
  public long addMenuData(MenuData menuData) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      // Returns the new row's rowid.
      long _result = __insertionAdapterOfMenuData.insertAndReturnId(menuData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back to the shared slot even when the delete fails. Returns the number of
    // rows removed, 0 on an empty table.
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
  public List<MenuData> getall() {
    final String _sql = "select * from Menu";
    // The second argument is the bind-argument count, 0 here; the pooled statement must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfMenuid = _cursor.getColumnIndexOrThrow("Menuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<MenuData> _result = new ArrayList<MenuData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuData _item;
        _item = new MenuData();
        final int _tmpMenuid;
        _tmpMenuid = _cursor.getInt(_cursorIndexOfMenuid);
        _item.setMenuid(_tmpMenuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpStage;
        _tmpStage = _cursor.getString(_cursorIndexOfStage);
        _item.setStage(_tmpStage);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final String _tmpPage;
        _tmpPage = _cursor.getString(_cursorIndexOfPage);
        _item.setPage(_tmpPage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int CountName(String name) {
    // Counts exact matches on name. Example: two rows named "Reports" give 2, which
    // Menu_Data_List's "== 1" checks treat as absent.
    final String _sql = "select Count(*) from Menu Where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and "name = NULL" is never true in SQL, so the count is then 0.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields one row; the else branch only guards an empty cursor.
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
  public List<MenuData> getNamesFromPage(String page) {
    // Returns whole rows, not just names, for every row whose page equals the argument, mapped the
    // same way as getall.
    final String _sql = "select * from Menu Where page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMenuid = _cursor.getColumnIndexOrThrow("Menuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final List<MenuData> _result = new ArrayList<MenuData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuData _item;
        _item = new MenuData();
        final int _tmpMenuid;
        _tmpMenuid = _cursor.getInt(_cursorIndexOfMenuid);
        _item.setMenuid(_tmpMenuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpStage;
        _tmpStage = _cursor.getString(_cursorIndexOfStage);
        _item.setStage(_tmpStage);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final String _tmpPage;
        _tmpPage = _cursor.getString(_cursorIndexOfPage);
        _item.setPage(_tmpPage);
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
    // Total number of rows in Menu; 0 for an empty table.
    final String _sql = "select Count(*) from Menu";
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
