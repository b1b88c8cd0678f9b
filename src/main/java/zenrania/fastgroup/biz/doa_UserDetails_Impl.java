/*
 * Reads and writes the UserDetails table through a RoomDatabase, implementing doa_UserDetails.
 * Single inserts use an adapter that maps fourteen UserDetails fields to columns by position. The
 * delete and the role update reuse shared prepared statements acquired and released per call, and
 * each write runs inside its own transaction that rolls back if the statement throws. getall maps
 * every cursor row back into a new UserDetails, and getAllCount reads the row count.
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
public final class doa_UserDetails_Impl implements doa_UserDetails {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDetails> __insertionAdapterOfUserDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUPDATE;

  public doa_UserDetails_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetails = new EntityInsertionAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL while any other id is stored as given; OR ABORT
        // makes a constraint violation throw rather than overwrite an existing row.
        return "INSERT OR ABORT INTO `UserDetails`(`UserDetailsid`,`userId`,`username`,`userrole`,`lastname`,`firstname`,`middlename`,`usertype`,`emplId`,`emailaddress`,`mobileno`,`hashcode`,`status`,`departmentcode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        // Positions match the column list above: 1 UserDetailsid, 2 userId, then the twelve text
        // columns from username to departmentcode at 3 through 14; changing the column list
        // without renumbering these binds values into the wrong columns.
        stmt.bindLong(1, value.getUserDetailsid());
        // Both ids are bound as numbers, so they have no null case, unlike the text fields below,
        // which bind SQL NULL when the getter returns null.
        stmt.bindLong(2, value.getUserId());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getUserrole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserrole());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastname());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstname());
        }
        if (value.getMiddlename() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMiddlename());
        }
        if (value.getUsertype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUsertype());
        }
        if (value.getEmplId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmplId());
        }
        if (value.getEmailaddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmailaddress());
        }
        if (value.getMobileno() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobileno());
        }
        if (value.getHashcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHashcode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        if (value.getDepartmentcode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDepartmentcode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM UserDetails";
        return query;
      }
    };
    this.__preparedStmtOfUPDATE = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every user row gets userrole 'ADMIN' whatever its previous value.
        final String query = "UPDATE UserDetails SET userrole ='ADMIN'";
        return query;
      }
    };
  }

  @Override
  public long addUserDetails(final UserDetails userDetails) {
    // Returns the new row id; if the insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back before the exception reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserDetails.insertAndReturnId(userDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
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
      // Both cleanup steps run on success and on exception, so the shared statement goes back for
      // reuse even after a failed delete.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int UPDATE() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUPDATE.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUPDATE.release(_stmt);
    }
  }

  @Override
  public List<UserDetails> getall() {
    final String _sql = "select * from UserDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All fourteen column indexes are looked up before the loop, so a missing column throws
      // IllegalArgumentException before any object is built, and each row then reads its values by
      // index rather than by name.
      final int _cursorIndexOfUserDetailsid = _cursor.getColumnIndexOrThrow("UserDetailsid");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfUserrole = _cursor.getColumnIndexOrThrow("userrole");
      final int _cursorIndexOfLastname = _cursor.getColumnIndexOrThrow("lastname");
      final int _cursorIndexOfFirstname = _cursor.getColumnIndexOrThrow("firstname");
      final int _cursorIndexOfMiddlename = _cursor.getColumnIndexOrThrow("middlename");
      final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
      final int _cursorIndexOfEmplId = _cursor.getColumnIndexOrThrow("emplId");
      final int _cursorIndexOfEmailaddress = _cursor.getColumnIndexOrThrow("emailaddress");
      final int _cursorIndexOfMobileno = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfHashcode = _cursor.getColumnIndexOrThrow("hashcode");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDepartmentcode = _cursor.getColumnIndexOrThrow("departmentcode");
      final List<UserDetails> _result = new ArrayList<UserDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDetails _item;
        _item = new UserDetails();
        final int _tmpUserDetailsid;
        // The two id columns are read as int through getInt and the remaining twelve as strings
        // through getString, each passed to the matching setter on a fresh UserDetails.
        _tmpUserDetailsid = _cursor.getInt(_cursorIndexOfUserDetailsid);
        _item.setUserDetailsid(_tmpUserDetailsid);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpUserrole;
        _tmpUserrole = _cursor.getString(_cursorIndexOfUserrole);
        _item.setUserrole(_tmpUserrole);
        final String _tmpLastname;
        _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        _item.setLastname(_tmpLastname);
        final String _tmpFirstname;
        _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        _item.setFirstname(_tmpFirstname);
        final String _tmpMiddlename;
        _tmpMiddlename = _cursor.getString(_cursorIndexOfMiddlename);
        _item.setMiddlename(_tmpMiddlename);
        final String _tmpUsertype;
        _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
        _item.setUsertype(_tmpUsertype);
        final String _tmpEmplId;
        _tmpEmplId = _cursor.getString(_cursorIndexOfEmplId);
        _item.setEmplId(_tmpEmplId);
        final String _tmpEmailaddress;
        _tmpEmailaddress = _cursor.getString(_cursorIndexOfEmailaddress);
        _item.setEmailaddress(_tmpEmailaddress);
        final String _tmpMobileno;
        _tmpMobileno = _cursor.getString(_cursorIndexOfMobileno);
        _item.setMobileno(_tmpMobileno);
        final String _tmpHashcode;
        _tmpHashcode = _cursor.getString(_cursorIndexOfHashcode);
        _item.setHashcode(_tmpHashcode);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDepartmentcode;
        _tmpDepartmentcode = _cursor.getString(_cursorIndexOfDepartmentcode);
        _item.setDepartmentcode(_tmpDepartmentcode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a lookup or read throws, so the cursor is closed and the pooled query
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllCount() {
    // Count(*) returns exactly one row even for an empty table, so the value read is the count
    // itself, and the 0 in the else branch covers only a cursor with no rows.
    final String _sql = "select Count(*) from UserDetails";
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
