/*
 * Room entity for the checklistItem_to_row table, pairing each checklist entry's current value and
 * reason with original copies of both. The adapter's edits write only checklistvalue and reason,
 * by transaction id, and the DAO's getchange compares each pair to find rows that differ from
 * their originals.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName  = "checklistItem_to_row")
public class checklistItem_to_row {

    @PrimaryKey()
    @NonNull
    @ColumnInfo(name = "checklistItem_to_rowid")
    private int checklistItem_to_rowid;

    /**
     * Not unique here; the DAO updates match on it, so every row sharing it changes.
     */
    @ColumnInfo(name = "checklistransactionId")
    private int checklistransactionId;

    @ColumnInfo(name = "checklistvalue")
    private String checklistvalue;

    @ColumnInfo(name = "reason")
    private String reason;

    /**
     * Baselines kept beside the edited columns; the adapter never writes them.
     */
    @ColumnInfo(name = "checklistvalue_original")
    private String checklistvalue_original;

    @ColumnInfo(name = "reason_original")
    private String reason_original;


    public int getChecklistItem_to_rowid() {
        return checklistItem_to_rowid;
    }

    public void setChecklistItem_to_rowid(int checklistItem_to_rowid) {
        this.checklistItem_to_rowid = checklistItem_to_rowid;
    }

    public int getChecklistransactionId() {
        return checklistransactionId;
    }

    public void setChecklistransactionId(int checklistransactionId) {
        this.checklistransactionId = checklistransactionId;
    }

    public String getChecklistvalue() {
        return checklistvalue;
    }

    public void setChecklistvalue(String checklistvalue) {
        this.checklistvalue = checklistvalue;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getChecklistvalue_original() {
        return checklistvalue_original;
    }

    public void setChecklistvalue_original(String checklistvalue_original) {
        this.checklistvalue_original = checklistvalue_original;
    }

    public String getReason_original() {
        return reason_original;
    }

    public void setReason_original(String reason_original) {
        this.reason_original = reason_original;
    }
}
