/*
 * Response tagged with a type and carrying one key-value pair with an untyped value.
 */
package com.brilatix.macmanager.entities

import kotlin.Pair

data class MACResponse(
    val type: MACResponseType,
    val params: Pair<String, Any>,
)
