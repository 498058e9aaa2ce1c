/*
 * Adds a bearer Authorization header to outgoing requests, refreshing the access token first when
 * a refresh token is available. intercept picks one of two paths. The refresh path blocks the
 * calling thread on resolveUpdatedToken, which wraps obtainToken and turns any failure into an
 * empty token after a pause. obtainToken runs under one Mutex held in the companion object, so
 * refreshes from all instances happen one at a time.
 */
package com.brilatix.app.interceptors

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.services.AuthRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException
import timber.log.Timber

class AuthHeaderInterceptor(
    private val context: Context,
    private val tokenProvider: TokenProvider,
    private val authRepository: AuthRepository,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        if (tokenProvider.refreshToken.isBlank() || tokenProvider.refreshTokenExpiresIn < 0)
            chain.run {
                val newRequest = request().newBuilder()
                val tokenValue = tokenProvider.token
                if (!tokenValue.isBlank()) {
                    newRequest
                        .addHeader("Authorization", "bearer $tokenValue")
                }
                proceed(newRequest.build())
            } else
            runBlocking {
                // runBlocking holds the OkHttp worker thread until the token is resolved; force is
                // false, so a still-valid token is reused without a network call.
                val tokenValue = resolveUpdatedToken(false)
                val newRequest = chain.request().newBuilder()
                if (!tokenValue.isBlank()) {
                    newRequest
                        .addHeader("Authorization", "bearer $tokenValue")
                }
                chain.proceed(newRequest.build())
            }

    class RefreshTokenExpiredException(message: String) : RuntimeException(message)

    // Returns an empty token after a short delay when no token could be obtained
    internal suspend fun resolveUpdatedToken(force: Boolean): String =
        try {
            obtainToken(force)
        } catch (e: Throwable) {
            // Every failure is swallowed here, but only an expired refresh token triggers the
            // local broadcast carrying the exception.
            if (e is RefreshTokenExpiredException) {
                Timber.e(e, "Unable to get updated JWT")
                // Broadcast that the refresh token can no longer be used
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("jwt_refresh_failed").putExtra("jwt_refresh_fail_reason", e))
            }
            // The caller then sends the request with no Authorization header, since a blank token
            // skips addHeader.
            delay(1500L)
            ""
        }

    suspend fun obtainToken(force: Boolean): String {
        return mutex.withLock {
            val timeNow = System.currentTimeMillis()
            val tokenValue = tokenProvider.token
            // Both expiries are compared to epoch milliseconds: tokenExpiresIn 1000,
            // refreshTokenExpiresIn 5000 and now 2000 skip this throw but trigger the refresh
            // below, while refreshTokenExpiresIn 1500 would throw.
            if (tokenProvider.tokenExpiresIn <= timeNow && tokenProvider.refreshTokenExpiresIn <= timeNow) {
                throw RefreshTokenExpiredException("Refresh token has expired")
            }
            var accessToken = tokenValue
            if (force || tokenValue.isBlank() || tokenProvider.tokenExpiresIn <= timeNow) {
                withContext(defaultDispatchersProvider.io) {
                    try {
                        val loginEntity =
                            authRepository.refreshToken(tokenValue, tokenProvider.refreshToken)
                        // A null login entity yields an empty token rather than the old one.
                        accessToken = loginEntity?.token.orEmpty()
                    } catch (t: Throwable) {
                        Timber.e(t, "Unable to refresh JWT")
                        if (t is HttpException) {
                            val responseCode = t.code()
                            // Only HTTP 403 counts as an expired refresh token; any other failure
                            // is logged and the old access token is returned.
                            if (responseCode == 403) {
                                throw RefreshTokenExpiredException("Unable to refresh token, HTTP status code $responseCode")
                            }
                        }
                    }
                }
            }

            return@withLock accessToken
        }
    }

    companion object {
        /**
         * Held in the companion object, so every interceptor instance shares this lock.
         */
        @JvmField
        val mutex = Mutex()
    }
}
