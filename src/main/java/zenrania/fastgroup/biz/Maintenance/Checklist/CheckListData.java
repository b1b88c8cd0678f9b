/*
 * Gson holder for a JSON object whose "checklist" array becomes a list of checklist rows. The list
 * is null when the key is absent.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckListData {

    @SerializedName("checklist")
    private List<checklist> checklist;

    public List<checklist> getChecklist() {
        return checklist;
    }

    public void setChecklist(List<checklist> checklist) {
        this.checklist = checklist;
    }
}
