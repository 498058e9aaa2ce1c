/*
 * Immutable value holding a user's email and name together with the Zendesk URL, app ID and client
 * ID; Serializable, so it can be put into Android Bundles and Intents.
 */
package com.brilatix.core.entities.zendesk

import java.io.Serializable

data class ZendeskCredentials(val email: String,
                              val firstName: String,
                              val lastName: String,
                              val zendeskUrl: String,
                              val zendeskAppId: String,
                              val zendeskClientId: String) : Serializable
