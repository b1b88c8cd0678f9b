/*
 * Gson holder for one branch row. It maps the JSON keys "branname" and "brancode" to a name and a
 * code string, and either stays null when its key is absent.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import com.google.gson.annotations.SerializedName;

public class branchmaster {

    @SerializedName("branname")
    private String branname;

    @SerializedName("brancode")
    private String brancode;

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
}
