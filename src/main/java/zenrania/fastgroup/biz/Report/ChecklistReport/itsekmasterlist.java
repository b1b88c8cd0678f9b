/*
 * Gson holder for one row of a checklist report. It carries an int id, the checklist description,
 * doc, reference number, remarks, the creator, the creation date and the validator. Every field
 * other than the id is a plain string, and the accessors do no parsing or checks.
 */
package zenrania.fastgroup.biz.Report.ChecklistReport;

import com.google.gson.annotations.SerializedName;

public class itsekmasterlist {

    /**
     * Int id, which stays 0 when the key is missing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("checklistdescription")
    private String checklistdescription;

    @SerializedName("doc")
    private String doc;

    @SerializedName("refno")
    private String refno;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("created_by")
    private String created_by;

    /**
     * The creation date is kept as the raw string sent in the JSON. Nothing here parses it, so any
     * format check falls to callers.
     */
    @SerializedName("created_date")
    private String created_date;

    /**
     * Stays null when the key is absent, like the other string fields.
     */
    @SerializedName("validated_by")
    private String validated_by;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChecklistdescription() {
        return checklistdescription;
    }

    public void setChecklistdescription(String checklistdescription) {
        this.checklistdescription = checklistdescription;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getValidated_by() {
        return validated_by;
    }

    public void setValidated_by(String validated_by) {
        this.validated_by = validated_by;
    }
}
