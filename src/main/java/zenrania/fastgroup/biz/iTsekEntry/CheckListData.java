/*
 * Holds one checklist entry as mapped by Gson, with a plain getter and setter for each field.
 */
package zenrania.fastgroup.biz.iTsekEntry;

import com.google.gson.annotations.SerializedName;

public class CheckListData {

    /**
     * The JSON key is "checklistId" with a capital I. Gson matches keys by exact case.
     */
    @SerializedName("checklistId")
    private int checklistId;

    @SerializedName("checklistdescription")
    private String checklistdescription;

    @SerializedName("groupId")
    private int groupId;

    /**
     * Category and groupId are primitive ints. When the JSON omits them, Gson leaves them at 0.
     */
    @SerializedName("category")
    private int category;

    public int getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public String getChecklistdescription() {
        return checklistdescription;
    }

    public void setChecklistdescription(String checklistdescription) {
        this.checklistdescription = checklistdescription;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }



}
