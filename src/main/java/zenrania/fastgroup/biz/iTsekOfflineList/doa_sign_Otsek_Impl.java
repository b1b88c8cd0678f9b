/*
 * Room data access for the sign_Otsek table: one insert-or-replace adapter, three reusable DELETE
 * statements and a single-column lookup, all run against the RoomDatabase given to the
 * constructor. Each write runs in its own transaction. That transaction is marked successful only
 * after the statement returns, so an exception ends it without committing. Each shared delete
 * statement is acquired before use and released in finally, which lets Room reuse one compiled
 * statement across calls.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class doa_sign_Otsek_Impl implements doa_sign_Otsek {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfsign_Otsek;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSign;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  public doa_sign_Otsek_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfsign_Otsek = new EntityInsertionAdapter<sign_Otsek>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a sign_Otsek_id of 0 into NULL, so SQLite assigns a fresh row id. A
        // non-zero id replaces the row that already holds that key.
        return "INSERT OR REPLACE INTO `sign_Otsek`(`sign_Otsek_id`,`id`,`sign`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, sign_Otsek value) {
        stmt.bindLong(1, value.getSign_Otsek_id());
        stmt.bindLong(2, value.getId());
        // A null sign is stored as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.getSign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSign());
        }
      }
    };
    // deleteSign and deleteId each remove every row whose id column equals the argument, each
    // through its own statement object.
    this.__preparedStmtOfDeleteSign = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sign_Otsek where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sign_Otsek";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sign_Otsek WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long addsign_Otsek(sign_Otsek sign_Otsek) {
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the inserted or replacing row, and commits only after the
      // adapter returns.
      long _result = __insertionAdapterOfsign_Otsek.insertAndReturnId(sign_Otsek);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSign(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSign.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The result is the number of rows removed, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSign.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every row goes, and the result is how many were removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteId(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  @Override
  public String getsign(final int id) {
    final String _sql = "select sign from sign_Otsek where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read. With no match the result is null, and a stored NULL
      // sign also comes back as null, so callers cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
