package com.brilatix.utils.tokenprovider

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Keeps tokens in SharedPreferences and mirrors each value in memory, so reads never touch the
 * preferences after construction.
 */
class TokenProviderImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : TokenProvider {

    /**
     * Loaded once at construction; a missing or null stored string becomes "" to honour the
     * empty-string contract.
     */
    private val token = AtomicReference(
        sharedPreferences.getString(AUTH_TOKEN, "") ?: ""
    )
    /**
     * -1 means no expiry is stored, matching what clear() writes.
     */
    private val tokenExpiresIn = AtomicReference(
        sharedPreferences.getLong(AUTH_TOKEN_EXPIRES_IN, -1)
    )
    private val refreshToken = AtomicReference(
        sharedPreferences.getString(REFRESH_TOKEN, "") ?: ""
    )
    private val refreshTokenExpiresIn = AtomicReference(
        sharedPreferences.getLong(REFRESH_TOKEN_EXPIRES_IN, -1)
    )

    override fun getToken(): String = token.get()

    override fun getTokenExpiresIn(): Long = tokenExpiresIn.get()

    override fun getRefreshToken(): String = refreshToken.get()

    override fun getRefreshTokenExpiresIn(): Long = refreshTokenExpiresIn.get()

    override fun setToken(newToken: String) {
        // apply() writes asynchronously, so the in-memory value set below is what readers see
        // right away, even before the disk write finishes.
        sharedPreferences.edit()
            .putString(AUTH_TOKEN, newToken)
            .apply()
        token.set(newToken)
    }

    override fun setRefreshToken(token: String) {
        sharedPreferences.edit()
            .putString(REFRESH_TOKEN, token)
            .apply()
        refreshToken.set(token)
    }

    override fun setTokenExpiresIn(expiresIn: Long) {
        sharedPreferences.edit()
            .putLong(AUTH_TOKEN_EXPIRES_IN, expiresIn)
            .apply()
        tokenExpiresIn.set(expiresIn)
    }

    override fun setRefreshTokenExpiresIn(expiresIn: Long) {
        sharedPreferences.edit()
            .putLong(REFRESH_TOKEN_EXPIRES_IN, expiresIn)
            .apply()
        refreshTokenExpiresIn.set(expiresIn)
    }

    /**
     * Each key is written in one editor, so the stored values are cleared together rather than one
     * by one.
     */
    override fun clear() {
        sharedPreferences.edit()
            .putString(AUTH_TOKEN, "")
            .putLong(AUTH_TOKEN_EXPIRES_IN, -1)
            .putString(REFRESH_TOKEN, "")
            .putLong(REFRESH_TOKEN_EXPIRES_IN, -1)
            .putLong(REFRESH_TOKEN_USER_ID, -1)
            .apply()

        // The in-memory copies are reset to the same defaults the constructor uses for missing
        // keys.
        token.set("")
        tokenExpiresIn.set(-1)
        refreshToken.set("")
        refreshTokenExpiresIn.set(-1)
    }

    companion object {
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val AUTH_TOKEN_EXPIRES_IN = "AUTH_TOKEN_EXPIRES_IN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val REFRESH_TOKEN_EXPIRES_IN = "REFRESH_TOKEN_EXPIRES_IN"
        private const val REFRESH_TOKEN_USER_ID = "REFRESH_TOKEN_USER_ID"
    }
}
