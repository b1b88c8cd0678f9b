/*
 * Mutable holder for one site: a numeric id, code, description, address and two int flags,
 * isdefault and selected. SiteListData_adapter shows the description, filters on it, and copies
 * every field into new instances when filtering.
 */
package zenrania.fastgroup.biz;

public class SiteListData {

    private int SiteListid;

    private String SiteCode;

    private String SiteDescription;

    private String SiteAddress;

    /**
     * Flags are plain ints rather than booleans; the shown code only reads and copies them.
     */
    private int isdefault;

    private int selected;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSiteListid() {
        return SiteListid;
    }

    public void setSiteListid(int siteListid) {
        SiteListid = siteListid;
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
}
