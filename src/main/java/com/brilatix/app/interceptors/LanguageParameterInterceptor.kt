/*
 * Appends a lang query parameter to each request that lacks one, using the stored language code or
 * else the device locale, both lowercased.
 */
package com.brilatix.app.interceptors

import android.content.SharedPreferences
import com.brilatix.core.utils.extensions.getSelectedLanguage
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class LanguageParameterInterceptor(private val sharedPreferences: SharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            request().let {
                // An existing lang value, whatever it is, is left alone.
                if (it.url.queryParameter("lang") != null) {
                    proceed(it)
                } else {
                    var finalLanguage: String?
                    it.url.newBuilder().let {
                        // With no stored selection, a default locale of en-US gives lang=en-us; a
                        // stored code is lowercased with the default locale's rules.
                        finalLanguage = sharedPreferences.getSelectedLanguage()?.languageCode?.lowercase(
                            Locale.getDefault()
                        ) ?: Locale.getDefault().toLanguageTag().lowercase(Locale.getDefault())
                        it.addQueryParameter(
                            "lang",
                            finalLanguage
                        ).build()
                    }.run {
                        val requestWithParameterAdded =
                            request().newBuilder().url(this).build()
                        proceed(requestWithParameterAdded)
                    }
                }
            }
        }
    }
}
