package com.brilatix.app.data.whitelabelbaseurl.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.services.WhitelabelBaseUrlRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

class WhitelabelBaseUrlRepositoryImpl @Inject constructor(
    private val apiService: WhitelabelBaseUrlApiService,
    private val sharedPreferences: SharedPreferences
) : WhitelabelBaseUrlRepository {

    /**
     * Failures other than cancellation never reach the caller. On success the stored domain is replaced; on a
     * no-connection error the previous value is kept; any other failure, including malformed JSON
     * or a missing key, clears it.
     */
    override suspend fun loadBaseUrl() {
        runCatching {
            val responseJsonString =
                apiService.getWhitelabelBaseUrl().string()
            val hqoConfigJsonString =
                JSONObject(responseJsonString).getString("GRANDNASH")
            val apiDomain =
                JSONObject(hqoConfigJsonString).getString("apiDomain")

            sharedPreferences.edit().putString(KEY_BASE_URL, apiDomain)
                .apply()
        }.onFailure {
            if (it is CancellationException) throw it
            if (!it.isNoConnectionError()) {
                sharedPreferences.edit().remove(KEY_BASE_URL)
                    .apply()
            }
        }
    }

    companion object {
        const val KEY_BASE_URL = "whitelabelBaseUrl"
    }
}
