/*
 * Singleton that accepts title, url, ctaIcon and workMode strings and discards all four.
 */
package com.brilatix.sso.gecko.presenter

object IgnoreFourStringsCallback : (String, String, String, String) -> Unit {
    override fun invoke(title: String, url: String, ctaIcon: String, workMode: String) {}

}
