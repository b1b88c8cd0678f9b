/*
 * Gson model for a category record, sent as the body of AddCategoryList and ModifyCategoryList.
 * Each private field maps to the JSON key in its @SerializedName, and plain getters and setters
 * expose them.
 */
package zenrania.fastgroup.biz.Maintenance.Category;

import com.google.gson.annotations.SerializedName;

public class CategoryData {

    @SerializedName("createdby")
    private String createdby;

    @SerializedName("brancode")
    private String brancode;

    @SerializedName("categoryname")
    private String categoryname;

    /**
     * Category2ndPage never sets this field, so it stays null in the requests built there.
     */
    @SerializedName("checklistdescr")
    private String checklistdescr;

    /**
     * Filled from the picked CheckListData's checklist id before every create or update.
     */
    @SerializedName("checklistid")
    private int checklistid;

    @SerializedName("categorycode")
    private String categorycode;

    /**
     * Left at 0 on create; on update Category2ndPage sets it to the selected category's id. Being
     * a primitive, it is always written, so a create request carries an id of 0.
     */
    @SerializedName("id")
    private int id;

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategorycode() {
        return categorycode;
    }

    public void setCategorycode(String categorycode) {
        this.categorycode = categorycode;
    }

    public int getChecklistid() {
        return checklistid;
    }

    public void setChecklistid(int checklistid) {
        this.checklistid = checklistid;
    }

    public String getChecklistdescr() {
        return checklistdescr;
    }

    public void setChecklistdescr(String checklistdescr) {
        this.checklistdescr = checklistdescr;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getBrancode() {
        return brancode;
    }

    public void setBrancode(String brancode) {
        this.brancode = brancode;
    }
}
