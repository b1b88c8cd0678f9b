/*
 * Gson target for one site entry in a server reply, nested in SiteListResponse's sitesList. Each
 * @SerializedName gives the exact JSON key, so a field is filled only when its key matches
 * exactly. Unlike SiteListData it has no id field.
 */
package zenrania.fastgroup.biz;

import com.google.gson.annotations.SerializedName;

public class SiteListDataResponse {

    @SerializedName("SiteCode")
    private String SiteCode;

    @SerializedName("SiteDescription")
    private String SiteDescription;

    @SerializedName("SiteAddress")
    private String SiteAddress;

    /**
     * isdefault and selected are read from JSON numbers into ints; a missing key leaves the field
     * at 0.
     */
    @SerializedName("isdefault")
    private int isdefault;

    @SerializedName("selected")
    private int selected;

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public String getSiteDescription() {
        return SiteDescription;
    }

    public void setSiteDescription(String siteDescription) {
        SiteDescription = siteDescription;
    }

    public String getSiteAddress() {
        return SiteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        SiteAddress = siteAddress;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getSelected() {
        return 0;
    }
}
