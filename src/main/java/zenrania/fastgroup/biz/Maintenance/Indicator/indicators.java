/*
 * Gson model for one indicator record, with each private field bound by @SerializedName to the
 * JSON key of the same spelling and exposed through plain getters and setters. The list screen and
 * its adapter read the short name, description, attach-required flag, value data type, status and
 * indicator id, and remove sends the indicator id back to the server. Int fields become 0 when a
 * key is absent, whereas the String fields and the Boolean attach-required flag become null.
 */
package zenrania.fastgroup.biz.Maintenance.Indicator;

import com.google.gson.annotations.SerializedName;

public class indicators {
    @SerializedName("categoryid")
    private int categoryid;

    @SerializedName("categoryname")
    private String categoryname;

    /**
     * The key is camel case, unlike snake-case keys such as created_by, so each annotation must
     * match the server's exact spelling, because Gson matches keys case-sensitively.
     */
    @SerializedName("checklistId")
    private int checklistId;

    @SerializedName("indicatorId")
    private int indicatorId;

    @SerializedName("shortname")
    private String shortname;

    @SerializedName("description")
    private String description;

    /**
     * A Boolean object rather than a primitive, so an absent or null key stays null instead of
     * becoming false.
     */
    @SerializedName("attachrequired")
    private Boolean attachrequired;

    @SerializedName("groupId")
    private int groupId;

    @SerializedName("groupcode")
    private String groupcode;

    @SerializedName("valuedatatype")
    private String valuedatatype;

    /**
     * Compared by the adapter against "A" to pick the status icon.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("created_by")
    private String created_by;

    @SerializedName("create_date")
    private String create_date;

    @SerializedName("department")
    private String department;

    /**
     * The key begins with a capital letter, and the field copies it exactly.
     */
    @SerializedName("ChecklistDescription")
    private String ChecklistDescription;

    @SerializedName("sortnumber")
    private int sortnumber;

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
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

    /**
     * Returns the boxed value, so callers that test it directly unbox it and must not receive
     * null.
     */
    public Boolean getAttachrequired() {
        return attachrequired;
    }

    public void setAttachrequired(Boolean attachrequired) {
        this.attachrequired = attachrequired;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }

    public String getValuedatatype() {
        return valuedatatype;
    }

    public void setValuedatatype(String valuedatatype) {
        this.valuedatatype = valuedatatype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getChecklistDescription() {
        return ChecklistDescription;
    }

    /**
     * Assigns without "this" because the capitalized field name differs from the parameter name.
     */
    public void setChecklistDescription(String checklistDescription) {
        ChecklistDescription = checklistDescription;
    }

    public int getSortnumber() {
        return sortnumber;
    }

    public void setSortnumber(int sortnumber) {
        this.sortnumber = sortnumber;
    }
}
