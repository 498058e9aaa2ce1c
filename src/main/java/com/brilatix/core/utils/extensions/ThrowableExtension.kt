/*
 * Classifies failures: status checks on Retrofit HttpException codes, where 403 counts as both
 * no-credentials and unauthorized, and network errors from DNS lookups, timeouts or
 * NoConnectivityException. A null receiver gives false.
 */
package com.brilatix.core.utils.extensions

import com.brilatix.core.data.exception.NoConnectivityException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

fun Throwable?.noCredentialsForContent() =
    this is HttpException && this.code() in listOf(403, 404)


fun Throwable?.isUnauthorized() = this is HttpException
        && (this.code() == 403 || this.code() == 401)


fun Throwable?.isNoConnectionError() =
    this is UnknownHostException || this is SocketTimeoutException
            || this is NoConnectivityException
