/*
 * Gson model that pairs one category description with the checklistItemData rows listed under it.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class categoryGroup {
    @SerializedName("categoryDesc")
    private String categoryDesc;

    @SerializedName("checklistItem")
    private List<checklistItemData> checklistItem;

    public String getCategoryDesc() {
        return categoryDesc;
    }
    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }
    /**
     * Returns the stored list itself, not a copy, so edits through it change this group; it is
     * null when the JSON lacked the key.
     */
    public List<checklistItemData> getChecklistItem() {
        return checklistItem;
    }
    public void setChecklistItem(List<checklistItemData> checklistItem) {
        this.checklistItem = checklistItem;
    }
}
