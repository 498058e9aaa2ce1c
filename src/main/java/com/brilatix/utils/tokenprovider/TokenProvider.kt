package com.brilatix.utils.tokenprovider

interface TokenProvider {

    /**
     * Gets the saved auth token.
     * Returns an empty string if it doesn't exist.
     */
    fun getToken(): String

    /**
     * Saves the auth token.
     * @param newToken - auth token.
     */
    fun setToken(newToken: String)

    /**
     * Gets the token expires in timestamp.
     */
    fun getTokenExpiresIn(): Long

    /**
     * Saves the token expires in timestamp.
     * @param expiresIn - token expire timestamp.
     */
    fun setTokenExpiresIn(expiresIn: Long)

    /**
     * Gets the saved Refresh token.
     * Returns an empty string if it doesn't exist.
     */
    fun getRefreshToken(): String

    /**
     * Returns -1 when no refresh token expiry has been stored or after clear().
     */
    fun getRefreshTokenExpiresIn(): Long

    /**
     * Saves the refresh token; an empty string is what clear() writes and what getRefreshToken()
     * reports as missing.
     */
    fun setRefreshToken(token: String)

    /**
     * Saves the refresh token expiry; -1 is the value used for "not set".
     */
    fun setRefreshTokenExpiresIn(expiresIn: Long)

    /**
     * Deletes all the stored tokens.
     */
    fun clear()
}
