/*
 * Adds a bearer Authorization header built from the interceptor's token to the chain's request.
 * When the response is 403 or 401, it resolves the token again with true and retries once.
 */
package app.interceptors.coroutines

import com.brilatix.app.interceptors.AuthHeaderInterceptor
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderRetryLambda(
    private val interceptor: AuthHeaderInterceptor,
    private val chain: Interceptor.Chain
) {
    suspend operator fun invoke(): Response {
        var token = interceptor.resolveUpdatedToken(false)

        var request = chain.request().newBuilder()

        if (token.isNotBlank()) {
            val header = "bearer $token"
            val newRequest: Request = request.header("Authorization", header).build()
            val response = chain.proceed(newRequest)

            // A rejected token is refreshed once and the request retried
            return if (response.code in listOf(HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAUTHORIZED)) {
                token = interceptor.resolveUpdatedToken(true)
                // The retry is rebuilt from the response's request, so it keeps the first
                // attempt's headers; header() replaces the old Authorization value.
                request = response.request.newBuilder()
                if (token.isNotBlank()) {
                    chain.proceed(request.header("Authorization", "bearer $token").build())
                } else {
                    // If no new token is resolved, the rejected response is returned as is.
                    response
                }
            } else response
        } else {
            // A blank first token sends the request unchanged and never retries.
            return chain.proceed(request.build())
        }
    }
}
