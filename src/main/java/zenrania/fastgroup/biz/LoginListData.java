/*
 * Gson request body for the login call, holding the email and password keys. LoginActivity fills
 * it in and passes it to LoginUser.
 */
package zenrania.fastgroup.biz;

import com.google.gson.annotations.SerializedName;

public class LoginListData {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
