/*
 * Gson holder for one attachment row. It carries the transaction and attachment ids, attachment
 * type, original and new file names, file type, a delete flag, upload type, creator and creation
 * date. Each JSON key matches its field name, and the accessors copy values with no checks.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import com.google.gson.annotations.SerializedName;

public class attachment_offline {

    /**
     * Ints stay 0 when their key is missing, so a 0 id cannot be told apart from an absent one.
     */
    @SerializedName("transactionId")
    private int transactionId;

    @SerializedName("attachmentId")
    private int attachmentId;

    @SerializedName("attachmenttype")
    private String attachmenttype;

    @SerializedName("filename")
    private String filename;

    @SerializedName("filetype")
    private String filetype;

    /**
     * A boxed Boolean, so a missing key leaves null rather than false. Callers that unbox it must
     * check for null first.
     */
    @SerializedName("isdelete")
    private Boolean isdelete;

    /**
     * Kept beside filename as a second string; neither is derived from the other here.
     */
    @SerializedName("newfilename")
    private String newfilename;

    @SerializedName("uploadtype")
    private String uploadtype;

    @SerializedName("created_by")
    private String created_by;

    /**
     * The date stays the raw JSON string, with no parsing or format check in this class.
     */
    @SerializedName("created_date")
    private String created_date;

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmenttype() {
        return attachmenttype;
    }

    public void setAttachmenttype(String attachmenttype) {
        this.attachmenttype = attachmenttype;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public Boolean getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(Boolean isdelete) {
        this.isdelete = isdelete;
    }

    public String getNewfilename() {
        return newfilename;
    }

    public void setNewfilename(String newfilename) {
        this.newfilename = newfilename;
    }

    public String getUploadtype() {
        return uploadtype;
    }

    public void setUploadtype(String uploadtype) {
        this.uploadtype = uploadtype;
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
}
