/*
 * Plain record for one attachment kept for offline use. It holds its own row id and an id, the
 * transaction and attachment ids, file names and types, a delete flag, upload type, creator,
 * creation date and source. It has every field of attachment_offline plus the two extra ids and
 * the source. With no SerializedName, any Gson mapping uses the Java field names as keys.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

public class attachment_Otsek {

    /**
     * A separate int from id; both default to 0 until set.
     */
    private int attachment_Otsek_id;

    private int id;

    /**
     * Transaction and attachment ids are ints that read 0 until set, so 0 cannot be told apart
     * from "not set".
     */
    private int transactionId;

    private int attachmentId;

    private String attachmenttype;

    private String filename;

    private String filetype;

    /**
     * A Boolean object, not a boolean, so besides true and false it can be null. Unboxing a null
     * value into a boolean throws NullPointerException.
     */
    private Boolean isdelete;

    /**
     * A second file name kept beside filename; nothing here derives one from the other.
     */
    private String newfilename;

    private String uploadtype;

    private String created_by;

    /**
     * The creation date is a raw string, with no parsing or format check in this class.
     */
    private String created_date;

    // stored in the column `fromdata` ("online" or "camera")
    private String from;

    public int getAttachment_Otsek_id() {
        return attachment_Otsek_id;
    }

    public void setAttachment_Otsek_id(int attachment_Otsek_id) {
        this.attachment_Otsek_id = attachment_Otsek_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getFrom() {
        return from;
    }

    /**
     * Accepts any string; nothing here limits it to the two values named on the field.
     */
    public void setFrom(String from) {
        this.from = from;
    }
}
