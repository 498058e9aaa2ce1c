/*
 * Keeps the four token values in memory and mirrors each one in SharedPreferences. The constructor
 * reads the stored values once into atomic references. Getters then read only memory, while each
 * setter queues a preference write and then updates its reference. clear() writes the empty
 * defaults for every key in one edit, including REFRESH_TOKEN_USER_ID, which no property here
 * reads.
 */
package com.brilatix.utils.tokenprovider

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class TokenProviderImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : TokenProvider {

    /**
     * Loaded once at construction, so later changes made to the same preferences by other code are
     * not seen by the getters; "" stands for a missing token.
     */
    private val tokenReference = AtomicReference(
        sharedPreferences.getString(AUTH_TOKEN, "") ?: ""
    )
    /**
     * -1 is the stored default meaning no expiry has been saved yet.
     */
    private val tokenExpiresInReference = AtomicReference(
        sharedPreferences.getLong(AUTH_TOKEN_EXPIRES_IN, -1)
    )
    private val refreshTokenReference = AtomicReference(
        sharedPreferences.getString(REFRESH_TOKEN, "") ?: ""
    )
    private val refreshTokenExpiresInReference = AtomicReference(
        sharedPreferences.getLong(REFRESH_TOKEN_EXPIRES_IN, -1)
    )

    override var token: String
        get() = tokenReference.get()
        set(value) {
            // apply() writes to disk asynchronously, so the new value is available from the getter
            // right away, even before the write finishes.
            sharedPreferences.edit()
                .putString(AUTH_TOKEN, value)
                .apply()
            tokenReference.set(value)
        }

    override var refreshToken: String
        get() = refreshTokenReference.get()
        set(value) {
            sharedPreferences.edit()
                .putString(REFRESH_TOKEN, value)
                .apply()
            refreshTokenReference.set(value)
        }

    override var tokenExpiresIn: Long
        get() = tokenExpiresInReference.get()
        set(value) {
            sharedPreferences.edit()
                .putLong(AUTH_TOKEN_EXPIRES_IN, value)
                .apply()
            tokenExpiresInReference.set(value)
        }

    override var refreshTokenExpiresIn: Long
        get() = refreshTokenExpiresInReference.get()
        set(value) {
            sharedPreferences.edit()
                .putLong(REFRESH_TOKEN_EXPIRES_IN, value)
                .apply()
            refreshTokenExpiresInReference.set(value)
        }

    override fun clear() {
        // All five keys go through one editor and one apply(), so they are written together rather
        // than as separate edits.
        sharedPreferences.edit()
            .putString(AUTH_TOKEN, "")
            .putLong(AUTH_TOKEN_EXPIRES_IN, -1)
            .putString(REFRESH_TOKEN, "")
            .putLong(REFRESH_TOKEN_EXPIRES_IN, -1)
            .putLong(REFRESH_TOKEN_USER_ID, -1)
            .apply()

        // Memory is reset to the same "" and -1 that the constructor would read back from the
        // cleared preferences.
        tokenReference.set("")
        tokenExpiresInReference.set(-1)
        refreshTokenReference.set("")
        refreshTokenExpiresInReference.set(-1)
    }

    companion object {
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val AUTH_TOKEN_EXPIRES_IN = "AUTH_TOKEN_EXPIRES_IN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val REFRESH_TOKEN_EXPIRES_IN = "REFRESH_TOKEN_EXPIRES_IN"
        private const val REFRESH_TOKEN_USER_ID = "REFRESH_TOKEN_USER_ID"
    }
}
