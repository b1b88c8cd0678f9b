/*
 * Gson holder for one group code row. It carries a numeric id, the code, description and
 * department, an int active flag, and the names of the creator and last modifier. The getters and
 * setters only copy values, with no checks.
 */
package zenrania.fastgroup.biz.Maintenance.GroupCode;

import com.google.gson.annotations.SerializedName;

public class listgroupcode {

    /**
     * Reads the key "ID" in capitals. Gson matches keys by exact case, so a JSON "id" would leave
     * this at 0.
     */
    @SerializedName("ID")
    private int ID;

    @SerializedName("groupcode")
    private String groupcode;

    @SerializedName("description")
    private String description;

    @SerializedName("department")
    private String department;

    /**
     * The active flag is kept as an int, not a boolean, and a missing key leaves it at 0.
     */
    @SerializedName("isactive")
    private int isactive;

    /**
     * Snake-case JSON keys map straight to fields and accessors of the same name, such as
     * getCreated_by.
     */
    @SerializedName("created_by")
    private String created_by;

    @SerializedName("modify_by")
    private String modify_by;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getIsactive() {
        return isactive;
    }

    public void setIsactive(int isactive) {
        this.isactive = isactive;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getModify_by() {
        return modify_by;
    }

    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }
}
