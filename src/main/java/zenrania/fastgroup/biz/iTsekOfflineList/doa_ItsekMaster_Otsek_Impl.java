/*
 * Stores and reads ItsekMaster_Otsek rows in a Room database: it inserts a row, updates its text
 * fields or posted flag by id, deletes rows, and reads rows back as objects, counts or id lists.
 * The constructor builds one insertion adapter and four reusable write statements, all tied to the
 * same database. Each write method acquires its statement, binds the arguments, runs it inside a
 * transaction, and releases the statement in finally. Each read builds a RoomSQLiteQuery, walks a
 * Cursor, maps columns by name into new ItsekMaster_Otsek objects, and closes the cursor and
 * releases the query in finally. The nullable Boolean isposted is written as 1, 0 or NULL and read
 * back the same way. Rows are found by the id column, not by the ItsekMaster_Otsek_id key.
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
 * The insertion adapter field uses a raw EntityInsertionAdapter type, so calls on it are
 * unchecked; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class doa_ItsekMaster_Otsek_Impl implements doa_ItsekMaster_Otsek {
  /**
   * The single database used by every insert, update, delete and query here, so all of them share
   * its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Turns one ItsekMaster_Otsek object into the bound arguments of the INSERT built in the
   * constructor, and returns the new row id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItsekMaster_Otsek;

  /**
   * Reusable statement for the doc/refno/remarks update; it is acquired and released on each call,
   * so it must be released even when the update throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfUPDATEItsekMaster_Otsek;

  /**
   * Reusable statement that sets only the isposted flag of the rows with a given id.
   */
  private final SharedSQLiteStatement __preparedStmtOfPostingItsekMaster_Otsek;

  /**
   * Reusable statement that empties the whole table; it has no arguments to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that deletes the rows matching one id value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  /**
   * The constructor only creates the adapter and statement objects; no SQL runs until a method is
   * called.
   */
  public doa_ItsekMaster_Otsek_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItsekMaster_Otsek = new EntityInsertionAdapter<ItsekMaster_Otsek>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ItsekMaster_Otsek_id of 0 into NULL, so an object whose key was
        // never set is inserted with a NULL key rather than 0. OR ABORT makes a constraint
        // conflict fail the insert instead of replacing the existing row.
        return "INSERT OR ABORT INTO `ItsekMaster_Otsek`(`ItsekMaster_Otsek_id`,`id`,`checklistid`,`checklistDescription`,`doc`,`refno`,`remarks`,`isposted`,`created_by`,`created_date`,`createbyid`,`offline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItsekMaster_Otsek value) {
        stmt.bindLong(1, value.getItsekMaster_Otsek_id());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getChecklistid());
        // Each nullable String is bound as SQL NULL, because bindString does not accept a null
        // value.
        if (value.getChecklistDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChecklistDescription());
        }
        if (value.getDoc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoc());
        }
        if (value.getRefno() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefno());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks());
        }
        final Integer _tmp;
        // Maps Boolean to an integer for the statement: TRUE becomes 1, FALSE becomes 0 and null
        // stays null, so it can be stored as NULL below.
        _tmp = value.getIsposted() == null ? null : (value.getIsposted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreated_by());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreated_date());
        }
        if (value.getCreatebyid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatebyid());
        }
        // offline is a primitive int and cannot be null, so it is bound directly.
        stmt.bindLong(12, value.getOffline());
      }
    };
    this.__preparedStmtOfUPDATEItsekMaster_Otsek = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the id column, so every row sharing that id is updated, not one row by its
        // ItsekMaster_Otsek_id key.
        final String _query = "UPDATE ItsekMaster_Otsek SET doc =?,  refno =?,  remarks =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfPostingItsekMaster_Otsek = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only isposted; the other columns of the matching rows are left as they are.
        final String _query = "UPDATE ItsekMaster_Otsek SET isposted =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM ItsekMaster_Otsek";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with this id value, which can be more than one row.
        final String _query = "DELETE FROM ItsekMaster_Otsek where id =? ";
        return _query;
      }
    };
  }

  @Override
  public long addItsekMaster_Otsek(ItsekMaster_Otsek _ItsekMaster_otsek) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItsekMaster_Otsek.insertAndReturnId(_ItsekMaster_otsek);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public int UPDATEItsekMaster_Otsek(String doc, String refno, String remarks, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATEItsekMaster_Otsek.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The argument positions 1 to 4 must follow the placeholder order doc, refno, remarks, id in
      // the UPDATE text.
      if (doc == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, doc);
      }
      _argIndex = 2;
      if (refno == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, refno);
      }
      _argIndex = 3;
      if (remarks == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, remarks);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete reports the affected row count, which becomes the return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement goes back for reuse only after this
      // transaction has closed.
      __db.endTransaction();
      __preparedStmtOfUPDATEItsekMaster_Otsek.release(_stmt);
    }
  }

  @Override
  public int PostingItsekMaster_Otsek(Boolean isposted, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfPostingItsekMaster_Otsek.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final Integer _tmp;
      // Same Boolean-to-integer mapping as in bind: TRUE becomes 1, FALSE becomes 0, and null is
      // bound as NULL.
      _tmp = isposted == null ? null : (isposted ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfPostingItsekMaster_Otsek.release(_stmt);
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
  public int deleteId(int id) {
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
  public List<ItsekMaster_Otsek> all() {
    final String _sql = "select * from ItsekMaster_Otsek";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these twelve columns, so a schema change must keep these names.
      final int _cursorIndexOfItsekMasterOtsekId = _cursor.getColumnIndexOrThrow("ItsekMaster_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistid = _cursor.getColumnIndexOrThrow("checklistid");
      final int _cursorIndexOfChecklistDescription = _cursor.getColumnIndexOrThrow("checklistDescription");
      final int _cursorIndexOfDoc = _cursor.getColumnIndexOrThrow("doc");
      final int _cursorIndexOfRefno = _cursor.getColumnIndexOrThrow("refno");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfIsposted = _cursor.getColumnIndexOrThrow("isposted");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatebyid = _cursor.getColumnIndexOrThrow("createbyid");
      final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
      // The cursor's row count is used only as the list's starting capacity.
      final List<ItsekMaster_Otsek> _result = new ArrayList<ItsekMaster_Otsek>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty cursor skips the loop entirely.
      while(_cursor.moveToNext()) {
        final ItsekMaster_Otsek _item;
        _item = new ItsekMaster_Otsek();
        final int _tmpItsekMaster_Otsek_id;
        _tmpItsekMaster_Otsek_id = _cursor.getInt(_cursorIndexOfItsekMasterOtsekId);
        _item.setItsekMaster_Otsek_id(_tmpItsekMaster_Otsek_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpChecklistid;
        _tmpChecklistid = _cursor.getInt(_cursorIndexOfChecklistid);
        _item.setChecklistid(_tmpChecklistid);
        final String _tmpChecklistDescription;
        _tmpChecklistDescription = _cursor.getString(_cursorIndexOfChecklistDescription);
        _item.setChecklistDescription(_tmpChecklistDescription);
        final String _tmpDoc;
        _tmpDoc = _cursor.getString(_cursorIndexOfDoc);
        _item.setDoc(_tmpDoc);
        final String _tmpRefno;
        _tmpRefno = _cursor.getString(_cursorIndexOfRefno);
        _item.setRefno(_tmpRefno);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final Boolean _tmpIsposted;
        final Integer _tmp;
        // isNull is checked first, so a NULL isposted becomes a null Boolean instead of FALSE. Any
        // nonzero value reads as TRUE, so a stored 2 becomes TRUE.
        if (_cursor.isNull(_cursorIndexOfIsposted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsposted);
        }
        _tmpIsposted = _tmp == null ? null : _tmp != 0;
        _item.setIsposted(_tmpIsposted);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpCreatebyid;
        _tmpCreatebyid = _cursor.getString(_cursorIndexOfCreatebyid);
        _item.setCreatebyid(_tmpCreatebyid);
        final int _tmpOffline;
        _tmpOffline = _cursor.getInt(_cursorIndexOfOffline);
        _item.setOffline(_tmpOffline);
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

  @Override
  public List<ItsekMaster_Otsek> getall() {
    // Only rows whose isposted compares equal to '0' are returned; rows with NULL isposted are
    // excluded. The column mapping below is the same as in all().
    final String _sql = "select * from ItsekMaster_Otsek where isposted ='0' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItsekMasterOtsekId = _cursor.getColumnIndexOrThrow("ItsekMaster_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistid = _cursor.getColumnIndexOrThrow("checklistid");
      final int _cursorIndexOfChecklistDescription = _cursor.getColumnIndexOrThrow("checklistDescription");
      final int _cursorIndexOfDoc = _cursor.getColumnIndexOrThrow("doc");
      final int _cursorIndexOfRefno = _cursor.getColumnIndexOrThrow("refno");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfIsposted = _cursor.getColumnIndexOrThrow("isposted");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatebyid = _cursor.getColumnIndexOrThrow("createbyid");
      final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
      // A new object is built for each row. When nothing matches, the result is an empty list.
      final List<ItsekMaster_Otsek> _result = new ArrayList<ItsekMaster_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItsekMaster_Otsek _item;
        _item = new ItsekMaster_Otsek();
        final int _tmpItsekMaster_Otsek_id;
        _tmpItsekMaster_Otsek_id = _cursor.getInt(_cursorIndexOfItsekMasterOtsekId);
        _item.setItsekMaster_Otsek_id(_tmpItsekMaster_Otsek_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpChecklistid;
        _tmpChecklistid = _cursor.getInt(_cursorIndexOfChecklistid);
        _item.setChecklistid(_tmpChecklistid);
        final String _tmpChecklistDescription;
        _tmpChecklistDescription = _cursor.getString(_cursorIndexOfChecklistDescription);
        _item.setChecklistDescription(_tmpChecklistDescription);
        final String _tmpDoc;
        _tmpDoc = _cursor.getString(_cursorIndexOfDoc);
        _item.setDoc(_tmpDoc);
        final String _tmpRefno;
        _tmpRefno = _cursor.getString(_cursorIndexOfRefno);
        _item.setRefno(_tmpRefno);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final Boolean _tmpIsposted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsposted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsposted);
        }
        // Same decoding as in all(): NULL stays null, 0 becomes FALSE, and any other value becomes
        // TRUE.
        _tmpIsposted = _tmp == null ? null : _tmp != 0;
        _item.setIsposted(_tmpIsposted);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpCreatebyid;
        _tmpCreatebyid = _cursor.getString(_cursorIndexOfCreatebyid);
        _item.setCreatebyid(_tmpCreatebyid);
        final int _tmpOffline;
        _tmpOffline = _cursor.getInt(_cursorIndexOfOffline);
        _item.setOffline(_tmpOffline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getselected(int id) {
    // Counts the rows with this id that are not yet posted. For example, one unposted row and one
    // posted row sharing id 7 give 1.
    final String _sql = "select Count(*) from ItsekMaster_Otsek where isposted ='0' and id =?";
    // The 1 is the number of bind arguments, matching the single ? for id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns exactly one row, so the fallback to 0 applies only if the cursor
      // unexpectedly has no row.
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
  public List<ItsekMaster_Otsek> getallposted() {
    // Only rows whose isposted compares equal to '1' are returned, which is the counterpart to
    // getall. Rows with NULL isposted appear in neither list.
    final String _sql = "select * from ItsekMaster_Otsek where isposted ='1' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItsekMasterOtsekId = _cursor.getColumnIndexOrThrow("ItsekMaster_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistid = _cursor.getColumnIndexOrThrow("checklistid");
      final int _cursorIndexOfChecklistDescription = _cursor.getColumnIndexOrThrow("checklistDescription");
      final int _cursorIndexOfDoc = _cursor.getColumnIndexOrThrow("doc");
      final int _cursorIndexOfRefno = _cursor.getColumnIndexOrThrow("refno");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfIsposted = _cursor.getColumnIndexOrThrow("isposted");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatebyid = _cursor.getColumnIndexOrThrow("createbyid");
      final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
      // The mapping from here on is the same as in all() and getall(). Any column change has to be
      // made in all three places and in getID.
      final List<ItsekMaster_Otsek> _result = new ArrayList<ItsekMaster_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItsekMaster_Otsek _item;
        _item = new ItsekMaster_Otsek();
        final int _tmpItsekMaster_Otsek_id;
        _tmpItsekMaster_Otsek_id = _cursor.getInt(_cursorIndexOfItsekMasterOtsekId);
        _item.setItsekMaster_Otsek_id(_tmpItsekMaster_Otsek_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpChecklistid;
        _tmpChecklistid = _cursor.getInt(_cursorIndexOfChecklistid);
        _item.setChecklistid(_tmpChecklistid);
        final String _tmpChecklistDescription;
        _tmpChecklistDescription = _cursor.getString(_cursorIndexOfChecklistDescription);
        _item.setChecklistDescription(_tmpChecklistDescription);
        final String _tmpDoc;
        _tmpDoc = _cursor.getString(_cursorIndexOfDoc);
        _item.setDoc(_tmpDoc);
        final String _tmpRefno;
        _tmpRefno = _cursor.getString(_cursorIndexOfRefno);
        _item.setRefno(_tmpRefno);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final Boolean _tmpIsposted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsposted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsposted);
        }
        // A row stored with TRUE comes back as TRUE here, because 1 is nonzero.
        _tmpIsposted = _tmp == null ? null : _tmp != 0;
        _item.setIsposted(_tmpIsposted);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpCreatebyid;
        _tmpCreatebyid = _cursor.getString(_cursorIndexOfCreatebyid);
        _item.setCreatebyid(_tmpCreatebyid);
        final int _tmpOffline;
        _tmpOffline = _cursor.getInt(_cursorIndexOfOffline);
        _item.setOffline(_tmpOffline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItsekMaster_Otsek getID(int id) {
    final String _sql = "select * from ItsekMaster_Otsek where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItsekMasterOtsekId = _cursor.getColumnIndexOrThrow("ItsekMaster_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistid = _cursor.getColumnIndexOrThrow("checklistid");
      final int _cursorIndexOfChecklistDescription = _cursor.getColumnIndexOrThrow("checklistDescription");
      final int _cursorIndexOfDoc = _cursor.getColumnIndexOrThrow("doc");
      final int _cursorIndexOfRefno = _cursor.getColumnIndexOrThrow("refno");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfIsposted = _cursor.getColumnIndexOrThrow("isposted");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatebyid = _cursor.getColumnIndexOrThrow("createbyid");
      final int _cursorIndexOfOffline = _cursor.getColumnIndexOrThrow("offline");
      final ItsekMaster_Otsek _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new ItsekMaster_Otsek();
        final int _tmpItsekMaster_Otsek_id;
        _tmpItsekMaster_Otsek_id = _cursor.getInt(_cursorIndexOfItsekMasterOtsekId);
        _result.setItsekMaster_Otsek_id(_tmpItsekMaster_Otsek_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpChecklistid;
        _tmpChecklistid = _cursor.getInt(_cursorIndexOfChecklistid);
        _result.setChecklistid(_tmpChecklistid);
        final String _tmpChecklistDescription;
        _tmpChecklistDescription = _cursor.getString(_cursorIndexOfChecklistDescription);
        _result.setChecklistDescription(_tmpChecklistDescription);
        final String _tmpDoc;
        _tmpDoc = _cursor.getString(_cursorIndexOfDoc);
        _result.setDoc(_tmpDoc);
        final String _tmpRefno;
        _tmpRefno = _cursor.getString(_cursorIndexOfRefno);
        _result.setRefno(_tmpRefno);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _result.setRemarks(_tmpRemarks);
        final Boolean _tmpIsposted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsposted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsposted);
        }
        _tmpIsposted = _tmp == null ? null : _tmp != 0;
        _result.setIsposted(_tmpIsposted);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreated_date(_tmpCreated_date);
        final String _tmpCreatebyid;
        _tmpCreatebyid = _cursor.getString(_cursorIndexOfCreatebyid);
        _result.setCreatebyid(_tmpCreatebyid);
        final int _tmpOffline;
        _tmpOffline = _cursor.getInt(_cursorIndexOfOffline);
        _result.setOffline(_tmpOffline);
      } else {
        // Callers must handle null, because a missing id is not signalled with an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountID(int id) {
    // Counts all rows with this id whatever their isposted value; a result greater than 0 means
    // getID will find a row.
    final String _sql = "Select Count(*) from ItsekMaster_Otsek where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
  public List<Integer> getId() {
    final String _sql = "select id from ItsekMaster_Otsek where offline =1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // isNull is checked so that a NULL id becomes a null Integer instead of being read as a
        // number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
