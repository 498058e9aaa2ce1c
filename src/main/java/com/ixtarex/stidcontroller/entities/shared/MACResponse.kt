package com.ixtarex.stidcontroller.entities.shared

/**
 * Pairs a response type with two string parameters.
 */
data class MACResponse (
    val type: MACResponseType,
    val params: Pair<String, String>
)
