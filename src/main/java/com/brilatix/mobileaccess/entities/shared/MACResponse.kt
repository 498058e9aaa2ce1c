package com.brilatix.mobileaccess.entities.shared

import com.brilatix.macmanager.entities.MACResponseType

/**
 * Same shape as the Dallanex response: a type tag plus one pair of string parameters.
 */
data class MACResponse(val type: MACResponseType, val params: Pair<String, String>)
