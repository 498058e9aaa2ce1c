package io.embrace.android.embracesdk.network

import com.google.gson.annotations.SerializedName

/**
 * Rule matching network calls for capture
 */
data class NetworkCaptureRule(
    @SerializedName("id") val id: String,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("expires_in") val expiresIn: Long = 0L,
    @SerializedName("method") val method: String,
    @SerializedName("max_size") val maxSize: Long = 100 * 1024,
    @SerializedName("max_count") val maxCount: Int = 5,
    @SerializedName("status_codes") val statusCodes: Set<Int> = setOf(),
    @SerializedName("url") val urlRegex: String,
)
