package zenrania.fastgroup.biz.Maintenance.Indicator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndicatorLoaded {

    @SerializedName("ID")
    private int ID;

    @SerializedName("canNext")
    private Boolean canNext;

    @SerializedName("pageCount")
    private int pageCount;

    @SerializedName("indicators")
    private List<indicators> indicators;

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

    public List<indicators> getIndicators() {
        return indicators;
    }

    public void setIndicators(List<indicators> indicators) {
        this.indicators = indicators;
    }
}
