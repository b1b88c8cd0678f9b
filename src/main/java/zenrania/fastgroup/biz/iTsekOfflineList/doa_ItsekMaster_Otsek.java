/*
 * Room DAO over the OtsekMaster table. Rows with isposted = 0 are pending: all, getId and
 * getCountID read them, and PostingItsekMaster_Otsek moves them to 1. deleteAll clears only rows
 * already at 1, while deleteId removes every row of a checklist.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_ItsekMaster_Otsek {

    @Insert
    long addItsekMaster_Otsek(ItsekMaster_Otsek itsekMaster_otsek);

    @Query("Select * from OtsekMaster")
    List<ItsekMaster_Otsek> getall();

    @Query("SELECT DISTINCT checklistid FROM OtsekMaster where isposted = 0 group by checklistid")
    List<Integer> getId();

    @Query("Select * from OtsekMaster where isposted = 0")
    List<ItsekMaster_Otsek> all();

    @Query("Select Count(*) from OtsekMaster where checklistid = :checklistid and isposted = 0")
    int getCountID(int checklistid);

    /**
     * Selects only some columns, so id, checklistid and checklistDescription keep Java defaults on
     * the result; with several matching rows Room returns the first, and null when none match.
     */
    @Query("Select doc, refno, remarks, isposted, created_by, created_date, createbyid, ItsekMaster_Otsek_id, offline  from OtsekMaster where checklistid = :checklistid")
    ItsekMaster_Otsek getID(int checklistid);

    /**
     * Passing false targets pending rows; the returned count is how many rows changed.
     */
    @Query("UPDATE OtsekMaster SET isposted= 1 where offline = :offline and isposted = :isposted")
    int PostingItsekMaster_Otsek(Boolean isposted, int offline);

    /**
     * Bare columns with GROUP BY give one row per checklistid; which row SQLite returns for each
     * group is not fixed by the query.
     */
    @Query("SELECT * FROM OtsekMaster WHERE isposted = 1 group by checklistid")
    List<ItsekMaster_Otsek> getallposted();

    @Query("DELETE FROM OtsekMaster WHERE isposted = 1")
    int deleteAll();

    @Query("DELETE FROM OtsekMaster WHERE checklistid = :checklistid")
    int deleteId(int checklistid);

    /**
     * Returns a single int, so when a checklist has both posted and unposted rows only the first
     * value read comes back.
     */
    @Query("Select distinct(isposted)  from OtsekMaster where checklistid = :checklistid")
    int getselected(int checklistid);

    /**
     * Editing resets isposted to 0, so the row joins the pending set again and is picked up by the
     * next posting.
     */
    @Query("UPDATE OtsekMaster SET refno=:refno, remarks=:remarks, isposted= 0, doc=:doc where ItsekMaster_Otsek_id = :id")
    int UPDATEItsekMaster_Otsek(String doc, String refno, String remarks, int id);
}
