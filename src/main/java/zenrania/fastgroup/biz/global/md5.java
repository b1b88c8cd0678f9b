/*
 * Computes the raw 16-byte MD5 digest of a byte array using the standard MessageDigest API.
 */
package zenrania.fastgroup.biz.global;

import java.security.MessageDigest;

public class md5 {

    public static byte[] encryptMD5(byte[] md) throws Exception{
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(md);
        return messageDigest.digest();

    }
}
