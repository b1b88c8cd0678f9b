/*
 * Groups checklist items under one category heading as Gson reads them: categoryDesc labels the
 * group and checklistItem carries its items, each with its own attachments.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class categoryGroup_offline {

    @SerializedName("categoryDesc")
    private String categoryDesc;

    /**
     * Null, not empty, when the JSON has no checklistItem key.
     */
    @SerializedName("checklistItem")
    private List<checklistItem_offline> checklistItem;

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public List<checklistItem_offline> getChecklistItem() {
        return checklistItem;
    }

    public void setChecklistItem(List<checklistItem_offline> checklistItem) {
        this.checklistItem = checklistItem;
    }

}
