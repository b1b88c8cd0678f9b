/*
 * Gson model of one page of the group-code list reply: each @SerializedName key maps a JSON field
 * onto a property, and GroupCodeFragment passes getListgroupcode to its ListView adapter.
 */
package zenrania.fastgroup.biz.Maintenance.GroupCode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupCode {
    @SerializedName("ID")
    private int ID;

    /**
     * Boxed Boolean, so it stays null when the JSON lacks the key, while the int fields fall back
     * to 0.
     */
    @SerializedName("canNext")
    private Boolean canNext;

    @SerializedName("pageCount")
    private int pageCount;

    @SerializedName("listgroupcode")
    private List<listgroupcode> listgroupcode;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public Boolean getCanNext() {
        return canNext;
    }

    public void setCanNext(Boolean canNext) {
        this.canNext = canNext;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<zenrania.fastgroup.biz.Maintenance.GroupCode.listgroupcode> getListgroupcode() {
        return listgroupcode;
    }

    public void setListgroupcode(List<zenrania.fastgroup.biz.Maintenance.GroupCode.listgroupcode> listgroupcode) {
        this.listgroupcode = listgroupcode;
    }
}
