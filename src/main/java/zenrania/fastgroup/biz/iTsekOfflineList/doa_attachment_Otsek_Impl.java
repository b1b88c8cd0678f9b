/*
 * Stores, updates and reads attachment rows in the attachment_Otsek table through a Room database,
 * as the implementation of the attachment_Otsek data access interface. The four write methods each
 * open their own transaction. They use one insertion adapter and three shared delete or update
 * statements, which the constructor sets up once and every later call reuses. The read methods
 * bind their arguments into a fresh RoomSQLiteQuery, walk the cursor and copy all thirteen columns
 * into new attachment_Otsek objects, turning the stored isdelete integer back into a nullable
 * Boolean. Each method that acquires a cursor or shared statement hands it back in a finally
 * block, so it is returned even when the SQL throws.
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
 * The unchecked warning comes from the raw-typed insertion adapter field, whose insertAndReturnId
 * is called with a typed attachment_Otsek.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class doa_attachment_Otsek_Impl implements doa_attachment_Otsek {
  // The database that every statement and query here runs against and every transaction is opened
  // on. The three shared statements and the adapter are all bound to this same instance.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for attachment_Otsek rows and reuses it for each insert. Its SQL
  // uses INSERT OR ABORT, so inserting a row whose key already exists throws instead of replacing
  // the stored row.
  private final EntityInsertionAdapter __insertionAdapterOfattachment_Otsek;

  // Shared DELETE-by-key statement. Each acquire must be matched by a release, or later calls
  // cannot get the statement back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteID;

  // Shared statement that empties the whole table. It takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared UPDATE that sets the isdelete flag on one row chosen by key. Its first placeholder is
  // the flag and its second is the key.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTOdeleted;

  // Only supplies the SQL text for each holder here. Each SharedSQLiteStatement compiles its query
  // when it is first acquired, not in this constructor.
  public doa_attachment_Otsek_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfattachment_Otsek = new EntityInsertionAdapter<attachment_Otsek>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound key is 0. An unsaved object with
        // attachment_Otsek_id 0 therefore leaves the key for the database to choose, while an
        // object with key 57 is written as 57 and aborts if 57 is already present.
        return "INSERT OR ABORT INTO `attachment_Otsek`(`attachment_Otsek_id`,`id`,`transactionId`,`attachmentId`,`attachmenttype`,`filename`,`filetype`,`isdelete`,`newfilename`,`uploadtype`,`created_by`,`created_date`,`fromdata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, attachment_Otsek value) {
        // Bind positions 1 to 13 follow the column list of the INSERT in order. Reordering either
        // the list or these calls would put values into the wrong columns without any error.
        stmt.bindLong(1, value.getAttachment_Otsek_id());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getTransactionId());
        stmt.bindLong(4, value.getAttachmentId());
        // Each text field binds SQL NULL when absent, because bindString does not accept a null
        // value. The same pattern repeats for every string column below.
        if (value.getAttachmenttype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttachmenttype());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilename());
        }
        if (value.getFiletype() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFiletype());
        }
        final Integer _tmp;
        // Converts the Boolean flag to an integer column value: true becomes 1, false becomes 0,
        // and null stays null so that SQL NULL is bound.
        _tmp = value.getIsdelete() == null ? null : (value.getIsdelete() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getNewfilename() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNewfilename());
        }
        if (value.getUploadtype() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUploadtype());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_by());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_date());
        }
        // The getFrom value is written to the column named fromdata, which is the name the read
        // methods look up.
        if (value.getFrom() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFrom());
        }
      }
    };
    this.__preparedStmtOfDeleteID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key column, so at most the row with that key is removed.
        final String _query = "DELETE FROM attachment_Otsek WHERE attachment_Otsek_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM attachment_Otsek";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTOdeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is placeholder 1 and the key is placeholder 2, the order UpdateTOdeleted binds
        // them in.
        final String _query = "UPDATE attachment_Otsek SET isdelete =? WHERE attachment_Otsek_id =?";
        return _query;
      }
    };
  }

  @Override
  public long addattachment_Otsek(attachment_Otsek attachment) {
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      // Returns the row id of the newly inserted row. A key conflict throws instead, because the
      // SQL uses INSERT OR ABORT.
      long _result = __insertionAdapterOfattachment_Otsek.insertAndReturnId(attachment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted, which is 0 when no row has the given key.
  @Override
  public int deleteID(int id) {
    // The statement is acquired before the transaction opens. It is released only after
    // endTransaction, so it is still held while the commit or rollback finishes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteID.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    // Returns how many rows were removed, which is 0 for an already empty table.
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
  public int UpdateTOdeleted(Boolean isdeleted, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTOdeleted.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final Integer _tmp;
      // Uses the same Boolean-to-integer mapping as the insert: true is 1, false is 0, and null is
      // bound as NULL.
      _tmp = isdeleted == null ? null : (isdeleted ? 1 : 0);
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
      __preparedStmtOfUpdateTOdeleted.release(_stmt);
    }
  }

  @Override
  public List<attachment_Otsek> getall() {
    // Reads every row with no filter and no ordering, so rows come back in whatever order SQLite
    // returns them.
    final String _sql = "select * from attachment_Otsek";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs without an explicit transaction, unlike the write methods above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. A table
      // without any of these thirteen columns therefore fails here, before any row is read.
      final int _cursorIndexOfAttachmentOtsekId = _cursor.getColumnIndexOrThrow("attachment_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfAttachmentId = _cursor.getColumnIndexOrThrow("attachmentId");
      final int _cursorIndexOfAttachmenttype = _cursor.getColumnIndexOrThrow("attachmenttype");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final int _cursorIndexOfIsdelete = _cursor.getColumnIndexOrThrow("isdelete");
      final int _cursorIndexOfNewfilename = _cursor.getColumnIndexOrThrow("newfilename");
      final int _cursorIndexOfUploadtype = _cursor.getColumnIndexOrThrow("uploadtype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromdata");
      // Sizing the list from the cursor count avoids regrowth. An empty table yields an empty
      // list, never null.
      final List<attachment_Otsek> _result = new ArrayList<attachment_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final attachment_Otsek _item;
        _item = new attachment_Otsek();
        // getInt returns 0 for a NULL value in these integer columns, so a stored NULL key or id
        // reads back as 0.
        _item.setAttachment_Otsek_id(_cursor.getInt(_cursorIndexOfAttachmentOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTransactionId(_cursor.getInt(_cursorIndexOfTransactionId));
        _item.setAttachmentId(_cursor.getInt(_cursorIndexOfAttachmentId));
        _item.setAttachmenttype(_cursor.getString(_cursorIndexOfAttachmenttype));
        _item.setFilename(_cursor.getString(_cursorIndexOfFilename));
        _item.setFiletype(_cursor.getString(_cursorIndexOfFiletype));
        final Integer _tmp;
        // The NULL check has to come first, because getInt would return 0 for NULL and the flag
        // would then read as false instead of null.
        if (_cursor.isNull(_cursorIndexOfIsdelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsdelete);
        }
        final Boolean _tmp_1;
        // Any nonzero value reads as true: 1 gives true, 0 gives false, and NULL gives null.
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _item.setIsdelete(_tmp_1);
        _item.setNewfilename(_cursor.getString(_cursorIndexOfNewfilename));
        _item.setUploadtype(_cursor.getString(_cursorIndexOfUploadtype));
        _item.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor first and then returns the query object to its pool. This runs even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public attachment_Otsek get_attachment_data(int attachment_otsek_id) {
    final String _sql = "select * from attachment_Otsek where attachment_Otsek_id=?";
    // The argument count of 1 matches the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, attachment_otsek_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttachmentOtsekId = _cursor.getColumnIndexOrThrow("attachment_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfAttachmentId = _cursor.getColumnIndexOrThrow("attachmentId");
      final int _cursorIndexOfAttachmenttype = _cursor.getColumnIndexOrThrow("attachmenttype");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final int _cursorIndexOfIsdelete = _cursor.getColumnIndexOrThrow("isdelete");
      final int _cursorIndexOfNewfilename = _cursor.getColumnIndexOrThrow("newfilename");
      final int _cursorIndexOfUploadtype = _cursor.getColumnIndexOrThrow("uploadtype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromdata");
      final attachment_Otsek _result;
      // Only the first row is read. An empty cursor makes the method return null rather than an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new attachment_Otsek();
        _result.setAttachment_Otsek_id(_cursor.getInt(_cursorIndexOfAttachmentOtsekId));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTransactionId(_cursor.getInt(_cursorIndexOfTransactionId));
        _result.setAttachmentId(_cursor.getInt(_cursorIndexOfAttachmentId));
        _result.setAttachmenttype(_cursor.getString(_cursorIndexOfAttachmenttype));
        _result.setFilename(_cursor.getString(_cursorIndexOfFilename));
        _result.setFiletype(_cursor.getString(_cursorIndexOfFiletype));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsdelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsdelete);
        }
        final Boolean _tmp_1;
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _result.setIsdelete(_tmp_1);
        _result.setNewfilename(_cursor.getString(_cursorIndexOfNewfilename));
        _result.setUploadtype(_cursor.getString(_cursorIndexOfUploadtype));
        _result.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _result.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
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
  public List<attachment_Otsek> getIdoffline(int id) {
    // Returns rows for the given id whose isdelete is exactly 0. Rows with a NULL isdelete are
    // left out, because NULL=0 is not true in SQL.
    final String _sql = "select * from attachment_Otsek where id=? AND isdelete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id column is bound here, not the attachment_Otsek_id primary key, so several rows can
    // match.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttachmentOtsekId = _cursor.getColumnIndexOrThrow("attachment_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfAttachmentId = _cursor.getColumnIndexOrThrow("attachmentId");
      final int _cursorIndexOfAttachmenttype = _cursor.getColumnIndexOrThrow("attachmenttype");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final int _cursorIndexOfIsdelete = _cursor.getColumnIndexOrThrow("isdelete");
      final int _cursorIndexOfNewfilename = _cursor.getColumnIndexOrThrow("newfilename");
      final int _cursorIndexOfUploadtype = _cursor.getColumnIndexOrThrow("uploadtype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromdata");
      final List<attachment_Otsek> _result = new ArrayList<attachment_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final attachment_Otsek _item;
        _item = new attachment_Otsek();
        _item.setAttachment_Otsek_id(_cursor.getInt(_cursorIndexOfAttachmentOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTransactionId(_cursor.getInt(_cursorIndexOfTransactionId));
        _item.setAttachmentId(_cursor.getInt(_cursorIndexOfAttachmentId));
        _item.setAttachmenttype(_cursor.getString(_cursorIndexOfAttachmenttype));
        _item.setFilename(_cursor.getString(_cursorIndexOfFilename));
        _item.setFiletype(_cursor.getString(_cursorIndexOfFiletype));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsdelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsdelete);
        }
        final Boolean _tmp_1;
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _item.setIsdelete(_tmp_1);
        _item.setNewfilename(_cursor.getString(_cursorIndexOfNewfilename));
        _item.setUploadtype(_cursor.getString(_cursorIndexOfUploadtype));
        _item.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<attachment_Otsek> getIdonline(int id) {
    // Mirror of getIdoffline but keeps only rows whose isdelete is exactly 1. NULL flags are again
    // excluded.
    final String _sql = "select * from attachment_Otsek where id=? AND isdelete=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttachmentOtsekId = _cursor.getColumnIndexOrThrow("attachment_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfAttachmentId = _cursor.getColumnIndexOrThrow("attachmentId");
      final int _cursorIndexOfAttachmenttype = _cursor.getColumnIndexOrThrow("attachmenttype");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final int _cursorIndexOfIsdelete = _cursor.getColumnIndexOrThrow("isdelete");
      final int _cursorIndexOfNewfilename = _cursor.getColumnIndexOrThrow("newfilename");
      final int _cursorIndexOfUploadtype = _cursor.getColumnIndexOrThrow("uploadtype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromdata");
      final List<attachment_Otsek> _result = new ArrayList<attachment_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final attachment_Otsek _item;
        _item = new attachment_Otsek();
        _item.setAttachment_Otsek_id(_cursor.getInt(_cursorIndexOfAttachmentOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTransactionId(_cursor.getInt(_cursorIndexOfTransactionId));
        _item.setAttachmentId(_cursor.getInt(_cursorIndexOfAttachmentId));
        _item.setAttachmenttype(_cursor.getString(_cursorIndexOfAttachmenttype));
        _item.setFilename(_cursor.getString(_cursorIndexOfFilename));
        _item.setFiletype(_cursor.getString(_cursorIndexOfFiletype));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsdelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsdelete);
        }
        final Boolean _tmp_1;
        _tmp_1 = _tmp == null ? null : _tmp != 0;
        _item.setIsdelete(_tmp_1);
        _item.setNewfilename(_cursor.getString(_cursorIndexOfNewfilename));
        _item.setUploadtype(_cursor.getString(_cursorIndexOfUploadtype));
        _item.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<attachment_Otsek> getAttachmentViatransactionId(int trasn_id, Boolean isdeleted) {
    // Keeps rows of one transaction whose fromdata equals 'online' exactly. Because the comparison
    // is case-sensitive, 'Online' would not match.
    final String _sql = "select * from attachment_Otsek where transactionId =?  AND isdelete=? AND fromdata='online'";
    // The argument count of 2 matches the two placeholders: the transaction id first, then the
    // flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trasn_id);
    _argIndex = 2;
    final Integer _tmp;
    // A null isdeleted binds NULL, and isdelete=NULL is never true in SQL, so the result is then
    // always an empty list. With false, only rows stored with 0 match.
    _tmp = isdeleted == null ? null : (isdeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttachmentOtsekId = _cursor.getColumnIndexOrThrow("attachment_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfAttachmentId = _cursor.getColumnIndexOrThrow("attachmentId");
      final int _cursorIndexOfAttachmenttype = _cursor.getColumnIndexOrThrow("attachmenttype");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final int _cursorIndexOfIsdelete = _cursor.getColumnIndexOrThrow("isdelete");
      final int _cursorIndexOfNewfilename = _cursor.getColumnIndexOrThrow("newfilename");
      final int _cursorIndexOfUploadtype = _cursor.getColumnIndexOrThrow("uploadtype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromdata");
      final List<attachment_Otsek> _result = new ArrayList<attachment_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final attachment_Otsek _item;
        _item = new attachment_Otsek();
        _item.setAttachment_Otsek_id(_cursor.getInt(_cursorIndexOfAttachmentOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTransactionId(_cursor.getInt(_cursorIndexOfTransactionId));
        _item.setAttachmentId(_cursor.getInt(_cursorIndexOfAttachmentId));
        _item.setAttachmenttype(_cursor.getString(_cursorIndexOfAttachmenttype));
        _item.setFilename(_cursor.getString(_cursorIndexOfFilename));
        _item.setFiletype(_cursor.getString(_cursorIndexOfFiletype));
        // Named _tmp_1 because _tmp already holds the bound query argument in this method.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsdelete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsdelete);
        }
        final Boolean _tmp_2;
        _tmp_2 = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsdelete(_tmp_2);
        _item.setNewfilename(_cursor.getString(_cursorIndexOfNewfilename));
        _item.setUploadtype(_cursor.getString(_cursorIndexOfUploadtype));
        _item.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<attachment_Otsek> getAttachmentViatransactionIdNot(int trasn_id, Boolean isdeleted) {
    // Selects the complement of getAttachmentViatransactionId by fromdata. Rows whose fromdata is
    // NULL appear in neither list, since NULL!='online' is not true.
    final String _sql = "select * from attachment_Otsek where transactionId =? AND isdelete=? AND fromdata!='online'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trasn_id);
    _argIndex = 2;
    final Integer _tmp;
    // Same flag binding as the online variant: a null argument again yields an empty list, and
    // true matches rows stored with 1.
    _tmp = isdeleted == null ? null : (isdeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAttachmentOtsekId = _cursor.getColumnIndexOrThrow("attachment_Otsek_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfAttachmentId = _cursor.getColumnIndexOrThrow("attachmentId");
      final int _cursorIndexOfAttachmenttype = _cursor.getColumnIndexOrThrow("attachmenttype");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final int _cursorIndexOfIsdelete = _cursor.getColumnIndexOrThrow("isdelete");
      final int _cursorIndexOfNewfilename = _cursor.getColumnIndexOrThrow("newfilename");
      final int _cursorIndexOfUploadtype = _cursor.getColumnIndexOrThrow("uploadtype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromdata");
      final List<attachment_Otsek> _result = new ArrayList<attachment_Otsek>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final attachment_Otsek _item;
        _item = new attachment_Otsek();
        _item.setAttachment_Otsek_id(_cursor.getInt(_cursorIndexOfAttachmentOtsekId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTransactionId(_cursor.getInt(_cursorIndexOfTransactionId));
        _item.setAttachmentId(_cursor.getInt(_cursorIndexOfAttachmentId));
        _item.setAttachmenttype(_cursor.getString(_cursorIndexOfAttachmenttype));
        _item.setFilename(_cursor.getString(_cursorIndexOfFilename));
        _item.setFiletype(_cursor.getString(_cursorIndexOfFiletype));
        // Each row's stored flag is decoded as in the other reads. A NULL stays null, though the
        // WHERE clause has already left out rows with a NULL flag.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsdelete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsdelete);
        }
        final Boolean _tmp_2;
        _tmp_2 = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsdelete(_tmp_2);
        _item.setNewfilename(_cursor.getString(_cursorIndexOfNewfilename));
        _item.setUploadtype(_cursor.getString(_cursorIndexOfUploadtype));
        _item.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is returned to its pool, whether the loop
      // finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
