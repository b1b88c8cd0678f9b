/*
 * Room DAO for attachment_Otsek rows. It inserts rows, flags them with todeleted, looks them up by
 * ItsekMaster_id and by the todeleted and offline columns, and deletes them outright. Boolean
 * parameters are bound as 1 or 0.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_attachment_Otsek {

    /**
     * ABORT makes a conflicting insert throw instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long addattachment_Otsek (attachment_Otsek _attachment_otsek);

    /**
     * Sets the todeleted flag without removing the row. getall and the offline and online lookups
     * only return rows where todeleted is 0.
     */
    @Query("UPDATE attachment_Otsek SET todeleted=? where id=?")
    int UpdateTOdeleted (Boolean todeleted,int id);

    @Query("Select * from attachment_Otsek where todeleted=0 Order by id desc")
    List<attachment_Otsek> getall();

    @Query("Select * from attachment_Otsek where ItsekMaster_id = ? and todeleted = ?")
    List<attachment_Otsek>  getAttachmentViatransactionId(int transactionid,Boolean todeleted);

    /**
     * Passing true returns both flagged and unflagged attachments of the master id. Passing false
     * reduces the filter to todeleted = 0.
     */
    @Query("Select * from attachment_Otsek where ItsekMaster_id = ? and (todeleted =0 or todeleted=?)")
    List<attachment_Otsek>  getAttachmentViatransactionIdNot(int transactionid,Boolean todeleted);

    @Query("Select * from attachment_Otsek where ItsekMaster_id = ? and todeleted =0 and offline =1")
    List<attachment_Otsek>  getIdoffline(int otsek_id);

    @Query("Select * from attachment_Otsek where ItsekMaster_id = ? and todeleted=0 and offline = 0")
    List<attachment_Otsek>  getIdonline(int otsek_id);


    @Query("Select * from attachment_Otsek Where attachment_Otsek_id = ?")
    attachment_Otsek get_attachment_data(int attachment_Otsek_id);

    @Query("Delete from attachment_Otsek")
    int deleteAll();

    /**
     * Removes the rows outright, including those only flagged with todeleted, and returns how many
     * were removed.
     */
    @Query("Delete from attachment_Otsek where ItsekMaster_id =? ")
    int deleteID(int otsek_id);

}
