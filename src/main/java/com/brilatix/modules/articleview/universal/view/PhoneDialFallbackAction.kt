/*
 * Deferred dial action for bare phone numbers that opens the dialer with a tel: prefix.
 */
package com.brilatix.modules.articleview.universal.view

class PhoneDialFallbackAction(
    private val fragment: UniversalArticleViewFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        fragment.launchIntentForPhone("tel:$url")
    }
}
