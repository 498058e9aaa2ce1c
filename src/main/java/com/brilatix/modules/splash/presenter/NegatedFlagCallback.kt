/*
 * Wraps a Boolean callback so invoking it passes the inverse of flag.
 */
package com.brilatix.modules.splash.presenter

class NegatedFlagCallback(val callback: (Boolean) -> Unit, val flag: Boolean) {
    suspend operator fun invoke() = callback(!flag)
}
