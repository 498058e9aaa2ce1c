/*
 * Holds one response from the Dallanex layer: a type tag and a single pair of string parameters.
 */
package com.brilatix.mobileaccess.entities.shared

data class DallanexResponse(val type: DallanexResponseType, val params: Pair<String, String>)
