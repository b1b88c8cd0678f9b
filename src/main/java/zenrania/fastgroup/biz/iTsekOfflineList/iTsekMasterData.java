/*
 * Gson model of one page of the offline download: the single master record for this page, its
 * category groups with their checklist items, and the counters size, number, get and complete. The
 * offline list fragment reads these counters to decide whether to request the next master. Each
 * field is filled from the JSON key named in its SerializedName, and a missing key leaves an int
 * at 0 and an object at null.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import com.google.gson.annotations.SerializedName;

import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;

import java.util.List;

public class iTsekMasterData {

    @SerializedName("size")
    private int size;
    @SerializedName("viewitsekmaster")
    private ItsekMaster viewitsekmaster;

    @SerializedName("number")
    private int number;
    @SerializedName("get")
    private int get;
    @SerializedName("complete")
    private int complete;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ItsekMaster getViewitsekmaster() {
        return viewitsekmaster;
    }

    public void setViewitsekmaster(ItsekMaster viewitsekmaster) {
        this.viewitsekmaster = viewitsekmaster;
    }

    /**
     * Declared among the accessors but mapped like the other fields. The download loop walks this
     * list, then each group's checklist items, then each item's attachments.
     */
    @SerializedName("categoryGroup")
    private List<categoryGroup_offline> categoryGroup;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getGet() {
        return get;
    }

    public void setGet(int get) {
        this.get = get;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public List<categoryGroup_offline> getCategoryGroup() {
        return categoryGroup;
    }

    public void setCategoryGroup(List<categoryGroup_offline> categoryGroup) {
        this.categoryGroup = categoryGroup;
    }
}
