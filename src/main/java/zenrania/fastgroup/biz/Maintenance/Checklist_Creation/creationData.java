/*
 * Gson holder for a checklist creation payload: one branch record under "branches", a group code
 * id, and the creator under "createBy".
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import com.google.gson.annotations.SerializedName;

public class creationData {

    /**
     * Holds a single branchmaster_Data object, not a list, so the JSON value under this key must
     * be an object.
     */
    @SerializedName("branches")
    private branchmaster_Data branches;

    /**
     * An int that stays 0 when the key is missing.
     */
    @SerializedName("groupCodeId")
    private int groupCodeId;

    @SerializedName("createBy")
    private String createBy;

    public branchmaster_Data getBranches() {
        return branches;
    }

    public void setBranches(branchmaster_Data branches) {
        this.branches = branches;
    }

    public int getGroupCodeId() {
        return groupCodeId;
    }

    public void setGroupCodeId(int groupCodeId) {
        this.groupCodeId = groupCodeId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
}
