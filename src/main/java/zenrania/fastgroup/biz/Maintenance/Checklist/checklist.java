/*
 * Holds one checklist record mapped by Gson from JSON, with each field bound to its key through
 * @SerializedName, so renaming a Java field does not change the key it reads. In the code here,
 * checklistId, groupcode, checklistdescription and status are read; the other fields are only
 * carried through getters and setters.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist;

import com.google.gson.annotations.SerializedName;

public class checklist {


    @SerializedName("department")
    private String department;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * An int field: a non-numeric JSON value makes Gson fail to parse the record, and a missing
     * key leaves it 0.
     */
    @SerializedName("frequency")
    private int frequency;

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    @SerializedName("frequencyscope")
    private String frequencyscope;

    public String getFrequencyscope() {
        return frequencyscope;
    }

    public void setFrequencyscope(String frequencyscope) {
        this.frequencyscope = frequencyscope;
    }

    /**
     * Passed to RemoveChecklist, Checklist_listFragment.checkListID and
     * maintainChecklistAllsitesIndicators; it stays 0 when the key is absent.
     */
    @SerializedName("checklistId")
    private int checklistId;

    @SerializedName("groupcode")
    private String groupcode;

    @SerializedName("groupId")
    private int groupId;

    @SerializedName("checklistdescription")
    private String checklistdescription;

    @SerializedName("created_by")
    private String created_by;

    @SerializedName("mody_by")
    private String mody_by;

    /**
     * Compared with "A" by the list adapter to choose the icon; it is null when the key is
     * missing, which that comparison does not tolerate.
     */
    @SerializedName("status")
    private String status;

    public int getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getChecklistdescription() {
        return checklistdescription;
    }

    public void setChecklistdescription(String checklistdescription) {
        this.checklistdescription = checklistdescription;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getMody_by() {
        return mody_by;
    }

    public void setMody_by(String mody_by) {
        this.mody_by = mody_by;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
