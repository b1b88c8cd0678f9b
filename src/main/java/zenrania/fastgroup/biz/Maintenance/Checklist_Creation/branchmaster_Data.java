/*
 * Plain branch record with a numeric id, a name, a code and an int selection flag, read and
 * written only through its accessors. It has no SerializedName, so Gson uses the Java field names
 * as keys.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

public class branchmaster_Data {

    private int branchmasterId;

    private String branname;

    private String brancode;

    /**
     * Selection is an int rather than a boolean, and a new object starts at 0.
     */
    private int selected;

    public int getBranchmasterId() {
        return branchmasterId;
    }

    public void setBranchmasterId(int branchmasterId) {
        this.branchmasterId = branchmasterId;
    }

    public String getBranname() {
        return branname;
    }

    public void setBranname(String branname) {
        this.branname = branname;
    }

    public String getBrancode() {
        return brancode;
    }

    public void setBrancode(String brancode) {
        this.brancode = brancode;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
