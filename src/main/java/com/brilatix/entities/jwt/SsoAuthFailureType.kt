/*
 * Classifies a throwable into a failure kind by matching its HTTP status code against each
 * constant's code list.
 */
package com.brilatix.entities.jwt

import retrofit2.HttpException

enum class SsoAuthFailureType(val httpErrorCodes: Array<Int>?) {
    EMAIL_MISMATCH(arrayOf(400)),
    UNKNOWN(arrayOf());

    companion object {
        fun fromThrowable(throwable: Throwable?): SsoAuthFailureType {
            return if (throwable is HttpException) {
                // Constants are checked in declaration order; a 400 yields EMAIL_MISMATCH, and any
                // other code, a non-HTTP error or null yields UNKNOWN.
                values().find {
                    it.httpErrorCodes?.any {
                        return@any it == throwable.code()
                    } == true
                } ?: UNKNOWN
            } else UNKNOWN
        }
    }
}
