/*
 * Declares the queries on the checklist_attachment_browse table: reading every row, one row by id
 * or the rows with a given camera flag, counting, inserting, updating paths and several deletes.
 * The adapter uses Uploading, deleteBrowse, getAllCount and getall when a thumbnail is deleted.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_checklist_attachment_browseData {

    @Query("select * from checklist_attachment_browse")
 List<checklist_attachment_browseData> getall();

    @Query("select Count(*) from checklist_attachment_browse")
    public int getAllCount();

    @Query("DELETE FROM checklist_attachment_browse")
    int deleteAll();

    /**
     * Returns how many rows were removed, which is 0 when no row has that id.
     */
    @Query("DELETE FROM checklist_attachment_browse WHERE checklist_attachment_browseid =:checklist_attachment_browseid")
    int deleteBrowse(int checklist_attachment_browseid);

    /**
     * Returns the single row with that id; Room gives null when no row matches.
     */
    @Query("select *from checklist_attachment_browse WHERE checklist_attachment_browseid =:checklist_attachment_browseid")
    checklist_attachment_browseData Uploading(int checklist_attachment_browseid);

    /**
     * Deletes every row whose uploaded column equals 1 and returns how many were removed.
     */
    @Query("DELETE FROM checklist_attachment_browse WHERE uploaded = 1")
    int deleteUploaded(int uploaded);

    /**
     * Passing null compares camera = NULL, which matches no row.
     */
    @Query("select * from checklist_attachment_browse WHERE camera =:camera")
    List<checklist_attachment_browseData> getallcamera(Boolean camera);


    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long addchecklist_attachment_browseData(checklist_attachment_browseData checklist_attachment_browseData);

    /**
     * With no WHERE clause, every row's path is set to returnpath and the count of updated rows is
     * returned.
     */
    @Query("update checklist_attachment_browse set path =:returnpath")
    int UPDATE(String returnpath);


}
