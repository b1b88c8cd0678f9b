/*
 * Implements the app's Room database with twelve tables at schema version 2. It builds the SQLite
 * open helper that creates, drops and checks those tables, sets up change tracking over them,
 * wipes their rows on request and hands out twelve lazily built DAOs. RoomOpenHelper calls
 * createAllTables and then onCreate on a new file, calls validateMigration after a migration, and
 * calls onOpen on every open; onOpen stores the database and starts the invalidation tracker
 * before user callbacks run. The same table names are repeated in the create, drop, validate,
 * tracker and clear code, so adding or renaming a table means changing all five together with the
 * version and hash passed to RoomOpenHelper. Each DAO is created once per database object, under
 * this object's lock.
 */
package zenrania.fastgroup.biz;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.doa_branchmaster;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.doa_branchmaster_Impl;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.doa_checklist_attachmentData;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.doa_checklist_attachmentData_Impl;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.doa_checklist_attachment_browseData;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.doa_checklist_attachment_browseData_Impl;
import zenrania.fastgroup.biz.iTsekEntry2.doa_checklItem_to_row;
import zenrania.fastgroup.biz.iTsekEntry2.doa_checklItem_to_row_Impl;
import zenrania.fastgroup.biz.iTsekEntry2.doa_checklistItemData;
import zenrania.fastgroup.biz.iTsekEntry2.doa_checklistItemData_Impl;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_ItsekMaster_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_ItsekMaster_Otsek_Impl;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_attachment_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_attachment_Otsek_Impl;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_checklistItem_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_checklistItem_Otsek_Impl;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_sign_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_sign_Otsek_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class roomdb_Impl extends roomdb {
  /**
   * Each DAO field starts null and is assigned at most once, by its accessor inside the
   * synchronized block; volatile makes the fully built DAO visible to threads that read the field
   * without taking the lock.
   */
  private volatile doa_SiteListData _doaSiteListData;

  /**
   * Filled by myUserDetails.
   */
  private volatile doa_UserDetails _doaUserDetails;

  /**
   * Filled by myMenuData.
   */
  private volatile doa_MenuData _doaMenuData;

  /**
   * Filled by mychecklistItemData.
   */
  private volatile doa_checklistItemData _doaChecklistItemData;

  private volatile doa_checklist_attachmentData _doaChecklistAttachmentData;

  private volatile doa_checklist_attachment_browseData _doaChecklistAttachmentBrowseData;

  /**
   * Filled by mychecklItem_to_row; the spelling "checklItem" runs through the DAO type, field and
   * accessor alike, so searches must use it.
   */
  private volatile doa_checklItem_to_row _doaChecklItemToRow;

  /**
   * The four Otsek fields here and below are filled by the accessors of the same names, in the
   * order the accessors appear.
   */
  private volatile doa_ItsekMaster_Otsek _doaItsekMasterOtsek;

  private volatile doa_checklistItem_Otsek _doaChecklistItemOtsek;

  private volatile doa_attachment_Otsek _doaAttachmentOtsek;

  private volatile doa_sign_Otsek _doaSignOtsek;

  /**
   * Filled by myselected_branchmst. That accessor name matches neither this field nor the DAO
   * type, so trace branch lookups by the accessor name.
   */
  private volatile doa_branchmaster _doaBranchmaster;

  /**
   * Called by the base class with the builder's configuration. It wraps the schema delegate below
   * in a RoomOpenHelper callback and asks the configured factory for a helper. The create, upgrade
   * and open hooks run only when that helper actually opens the database, not while this method
   * runs.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version. When a file with a lower stored version
    // is opened, RoomOpenHelper runs the configured migrations, or a rebuild through dropAllTables
    // and createAllTables where the configuration allows that, and then calls validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs once, on a file that has no schema yet. IF NOT EXISTS keeps each statement harmless
      // if the table already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table in this schema uses an INTEGER PRIMARY KEY AUTOINCREMENT key, so SQLite
        // tracks the highest key issued in sqlite_sequence and never hands out a key again after
        // its row is deleted. The NOT NULL flags written here must match notNull=true in
        // validateMigration, or the comparison fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SiteList` (`SiteListid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SiteCode` TEXT, `SiteDescription` TEXT, `SiteAddress` TEXT, `isdefault` INTEGER NOT NULL, `selected` INTEGER NOT NULL)");
        // Only UserDetailsid and userId are NOT NULL; every personal and contact column may hold
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetails` (`UserDetailsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `username` TEXT, `userrole` TEXT, `lastname` TEXT, `firstname` TEXT, `middlename` TEXT, `usertype` TEXT, `emplId` TEXT, `emailaddress` TEXT, `mobileno` TEXT, `hashcode` TEXT, `status` TEXT, `departmentcode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Menu` (`Menuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` TEXT, `stage` TEXT, `icon` TEXT, `page` TEXT)");
        // Carries the same columns as checklistItem_Otsek plus a trailing offline flag. The two
        // definitions are kept separately, so a column added to one table is not added to the
        // other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklistItem` (`checklistItemid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `checklistransactionId` INTEGER NOT NULL, `checklistindicatorId` INTEGER NOT NULL, `indicatorId` INTEGER NOT NULL, `checklistalias` TEXT, `status` TEXT, `attachrequired` INTEGER, `isrequired` INTEGER, `shortname` TEXT, `description` TEXT, `valuedatatype` TEXT, `remarks` TEXT, `sortnumber` INTEGER NOT NULL, `checklistvalue` TEXT, `reason` TEXT, `categoryDesc` TEXT, `uploaded` INTEGER NOT NULL, `offline` INTEGER NOT NULL)");
        // Here offline is a nullable INTEGER, while checklistItem and ItsekMaster_Otsek declare
        // offline as NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_attachment` (`checklist_attachmentid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachId` INTEGER NOT NULL, `img` TEXT, `isdelete` INTEGER, `offline` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_attachment_browse` (`checklist_attachment_browseid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img` TEXT, `path` TEXT, `extensionname` TEXT, `name` TEXT, `checklistransactionId` INTEGER NOT NULL, `camera` INTEGER)");
        // Each editable value, checklistvalue and reason, has a matching _original column beside
        // it in the same row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklistItem_to_row` (`checklistItem_to_rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklistransactionId` INTEGER NOT NULL, `checklistvalue` TEXT, `checklistvalue_original` TEXT, `reason` TEXT, `reason_original` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_Otsek` (`attachment_Otsek_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `transactionId` INTEGER NOT NULL, `attachmentId` INTEGER NOT NULL, `attachmenttype` TEXT, `filename` TEXT, `filetype` TEXT, `isdelete` INTEGER, `newfilename` TEXT, `uploadtype` TEXT, `created_by` TEXT, `created_date` TEXT, `fromdata` TEXT)");
        // Matches checklistItem column for column, except that there is no offline column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklistItem_Otsek` (`checklistItem_Otsek_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `checklistransactionId` INTEGER NOT NULL, `checklistindicatorId` INTEGER NOT NULL, `indicatorId` INTEGER NOT NULL, `checklistalias` TEXT, `status` TEXT, `attachrequired` INTEGER, `isrequired` INTEGER, `shortname` TEXT, `description` TEXT, `valuedatatype` TEXT, `remarks` TEXT, `sortnumber` INTEGER NOT NULL, `checklistvalue` TEXT, `reason` TEXT, `categoryDesc` TEXT, `uploaded` INTEGER NOT NULL)");
        // isposted may be null, but offline may not; created_date is stored as TEXT, not as a
        // numeric type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItsekMaster_Otsek` (`ItsekMaster_Otsek_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `checklistid` INTEGER NOT NULL, `checklistDescription` TEXT, `doc` TEXT, `refno` TEXT, `remarks` TEXT, `isposted` INTEGER, `created_by` TEXT, `created_date` TEXT, `createbyid` TEXT, `offline` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sign_Otsek` (`sign_Otsek_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `sign` TEXT)");
        // The key column is named branchmasterId, which does not follow the <table>id or
        // <table>_id pattern of the other tables; queries and validation must use this exact
        // spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `branchmaster` (`branchmasterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `branname` TEXT, `brancode` TEXT, `selected` INTEGER NOT NULL)");
        // Room's own bookkeeping table, created alongside the entity tables. RoomOpenHelper reads
        // identity_hash from it on later opens and compares it with the first hash string given to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the table at a single row, so running this again
        // overwrites the hash rather than adding a second row. The literal must stay equal to the
        // first hash argument passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"073fd2c11ce084165d1d07686425337c\")");
      }

      // Drops the twelve entity tables but leaves room_master_table in place. IF EXISTS lets this
      // run against a schema that was only partly created; all rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SiteList`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `Menu`");
        _db.execSQL("DROP TABLE IF EXISTS `checklistItem`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_attachment_browse`");
        _db.execSQL("DROP TABLE IF EXISTS `checklistItem_to_row`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment_Otsek`");
        _db.execSQL("DROP TABLE IF EXISTS `checklistItem_Otsek`");
        _db.execSQL("DROP TABLE IF EXISTS `ItsekMaster_Otsek`");
        _db.execSQL("DROP TABLE IF EXISTS `sign_Otsek`");
        _db.execSQL("DROP TABLE IF EXISTS `branchmaster`");
      }

      // Runs after createAllTables, and only for a newly created file. Forwards to each callback
      // registered on the builder, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check lets creation finish when no callback list was set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including opens that created or migrated the file.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before anything else, so that the base class's query and
        // transaction code and the user callbacks all work through this connection.
        mDatabase = _db;
        // Sets up the tracker from createInvalidationTracker on this connection before user
        // callbacks run, so the tracker is ready when those callbacks write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each of the twelve tables, builds the expected TableInfo from literals, reads the live
      // shape with TableInfo.read and compares the two. On the first mismatch it throws
      // IllegalStateException showing both shapes, so the tables after it are not checked. A
      // failure here means a migration left the schema different from what createAllTables would
      // have built.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The HashMap's initial capacity equals the column count for the table: six here.
        final HashMap<String, TableInfo.Column> _columnsSiteList = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, declared type, notNull and primary-key position. SiteListid
        // is INTEGER, NOT NULL and at position 1, which makes it the only key column; every column
        // with position 0 is outside the key.
        _columnsSiteList.put("SiteListid", new TableInfo.Column("SiteListid", "INTEGER", true, 1));
        _columnsSiteList.put("SiteCode", new TableInfo.Column("SiteCode", "TEXT", false, 0));
        _columnsSiteList.put("SiteDescription", new TableInfo.Column("SiteDescription", "TEXT", false, 0));
        _columnsSiteList.put("SiteAddress", new TableInfo.Column("SiteAddress", "TEXT", false, 0));
        // isdefault and selected are notNull=true to match NOT NULL in the CREATE TABLE; changing
        // only one side makes equals fail and the open throw.
        _columnsSiteList.put("isdefault", new TableInfo.Column("isdefault", "INTEGER", true, 0));
        _columnsSiteList.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        // No foreign keys or indices are declared for any table in this schema, so every table
        // gets empty sets here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiteList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSiteList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSiteList = new TableInfo("SiteList", _columnsSiteList, _foreignKeysSiteList, _indicesSiteList);
        // TableInfo.read asks SQLite for the table as it exists now. A table the migration never
        // created comes back with no columns and fails the comparison.
        final TableInfo _existingSiteList = TableInfo.read(_db, "SiteList");
        // equals compares the table name, the column map and the declared sets. The exception
        // message names the table and the class it maps to, then prints the expected shape and the
        // found shape for diffing.
        if (! _infoSiteList.equals(_existingSiteList)) {
          throw new IllegalStateException("Migration didn't properly handle SiteList(zenrania.fastgroup.biz.SiteListData).\n"
                  + " Expected:\n" + _infoSiteList + "\n"
                  + " Found:\n" + _existingSiteList);
        }
        // UserDetails has 14 columns. A migration that adds NOT NULL to any text column here, or
        // drops the constraint from userId, fails this check.
        final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsUserDetails.put("UserDetailsid", new TableInfo.Column("UserDetailsid", "INTEGER", true, 1));
        _columnsUserDetails.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsUserDetails.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUserDetails.put("userrole", new TableInfo.Column("userrole", "TEXT", false, 0));
        _columnsUserDetails.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0));
        _columnsUserDetails.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0));
        _columnsUserDetails.put("middlename", new TableInfo.Column("middlename", "TEXT", false, 0));
        _columnsUserDetails.put("usertype", new TableInfo.Column("usertype", "TEXT", false, 0));
        _columnsUserDetails.put("emplId", new TableInfo.Column("emplId", "TEXT", false, 0));
        _columnsUserDetails.put("emailaddress", new TableInfo.Column("emailaddress", "TEXT", false, 0));
        _columnsUserDetails.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
        _columnsUserDetails.put("hashcode", new TableInfo.Column("hashcode", "TEXT", false, 0));
        _columnsUserDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUserDetails.put("departmentcode", new TableInfo.Column("departmentcode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetails = new TableInfo("UserDetails", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
        final TableInfo _existingUserDetails = TableInfo.read(_db, "UserDetails");
        if (! _infoUserDetails.equals(_existingUserDetails)) {
          throw new IllegalStateException("Migration didn't properly handle UserDetails(zenrania.fastgroup.biz.UserDetails).\n"
                  + " Expected:\n" + _infoUserDetails + "\n"
                  + " Found:\n" + _existingUserDetails);
        }
        // Menu is the key plus five nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(6);
        _columnsMenu.put("Menuid", new TableInfo.Column("Menuid", "INTEGER", true, 1));
        _columnsMenu.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMenu.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMenu.put("stage", new TableInfo.Column("stage", "TEXT", false, 0));
        _columnsMenu.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsMenu.put("page", new TableInfo.Column("page", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenu = new TableInfo("Menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(_db, "Menu");
        if (! _infoMenu.equals(_existingMenu)) {
          throw new IllegalStateException("Migration didn't properly handle Menu(zenrania.fastgroup.biz.MenuData).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // checklistItem has 19 columns. The key, id, checklistransactionId, checklistindicatorId,
        // indicatorId, sortnumber, uploaded and offline are notNull; attachrequired and isrequired
        // are nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnschecklistItem = new HashMap<String, TableInfo.Column>(19);
        _columnschecklistItem.put("checklistItemid", new TableInfo.Column("checklistItemid", "INTEGER", true, 1));
        _columnschecklistItem.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnschecklistItem.put("checklistransactionId", new TableInfo.Column("checklistransactionId", "INTEGER", true, 0));
        _columnschecklistItem.put("checklistindicatorId", new TableInfo.Column("checklistindicatorId", "INTEGER", true, 0));
        _columnschecklistItem.put("indicatorId", new TableInfo.Column("indicatorId", "INTEGER", true, 0));
        _columnschecklistItem.put("checklistalias", new TableInfo.Column("checklistalias", "TEXT", false, 0));
        _columnschecklistItem.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnschecklistItem.put("attachrequired", new TableInfo.Column("attachrequired", "INTEGER", false, 0));
        _columnschecklistItem.put("isrequired", new TableInfo.Column("isrequired", "INTEGER", false, 0));
        _columnschecklistItem.put("shortname", new TableInfo.Column("shortname", "TEXT", false, 0));
        _columnschecklistItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnschecklistItem.put("valuedatatype", new TableInfo.Column("valuedatatype", "TEXT", false, 0));
        _columnschecklistItem.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnschecklistItem.put("sortnumber", new TableInfo.Column("sortnumber", "INTEGER", true, 0));
        _columnschecklistItem.put("checklistvalue", new TableInfo.Column("checklistvalue", "TEXT", false, 0));
        _columnschecklistItem.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
        _columnschecklistItem.put("categoryDesc", new TableInfo.Column("categoryDesc", "TEXT", false, 0));
        _columnschecklistItem.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0));
        _columnschecklistItem.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyschecklistItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indiceschecklistItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infochecklistItem = new TableInfo("checklistItem", _columnschecklistItem, _foreignKeyschecklistItem, _indiceschecklistItem);
        final TableInfo _existingchecklistItem = TableInfo.read(_db, "checklistItem");
        if (! _infochecklistItem.equals(_existingchecklistItem)) {
          throw new IllegalStateException("Migration didn't properly handle checklistItem(zenrania.fastgroup.biz.iTsekEntry2.checklistItemData).\n"
                  + " Expected:\n" + _infochecklistItem + "\n"
                  + " Found:\n" + _existingchecklistItem);
        }
        // checklist_attachment has five columns. attachId is the only notNull column besides the
        // key; isdelete and offline may be null.
        final HashMap<String, TableInfo.Column> _columnschecklistAttachment = new HashMap<String, TableInfo.Column>(5);
        _columnschecklistAttachment.put("checklist_attachmentid", new TableInfo.Column("checklist_attachmentid", "INTEGER", true, 1));
        _columnschecklistAttachment.put("attachId", new TableInfo.Column("attachId", "INTEGER", true, 0));
        _columnschecklistAttachment.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnschecklistAttachment.put("isdelete", new TableInfo.Column("isdelete", "INTEGER", false, 0));
        _columnschecklistAttachment.put("offline", new TableInfo.Column("offline", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyschecklistAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indiceschecklistAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infochecklistAttachment = new TableInfo("checklist_attachment", _columnschecklistAttachment, _foreignKeyschecklistAttachment, _indiceschecklistAttachment);
        final TableInfo _existingchecklistAttachment = TableInfo.read(_db, "checklist_attachment");
        if (! _infochecklistAttachment.equals(_existingchecklistAttachment)) {
          throw new IllegalStateException("Migration didn't properly handle checklist_attachment(zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachmentData).\n"
                  + " Expected:\n" + _infochecklistAttachment + "\n"
                  + " Found:\n" + _existingchecklistAttachment);
        }
        // checklist_attachment_browse has seven columns. checklistransactionId is its one notNull
        // column besides the key, and camera is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnschecklistAttachmentBrowse = new HashMap<String, TableInfo.Column>(7);
        _columnschecklistAttachmentBrowse.put("checklist_attachment_browseid", new TableInfo.Column("checklist_attachment_browseid", "INTEGER", true, 1));
        _columnschecklistAttachmentBrowse.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnschecklistAttachmentBrowse.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnschecklistAttachmentBrowse.put("extensionname", new TableInfo.Column("extensionname", "TEXT", false, 0));
        _columnschecklistAttachmentBrowse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnschecklistAttachmentBrowse.put("checklistransactionId", new TableInfo.Column("checklistransactionId", "INTEGER", true, 0));
        _columnschecklistAttachmentBrowse.put("camera", new TableInfo.Column("camera", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyschecklistAttachmentBrowse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indiceschecklistAttachmentBrowse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infochecklistAttachmentBrowse = new TableInfo("checklist_attachment_browse", _columnschecklistAttachmentBrowse, _foreignKeyschecklistAttachmentBrowse, _indiceschecklistAttachmentBrowse);
        final TableInfo _existingchecklistAttachmentBrowse = TableInfo.read(_db, "checklist_attachment_browse");
        if (! _infochecklistAttachmentBrowse.equals(_existingchecklistAttachmentBrowse)) {
          throw new IllegalStateException("Migration didn't properly handle checklist_attachment_browse(zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment_browseData).\n"
                  + " Expected:\n" + _infochecklistAttachmentBrowse + "\n"
                  + " Found:\n" + _existingchecklistAttachmentBrowse);
        }
        // checklistItem_to_row has six columns, and all of them are nullable TEXT except the key
        // and checklistransactionId.
        final HashMap<String, TableInfo.Column> _columnschecklistItemToRow = new HashMap<String, TableInfo.Column>(6);
        _columnschecklistItemToRow.put("checklistItem_to_rowid", new TableInfo.Column("checklistItem_to_rowid", "INTEGER", true, 1));
        _columnschecklistItemToRow.put("checklistransactionId", new TableInfo.Column("checklistransactionId", "INTEGER", true, 0));
        _columnschecklistItemToRow.put("checklistvalue", new TableInfo.Column("checklistvalue", "TEXT", false, 0));
        _columnschecklistItemToRow.put("checklistvalue_original", new TableInfo.Column("checklistvalue_original", "TEXT", false, 0));
        _columnschecklistItemToRow.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
        _columnschecklistItemToRow.put("reason_original", new TableInfo.Column("reason_original", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyschecklistItemToRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indiceschecklistItemToRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infochecklistItemToRow = new TableInfo("checklistItem_to_row", _columnschecklistItemToRow, _foreignKeyschecklistItemToRow, _indiceschecklistItemToRow);
        final TableInfo _existingchecklistItemToRow = TableInfo.read(_db, "checklistItem_to_row");
        if (! _infochecklistItemToRow.equals(_existingchecklistItemToRow)) {
          throw new IllegalStateException("Migration didn't properly handle checklistItem_to_row(zenrania.fastgroup.biz.iTsekEntry2.checklistItem_to_row).\n"
                  + " Expected:\n" + _infochecklistItemToRow + "\n"
                  + " Found:\n" + _existingchecklistItemToRow);
        }
        // attachment_Otsek has 13 columns. id, transactionId and attachmentId are notNull; every
        // file, type and audit column may be null.
        final HashMap<String, TableInfo.Column> _columnsattachmentOtsek = new HashMap<String, TableInfo.Column>(13);
        _columnsattachmentOtsek.put("attachment_Otsek_id", new TableInfo.Column("attachment_Otsek_id", "INTEGER", true, 1));
        _columnsattachmentOtsek.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsattachmentOtsek.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 0));
        _columnsattachmentOtsek.put("attachmentId", new TableInfo.Column("attachmentId", "INTEGER", true, 0));
        _columnsattachmentOtsek.put("attachmenttype", new TableInfo.Column("attachmenttype", "TEXT", false, 0));
        _columnsattachmentOtsek.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsattachmentOtsek.put("filetype", new TableInfo.Column("filetype", "TEXT", false, 0));
        _columnsattachmentOtsek.put("isdelete", new TableInfo.Column("isdelete", "INTEGER", false, 0));
        _columnsattachmentOtsek.put("newfilename", new TableInfo.Column("newfilename", "TEXT", false, 0));
        _columnsattachmentOtsek.put("uploadtype", new TableInfo.Column("uploadtype", "TEXT", false, 0));
        _columnsattachmentOtsek.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnsattachmentOtsek.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnsattachmentOtsek.put("fromdata", new TableInfo.Column("fromdata", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysattachmentOtsek = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesattachmentOtsek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoattachmentOtsek = new TableInfo("attachment_Otsek", _columnsattachmentOtsek, _foreignKeysattachmentOtsek, _indicesattachmentOtsek);
        final TableInfo _existingattachmentOtsek = TableInfo.read(_db, "attachment_Otsek");
        if (! _infoattachmentOtsek.equals(_existingattachmentOtsek)) {
          throw new IllegalStateException("Migration didn't properly handle attachment_Otsek(zenrania.fastgroup.biz.iTsekOfflineList.attachment_Otsek).\n"
                  + " Expected:\n" + _infoattachmentOtsek + "\n"
                  + " Found:\n" + _existingattachmentOtsek);
        }
        // checklistItem_Otsek has 18 columns. The missing offline entry is its only difference
        // from the checklistItem check above, so a migration that adds offline here makes
        // validation fail.
        final HashMap<String, TableInfo.Column> _columnschecklistItemOtsek = new HashMap<String, TableInfo.Column>(18);
        _columnschecklistItemOtsek.put("checklistItem_Otsek_id", new TableInfo.Column("checklistItem_Otsek_id", "INTEGER", true, 1));
        _columnschecklistItemOtsek.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnschecklistItemOtsek.put("checklistransactionId", new TableInfo.Column("checklistransactionId", "INTEGER", true, 0));
        _columnschecklistItemOtsek.put("checklistindicatorId", new TableInfo.Column("checklistindicatorId", "INTEGER", true, 0));
        _columnschecklistItemOtsek.put("indicatorId", new TableInfo.Column("indicatorId", "INTEGER", true, 0));
        _columnschecklistItemOtsek.put("checklistalias", new TableInfo.Column("checklistalias", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("attachrequired", new TableInfo.Column("attachrequired", "INTEGER", false, 0));
        _columnschecklistItemOtsek.put("isrequired", new TableInfo.Column("isrequired", "INTEGER", false, 0));
        _columnschecklistItemOtsek.put("shortname", new TableInfo.Column("shortname", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("valuedatatype", new TableInfo.Column("valuedatatype", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("sortnumber", new TableInfo.Column("sortnumber", "INTEGER", true, 0));
        _columnschecklistItemOtsek.put("checklistvalue", new TableInfo.Column("checklistvalue", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("categoryDesc", new TableInfo.Column("categoryDesc", "TEXT", false, 0));
        _columnschecklistItemOtsek.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyschecklistItemOtsek = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indiceschecklistItemOtsek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infochecklistItemOtsek = new TableInfo("checklistItem_Otsek", _columnschecklistItemOtsek, _foreignKeyschecklistItemOtsek, _indiceschecklistItemOtsek);
        final TableInfo _existingchecklistItemOtsek = TableInfo.read(_db, "checklistItem_Otsek");
        if (! _infochecklistItemOtsek.equals(_existingchecklistItemOtsek)) {
          throw new IllegalStateException("Migration didn't properly handle checklistItem_Otsek(zenrania.fastgroup.biz.iTsekOfflineList.checklistItem_Otsek).\n"
                  + " Expected:\n" + _infochecklistItemOtsek + "\n"
                  + " Found:\n" + _existingchecklistItemOtsek);
        }
        // ItsekMaster_Otsek has 12 columns. Besides the key, id, checklistid and offline are
        // notNull.
        final HashMap<String, TableInfo.Column> _columnsItsekMasterOtsek = new HashMap<String, TableInfo.Column>(12);
        _columnsItsekMasterOtsek.put("ItsekMaster_Otsek_id", new TableInfo.Column("ItsekMaster_Otsek_id", "INTEGER", true, 1));
        _columnsItsekMasterOtsek.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsItsekMasterOtsek.put("checklistid", new TableInfo.Column("checklistid", "INTEGER", true, 0));
        _columnsItsekMasterOtsek.put("checklistDescription", new TableInfo.Column("checklistDescription", "TEXT", false, 0));
        _columnsItsekMasterOtsek.put("doc", new TableInfo.Column("doc", "TEXT", false, 0));
        _columnsItsekMasterOtsek.put("refno", new TableInfo.Column("refno", "TEXT", false, 0));
        _columnsItsekMasterOtsek.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsItsekMasterOtsek.put("isposted", new TableInfo.Column("isposted", "INTEGER", false, 0));
        _columnsItsekMasterOtsek.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnsItsekMasterOtsek.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnsItsekMasterOtsek.put("createbyid", new TableInfo.Column("createbyid", "TEXT", false, 0));
        _columnsItsekMasterOtsek.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItsekMasterOtsek = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItsekMasterOtsek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItsekMasterOtsek = new TableInfo("ItsekMaster_Otsek", _columnsItsekMasterOtsek, _foreignKeysItsekMasterOtsek, _indicesItsekMasterOtsek);
        final TableInfo _existingItsekMasterOtsek = TableInfo.read(_db, "ItsekMaster_Otsek");
        if (! _infoItsekMasterOtsek.equals(_existingItsekMasterOtsek)) {
          throw new IllegalStateException("Migration didn't properly handle ItsekMaster_Otsek(zenrania.fastgroup.biz.iTsekOfflineList.ItsekMaster_Otsek).\n"
                  + " Expected:\n" + _infoItsekMasterOtsek + "\n"
                  + " Found:\n" + _existingItsekMasterOtsek);
        }
        // sign_Otsek has three columns: the key, a notNull id and a nullable sign text.
        final HashMap<String, TableInfo.Column> _columnssignOtsek = new HashMap<String, TableInfo.Column>(3);
        _columnssignOtsek.put("sign_Otsek_id", new TableInfo.Column("sign_Otsek_id", "INTEGER", true, 1));
        _columnssignOtsek.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnssignOtsek.put("sign", new TableInfo.Column("sign", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssignOtsek = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessignOtsek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosignOtsek = new TableInfo("sign_Otsek", _columnssignOtsek, _foreignKeyssignOtsek, _indicessignOtsek);
        final TableInfo _existingsignOtsek = TableInfo.read(_db, "sign_Otsek");
        if (! _infosignOtsek.equals(_existingsignOtsek)) {
          throw new IllegalStateException("Migration didn't properly handle sign_Otsek(zenrania.fastgroup.biz.iTsekOfflineList.sign_Otsek).\n"
                  + " Expected:\n" + _infosignOtsek + "\n"
                  + " Found:\n" + _existingsignOtsek);
        }
        // branchmaster is checked last; when it passes, validation returns and the open carries
        // on.
        final HashMap<String, TableInfo.Column> _columnsbranchmaster = new HashMap<String, TableInfo.Column>(4);
        _columnsbranchmaster.put("branchmasterId", new TableInfo.Column("branchmasterId", "INTEGER", true, 1));
        _columnsbranchmaster.put("branname", new TableInfo.Column("branname", "TEXT", false, 0));
        _columnsbranchmaster.put("brancode", new TableInfo.Column("brancode", "TEXT", false, 0));
        _columnsbranchmaster.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysbranchmaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesbranchmaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infobranchmaster = new TableInfo("branchmaster", _columnsbranchmaster, _foreignKeysbranchmaster, _indicesbranchmaster);
        final TableInfo _existingbranchmaster = TableInfo.read(_db, "branchmaster");
        if (! _infobranchmaster.equals(_existingbranchmaster)) {
          throw new IllegalStateException("Migration didn't properly handle branchmaster(zenrania.fastgroup.biz.Maintenance.Checklist_Creation.branchmaster_Data).\n"
                  + " Expected:\n" + _infobranchmaster + "\n"
                  + " Found:\n" + _existingbranchmaster);
        }
      }
    }, "073fd2c11ce084165d1d07686425337c", "1d7671ebb1c5a0b883877d554e11ffd1");
    // The helper configuration takes the file name from the builder and uses the RoomOpenHelper
    // callback, which is how the hooks above get called.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory picks the helper implementation. The helper returned here is what
    // getOpenHelper hands back later, for example in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that notifies query observers when any of these tables changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the same twelve tables as createAllTables; observers can watch only tables named here,
    // so a new table must be added to this list as well.
    return new InvalidationTracker(this, "SiteList","UserDetails","Menu","checklistItem","checklist_attachment","checklist_attachment_browse","checklistItem_to_row","attachment_Otsek","checklistItem_Otsek","ItsekMaster_Otsek","sign_Otsek","branchmaster");
  }

  /**
   * Empties every entity table in a single transaction and then compacts the file; the tables
   * themselves stay.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run creation or a
    // migration before any DELETE runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve DELETEs commit together or not at all. If one throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every DELETE back.
      super.beginTransaction();
      // DELETE leaves sqlite_sequence alone, so keys keep counting after a clear: if SiteList had
      // reached key 57, the next insert gets 58, not 1.
      _db.execSQL("DELETE FROM `SiteList`");
      _db.execSQL("DELETE FROM `UserDetails`");
      _db.execSQL("DELETE FROM `Menu`");
      _db.execSQL("DELETE FROM `checklistItem`");
      _db.execSQL("DELETE FROM `checklist_attachment`");
      _db.execSQL("DELETE FROM `checklist_attachment_browse`");
      _db.execSQL("DELETE FROM `checklistItem_to_row`");
      _db.execSQL("DELETE FROM `attachment_Otsek`");
      _db.execSQL("DELETE FROM `checklistItem_Otsek`");
      _db.execSQL("DELETE FROM `ItsekMaster_Otsek`");
      _db.execSQL("DELETE FROM `sign_Otsek`");
      _db.execSQL("DELETE FROM `branchmaster`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE failed; the checkpoint and VACUUM below then also run before the
      // exception propagates.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file, so the VACUUM that
      // follows can shrink it. The cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still has an
      // outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read serves the cached DAO on the fast path, so
   * only the first callers take the lock. The second test inside the lock stops two threads that
   * both saw null from building two instances.
   */
  @Override
  public doa_SiteListData mySiteListData() {
    if (_doaSiteListData != null) {
      return _doaSiteListData;
    } else {
      // Locks on the database object itself, the monitor that every DAO accessor here shares, so
      // first-time creation of different DAOs is serialized too.
      synchronized(this) {
        if(_doaSiteListData == null) {
          // Built with this database as its only argument, once per database object.
          _doaSiteListData = new doa_SiteListData_Impl(this);
        }
        return _doaSiteListData;
      }
    }
  }

  /**
   * Same lazy, locked creation as mySiteListData; callers always get the one UserDetails DAO for
   * this database.
   */
  @Override
  public doa_UserDetails myUserDetails() {
    if (_doaUserDetails != null) {
      return _doaUserDetails;
    } else {
      synchronized(this) {
        if(_doaUserDetails == null) {
          _doaUserDetails = new doa_UserDetails_Impl(this);
        }
        return _doaUserDetails;
      }
    }
  }

  /**
   * Returns the single Menu DAO, creating it on first use under this object's lock.
   */
  @Override
  public doa_MenuData myMenuData() {
    if (_doaMenuData != null) {
      return _doaMenuData;
    } else {
      synchronized(this) {
        if(_doaMenuData == null) {
          _doaMenuData = new doa_MenuData_Impl(this);
        }
        return _doaMenuData;
      }
    }
  }

  /**
   * The checklistItem DAO is created once and then shared by all callers on this database object.
   */
  @Override
  public doa_checklistItemData mychecklistItemData() {
    if (_doaChecklistItemData != null) {
      return _doaChecklistItemData;
    } else {
      synchronized(this) {
        if(_doaChecklistItemData == null) {
          _doaChecklistItemData = new doa_checklistItemData_Impl(this);
        }
        return _doaChecklistItemData;
      }
    }
  }

  /**
   * Lazily builds the checklist_attachment DAO; after the first call, the unlocked volatile read
   * serves it.
   */
  @Override
  public doa_checklist_attachmentData mychecklist_attachmentData() {
    if (_doaChecklistAttachmentData != null) {
      return _doaChecklistAttachmentData;
    } else {
      synchronized(this) {
        if(_doaChecklistAttachmentData == null) {
          _doaChecklistAttachmentData = new doa_checklist_attachmentData_Impl(this);
        }
        return _doaChecklistAttachmentData;
      }
    }
  }

  /**
   * Same pattern, for the browse DAO; the null test inside the lock keeps concurrent first calls
   * from creating two instances.
   */
  @Override
  public doa_checklist_attachment_browseData mychecklist_attachment_browseData() {
    if (_doaChecklistAttachmentBrowseData != null) {
      return _doaChecklistAttachmentBrowseData;
    } else {
      synchronized(this) {
        if(_doaChecklistAttachmentBrowseData == null) {
          _doaChecklistAttachmentBrowseData = new doa_checklist_attachment_browseData_Impl(this);
        }
        return _doaChecklistAttachmentBrowseData;
      }
    }
  }

  /**
   * Returns the checklItem_to_row DAO, built on first call with this database.
   */
  @Override
  public doa_checklItem_to_row mychecklItem_to_row() {
    if (_doaChecklItemToRow != null) {
      return _doaChecklItemToRow;
    } else {
      synchronized(this) {
        if(_doaChecklItemToRow == null) {
          _doaChecklItemToRow = new doa_checklItem_to_row_Impl(this);
        }
        return _doaChecklItemToRow;
      }
    }
  }

  /**
   * The first of four Otsek accessors; each one caches its DAO in the matching volatile field.
   */
  @Override
  public doa_ItsekMaster_Otsek myItsekMaster_Otsek() {
    if (_doaItsekMasterOtsek != null) {
      return _doaItsekMasterOtsek;
    } else {
      synchronized(this) {
        if(_doaItsekMasterOtsek == null) {
          _doaItsekMasterOtsek = new doa_ItsekMaster_Otsek_Impl(this);
        }
        return _doaItsekMasterOtsek;
      }
    }
  }

  /**
   * The checklistItem_Otsek DAO is created once and then returned from the fast path.
   */
  @Override
  public doa_checklistItem_Otsek mychecklistItem_Otsek() {
    if (_doaChecklistItemOtsek != null) {
      return _doaChecklistItemOtsek;
    } else {
      synchronized(this) {
        if(_doaChecklistItemOtsek == null) {
          _doaChecklistItemOtsek = new doa_checklistItem_Otsek_Impl(this);
        }
        return _doaChecklistItemOtsek;
      }
    }
  }

  /**
   * Lazily builds and then shares the attachment_Otsek DAO.
   */
  @Override
  public doa_attachment_Otsek myattachment_Otsek() {
    if (_doaAttachmentOtsek != null) {
      return _doaAttachmentOtsek;
    } else {
      synchronized(this) {
        if(_doaAttachmentOtsek == null) {
          _doaAttachmentOtsek = new doa_attachment_Otsek_Impl(this);
        }
        return _doaAttachmentOtsek;
      }
    }
  }

  /**
   * Lazily builds and then shares the sign_Otsek DAO.
   */
  @Override
  public doa_sign_Otsek mysign_Otsek() {
    if (_doaSignOtsek != null) {
      return _doaSignOtsek;
    } else {
      synchronized(this) {
        if(_doaSignOtsek == null) {
          _doaSignOtsek = new doa_sign_Otsek_Impl(this);
        }
        return _doaSignOtsek;
      }
    }
  }

  /**
   * Returns the branchmaster DAO. The accessor's name differs from both the type and the field,
   * but the caching works the same as in the accessors above.
   */
  @Override
  public doa_branchmaster myselected_branchmst() {
    if (_doaBranchmaster != null) {
      return _doaBranchmaster;
    } else {
      synchronized(this) {
        if(_doaBranchmaster == null) {
          _doaBranchmaster = new doa_branchmaster_Impl(this);
        }
        return _doaBranchmaster;
      }
    }
  }
}
