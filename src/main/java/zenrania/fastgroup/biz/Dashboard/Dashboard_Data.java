/*
 * Gson model for one element of the dashboard response: three int fields and one String, each
 * bound to a JSON key by @SerializedName; DashboardFragment reads only the first element, through
 * the getters.
 */
package zenrania.fastgroup.biz.Dashboard;

import com.google.gson.annotations.SerializedName;

public class Dashboard_Data {

    @SerializedName("YourChecklistForValidation")
    private int YourChecklistForValidation;

    @SerializedName("ForValidation")
    private int ForValidation;

    @SerializedName("OngoingCheckList")
    private int OngoingCheckList;

    /**
     * Unlike the other three fields this one is a String, so a missing key leaves it null rather
     * than 0.
     */
    @SerializedName("itsekvalidated")
    private String itsekvalidated;

    public int getForValidation() {
        return ForValidation;
    }

    public void setForValidation(int forValidation) {
        ForValidation = forValidation;
    }

    public int getYourChecklistForValidation() {
        return YourChecklistForValidation;
    }

    public void setYourChecklistForValidation(int yourChecklistForValidation) {
        YourChecklistForValidation = yourChecklistForValidation;
    }

    public int getOngoingCheckList() {
        return OngoingCheckList;
    }

    public void setOngoingCheckList(int ongoingCheckList) {
        OngoingCheckList = ongoingCheckList;
    }

    public String getItsekvalidated() {
        return itsekvalidated;
    }

    public void setItsekvalidated(String itsekvalidated) {
        this.itsekvalidated = itsekvalidated;
    }
}
