/*
 * Deferred SMS action that passes url to the fragment's SMS composer launcher.
 */
package com.brilatix.modules.articleview.universal.view

class SmsAction(
    private val fragment: UniversalArticleViewFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        fragment.launchIntentForSms(url)
    }
}
