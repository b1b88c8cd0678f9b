/*
 * Gson fills this from a JSON object with a "user" object and a "menu" array. Gson leaves either
 * field null when its key is absent, so check both before use.
 */
package zenrania.fastgroup.biz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Answer of Access/LoginUser: the user's details and the user's menu rows.
public class LoginListResponse {

    @SerializedName("user")
    private UserDetails user;

    /**
     * Holds the menu rows in JSON order, or null if the key is missing.
     */
    @SerializedName("menu")
    private List<MenuData> menu;

    public UserDetails getUser() {
        return user;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }

    public List<MenuData> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuData> menu) {
        this.menu = menu;
    }
}
