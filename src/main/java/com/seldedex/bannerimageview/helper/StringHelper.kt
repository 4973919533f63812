/*
 * Hashes the UTF-8 bytes of a string with the chosen algorithm, SHA-256 being the only one, and
 * returns the digest as 64 lowercase hex characters.
 */
package com.seldedex.bannerimageview.helper

import java.security.MessageDigest

internal object StringHelper {

    enum class Algorithms {
        SHA256
    }

    fun encode(string: String, algorithm: Algorithms = Algorithms.SHA256): String =
            when (algorithm) {
                Algorithms.SHA256 ->
                    MessageDigest.getInstance("SHA-256")
                            .digest(string.toByteArray())
                            .fold("") { str, byte -> str + String.format("%02x", byte) }
            }

}
