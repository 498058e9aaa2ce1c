package com.zalmelia.swiftconnectcontroller

/**
 * An SDK report: its kind and a parameter pair of a string and any value.
 */
data class SCResponse (
    val type: SCResponseType,
    val params: Pair<String, Any>
)
