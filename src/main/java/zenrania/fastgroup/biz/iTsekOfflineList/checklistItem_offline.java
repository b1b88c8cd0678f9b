/*
 * Gson target for one checklist item, nested inside the checklistItem list of
 * categoryGroup_offline. Every field has @SerializedName with a key equal to its Java name, so
 * renaming a field leaves the JSON format unchanged. Each item holds its own attachments list. The
 * offline and uploaded ints travel in the same JSON object, so they come back with whatever the
 * payload held.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class checklistItem_offline {

    /**
     * A missing int key leaves the field at 0, so id, checklistransactionId, checklistindicatorId
     * and indicatorId cannot tell an absent value from a zero.
     */
    @SerializedName("id")
    private  int id;

    @SerializedName("checklistransactionId")
    private int checklistransactionId;

    @SerializedName("checklistindicatorId")
    private int checklistindicatorId;

    @SerializedName("indicatorId")
    private int indicatorId;

    /**
     * String fields stay null, not empty, when their key is absent or the JSON value is null.
     */
    @SerializedName("checklistalias")
    private  String checklistalias;

    @SerializedName("status")
    private String status;

    /**
     * Boxed Booleans keep null for a missing key; unboxing such a value to boolean throws
     * NullPointerException.
     */
    @SerializedName("attachrequired")
    private Boolean attachrequired;

    @SerializedName("isrequired")
    private Boolean isrequired;

    @SerializedName("shortname")
    private String shortname;

    @SerializedName("description")
    private String description;

    @SerializedName("valuedatatype")
    private String valuedatatype;

    @SerializedName("remarks")
    private String remarks;

    /**
     * Int sort key; a missing value becomes 0 and ties with any item that truly has 0.
     */
    @SerializedName("sortnumber")
    private int sortnumber;

    /**
     * Answer text kept as a String for every valuedatatype; a JSON number here is read into its
     * text form.
     */
    @SerializedName("checklistvalue")
    private String checklistvalue;

    @SerializedName("reason")
    private String reason;

    /**
     * Repeats the label of the enclosing categoryGroup_offline on the item; Gson fills both
     * independently, so they differ whenever the payload does.
     */
    @SerializedName("categoryDesc")
    private String categoryDesc;

    /**
     * uploaded and offline are read as JSON numbers; a JSON true or false under these keys fails
     * to parse.
     */
    @SerializedName("uploaded")
    private  int uploaded;

    /**
     * Each element is read as attachment_offline; the list is null when the key is missing and
     * empty when the JSON array is empty.
     */
    @SerializedName("attachments")
    private List<attachment_offline> attachments;

    @SerializedName("offline")
    private int offline;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChecklistransactionId() {
        return checklistransactionId;
    }

    public void setChecklistransactionId(int checklistransactionId) {
        this.checklistransactionId = checklistransactionId;
    }

    public int getChecklistindicatorId() {
        return checklistindicatorId;
    }

    public void setChecklistindicatorId(int checklistindicatorId) {
        this.checklistindicatorId = checklistindicatorId;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    public String getChecklistalias() {
        return checklistalias;
    }

    public void setChecklistalias(String checklistalias) {
        this.checklistalias = checklistalias;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getAttachrequired() {
        return attachrequired;
    }

    public void setAttachrequired(Boolean attachrequired) {
        this.attachrequired = attachrequired;
    }

    public Boolean getIsrequired() {
        return isrequired;
    }

    public void setIsrequired(Boolean isrequired) {
        this.isrequired = isrequired;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValuedatatype() {
        return valuedatatype;
    }

    public void setValuedatatype(String valuedatatype) {
        this.valuedatatype = valuedatatype;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSortnumber() {
        return sortnumber;
    }

    public void setSortnumber(int sortnumber) {
        this.sortnumber = sortnumber;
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

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * The accessor name is singular, but it reads the attachments list; the JSON key stays
     * attachments because Gson reads the field, not these methods.
     */
    public List<attachment_offline> getAttachment() {
        return attachments;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this item.
     */
    public void setAttachment(List<attachment_offline> attachment) {
        this.attachments = attachment;
    }

    public int getOffline() {

        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }


}
