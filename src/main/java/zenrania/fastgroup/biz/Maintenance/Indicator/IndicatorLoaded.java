/*
 * Gson holder for a JSON object whose "indicators" array becomes a list of indicators rows. The
 * list is null if the key is missing.
 */
package zenrania.fastgroup.biz.Maintenance.Indicator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndicatorLoaded {

    @SerializedName("indicators")
    private List<indicators> indicators;

    public List<indicators> getIndicators() {
        return indicators;
    }

    public void setIndicators(List<indicators> indicators) {
        this.indicators = indicators;
    }
}
