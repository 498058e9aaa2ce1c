package com.brilatix.miniappsdk.data.api.annotations

import com.squareup.moshi.JsonQualifier

/**
 * Marks a command's payload, which PayloadAdapter writes as Base64-encoded JSON.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestPayload
