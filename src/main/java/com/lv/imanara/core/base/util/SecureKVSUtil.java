/*
 * Saves strings to SharedPreferences through SharedPreferencesUtil, encrypted with AES/CBC and
 * keyed by the current user's CID, and reads them back the same way. Each public call derives the
 * same material again: the MD5 digest of the CID's first 32 characters is the key, and the bytes
 * of its first 16 characters are the IV. A stored value can therefore be decrypted only while the
 * CID stays the same. A null CID, or one shorter than 32 characters, makes every operation fail;
 * isAvailable checks for that ahead of time. Failures are logged and returned as false or null.
 */
package com.lv.imanara.core.base.util;

import android.util.Base64;

import com.lv.imanara.core.model.actor.User;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * セキュアなKVSユーティリティクラス
 */
public class SecureKVSUtil {

    /**
     * MD5 produces 16 bytes, so the derived AES key is 128-bit.
     */
    private static final String KEY_HASH_ALGORITHM = "MD5";
    private static final String CIPHER_ALGORITHM = "AES";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS7Padding";

    // インスタンス化禁止
    private SecureKVSUtil() {}

    /**
     * セキュアなKVSが使用可能かどうか
     * @return true: 使用可能
     */
    public static boolean isAvailable() {
        // This uses the same length rule as setString and getString, which need 32 characters for
        // the key and 16 for the IV. Any exception while reading the user is treated as
        // unavailable.
        try {
            String cid = User.getInstance().getCID();
            if (cid == null || cid.length() < 32) {
                LogUtil.e("SecureKVSUtil#isAvailable:CID取得失敗: " + cid);
                return false;
            }
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 文字列を保存する
     * @param key     SPキー
     * @param value   文字列
     * @return true: セット成功
     */
    public static boolean setString(String key, String value) {
        try {
            // CIDベースで暗号化キーを取得する
            String cid = User.getInstance().getCID();
            if (cid == null || cid.length() < 32) {
                LogUtil.e("SecureKVSUtil#setString:CID取得失敗: " + cid);
                return false;
            }
            // Example: for a 40-character CID, only characters 0 to 31 are hashed and characters 0
            // to 15 form the IV, so characters 32 to 39 never affect the result.
            byte[] keyBytes = MessageDigest.getInstance(KEY_HASH_ALGORITHM).digest(cid.substring(0, 32).getBytes());
            // CBC needs a 16-byte IV, which these 16 characters give when each one encodes to a
            // single byte.
            byte[] ivBytes = cid.substring(0, 16).getBytes();
            // SPキーが指定なしでは保存失敗
            if (key == null || key.length() <= 0) {
                LogUtil.e("SecureKVSUtil#setString:SPキー不備");
                return false;
            }
            // 文字列を暗号化して保存
            String encrypted = encrypt(keyBytes, ivBytes, value);
            // encrypt returns null on any cipher failure. In that case nothing is written and the
            // previously stored value stays.
            if (encrypted == null) {
                return false;
            }
            // The Base64 ciphertext replaces whatever was stored under this key.
            SharedPreferencesUtil.setString(key, encrypted);
            return true;
        } catch (Exception e) {
            LogUtil.e("SecureKVSUtil#setString:" + e.toString());
        }
        return false;
    }

    /**
     * 文字列を取得する
     * @param key     SPキー
     * @return 文字列
     */
    public static String getString(String key) {
        try {
            // CIDベースで暗号化キーを取得する
            String cid = User.getInstance().getCID();
            if (cid == null || cid.length() < 32) {
                LogUtil.e("SecureKVSUtil#getString:CID取得失敗");
                return null;
            }
            // This derivation must stay identical to the one in setString, or values that are
            // already stored can no longer be decrypted.
            byte[] keyBytes = MessageDigest.getInstance(KEY_HASH_ALGORITHM).digest(cid.substring(0, 32).getBytes());
            byte[] ivBytes = cid.substring(0, 16).getBytes();
            // SPキーが指定なしでは取得失敗
            if (key == null || key.length() <= 0) {
                LogUtil.e("SecureKVSUtil#getString:SPキー不備");
                return null;
            }
            // SPに保存された暗号化文字列を復号化
            return decrypt(keyBytes, ivBytes, SharedPreferencesUtil.getString(key));
        } catch (Exception e) {
            LogUtil.e("SecureKVSUtil#getString:" + e.toString());
        }
        return null;
    }

    /**
     * 暗号化
     */
    private static String encrypt(byte[] keyBytes, byte[] ivBytes, String text) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, CIPHER_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // The plaintext is encoded with the platform default charset, and decrypt rebuilds it
            // as UTF-8. The two agree on Android, where the default charset is UTF-8.
            return Base64.encodeToString(cipher.doFinal(text.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            LogUtil.e("SecureKVSUtil#encrypt:" + e.toString());
            return null;
        }
    }

    /**
     * 復号化
     */
    private static String decrypt(byte[] keyBytes, byte[] ivBytes, String text) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, CIPHER_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // Bad Base64, a padding error from a changed CID, or any other failure here comes back
            // to getString as null.
            byte[] cipherText = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(cipherText, "UTF-8");
        } catch (Exception e) {
            LogUtil.e("SecureKVSUtil#decrypt:" + e.toString());
            return null;
        }
    }
}
