/*
 * Declares the queries for the checklistItemData table. It covers bulk insert, lookups by master
 * id, upload flag or CHIid, single-column updates by CHIid, and a count and deletes. CHIuploaded
 * splits the rows: 0 is read as offline and 1 as online.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_checklistItemData {
  /**
   * A list item whose primary key already exists replaces the stored row; the returned array has
   * one rowid per input item.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE )
  long[] addchecklistItemData(List<checklistItemData> mymychecklistItemData);

  @Query("SELECT * FROM checklistItemData WHERE CHImmaster= :immasterId")
  List<checklistItemData> getPosted(int immasterId);

  @Query("SELECT * FROM checklistItemData WHERE CHIuploaded= 0")
  List<checklistItemData> getOffline();

  @Query("SELECT * FROM checklistItemData WHERE CHIuploaded= 1")
  List<checklistItemData> getOnline();

  @Query("SELECT * FROM checklistItemData")
  List<checklistItemData> getall();

  @Query("SELECT * FROM checklistItemData WHERE CHIid= :itsekdata")
  checklistItemData selectCheckList(int itsekdata);

  /**
   * Positional placeholders bind in parameter order: the first argument sets the column, the
   * second picks the CHIid.
   */
  @Query("UPDATE checklistItemData SET CHIuploaded =? WHERE CHIid =?")
  int UPDATEuploaded(int neww, int CHIid);

  @Query("UPDATE checklistItemData SET CHIreason =? WHERE CHIid =?")
  int UPDATEreason(String neww, int CHIid);

  @Query("UPDATE checklistItemData SET CHIvalue =? WHERE CHIid =?")
  int UPDATEvalue(String neww, int CHIid);

  @Query("SELECT count(*) FROM checklistItemData")
  int getAllCount();

  @Query("DELETE FROM checklistItemData")
  int deleteAll();

  /**
   * Rows whose CHIuploaded is anything other than 1 survive this delete.
   */
  @Query("DELETE FROM checklistItemData WHERE CHIuploaded=1")
  int deleteAllnotoffline();
}
