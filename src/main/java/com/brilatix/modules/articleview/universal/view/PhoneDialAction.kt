/*
 * Deferred dial action that opens the dialer for url after adding the tel: scheme.
 */
package com.brilatix.modules.articleview.universal.view

class PhoneDialAction(
    private val fragment: UniversalArticleViewFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        fragment.launchIntentForPhone("tel:$url")
    }
}
