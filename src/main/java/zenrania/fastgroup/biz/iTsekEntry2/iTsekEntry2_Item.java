/*
 * Gson root model pairing one viewitsekmaster header with a list of categoryGroup entries, read
 * from the JSON keys viewitsekmaster and categoryGroup. Either field stays null when its key is
 * absent.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class iTsekEntry2_Item {

    @SerializedName("viewitsekmaster")
    private viewitsekmaster viewitsekmaster;
    @SerializedName("categoryGroup")
    private List<categoryGroup> categoryGroup;

    public viewitsekmaster getViewitsekmaster() {
        return viewitsekmaster;
    }

    public void setViewitsekmaster(viewitsekmaster viewitsekmaster) {
        this.viewitsekmaster = viewitsekmaster;
    }

    public List<categoryGroup> getCategoryGroup() {
        return categoryGroup;
    }

    public void setCategoryGroup(List<categoryGroup> categoryGroup) {
        this.categoryGroup = categoryGroup;
    }

}
