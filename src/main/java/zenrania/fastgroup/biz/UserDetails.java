/*
 * Gson holder for the signed-in user's profile. It carries a numeric user id, username, role and
 * type, the name parts, employee id, contact details, a hash code string, status and department
 * code. Each field has a plain getter and setter that copy the value with no checks.
 * LoginListResponse holds one of these under its "user" key.
 */
package zenrania.fastgroup.biz;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    /**
     * This field has no SerializedName, so Gson looks for the key "UserDetailsid" in exactly this
     * case. With no such key in the JSON it stays 0.
     */
    private int UserDetailsid;

    /**
     * userId is an int while emplId is a string, so the two ids are not directly comparable.
     */
    @SerializedName("userId")
    private int userId;

    @SerializedName("username")
    private String username;

    @SerializedName("userrole")
    private String userrole;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("middlename")
    private String middlename;

    @SerializedName("usertype")
    private String usertype;

    /**
     * Uses the same "emplId" key as PIN.
     */
    @SerializedName("emplId")
    private String emplId;

    @SerializedName("emailaddress")
    private String emailaddress;

    @SerializedName("mobileno")
    private String mobileno;

    /**
     * Held as an opaque string: nothing in this class computes or checks it.
     */
    @SerializedName("hashcode")
    private String hashcode;

    /**
     * Status is a free string rather than an enum, so any value the JSON sends is kept as it is.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("departmentcode")
    private String departmentcode;

    public int getUserDetailsid() {
        return UserDetailsid;
    }

    public void setUserDetailsid(int userDetailsid) {
        // The capitalized field name differs from the parameter, so it is assigned without a this.
        // prefix.
        UserDetailsid = userDetailsid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserrole() {
        return userrole;
    }

    public void setUserrole(String userrole) {
        this.userrole = userrole;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getEmplId() {
        return emplId;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getHashcode() {
        return hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDepartmentcode() {
        return departmentcode;
    }

    public void setDepartmentcode(String departmentcode) {
        this.departmentcode = departmentcode;
    }
}
