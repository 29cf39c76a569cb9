/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the digest as lowercase hex.
 */
package com.galvodor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Utils {

    private static final String TAG = "Md5Utils";

    public static String md5(String string) {
        byte[] hash = null;
        MessageDigest digest;

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string signals that no MD5 digest could be obtained.
            return "";
        }

        try {
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Logger.log("UnsupportedEncodingException : " + e.toString());
        }

        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            // Masking with 0xFF maps each signed byte to 0–255, and values below 0x10 get a
            // leading zero. So 0x0A becomes 0a, and the 16-byte digest always yields 32
            // characters.
            if ((0xFF & hash[i]) < 0x10)
                hex.append("0" + Integer.toHexString((0xFF & hash[i])));
            else
                hex.append(Integer.toHexString(0xFF & hash[i]));
        }

        return hex.toString();
    }
}
