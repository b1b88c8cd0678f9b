/*
 * Gson envelope for the site-list reply: a message string plus the entries under "sitesList", each
 * parsed into SiteListDataResponse. The list stays null when that key is absent.
 */
package zenrania.fastgroup.biz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiteListResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("sitesList")
    private List<SiteListDataResponse> sitesList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SiteListDataResponse> getSitesList() {
        return sitesList;
    }

    public void setSitesList(List<SiteListDataResponse> sitesList) {
        this.sitesList = sitesList;
    }
}
