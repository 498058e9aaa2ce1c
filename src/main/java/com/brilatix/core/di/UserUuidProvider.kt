/*
 * A suspending source of a user UUID as a non-null String.
 */
package com.brilatix.core.di

interface UserUuidProvider {
    suspend fun getUserUuid(): String
}
