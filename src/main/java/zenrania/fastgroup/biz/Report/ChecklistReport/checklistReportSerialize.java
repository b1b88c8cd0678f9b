/*
 * Holds the JSON reply of the checklist report request, filled by Gson. Each @SerializedName gives
 * the JSON key read into its field, so a field can be renamed as long as the annotation keeps the
 * key. It carries the master record, the list of checkTrans rows and two attachment objects for
 * the checker and validation signatures. Keys absent from the JSON leave their fields null, so
 * callers must check them before use.
 */
package zenrania.fastgroup.biz.Report.ChecklistReport;

import com.google.gson.annotations.SerializedName;

import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment;

import java.util.List;

public class checklistReportSerialize {
    @SerializedName("itsekmasterlist")
    private itsekmasterlist itsekmasterlist;
    /**
     * Built from a JSON array: an empty array gives an empty list, and a missing key gives null.
     */
    @SerializedName("checkTrans")
    private List<zenrania.fastgroup.biz.Report.ChecklistReport.checkTrans> checkTrans;

    @SerializedName("signaturechecker")
    private checklist_attachment signaturechecker;

    @SerializedName("validateSignature")
    private checklist_attachment validateSignature;


    public itsekmasterlist getItsekmasterlist() {
        return itsekmasterlist;
    }

    public void setItsekmasterlist(itsekmasterlist itsekmasterlist) {
        this.itsekmasterlist = itsekmasterlist;
    }

    public List<zenrania.fastgroup.biz.Report.ChecklistReport.checkTrans> getCheckTrans() {
        return checkTrans;
    }

    public void setCheckTrans(List<checkTrans> checkTrans) {
        this.checkTrans = checkTrans;
    }

    public zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment getSignaturechecker() {
        return signaturechecker;
    }

    public void setSignaturechecker(zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment signaturechecker) {
        this.signaturechecker = signaturechecker;
    }

    public zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment getValidateSignature() {
        return validateSignature;
    }

    public void setValidateSignature(zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment validateSignature) {
        this.validateSignature = validateSignature;
    }

}
