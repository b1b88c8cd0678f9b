/*
 * Holds one record that Gson maps from keys for the date, department, group code, checklist id and
 * description, checklist value, reason, remarks, posting state, and creator and validator ids.
 * Each field has a plain getter and setter. The class does no validation, conversion or derived
 * computation. Dates and ids stay exactly as the JSON gives them, and any key that is absent
 * leaves its field at the Java default.
 */
package zenrania.fastgroup.biz.iTsekEntry;

import com.google.gson.annotations.SerializedName;

public class ItsekMaster {

    /**
     * Kept as a raw string. Nothing here parses it, so its format is whatever the JSON carries.
     * The same holds for created_date.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("department")
    private String department;

    @SerializedName("groupcode")
    private String groupcode;

    /**
     * A primitive int, so a missing "id" key leaves it at 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * Stored as an int rather than a boolean. Any number in the JSON is kept as is, and 0 is used
     * when the key is absent.
     */
    @SerializedName("offline")
    private int offline;

    @SerializedName("checklistDescription")
    private String checklistDescription;

    /**
     * The key is all lowercase "checklistid". CheckListData reads "checklistId", and Gson treats
     * these as different keys.
     */
    @SerializedName("checklistid")
    private int checklistid;

    @SerializedName("doc")
    private String doc;

    @SerializedName("refno")
    private String refno;

    @SerializedName("remarks")
    private String remarks;

    /**
     * A boxed Boolean. It stays null when the JSON omits "isposted", and unboxing that null into a
     * primitive boolean throws.
     */
    @SerializedName("isposted")
    private Boolean isposted;

    @SerializedName("created_by")
    private String created_by;

    @SerializedName("created_date")
    private String created_date;

    @SerializedName("checklistvalue")
    private String checklistvalue;

    @SerializedName("reason")
    private String reason;

    /**
     * Held as a string, unlike the int id and checklistid.
     */
    @SerializedName("validatedbyid")
    private String validatedbyid;

    /**
     * The key is "createbyid", separate from "created_by". Both strings are kept independently and
     * are never reconciled.
     */
    @SerializedName("createbyid")
    private String createbyid;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public String getChecklistDescription() {
        return checklistDescription;
    }

    public void setChecklistDescription(String checklistDescription) {
        this.checklistDescription = checklistDescription;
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

    /**
     * Can return null, so callers should test for null before unboxing.
     */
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

    public String getValidatedbyid() {
        return validatedbyid;
    }

    public void setValidatedbyid(String validatedbyid) {
        this.validatedbyid = validatedbyid;
    }

    public String getCreatebyid() {
        return createbyid;
    }

    public void setCreatebyid(String createbyid) {
        this.createbyid = createbyid;
    }
}
