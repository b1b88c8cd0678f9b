package zenrania.fastgroup.biz.Maintenance.Checklist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckListData {

    @SerializedName("ID")
    private int ID;

    @SerializedName("canNext")
    private Boolean canNext;

    @SerializedName("pageCount")
    private int pageCount;

    @SerializedName("checklist")
    private List<checklist> checklist;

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

    public List<checklist> getChecklist() {
        return checklist;
    }

    public void setChecklist(List<checklist> checklist) {
        this.checklist = checklist;
    }
}
