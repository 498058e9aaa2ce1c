/*
 * Wraps a Boolean callback so invoking it always passes false.
 */
package com.brilatix.modules.splash.presenter

class FalseFlagCallback(val callback: (Boolean) -> Unit) {
    suspend operator fun invoke() = callback(false)
}
