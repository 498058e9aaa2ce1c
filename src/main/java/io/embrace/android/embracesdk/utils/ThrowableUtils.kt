package io.embrace.android.embracesdk.utils

/**
 * Calls [getStackTrace] in this [Throwable], catching the [Exception] and returning null in case it raises.
 */
internal fun Throwable.getSafeStackTrace(): Array<StackTraceElement>? = try {
    // Reading the trace can throw, so it is wrapped.
    stackTrace
} catch (exc: Exception) {
    // Callers must handle null; no partial trace is returned.
    null
}
