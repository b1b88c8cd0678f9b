/*
 * Room DAO for checklistItem_to_row: updates value or reason by transaction id, clears, lists,
 * inserts and finds edited rows.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_checklItem_to_row {
    /**
     * Returns the number of rows changed, 0 when no row has the id.
     */
    @Query("UPDATE checklistItem_to_row SET checklistvalue = :checklistvalue WHERE checklistransactionId = :checklistransactionId")
    int UPDATEchecklistItem(int checklistransactionId, String checklistvalue);

    @Query("UPDATE checklistItem_to_row SET reason = :reason WHERE checklistransactionId = :checklistransactionId")
    int UPDATEReason(int checklistransactionId, String reason);

    @Query("DELETE FROM checklistItem_to_row")
    int deleteAll();

    @Query("SELECT * FROM checklistItem_to_row")
    List<checklistItem_to_row> getall();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addchecklistItem(checklistItem_to_row checklistItem);

    /**
     * IS NOT treats NULL as a value, so NULL against "x" counts as a change and NULL against NULL
     * does not.
     */
    @Query("SELECT * FROM checklistItem_to_row WHERE checklistvalue IS NOT checklistvalue_original OR reason IS NOT reason_original")
    List<checklistItem_to_row> getchange();

}
