/*
 * Room DAO for sign_Otsek rows, keyed here by ItsekMaster_id.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface doa_sign_Otsek {

    /**
     * REPLACE makes a conflicting insert overwrite the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addsign_Otsek(sign_Otsek _sign_otsek);

    @Query("Select sign from sign_Otsek where ItsekMaster_id=?")
    String getsign(int id);

    @Query("Delete from sign_Otsek")
    int deleteAll();

    /**
     * Overwrites sign with '1' and keeps the row; deleteId removes it instead.
     */
    @Query("Update sign_Otsek set sign ='1' where ItsekMaster_id =? ")
    int deleteSign(int id);

    @Query("Delete from sign_Otsek where ItsekMaster_id =? ")
    int deleteId(int id);
}
