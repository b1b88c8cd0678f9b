/*
 * Gson holder that pairs a PIN string with an employee id string under the keys "pin" and
 * "emplId". Both stay null when their key is absent.
 */
package zenrania.fastgroup.biz;

import com.google.gson.annotations.SerializedName;

public class PIN {

    @SerializedName("pin")
    private String pin;

    @SerializedName("emplId")
    private String emplId;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getEmplId() {
        return emplId;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }
}
