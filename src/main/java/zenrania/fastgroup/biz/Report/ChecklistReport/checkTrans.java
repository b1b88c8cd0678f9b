/*
 * Gson model for one checklist transaction within a checklist report response. Each field is
 * filled from the JSON key named in its SerializedName, and the getters and setters simply read
 * and write the fields. The int fields default to 0 when a key is missing. The Boolean fields, the
 * Strings and the attachment list stay null when their key is missing. checkTrans_adapter reads
 * the description, category, answer, reason and attachment list of each item.
 */
package zenrania.fastgroup.biz.Report.ChecklistReport;

import com.google.gson.annotations.SerializedName;

import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment;

import java.util.List;

public class checkTrans {

    /**
     * The SerializedName annotation fixes the JSON key, so the Java field can be renamed safely.
     * The key string itself must match the server's spelling exactly, or the value stays at 0.
     */
    @SerializedName("checklistransactionId")
    private int checklistransactionId;

    @SerializedName("checklistindicatorId")
    private int checklistindicatorId;

    @SerializedName("indicatorId")
    private int indicatorId;

    @SerializedName("checklistalias")
    private String checklistalias;

    @SerializedName("status")
    private String status;

    /**
     * Boxed so a missing key yields null rather than false. Unboxing it into a boolean would throw
     * a NullPointerException.
     */
    @SerializedName("isrequired")
    private Boolean isrequired;

    @SerializedName("shortname")
    private String shortname;

    @SerializedName("description")
    private String description;

    @SerializedName("category")
    private String category;

    /**
     * The answer and the reason below are shown as plain text in each report row.
     */
    @SerializedName("answer")
    private String answer;

    @SerializedName("reason")
    private String reason;

    /**
     * Like isrequired, this is null when the key is absent, so callers must handle null before
     * unboxing.
     */
    @SerializedName("attachrequired")
    private Boolean attachrequired;

    @SerializedName("valuedatatype")
    private String valuedatatype;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("checklistvalue")
    private String checklistvalue;

    /**
     * Gson builds this as a list of checklist_attachment, which is null when the key is missing or
     * null. checkTrans_adapter calls size() on it, so the response must supply at least an empty
     * array.
     */
    @SerializedName("attachment")
    private List<checklist_attachment> attachment;

    public int getChecklistransactionId() {
        return checklistransactionId;
    }

    public void setChecklistransactionId(int checklistransactionId) {
        this.checklistransactionId = checklistransactionId;
    }

    public int getChecklistindicatorId() {
        return checklistindicatorId;
    }

    public void setChecklistindicatorId(int checklistindicatorId) {
        this.checklistindicatorId = checklistindicatorId;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    public String getChecklistalias() {
        return checklistalias;
    }

    public void setChecklistalias(String checklistalias) {
        this.checklistalias = checklistalias;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsrequired() {
        return isrequired;
    }

    public void setIsrequired(Boolean isrequired) {
        this.isrequired = isrequired;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getAttachrequired() {
        return attachrequired;
    }

    public void setAttachrequired(Boolean attachrequired) {
        this.attachrequired = attachrequired;
    }

    public String getValuedatatype() {
        return valuedatatype;
    }

    public void setValuedatatype(String valuedatatype) {
        this.valuedatatype = valuedatatype;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getChecklistvalue() {
        return checklistvalue;
    }

    public void setChecklistvalue(String checklistvalue) {
        this.checklistvalue = checklistvalue;
    }

    /**
     * Returns the field itself, not a copy, so an adapter built from it shares the same list.
     */
    public List<checklist_attachment> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<checklist_attachment> attachment) {
        this.attachment = attachment;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
