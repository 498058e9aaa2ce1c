package com.brilatix.livesafe.utils

/**
 * Tells whether this build carries the working safety-reporting module rather than a no-op one;
 * this build has the module (LivesafeActivity and its screens), so the check passes, as the Gecko
 * sign-in view's does.
 */
class LivesafeImplementationChecker {

    fun isOperationalImplementation(): Boolean = true
}
