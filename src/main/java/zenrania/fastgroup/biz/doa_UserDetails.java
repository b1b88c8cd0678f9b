/*
 * Declares the SQL-backed operations on the UserDetails table, each query carried in its
 * annotation and implemented by doa_UserDetails_Impl.
 */
package zenrania.fastgroup.biz;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface doa_UserDetails {
    @Insert
    public long addUserDetails(UserDetails userDetails);

    @Query("select * from UserDetails")
    public List<UserDetails> getall();

    @Query("DELETE FROM UserDetails")
    public int deleteAll();

    /**
     * Changes every row, since the statement has no WHERE clause.
     */
    @Query("UPDATE UserDetails SET userrole ='ADMIN'")
    public int UPDATE();


    @Query("select Count(*) from UserDetails")
    public int getAllCount();
}
