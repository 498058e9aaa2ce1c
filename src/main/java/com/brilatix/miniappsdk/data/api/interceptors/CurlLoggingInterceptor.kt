/*
 * Wraps each OkHttp call so that it is logged through Timber. Before the call it builds a
 * curl-style command from the request's method, headers, body and URL. After the call it logs that
 * command with start and end times and the response text. Reading the response body for the log
 * consumes it, so a new body is built from the same bytes and returned in its place. On a failed
 * call the error is appended to the command, logged, and the exception rethrown; CurlLogger only
 * formats and emits the message.
 */
package com.brilatix.miniappsdk.data.api.interceptors

import android.text.TextUtils
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Logs every request as a cURL command together with its timing and response body.
 */
class CurlLoggingInterceptor : Interceptor {
    /**
     * startTime is taken before the command text is built, so the logged span covers that work as
     * well as the network call and the reading of the body.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // record the request sent time
        val startTime = System.currentTimeMillis()

        // create the curl command log
        val request = chain.request()
        var requestUrl = request.url.toString()
        val curlCmd = StringBuilder()
        curlCmd.append("cURL -X ")
        curlCmd.append("${request.method.uppercase(Locale.getDefault())} ")
        for (header in request.headers.names()) {
            // Headers.get returns the last value for a name, and names() yields each name once, so
            // a header sent several times appears once, with its last value.
            val value = request.headers[header]
            curlCmd.append("-H \"")
                .append(header)
                .append(": ")
                .append(value)
                .append("\" ")
        }
        val requestBody = request.body
        if (requestBody != null) {

            // The body is copied into a separate buffer for logging; chain.proceed is later given
            // the request from chain.request(), not a modified one.
            val buffer = Buffer()
            requestBody.writeTo(buffer)

            val contentType = requestBody.contentType()
            // The Content-Type header and body text are added only when the body declares a
            // content type; a body without one is left out of the command.
            if (contentType != null) {
                val contentTypeStr = requestBody.contentType().toString()
                curlCmd.append("-H \"Content-Type: ")
                    .append(contentTypeStr)
                    .append("\" ")
                val charset = contentType.charset(Charsets.UTF_8) ?: Charset.defaultCharset()
                var body = buffer.readString(charset)
                // Only text that parses as a JSON object is re-indented, with 4 spaces; arrays,
                // form data and other text throw JSONException and are logged exactly as read.
                try {
                    //don't forget to format json!
                    body = JSONObject(body).toString(4)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                curlCmd.append(" -d '")
                    .append(body)
                    .append("'")
            }
        }
        curlCmd.append(" \"").append(requestUrl).append("\"")
            .append(" -L")
        // The exception is rethrown after logging, so callers see the same failure; responseBody
        // is null there, so the log has no Response line.
        val originalResponse = try {
            // send request, get response
            chain.proceed(chain.request())
        } catch (e: Exception) {
            //log when request failed
            CurlLogger.log(
                url = requestUrl,
                startTime = startTime,
                endTime = System.currentTimeMillis(),
                requestLog = curlCmd.append("\nError: ").append(e).toString(),
                responseBody = null
            )
            throw e
        }
        // Reading the body consumes it, so its bytes are kept and a new body built from them for
        // the caller.
        val sourceBytes = originalResponse.body!!.bytes()
        // Decoded with the charset the response declares, or UTF-8 when it declares none.
        val sourceString = String(
            sourceBytes,
            originalResponse.body?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        )

        // clone the response object cause body() can  be call only once
        return originalResponse.newBuilder()
            .body(sourceBytes.toResponseBody(originalResponse.body?.contentType()))
            .build().also {
                // Logging runs in also, after the replacement response is built, so endTime comes
                // after the whole body has been read.
                CurlLogger.log(
                    url = requestUrl,
                    startTime = startTime,
                    endTime = System.currentTimeMillis(),
                    requestLog = curlCmd.toString(),
                    responseBody = sourceString
                )
            }
    }

    private object CurlLogger {
        /**
         * Timestamps to the millisecond, formatted in the default time zone; the one instance is
         * shared by every log call.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)

        fun log(
            url: String?,
            startTime: Long,
            endTime: Long,
            requestLog: String?,
            responseBody: String?
        ) {
            val timberMsg = buildString {
                appendLine("\n---------------- START ----------------")
                appendLine()
                appendLine("URL: $url")
                appendLine("Start time: ${dateFormat.format(Date(startTime))}")
                appendLine("End time: ${dateFormat.format(Date(endTime))}")
                appendLine("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
                appendLine(requestLog + "  ")
                appendLine("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 ")
                append(" ")
                // TextUtils.isEmpty is true for both null and "", so the failure path and an empty
                // body both leave out the Response line.
                if (!TextUtils.isEmpty(responseBody)) {
                    appendLine("Response: $responseBody" + " ")
                    append(" ")
                }
                appendLine("---------------- END ----------------")
            }.toString()

            // Timber.d writes only to the Trees that are planted.
            Timber.d(timberMsg)
        }
    }
}
