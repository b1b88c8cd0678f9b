package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class checklist_attachment_browseData {


    /**
     * Room generates this key on insert when it is 0, so new rows can be inserted without setting
     * it.
     */
    @PrimaryKey(autoGenerate = true)
    private int checklist_attachment_browseid;

    private int checklistransactionId;
    /**
     * A boxed Boolean, so the column can hold null as well as true or false.
     */
    private Boolean camera;
    private String img;
    private String name;
    private String extensionname;
    private String path;

    public int getChecklistransactionId() {
        return checklistransactionId;
    }

    public void setChecklistransactionId(int checklistransactionId) {
        this.checklistransactionId = checklistransactionId;
    }

    public String getExtensionname() {
        return extensionname;
    }

    public void setExtensionname(String extensionname) {
        this.extensionname = extensionname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Boolean getCamera() {
        return camera;
    }

    public void setCamera(Boolean camera) {
        this.camera = camera;
    }

    public int getChecklist_attachment_browseid() {
        return checklist_attachment_browseid;
    }

    public void setChecklist_attachment_browseid(int checklist_attachment_browseid) {
        this.checklist_attachment_browseid = checklist_attachment_browseid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
