/*
 * loadBaseUrl returns nothing, so its result can only take effect as a side effect.
 */
package com.brilatix.services

interface WhitelabelBaseUrlRepository {

    suspend fun loadBaseUrl()
}
