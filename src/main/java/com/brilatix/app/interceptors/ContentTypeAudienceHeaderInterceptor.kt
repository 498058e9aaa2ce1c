package com.brilatix.app.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks home-screen content requests as asking for audience content (the category type the home
 * and splash screens load), in the header of the same name.
 */
class ContentTypeAudienceHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            proceed(request().newBuilder().header(HEADER_KEY_CONTENT_TYPE_AUDIENCE, HEADER_VALUE_AUDIENCE_CONTENT).build())
        }
    }

    companion object {
        private const val HEADER_KEY_CONTENT_TYPE_AUDIENCE = "Content-Type-Audience"
        private const val HEADER_VALUE_AUDIENCE_CONTENT = "AudienceContent"
    }
}
