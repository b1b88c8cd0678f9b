/*
 * Stores and reads rows of the checklist_attachment_browse table through the Room database handle
 * passed to the constructor. The constructor builds one insertion adapter and four reusable write
 * statements. Each write method acquires its statement, binds its argument, runs it inside a
 * transaction and releases it in finally. Each read method acquires a pooled RoomSQLiteQuery, runs
 * it and maps cursor rows into checklist_attachment_browseData objects, turning the integer camera
 * column back into a nullable Boolean. The methods share only the database handle and these
 * statement holders.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class doa_checklist_attachment_browseData_Impl implements doa_checklist_attachment_browseData {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds an entity's seven fields in column order. Only
   * addchecklist_attachment_browseData uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfchecklist_attachment_browseData;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement that acquire hands out and release
   * returns, so repeated calls reuse it instead of recompiling the SQL. Callers therefore release
   * it in finally, after the transaction has ended.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBrowse;

  private final SharedSQLiteStatement __preparedStmtOfUPDATE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;

  public doa_checklist_attachment_browseData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfchecklist_attachment_browseData = new EntityInsertionAdapter<checklist_attachment_browseData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so the row gets no explicit key from a
        // fresh entity. With an INTEGER PRIMARY KEY column, SQLite then assigns one, for example
        // the next rowid. OR ABORT makes a key conflict raise an error instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `checklist_attachment_browse`(`checklist_attachment_browseid`,`img`,`path`,`extensionname`,`name`,`checklistransactionId`,`camera`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, checklist_attachment_browseData value) {
        // A non-zero id is written as given. An id of 5 inserts with key 5, or aborts if key 5
        // already exists.
        stmt.bindLong(1, value.getChecklist_attachment_browseid());
        // bindString does not accept null, so every nullable text field takes this null check and
        // is bound with bindNull when it is empty of a value.
        if (value.getImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImg());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getExtensionname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtensionname());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getChecklistransactionId());

        // The Boolean camera flag is stored as an integer: true becomes 1, false becomes 0, and
        // null stays null so the column holds NULL rather than a default.
        final Integer _tmp;
        _tmp = value.getCamera() == null ? null : (value.getCamera() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    // Deletes every row of the table, with no condition.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checklist_attachment_browse";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBrowse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the single row whose key equals the bound id, if any.
        final String _query = "DELETE FROM checklist_attachment_browse WHERE checklist_attachment_browseid =?";
        return _query;
      }
    };
    this.__preparedStmtOfUPDATE = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE checklist_attachment_browse SET path =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checklist_attachment_browse  WHERE checklist_attachment_browseid =?";
        return _query;
      }
    };
  }

  @Override
  public long addchecklist_attachment_browseData(checklist_attachment_browseData browseData) {
    // The transaction starts before the insert so the finally block always has a matching
    // endTransaction to close it, whether the insert succeeds or throws.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfchecklist_attachment_browseData.insertAndReturnId(browseData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it is never returned to the holder while still in use.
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
  public int deleteBrowse(int checklistattachmentbrowseId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBrowse.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int argument is widened to long for binding. Any int value fits, so no range check is
      // needed.
      _stmt.bindLong(_argIndex, checklistattachmentbrowseId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBrowse.release(_stmt);
    }
  }

  @Override
  public int UPDATE(String name) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATE.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUPDATE.release(_stmt);
    }
  }

  @Override
  public int deleteUploaded(int checklist_attachment_browseid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploaded.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, checklist_attachment_browseid);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploaded.release(_stmt);
    }
  }

  @Override
  public List<checklist_attachment_browseData> getall() {
    final String _sql = "select * from checklist_attachment_browse";
    // The query has no placeholders, so it is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop. getColumnIndexOrThrow raises
      // IllegalArgumentException if the table lacks any of these columns, so schema drift fails
      // before any row is mapped.
      final int _cursorIndexOfChecklistAttachmentBrowseid = _cursor.getColumnIndexOrThrow("checklist_attachment_browseid");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfExtensionname = _cursor.getColumnIndexOrThrow("extensionname");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      // Sizing the list with getCount avoids regrowth while rows are added.
      final List<checklist_attachment_browseData> _result = new ArrayList<checklist_attachment_browseData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final checklist_attachment_browseData _item;
        _item = new checklist_attachment_browseData();
        final int _tmpChecklist_attachment_browseid;
        _tmpChecklist_attachment_browseid = _cursor.getInt(_cursorIndexOfChecklistAttachmentBrowseid);
        _item.setChecklist_attachment_browseid(_tmpChecklist_attachment_browseid);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpExtensionname;
        _tmpExtensionname = _cursor.getString(_cursorIndexOfExtensionname);
        _item.setExtensionname(_tmpExtensionname);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpChecklistransactionId;
        _tmpChecklistransactionId = _cursor.getInt(_cursorIndexOfChecklistransactionId);
        _item.setChecklistransactionId(_tmpChecklistransactionId);
        final Boolean _tmpCamera;
        final Integer _tmp;
        // The column is checked with isNull before getInt so that a NULL camera value maps to a
        // null Boolean rather than being read as a number. Any non-zero integer maps to true: a
        // stored 1 gives true, 0 gives false and 2 also gives true.
        if (_cursor.isNull(_cursorIndexOfCamera)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCamera);
        }
        if (_tmp == null) {
          _tmpCamera = null;
        } else {
          _tmpCamera = _tmp != 0;
        }
        _item.setCamera(_tmpCamera);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<checklist_attachment_browseData> getallcamera(Boolean isCameraSelected) {
    final String _sql = "select * from checklist_attachment_browse WHERE camera =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // The Boolean is converted with the same rule used on insert, so the comparison matches stored
    // values: true becomes 1, false becomes 0 and null is bound as NULL.
    _tmp = isCameraSelected == null ? null : (isCameraSelected ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChecklistAttachmentBrowseid = _cursor.getColumnIndexOrThrow("checklist_attachment_browseid");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfExtensionname = _cursor.getColumnIndexOrThrow("extensionname");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final List<checklist_attachment_browseData> _result = new ArrayList<checklist_attachment_browseData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final checklist_attachment_browseData _item;
        _item = new checklist_attachment_browseData();
        final int _tmpChecklist_attachment_browseid;
        _tmpChecklist_attachment_browseid = _cursor.getInt(_cursorIndexOfChecklistAttachmentBrowseid);
        _item.setChecklist_attachment_browseid(_tmpChecklist_attachment_browseid);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpExtensionname;
        _tmpExtensionname = _cursor.getString(_cursorIndexOfExtensionname);
        _item.setExtensionname(_tmpExtensionname);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpChecklistransactionId;
        _tmpChecklistransactionId = _cursor.getInt(_cursorIndexOfChecklistransactionId);
        _item.setChecklistransactionId(_tmpChecklistransactionId);
        final Boolean _tmpCamera;
        // This temporary is named _tmp_1 because _tmp already holds the bound query argument in
        // this method.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCamera)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCamera);
        }
        if (_tmp_1 == null) {
          _tmpCamera = null;
        } else {
          _tmpCamera = _tmp_1 != 0;
        }
        _item.setCamera(_tmpCamera);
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
    final String _sql = "select Count(*) from checklist_attachment_browse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields one row, so moveToFirst succeeds and an empty table reads as 0. The
      // else branch only covers a cursor that yields no row at all.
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
  public checklist_attachment_browseData Uploading(int id) {
    final String _sql = "select * from checklist_attachment_browse WHERE checklist_attachment_browseid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChecklistAttachmentBrowseid = _cursor.getColumnIndexOrThrow("checklist_attachment_browseid");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfExtensionname = _cursor.getColumnIndexOrThrow("extensionname");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfChecklistransactionId = _cursor.getColumnIndexOrThrow("checklistransactionId");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final checklist_attachment_browseData _result;
      // Only the first row is read. Because the lookup is by key, at most one row can match, so no
      // later rows are skipped.
      if(_cursor.moveToFirst()) {
        _result = new checklist_attachment_browseData();
        final int _tmpChecklist_attachment_browseid;
        _tmpChecklist_attachment_browseid = _cursor.getInt(_cursorIndexOfChecklistAttachmentBrowseid);
        _result.setChecklist_attachment_browseid(_tmpChecklist_attachment_browseid);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _result.setImg(_tmpImg);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final String _tmpExtensionname;
        _tmpExtensionname = _cursor.getString(_cursorIndexOfExtensionname);
        _result.setExtensionname(_tmpExtensionname);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpChecklistransactionId;
        _tmpChecklistransactionId = _cursor.getInt(_cursorIndexOfChecklistransactionId);
        _result.setChecklistransactionId(_tmpChecklistransactionId);
        final Boolean _tmpCamera;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCamera)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCamera);
        }
        if (_tmp == null) {
          _tmpCamera = null;
        } else {
          _tmpCamera = _tmp != 0;
        }
        _result.setCamera(_tmpCamera);
      } else {
        // A missing key is reported as null rather than as an exception, so callers must check the
        // result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the row was found, missing, or
      // mapping failed.
      _cursor.close();
      _statement.release();
    }
  }
}
