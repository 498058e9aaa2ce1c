/*
 * Pairs a MAC response kind with a two-string parameter payload.
 */
package com.ixtarex.stidcontroller.entities.shared

import com.brilatix.macmanager.entities.MACResponseType

data class MACResponse (
    val type: MACResponseType,
    val params: Pair<String, String>
)
