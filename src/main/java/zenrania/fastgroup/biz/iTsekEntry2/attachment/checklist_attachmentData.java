/*
 * Room entity holding a local copy of a checklist attachment: the same attachId, isdelete and img
 * values as the JSON model, plus an offline flag and a generated key of its own.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class checklist_attachmentData {

    /**
     * Room assigns this key on insert when it is 0. checklist_attachmentData_adapter sends
     * attachId to the server and deletes local rows by attachId, not by this key.
     */
    @PrimaryKey(autoGenerate = true)
    private int checklist_attachmentid;


    private int attachId;
    private Boolean isdelete;
    private String img;
    private Boolean offline;

    public Boolean getOffline() {
        return offline;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    public int getChecklist_attachmentid() {
        return checklist_attachmentid;
    }

    public void setChecklist_attachmentid(int checklist_attachmentid) {
        this.checklist_attachmentid = checklist_attachmentid;
    }

    public int getAttachId() {
        return attachId;
    }

    public void setAttachId(int attachId) {
        this.attachId = attachId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Boolean getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(Boolean isdelete) {
        this.isdelete = isdelete;
    }
}
