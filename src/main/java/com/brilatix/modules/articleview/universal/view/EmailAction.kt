/*
 * Deferred email action that asks the fragment to open an email composer addressed to url.
 */
package com.brilatix.modules.articleview.universal.view

class EmailAction(
    private val fragment: UniversalArticleViewFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        fragment.launchIntentForEmail(url)
    }
}
