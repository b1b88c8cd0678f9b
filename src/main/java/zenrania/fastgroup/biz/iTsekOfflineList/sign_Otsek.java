/*
 * Plain holder with two int ids and a string named sign, each with a getter and a setter; all
 * three default to 0 or null until set.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

public class sign_Otsek {

    private int sign_Otsek_id;

    private int id;

    private String sign;

    public int getSign_Otsek_id() {
        return sign_Otsek_id;
    }

    public void setSign_Otsek_id(int sign_Otsek_id) {
        this.sign_Otsek_id = sign_Otsek_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
