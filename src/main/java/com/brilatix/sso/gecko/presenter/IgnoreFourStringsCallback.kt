package com.brilatix.sso.gecko.presenter

/**
 * Accepts four strings and drops them all, for events with no handling.
 */
object IgnoreFourStringsCallback : (String, String, String, String) -> Unit {
    override fun invoke(arg1: String, arg2: String, arg3: String, arg4: String) {}

}
