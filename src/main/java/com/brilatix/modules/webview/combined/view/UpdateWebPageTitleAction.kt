/*
 * Captured action that copies a page title, URL, work mode and icon onto the fragment, then
 * refreshes the home icon and toolbar title.
 */
package com.brilatix.modules.webview.combined.view

class UpdateWebPageTitleAction(
    private val fragment: CombinedWebViewFragment,
    private val title: String,
    private val url: String,
    private val workMode: String?,
    private val icon: String
) : Function0<Unit> {

    override fun invoke() {
        fragment.title = title
        fragment.actionUrl = url
        fragment.workMode = workMode
        fragment.icon = icon
        // Runs after all four assignments, so the refresh sees the new values.
        fragment.updateHomeIcon()
        // The safe call skips the text update when the toolbar has no title view.
        fragment.binding.toolbar.webViewToolbarTitle?.text = title
    }
}
