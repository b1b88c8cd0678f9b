/*
 * Runs the attachment DAO's SQL against the Room database passed in at construction. The
 * constructor prepares one insert adapter and two reusable delete statements. The insert and both
 * deletes each run inside their own transaction, while the two reads run a single query and map
 * cursor rows back to checklist_attachmentData. Boolean flags are stored as 1, 0 or NULL and read
 * back as true, false or null, so an unset flag survives a round trip.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class doa_checklist_attachmentData_Impl implements doa_checklist_attachmentData {
  private final RoomDatabase __db;

  // Binds an entity's fields, in column order, into the insert statement defined in the
  // constructor.
  private final EntityInsertionAdapter __insertionAdapterOfchecklist_attachmentData;

  // Lent out by acquire and given back by release; each delete releases it in finally after its
  // transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteattachId;

  public doa_checklist_attachmentData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfchecklist_attachmentData = new EntityInsertionAdapter<checklist_attachmentData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0, the starting value of an unset int, as NULL rather than
        // 0, while an id of 5 is written as 5.
        return "INSERT OR ABORT INTO `checklist_attachment`(`checklist_attachmentid`,`attachId`,`img`,`isdelete`,`offline`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, checklist_attachmentData value) {
        // Binding indexes 1 to 5 follow the column order of the INSERT above, so changing one
        // requires changing the other.
        stmt.bindLong(1, value.getChecklist_attachmentid());
        stmt.bindLong(2, value.getAttachId());
        if (value.getImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImg());
        }

        final Integer _tmp;
        // Tri-state mapping: null becomes NULL, true becomes 1, false becomes 0; offline below
        // follows the same rule.
        _tmp = value.getIsdelete() == null ? null : (value.getIsdelete() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }

        final Integer _tmp_1;
        _tmp_1 = value.getOffline() == null ? null : (value.getOffline() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checklist_attachment";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteattachId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checklist_attachment WHERE attachId =?";
        return _query;
      }
    };
  }

  @Override
  public long addchecklist_attachmentData(checklist_attachmentData checklist_attachmentData) {
    // If the insert throws, for example on an ABORT conflict, setTransactionSuccessful is skipped
    // and endTransaction rolls the work back; otherwise the new row id is returned.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfchecklist_attachmentData.insertAndReturnId(checklist_attachmentData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released only after it ends, inside
    // finally, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteattachId(int attachId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteattachId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Every row whose attachId matches is removed, which may be several rows or none; the
      // returned count shows which.
      _stmt.bindLong(_argIndex, attachId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteattachId.release(_stmt);
    }
  }

  @Override
  public List<checklist_attachmentData> getall() {
    final String _sql = "select * from checklist_attachment";
    // The query has no bind arguments, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name, so a missing column throws before any row is
      // read, and the table's column order does not matter.
      final int _cursorIndexOfChecklistAttachmentid = _cursor.getColumnIndexOrThrow("checklist_attachmentid");
      final int _cursorIndexOfAttachId = _cursor.getColumnIndexOrThrow("attachId");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfIsdelete = _cursor.getColumnIndexOrThrow("isdelete");
      final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
      // Sized from the cursor's row count so the list does not grow while it is filled.
      final List<checklist_attachmentData> _result = new ArrayList<checklist_attachmentData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final checklist_attachmentData _item;
        _item = new checklist_attachmentData();
        final int _tmpChecklist_attachmentid;
        // The id and attachId are read straight into int locals with no NULL check, unlike the two
        // flags below.
        _tmpChecklist_attachmentid = _cursor.getInt(_cursorIndexOfChecklistAttachmentid);
        _item.setChecklist_attachmentid(_tmpChecklist_attachmentid);
        final int _tmpAttachId;
        _tmpAttachId = _cursor.getInt(_cursorIndexOfAttachId);
        _item.setAttachId(_tmpAttachId);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final Boolean _tmpIsdelete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsdelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsdelete);
        }
        // A NULL column yields null; any nonzero value, not only 1, yields true.
        _tmpIsdelete = _tmp == null ? null : _tmp != 0;
        _item.setIsdelete(_tmpIsdelete);
        final Boolean _tmpOffline;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOffline)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOffline);
        }
        _tmpOffline = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOffline(_tmpOffline);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllCount() {
    final String _sql = "select Count(*) from checklist_attachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns one row; the fallback of 0 covers a cursor that has no rows.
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
