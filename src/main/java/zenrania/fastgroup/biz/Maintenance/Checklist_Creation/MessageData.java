/*
 * Gson holder for a response body that carries one "message" string, null when the key is missing.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import com.google.gson.annotations.SerializedName;

public class MessageData {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
