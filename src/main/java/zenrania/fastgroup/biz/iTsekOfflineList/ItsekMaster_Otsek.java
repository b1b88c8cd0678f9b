/*
 * Holds one header record of a checklist submission. The DAO reads rows of the OtsekMaster table
 * into it, matching columns to these fields by name, and filters on checklistid, isposted and
 * offline. Rows with isposted false form the pending set that all, getId and getCountID return.
 * PostingItsekMaster_Otsek turns those rows true, and UPDATEItsekMaster_Otsek sets an edited row
 * back to false.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import com.google.gson.annotations.SerializedName;

public class ItsekMaster_Otsek {

    /**
     * Row key that UPDATEItsekMaster_Otsek matches to edit exactly one record; getID also reads it
     * back so callers can pass it to that update.
     */
    private int ItsekMaster_Otsek_id;

    /**
     * The JSON key is pinned to id; this value is kept apart from ItsekMaster_Otsek_id, and the
     * DAO's update never uses it.
     */
    @SerializedName("id")
    private  int id;

    /**
     * Groups rows by checklist: getCountID, getID, deleteId and getselected all filter on it.
     */
    private int checklistid;

    private  String checklistDescription;

    private  String doc;

    private String refno;

    private String remarks;

    /**
     * The DAO compares this with 0 and 1, so false means pending and true means posted; being
     * boxed, it can also be null, which matches neither filter.
     */
    private Boolean isposted;

    private String created_by;

    private String created_date;

    private String createbyid;

    /**
     * PostingItsekMaster_Otsek posts only rows whose value here equals the one it is given.
     */
    private int offline;

    public int getItsekMaster_Otsek_id() {
        return ItsekMaster_Otsek_id;
    }

    public void setItsekMaster_Otsek_id(int itsekMaster_Otsek_id) {
        ItsekMaster_Otsek_id = itsekMaster_Otsek_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChecklistid() {
        return checklistid;
    }

    public void setChecklistid(int checklistid) {
        this.checklistid = checklistid;
    }

    public String getChecklistDescription() {
        return checklistDescription;
    }

    public void setChecklistDescription(String checklistDescription) {
        this.checklistDescription = checklistDescription;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Boolean getIsposted() {
        return isposted;
    }

    public void setIsposted(Boolean isposted) {
        this.isposted = isposted;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreatebyid() {
        return createbyid;
    }

    public void setCreatebyid(String createbyid) {
        this.createbyid = createbyid;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }
}
