package com.brilatix.miniappsdk.data.api.annotations

import com.squareup.moshi.JsonQualifier

/** Moshi qualifier that routes a mini-app command payload through PayloadAdapter. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestPayload
