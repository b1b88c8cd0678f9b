/*
 * Gson model for one menu entry in the login reply. LoginActivity stores each entry through
 * myMenuData after clearing the old entries.
 */
package zenrania.fastgroup.biz;

import com.google.gson.annotations.SerializedName;

public class MenuData {

    /**
     * Menuid has no SerializedName annotation, so Gson maps it under the field name itself.
     */
    private int Menuid;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("stage")
    private String stage;

    @SerializedName("icon")
    private String icon;

    @SerializedName("page")
    private String page;

    public int getMenuid() {
        return Menuid;
    }

    public void setMenuid(int menuid) {
        Menuid = menuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
