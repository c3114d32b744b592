/*
 * Computes the MD5 hash of UTF-8 text as a lowercase hex string, through one shared instance.
 */
package com.qinq.library.util;

import java.security.MessageDigest;

/**
 * MD5 加密
 */
public class Md5Until {

    private static final Md5Until INSTANCE = new Md5Until();

    public static Md5Until getInstance() {
        return INSTANCE;
    }

    /**
     * 32 位小写十六进制的 MD5
     */
    public String getMD5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff keeps negative bytes positive, and %02x pads each byte to two
                // digits: 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
