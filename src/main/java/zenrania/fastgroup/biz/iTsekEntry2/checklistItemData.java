/*
 * Plain holder for one checklist row, nested in categoryGroup's checklistItem list. It has the
 * same fields as checklistItem plus checklistItemid, and its getters and setters only read and
 * write them. It has no @SerializedName annotations, so when Gson builds it as part of a
 * categoryGroup under default naming, the field names themselves serve as the JSON keys.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

public class checklistItemData {
    /**
     * Because field names double as JSON keys, renaming a field changes the key Gson reads and
     * writes under default naming.
     */
    private String categoryDesc;
    /**
     * checklistItemid exists only in this class, since checklistItem has no such field, so a row
     * filled from a checklistItem leaves it at 0 unless it is set.
     */
    private int checklistItemid;
    private int id;
    private int checklistransactionId;
    private int checklistindicatorId;
    private int indicatorId;
    private String checklistalias;
    private String status;
    /**
     * These are null when the source had no value, and unboxing one to boolean would then throw
     * NullPointerException.
     */
    private Boolean attachrequired;
    private Boolean isrequired;
    private String shortname;
    private String description;
    private String valuedatatype;
    private String remarks;
    /**
     * Like the other int fields, this defaults to 0 when it is never set or is missing from the
     * JSON.
     */
    private int sortnumber;
    private String checklistvalue;
    private String reason;
    private int uploaded;
    private int offline;

    /**
     * With no field initializers, this constructor leaves every field at its default: null for
     * objects and 0 for ints.
     */
    public checklistItemData(){

    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getChecklistItemid() {
        return checklistItemid;
    }

    public void setChecklistItemid(int checklistItemid) {
        this.checklistItemid = checklistItemid;
    }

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

    /**
     * Stores the string as given, without consulting valuedatatype.
     */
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

    /**
     * Any int is accepted, and no range is enforced on uploaded or offline.
     */
    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }
}
