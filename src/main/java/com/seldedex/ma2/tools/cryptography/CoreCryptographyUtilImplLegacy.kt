/*
 * Keeps string values in a private SharedPreferences file, encrypted with an RSA key pair held in
 * the Android Keystore under one fixed alias. save encrypts and then writes, load reads and then
 * decrypts, and remove only deletes the entry. All three use applicationContext, so initialize
 * must be called first. The key pair is created on the first key lookup that finds no alias, and
 * later calls reuse it. Encryption and decryption run under a lock on this object, split data into
 * RSA-sized blocks and join the results as Base64 text.
 */
package com.seldedex.ma2.tools.cryptography

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar

import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

internal object CoreCryptographyUtilImplLegacy : CoreCryptographyUtil {

    private const val KEY_PROVIDER = "AndroidKeyStore"
    private const val KEY_STORE_ALIAS = "NautilusCryptographyUtilImplLegacy"
    private const val SHARED_PREFERENCES_NAME = "NautilusSdk"
    private const val RSA_KEY_SIZE = 2048
    private const val CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding"
    /**
     * Set only by initialize; save, load and remove throw UninitializedPropertyAccessException if
     * they run before it.
     */
    private lateinit var applicationContext: Context
    private val keyStore: KeyStore

    init {
        // Loaded once, when the object is first used; a failure here wraps the cause, so the
        // object cannot be initialized at all.
        keyStore = try {
            KeyStore.getInstance(KEY_PROVIDER).apply { load(null) }
        } catch (t: Throwable) {
            throw RuntimeException(t)
        }
    }

    override fun initialize(applicationContext: Context) {
        this.applicationContext = applicationContext
    }


    /**
     * apply writes asynchronously, and a second save under the same key replaces the earlier
     * ciphertext.
     */
    override fun save(key: String, value: String) {
        val encryptedValue = encrypt(value)
        applicationContext.getSharedPreferences(
            SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
        ).edit().run {
            putString(key, encryptedValue)
            apply()
        }
    }

    override fun load(key: String): String? {
        val encryptedValue = applicationContext.getSharedPreferences(
            SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
        ).run {
            getString(key, null)
        }
        // A missing key returns null without touching the keystore; a stored value that no longer
        // decrypts throws RuntimeException.
        return encryptedValue?.let {
            decrypt(it)
        }
    }

    /**
     * The key pair stays in the keystore, so values stored under other keys remain readable.
     */
    override fun remove(key: String) {
        applicationContext
            .getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(key)
            .apply()
    }


    /**
     * RSA公開鍵でブロックごとに暗号化する
     */
    private fun encrypt(plaintext: String): String {
        try {
            // The lock serializes cipher use and key lookup, so two threads cannot both find the
            // alias missing and generate key pairs at the same moment.
            synchronized(this@CoreCryptographyUtilImplLegacy) {
                return Cipher.getInstance(CIPHER_ALGORITHM).run {
                    init(Cipher.ENCRYPT_MODE, publicKey)
                    // Kotlin's toByteArray encodes as UTF-8, which matches String(bytes) in
                    // decrypt.
                    plaintext.toByteArray().run {
                        var paddingSize = 0
                        // A 2048-bit key gives 256-byte blocks, and PKCS#1 v1.5 padding takes 11
                        // bytes, so at most 245 plaintext bytes fit in each block.
                        val maxEncryptDataSize = 256 - 11 // RSA/ECB/PKCS1Padding
                        ByteArrayOutputStream().apply {
                            // For example, 500 bytes are encrypted as blocks of 245, 245 and 10,
                            // and each block yields 256 bytes of ciphertext, 768 in total. Empty
                            // input runs no block and encodes to an empty string.
                            while (paddingSize < this@run.size) {
                                val blockSize = maxEncryptDataSize
                                    .minus(0)
                                    .coerceAtMost(this@run.size.minus(paddingSize))
                                // Each doFinal completes one RSA operation and resets the cipher
                                // for the next block.
                                val block = doFinal(
                                    this@run,
                                    paddingSize,
                                    blockSize
                                )
                                write(block, 0, block.size)
                                paddingSize += blockSize
                            }
                        }
                    }.let {
                        // DEFAULT inserts line breaks, which Base64.decode with DEFAULT in decrypt
                        // accepts.
                        Base64.encodeToString(
                            it.toByteArray(),
                            Base64.DEFAULT
                        )
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // Checked crypto errors and bad arguments reach callers of save as an unchecked
            // RuntimeException.
            throw RuntimeException(e)
        } catch (e: GeneralSecurityException) {
            throw RuntimeException(e)
        }
    }

    /**
     * RSA秘密鍵でブロックごとに復号する
     */
    private fun decrypt(encrypted: String): String {
        try {
            synchronized(this@CoreCryptographyUtilImplLegacy) {
                return Cipher.getInstance(CIPHER_ALGORITHM).run {
                    init(Cipher.DECRYPT_MODE, privateKey)
                    // Malformed Base64 raises IllegalArgumentException, which is rethrown below as
                    // RuntimeException.
                    Base64.decode(encrypted, Base64.DEFAULT).run {
                        var paddingSize = 0
                        ByteArrayOutputStream().apply {
                            while (paddingSize < this@run.size) {
                                // Ciphertext from encrypt is a multiple of 256 bytes, so 768 bytes
                                // split into three blocks that decrypt to 245, 245 and 10 bytes.
                                val blockSize = 256.coerceAtMost(this@run.size - paddingSize)
                                val block = doFinal(
                                    this@run,
                                    paddingSize,
                                    blockSize
                                )
                                write(block, 0, block.size)
                                paddingSize += blockSize
                            }
                        }
                    }
                        .let {
                            String(it.toByteArray())
                        }
                }
            }
        } catch (e: IllegalArgumentException) {
            throw RuntimeException(e)
        } catch (e: GeneralSecurityException) {
            throw RuntimeException(e)
        }
    }

    /**
     * 暗号化用RSA公開鍵を取得する
     */
    private val publicKey: PublicKey?
        get() {
            return try {
                // If the alias exists, the key comes from the stored certificate; otherwise a new
                // pair is generated and stored, and its public half is returned.
                if (keyStore.run {
                        containsAlias(KEY_STORE_ALIAS)
                    }) {
                    keyStore
                        .run {
                            getCertificate(KEY_STORE_ALIAS)
                        }
                        .run {
                            publicKey
                        }
                } else {
                    // Null when key generation failed.
                    createKeyPair()?.run {
                        public
                    }
                }
            } catch (e: GeneralSecurityException) {
                throw RuntimeException(e)
            }
        }

    /**
     * 複合化用RSA秘密鍵を取得する
     */
    private val privateKey: PrivateKey?
        get() {
            return try {
                if (keyStore.run {
                        containsAlias(KEY_STORE_ALIAS)
                    }) {
                    keyStore
                        .run {
                            getKey(KEY_STORE_ALIAS, null)
                        }
                        .run { if (this is PrivateKey) this else null }
                } else {
                    // Generating here stores the public half as well, so a later publicKey lookup
                    // finds the alias.
                    createKeyPair()?.run {
                        private
                    }
                }
            } catch (e: GeneralSecurityException) {
                throw RuntimeException(e)
            }
        }

    /**
     * RSA鍵スペクタを作成する
     * 有効期限100年とする（実質期限がなくなる）
     */
    private fun createKeyPairGeneratorSpec(): KeyPairGeneratorSpec {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The certificate is valid from the current moment until 100 years later.
        end.add(Calendar.YEAR, 100)

        // The subject comes from the alias and the serial number is fixed, so every generated
        // certificate carries the same identity.
        return KeyPairGeneratorSpec.Builder(applicationContext)
            .setAlias(KEY_STORE_ALIAS)
            .setSubject(X500Principal("CN=$KEY_STORE_ALIAS"))
            .setSerialNumber(BigInteger.valueOf(1000000))
            .setStartDate(start.time)
            .setEndDate(end.time)
            .setKeySize(RSA_KEY_SIZE)
            .build()
    }

    /**
     * RSA鍵を生成してKeyStoreに保存する
     */
    private fun createKeyPair(): KeyPair? {
        return createKeyPairByKeyPairGeneratorSpec()
    }

    private fun createKeyPairByKeyPairGeneratorSpec(): KeyPair? {
        return try {
            // Generating through the AndroidKeyStore provider stores the pair under the spec's
            // alias. Any Throwable, including an unset applicationContext, gives null.
            KeyPairGenerator
                .getInstance("RSA", KEY_PROVIDER)
                .apply { initialize(createKeyPairGeneratorSpec()) }
                .generateKeyPair()
        } catch (e: Throwable) {
            null
        }
    }
}
