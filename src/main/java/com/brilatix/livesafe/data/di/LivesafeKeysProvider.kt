/*
 * Exposes a key pair and reports whether both values are non-blank.
 */
package com.brilatix.livesafe.data.di

interface LivesafeKeysProvider {
    val key: String?
    val secretKey: String?

    val areKeysValid: Boolean
        get() = !key.isNullOrBlank() && !secretKey.isNullOrBlank()
}
