/*
 * Gson model for a checklist header: ids, document and reference text, remarks, posting flags, and
 * creator and validator details. Each field is filled from the JSON key named in its annotation,
 * and the dates arrive as plain strings that are not parsed here.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import com.google.gson.annotations.SerializedName;

public class viewitsekmaster {

    /**
     * checklistid and id are separate integers from separate JSON keys, and a missing key leaves
     * either at 0.
     */
    @SerializedName("checklistid")
    private int checklistid;
    /**
     * Held as text, unlike the Boolean isposted, so it keeps whatever string the server sends.
     */
    @SerializedName("isposted_validator")
    private String isposted_validator;



    @SerializedName("doc")
    private String doc;
    @SerializedName("refno")
    private String refno;
    @SerializedName("remarks")
    private String remarks;
    /**
     * Boxed, so a missing or null isposted key leaves this null, and unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("isposted")
    private Boolean isposted;
    @SerializedName("created_by")
    private String created_by;
    @SerializedName("created_date")
    private String created_date;
    @SerializedName("id")
    private int id;

    /**
     * An int here, unlike the Boolean offline field in checklist_attachmentData. A missing key
     * reads as 0.
     */
    @SerializedName("offline")
    private int offline;
    /**
     * The validatedbyid and createbyid ids are strings, while created_by and validated_by are
     * separate text values from their own keys.
     */
    @SerializedName("validatedbyid")
    private String validatedbyid;
    @SerializedName("createbyid")
    private String createbyid;
    @SerializedName("validated_by")
    private String validated_by;
    @SerializedName("validated_date")
    private String validated_date;

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChecklistid() {
        return checklistid;
    }

    public void setChecklistid(int checklistid) {
        this.checklistid = checklistid;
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

    public Boolean getIsposted() {
        return isposted;
    }

    public void setIsposted(Boolean isposted) {
        this.isposted = isposted;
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

    public String getCreatebyid() {
        return createbyid;
    }

    public void setCreatebyid(String createbyid) {
        this.createbyid = createbyid;
    }

    public String getValidatedbyid() {
        return validatedbyid;
    }

    public void setValidatedbyid(String validatedbyid) {
        this.validatedbyid = validatedbyid;
    }

    public String getIsposted_validator() {
        return isposted_validator;
    }

    public void setIsposted_validator(String isposted_validator) {
        this.isposted_validator = isposted_validator;
    }

    public String getValidated_by() {
        return validated_by;
    }

    public void setValidated_by(String validated_by) {
        this.validated_by = validated_by;
    }

    public String getValidated_date() {
        return validated_date;
    }

    public void setValidated_date(String validated_date) {
        this.validated_date = validated_date;
    }

}
