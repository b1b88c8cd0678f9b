/*
 * Room DAO for the local branchmaster table, where selected is a 0/1 flag and brancode identifies
 * a branch. The single-row updates and the delete are keyed by brancode; the update-all and
 * delete-all queries act on every row. The count queries return plain ints.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_branchmaster {

    /**
     * Returns the row id of the new row.
     */
    @Insert
    long addbranchselected(branchmaster_Data branch);

    /**
     * Returns the number of rows changed. This is 0 when no branch has that code.
     */
    @Query("UPDATE branchmaster set selected = 1 WHERE brancode =?")
    int UpdateSelected(String brncd);

    @Query("UPDATE branchmaster set selected = 0 WHERE brancode =?")
    int UpdateUnSelected(String brncd);

    @Query("UPDATE branchmaster set selected = 1")
    int UpdateAllSelected();

    @Query("UPDATE branchmaster set selected = 0")
    int UpdateAllUnSelected();

    @Query("DELETE FROM branchmaster WHERE brancode =?")
    int deletebranchselected(String brncd);

    /**
     * Empties the table. getBranches calls this before inserting a fresh list.
     */
    @Query("DELETE FROM branchmaster")
    int deleteAllbranchselected();

    @Query("select * from branchmaster")
    List<branchmaster_Data> getallbranch();

    /**
     * Only rows whose selected value is exactly 1 are returned.
     */
    @Query("select * from branchmaster WHERE selected =1")
    List<branchmaster_Data> getallbranchselected();

    @Query("select Count(*) from branchmaster")
    int getAllCountbranch();

    @Query("select Count(*) from branchmaster WHERE selected = 1")
    int getAllCountbranchselected();

    @Query("select * from branchmaster WHERE brancode =?")
    branchmaster_Data getBrnData(String brncd);

    @Query("select Count(*) from branchmaster WHERE brancode =?")
    int getCountbranchselected(String brncd);
}
