/*
 * Room DAO for checklistItem_Otsek rows. It inserts items, lists or counts them by idxchecklist,
 * reads or updates a single item by id, and deletes items.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_checklistItem_Otsek {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long addchecklistItem_Otsek(checklistItem_Otsek _checklistItem_otsek);

    @Query("select * from checklistItem_Otsek ")
    List<checklistItem_Otsek> getall();

    @Query("select * from checklistItem_Otsek where idxchecklist =?")
    List<checklistItem_Otsek> getID(int idxchecklist);

    /**
     * The same filter as getID, limited to items whose type is exactly 'image'.
     */
    @Query("select * from checklistItem_Otsek where idxchecklist =? and type = 'image'")
    List<checklistItem_Otsek> getDataForAttachment(int idxchecklist);

    @Query("select Count(*) from checklistItem_Otsek where idxchecklist =?")
    int getcountID(int idxchecklist);

    @Query("Select * from checklistItem_Otsek where id =?")
    checklistItem_Otsek selectCheckList(int id);

    /**
     * The value, reason and uploaded updates each change one column of the rows with that id and
     * return the affected row count.
     */
    @Query("update checklistItem_Otsek set value=? where id =?")
    int UPDATEvalue(String value,int id);

    @Query("update checklistItem_Otsek set reason=? where id =?")
    int UPDATEreason(String reason,int id);

    @Query("update checklistItem_Otsek set uploaded=? where id =?")
    int UpdateUploaded(int uploaded,int id);

    @Query("Select uploaded from checklistItem_Otsek where id =?")
    int GetUploaded(int id);

    @Query("delete from checklistItem_Otsek")
    int deleteAll();

    /**
     * Despite the parameter name, this deletes by idxchecklist, so it removes every item of one
     * checklist.
     */
    @Query("delete from checklistItem_Otsek where idxchecklist =?")
    int deleteId(int id);
}
