/*
 * Serializable value pairing a nullable uuid with a nullable tag string.
 */
package com.brilatix.entities.richtext

import java.io.Serializable

data class SanitizedTagEntity(val uuid: String?, val tag: String?) : Serializable
