/*
 * Declares the queries on the checklist_attachment table: reading all rows, counting them,
 * inserting one entity, and deleting either every row or the rows with a given attachId.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@androidx.room.Dao
public interface doa_checklist_attachmentData {

    @Query("select * from checklist_attachment")
 List<checklist_attachmentData> getall();

    @Query("select Count(*) from checklist_attachment")
    public int getAllCount();

    @Query("DELETE FROM checklist_attachment")
    int deleteAll();

    @Query("DELETE FROM checklist_attachment WHERE attachId =:attachId")
    int deleteattachId(int attachId);


    /**
     * A conflicting insert throws instead of replacing; on success the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long addchecklist_attachmentData(checklist_attachmentData checklist_attachmentData);




}
