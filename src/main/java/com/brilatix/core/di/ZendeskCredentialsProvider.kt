/*
 * A suspending source of ZendeskCredentials, returned non-null.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.zendesk.ZendeskCredentials

interface ZendeskCredentialsProvider {
    suspend fun getZendeskCredentials(): ZendeskCredentials
}
