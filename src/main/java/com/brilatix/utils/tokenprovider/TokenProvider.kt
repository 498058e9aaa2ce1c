package com.brilatix.utils.tokenprovider

interface TokenProvider {

    /**
     * The saved auth token; an empty string if it doesn't exist. Setting it saves it.
     */
    var token: String

    /**
     * The token expires in timestamp. Setting it saves it.
     */
    var tokenExpiresIn: Long

    /**
     * The saved Refresh token; an empty string is what clear() writes and what is reported as
     * missing. Setting it saves it.
     */
    var refreshToken: String

    /**
     * -1 when no refresh token expiry has been stored or after clear(); -1 is the value used for
     * "not set". Setting it saves it.
     */
    var refreshTokenExpiresIn: Long

    /**
     * Deletes all the stored tokens.
     */
    fun clear()
}
