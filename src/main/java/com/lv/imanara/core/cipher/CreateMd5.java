/*
 * Turns a string into a lowercase hex MD5 digest. It also narrows an int array into a byte key and
 * uses CipheredString to encrypt a message into a URL-safe string.
 */
package com.lv.imanara.core.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.IllegalBlockSizeException;

/**
 * MD5関連クラス
 */
public class CreateMd5 {
    /*
     * MD5を作成する
     * @param headerVal 対象文字列
     * @return MD5のhex文字列
     */
    public static String createDigest(String headerVal) {
        String plain = headerVal;

        // MD5ダイジェストを作成する
        MessageDigest algorithm;
        // Null or empty input returns null instead of the digest of an empty string.
        if(plain == null || (plain.length() == 0)){
            return null;
        }
        try {
            algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(plain.getBytes());
            // ダイジェストをhex変換する
            String hexStr = hashByte2MD5(algorithm.digest());
            return hexStr;

        } catch (NoSuchAlgorithmException e1) {
            return null;
        }
    }

    private static String hashByte2MD5(byte[] algorithmbyte)
    {
        StringBuilder sb = new StringBuilder();

        for ( byte b : algorithmbyte)
        {
            // Masking with 0xFF maps a negative byte to the range 0 to 255. Values below 0x10 get
            // a leading zero so each byte takes exactly two characters; for example 0x0A becomes
            // "0a". An MD5 digest therefore gives 32 characters.
            int i = b & 0xFF;
            if (i < 0x10)
                sb.append("0" + Integer.toHexString(i));
            else
                sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    public static String createImanaraIdCipher(String message, int keyByte[]) {
        // Each int keeps only its low 8 bits, so 255 and -1 both become byte -1. Cipher exceptions
        // are printed and produce null.
        byte[] keyBytes = new byte[keyByte.length];

        for(int i=0; i<keyByte.length; ++i)
            keyBytes[i]=(byte)keyByte[i];

        try {
            CipheredString cs = null;
            cs = CipheredString.cipher(message, keyBytes);
            String encStr = cs.toURLSafeString();

            return encStr;

        } catch (InvalidKeyException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
