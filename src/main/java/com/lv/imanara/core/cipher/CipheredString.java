package com.lv.imanara.core.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES(CBC)で暗号化した文字列。IV を先頭に付けて保持する
 */
public class CipheredString {

    /**
     * CBC with PKCS5 padding always gives whole 16-byte blocks, and at least one block even for an
     * empty message.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * This matches the AES block size. Readers of the URL string must take exactly the first 16
     * bytes as the IV.
     */
    private static final int IV_LENGTH = 16;

    private final byte[] iv;
    private final byte[] cipherText;

    private CipheredString(byte[] iv, byte[] cipherText) {
        this.iv = iv;
        this.cipherText = cipherText;
    }

    /**
     * 文字列(UTF-8)を暗号化する。IV は毎回ランダムに作る
     *
     * @param key AESの鍵（16/24/32バイト）
     */
    public static CipheredString cipher(String message, byte[] key)
            throws InvalidKeyException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV on every call makes the same message encrypt to a different string each time.
        new SecureRandom().nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // Example: a 5-byte UTF-8 message becomes 16 bytes of cipher text, and a 16-byte
            // message becomes 32.
            return new CipheredString(iv, cipher.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (InvalidKeyException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            // Rethrown unchanged so callers get a bad key or IV as the declared checked exception.
            throw e;
        } catch (GeneralSecurityException e) {
            // アルゴリズムが無い、パディング不正（暗号化では起きない）
            throw new IllegalStateException(e);
        }
    }

    /**
     * IV + 暗号文を URL に使える Base64 にする
     */
    public String toURLSafeString() {
        // The IV comes first, then the cipher text. Example: 16 + 16 bytes give 32 bytes, which
        // encode to 43 characters.
        byte[] data = new byte[iv.length + cipherText.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(cipherText, 0, data, iv.length, cipherText.length);
        // The output uses '-' and '_', has no trailing '=' and no line breaks, so the decoder must
        // accept unpadded URL-safe input.
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
