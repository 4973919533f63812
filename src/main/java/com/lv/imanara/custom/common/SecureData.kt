package com.lv.imanara.custom.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.lv.imanara.core.base.util.LogUtil
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 端末に保存する会員情報の暗号化・復号化。
 * AES/CBC で暗号化し、毎回作る IV を暗号文の前に付けて Base64 文字列にする。
 * 鍵は端末ID とパッケージ名から作るので、他の端末へ移した値は復号できない。
 */
class SecureData(private val context: Context) {

    /** 空文字は空文字のまま返す（保存値のクリア） */
    fun encrypt(value: String): String {
        if (value.isEmpty()) return ""
        // A fresh random IV per call makes equal inputs encrypt to different strings.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        // The stored form is Base64 of the 16-byte IV followed by the ciphertext.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** 未保存・空・復号できない値は null */
    fun decrypt(value: String?): String? {
        if (value.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // Bad Base64, input shorter than 16 bytes or a different key all end in the catch and
            // return null.
            cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            LogUtil.e("SecureData#decrypt:$e")
            null
        }
    }

    @SuppressLint("HardwareIds")
    private fun key(): SecretKeySpec {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val digest = MessageDigest.getInstance("SHA-256").digest((context.packageName + deviceId).toByteArray(Charsets.UTF_8))
        // The first 16 bytes of the SHA-256 digest give an AES-128 key, rebuilt on every call.
        return SecretKeySpec(digest.copyOf(16), "AES")
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
    }
}
