/*
 * Gson model for a checklist attachment, mapping the JSON keys attachId, isdelete and img onto its
 * fields.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import com.google.gson.annotations.SerializedName;

public class checklist_attachment {
    @SerializedName("attachId")
    private int attachId;
    /**
     * A boxed Boolean, so an absent or null isdelete key leaves this null rather than false.
     */
    @SerializedName("isdelete")
    private Boolean isdelete;
    @SerializedName("img")
    private String img;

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
